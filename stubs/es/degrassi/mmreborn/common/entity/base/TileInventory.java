// Stand-in for MMR's TileInventory: a machine block entity with an item inventory.
package es.degrassi.mmreborn.common.entity.base;

import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileInventory extends ColorableMachineEntity {
    protected ItemHandler inventory;

    public TileInventory(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ItemHandler getInventory() {
        return inventory;
    }
}
