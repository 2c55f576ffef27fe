// Stand-in for MMR's RequirementFuel: an amount of fuel.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.FuelComponent;
import es.degrassi.mmreborn.common.manager.handler.FuelHandler;

public class RequirementFuel implements IRequirement<FuelComponent, FuelHandler> {
    public final long required;

    public RequirementFuel(long required) {
        this.required = required;
    }

    @Override
    public IOType getMode() {
        return IOType.INPUT;
    }
}
