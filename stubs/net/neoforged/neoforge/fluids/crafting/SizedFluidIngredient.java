// Stand-in for NeoForge's SizedFluidIngredient: accepted fluids and the amount needed.
package net.neoforged.neoforge.fluids.crafting;

import net.neoforged.neoforge.fluids.FluidStack;

public final class SizedFluidIngredient {
    private final FluidStack[] fluids;

    private SizedFluidIngredient(FluidStack[] fluids) { this.fluids = fluids; }

    // Every accepted fluid carries the amount needed, the first stack's amount.
    public static SizedFluidIngredient of(FluidStack... stacks) {
        FluidStack[] fluids = new FluidStack[stacks.length];
        for (int i = 0; i < stacks.length; i++) fluids[i] = new FluidStack(stacks[i].getFluid(), stacks[0].getAmount());
        return new SizedFluidIngredient(fluids);
    }

    public int amount() { return fluids.length == 0 ? 0 : fluids[0].getAmount(); }

    public FluidStack[] getFluids() { return fluids; }
}
