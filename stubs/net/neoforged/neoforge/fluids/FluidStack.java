// Stand-in for NeoForge's FluidStack: a fluid and an amount.
package net.neoforged.neoforge.fluids;

import net.minecraft.world.level.material.Fluid;

public final class FluidStack {
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    private final Fluid fluid;
    private final int amount;

    public FluidStack(Fluid fluid, int amount) {
        this.fluid = fluid;
        this.amount = amount;
    }

    public boolean isEmpty() { return fluid == null || amount <= 0; }

    /**
     * Null for EMPTY here, whereas NeoForge returns the empty fluid.
     */
    public Fluid getFluid() { return fluid; }

    public int getAmount() { return amount; }

    public FluidStack copy() { return isEmpty() ? EMPTY : new FluidStack(fluid, amount); }
}
