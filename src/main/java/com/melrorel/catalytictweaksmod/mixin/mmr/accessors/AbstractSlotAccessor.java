package com.melrorel.catalytictweaksmod.mixin.mmr.accessors;

import es.degrassi.mmreborn.common.manager.handler.slot.AbstractSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR isn't
 * installed.
 *
 * Exposes the private {@code capacity} field of MMR's
 * {@link AbstractSlot} for writing.
 */
@Pseudo
@Mixin(value = AbstractSlot.class, remap = false)
public interface AbstractSlotAccessor {
    /**
     * Bypass the {@code final} on the field by making it non-final,
     * then write the new value.
     * @param capacity the new capacity object
     */
    @Accessor("capacity")
    @Mutable
    void setCapacity(Object capacity);
}
