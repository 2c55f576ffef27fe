// Stand-in for MMR's ColorableMachineEntity: the base of MMR's machine block entities.
package es.degrassi.mmreborn.common.entity.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ColorableMachineEntity extends BlockEntity {
    public ColorableMachineEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }
}
