// Stand-in for MMR's MultiblockScene: the structure preview, cycling blocks with several options.
package es.degrassi.mmreborn.common.integration.xei;

import com.lowdragmc.lowdraglib2.utils.virtuallevel.DummyWorld;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import es.degrassi.mmreborn.common.util.CycleTimer;
import net.minecraft.core.Direction;

public class MultiblockScene {
    public static CycleTimer blockTimer = new CycleTimer(1000);

    public static void tick(DummyWorld scene, DynamicMachine structure) {
        blockTimer.onDraw();
        structure.getPattern().getBlocksFiltered(Direction.NORTH)
                .forEach((pos, ing) -> scene.setBlock(pos, blockTimer.get(ing.getAll()).getBlockState(), 2));
    }
}
