// Stand-in for MMR's FluidHandler: a list of fluid tanks.
package es.degrassi.mmreborn.common.manager.handler;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.neoforge.fluids.FluidStack;

public class FluidHandler {
    private final List<FluidStack> tanks = new ArrayList<>();

    public FluidHandler(FluidStack... contents) {
        for (FluidStack s : contents) tanks.add(s.copy());
    }

    public int getTanks() {
        return tanks.size();
    }

    public FluidStack getFluidInTank(int tank) {
        return tanks.get(tank);
    }
}
