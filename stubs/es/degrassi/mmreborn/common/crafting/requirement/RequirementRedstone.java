// Stand-in for MMR's RequirementRedstone: a redstone signal strength.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.RedstoneComponent;

public record RequirementRedstone(int amount, IOType mode) implements IRequirement<RedstoneComponent, Integer> {
    public int getAmount() {
        return amount;
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}
