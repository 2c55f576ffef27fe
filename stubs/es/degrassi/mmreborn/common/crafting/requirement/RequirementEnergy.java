// Stand-in for MMR's RequirementEnergy: an amount of energy to consume or produce once.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.EnergyComponent;
import es.degrassi.mmreborn.common.manager.handler.EnergyHandler;

public class RequirementEnergy implements IRequirement<EnergyComponent, EnergyHandler> {
    public final long requirement;
    private final IOType mode;

    public RequirementEnergy(long requirement, IOType mode) {
        this.requirement = requirement;
        this.mode = mode;
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}
