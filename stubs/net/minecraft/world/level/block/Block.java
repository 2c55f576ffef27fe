// Stand-in for Minecraft's Block: one default state, and no block entity unless a subclass makes one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() { return defaultState; }

    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return null; }
}
