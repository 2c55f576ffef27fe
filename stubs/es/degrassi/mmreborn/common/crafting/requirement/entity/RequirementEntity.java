// Stand-in for MMR's RequirementEntity: needs (or produces) entities around the machine.
package es.degrassi.mmreborn.common.crafting.requirement.entity;

import es.degrassi.mmreborn.api.capability.EntityHandler;
import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.EntityComponent;

public record RequirementEntity(IOType mode) implements IRequirement<EntityComponent, EntityHandler> {
    @Override
    public IOType getMode() {
        return mode;
    }
}
