// Stand-in for MMR's RequirementFluid: a sized fluid ingredient to consume or produce.
package es.degrassi.mmreborn.common.crafting.requirement;

import es.degrassi.mmreborn.api.crafting.requirement.IRequirement;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.component.FluidComponent;
import es.degrassi.mmreborn.common.manager.handler.FluidHandler;
import net.neoforged.neoforge.fluids.crafting.SizedFluidIngredient;

public record RequirementFluid(SizedFluidIngredient ingredient, IOType mode) implements IRequirement<FluidComponent, FluidHandler> {
    public SizedFluidIngredient getIngredient() {
        return ingredient;
    }

    @Override
    public IOType getMode() {
        return mode;
    }
}
