// Stand-in for MMR's TileItemBus: an item bus whose slots are built from its size.
package es.degrassi.mmreborn.common.entity.base;

import es.degrassi.mmreborn.common.block.prop.ItemBusSize;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.manager.handler.ItemHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileItemBus extends TileInventory {
    public static final int DEFAULT_SLOT_LIMIT = 64;

    private ItemBusSize size;
    private final IOType ioType;

    public TileItemBus(BlockEntityType<?> type, BlockPos pos, BlockState state, ItemBusSize size, IOType ioType) {
        super(type, pos, state);
        this.size = size;
        this.ioType = ioType;
        this.inventory = new ItemHandler(size.getSlotCount(), DEFAULT_SLOT_LIMIT);
    }

    public ItemBusSize getSize() {
        return size;
    }

    /** Rebuilds the inventory (default limits) from "size" (optional) and each slot's "item<i>" id and "count<i>". */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("size")) size = ItemBusSize.valueOf(tag.getString("size"));
        inventory = new ItemHandler(size.getSlotCount(), DEFAULT_SLOT_LIMIT);
        for (int i = 0; i < size.getSlotCount(); i++) {
            Item item = tag.contains("item" + i) ? BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("item" + i))) : null;
            if (item != null) inventory.getInventory().get(i).setItemStack(new ItemStack(item, tag.getInt("count" + i)));
        }
    }
}
