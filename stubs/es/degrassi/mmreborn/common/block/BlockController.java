// Stand-in for MMR's BlockController: the controller block, whose block entity is a MachineControllerEntity.
package es.degrassi.mmreborn.common.block;

import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class BlockController extends Block {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new MachineControllerEntity(pos, state);
    }
}
