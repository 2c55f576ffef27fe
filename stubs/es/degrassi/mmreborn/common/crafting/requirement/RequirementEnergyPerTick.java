// Stand-in for MMR's RequirementEnergyPerTick: an amount of energy per tick.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.EnergyComponent;
import es.degrassi.mmreborn.common.manager.handler.EnergyHandler;

public class RequirementEnergyPerTick implements IRequirement<EnergyComponent, EnergyHandler> {
    public final long requirementPerTick;
    private final IOType mode;

    public RequirementEnergyPerTick(long requirementPerTick, IOType mode) {
        this.requirementPerTick = requirementPerTick;
        this.mode = mode;
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}
