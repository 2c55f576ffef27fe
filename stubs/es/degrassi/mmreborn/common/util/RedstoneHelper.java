// Stand-in for MMR's RedstoneHelper: the redstone signal a machine block entity receives.
package es.degrassi.mmreborn.common.util;

import net.minecraft.world.level.block.entity.BlockEntity;

public class RedstoneHelper {
    public static int getReceivingRedstone(BlockEntity sync) {
        if (sync == null || sync.getLevel() == null) return 0;
        return sync.getLevel().getBestNeighborSignal(sync.getBlockPos());
    }
}
