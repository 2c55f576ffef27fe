package com.melrorel.catalytictweaksmod.mixin.mmr.accessors;

import es.degrassi.mmreborn.common.manager.handler.AbstractHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR isn't
 * installed.
 *
 * Exposes the private {@code slotLimit} field of MMR's
 * {@link AbstractHandler} for writing.
 */
@Pseudo
@Mixin(value = AbstractHandler.class, remap = false)
public interface AbstractHandlerAccessor {
    /**
     * Bypass the {@code final} on the field by making it non-final,
     * then write the new value.
     * @param slotLimit the new slot limit
     */
    @Accessor("slotLimit")
    @Mutable
    void setSlotLimit(int slotLimit);
}
