/*
 * Sets every item bus's slot limit and the capacity of each of its slots to the configured value
 * for the bus's size. The value is applied at the end of the constructor and again at the end of
 * loadAdditional, so after loading from saved data the configured capacity is the one in effect.
 * Both hooks share applyConfigCapacity, which does nothing when the size or the inventory is
 * missing.
 */
package com.melrorel.catalytictweaksmod.mixin.mmr;

import com.melrorel.catalytictweaksmod.Config;
import com.melrorel.catalytictweaksmod.mixin.mmr.accessors.AbstractHandlerAccessor;
import com.melrorel.catalytictweaksmod.mixin.mmr.accessors.AbstractSlotAccessor;

import es.degrassi.mmreborn.common.block.prop.ItemBusSize;
import es.degrassi.mmreborn.common.entity.base.TileItemBus;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.manager.handler.slot.ItemSlot;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(value = TileItemBus.class, remap = false)
public abstract class TileItemBusMixin {

    @Inject(method = "<init>", at = @At("TAIL"))
    private void onInit(BlockEntityType<?> entityType, BlockPos pos, BlockState blockState, ItemBusSize size, IOType ioType, CallbackInfo ci) {
        // At this point the constructor has run, so the size argument and the inventory are both
        // available.
        applyConfigCapacity((TileItemBus)(Object)this, size);
    }

    @Inject(method = "loadAdditional", at = @At("TAIL"))
    private void onLoadAdditional(CompoundTag compound, HolderLookup.Provider pRegistries, CallbackInfo ci) {
        TileItemBus self = (TileItemBus)(Object)this;
        // The size is read back from the bus, since the load hook does not receive it.
        applyConfigCapacity(self, self.getSize());
    }

    private void applyConfigCapacity(TileItemBus self, ItemBusSize size) {
        if (size == null || self.getInventory() == null) return;

        int newCapacity = Config.getBusCapacity(size);

        // The cast through Object is the usual way to reach a Mixin accessor interface that is
        // only attached to the class at runtime.
        AbstractHandlerAccessor handlerAccessor = (AbstractHandlerAccessor) (Object) self.getInventory();
        handlerAccessor.setSlotLimit(newCapacity);

        // Each existing slot keeps its own capacity, so changing only the handler-wide limit would
        // leave the old per-slot values in place.
        for (ItemSlot slot : self.getInventory().getInventory()) {
            AbstractSlotAccessor slotAccessor = (AbstractSlotAccessor) (Object) slot;
            slotAccessor.setCapacity(newCapacity);
        }
    }
}
