// Stand-in for NeoForge's SizedFluidIngredient: accepted fluids and the amount needed.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.FluidStack;

public final class SizedFluidIngredient {
    private final FluidStack[] fluids;
    private final int amount;

    private SizedFluidIngredient(FluidStack[] fluids, int amount) {
        this.fluids = fluids;
        this.amount = amount;
    }

    // The amount is the first stack's.
    public static SizedFluidIngredient of(FluidStack... stacks) {
        return new SizedFluidIngredient(stacks.clone(), stacks.length == 0 ? 0 : stacks[0].getAmount());
    }

    public int amount() {
        return amount;
    }

    // Each accepted fluid, carrying the amount needed.
    public FluidStack[] getFluids() {
        FluidStack[] out = new FluidStack[fluids.length];
        for (int i = 0; i < fluids.length; i++) {
            out[i] = new FluidStack(fluids[i].getFluid(), amount);
        }
        return out;
    }
}
