package com.melrorel.catalytictweaksmod.mixin.mmr.ars;

import com.melrorel.catalytictweaksmod.mmr.ars.CompositeSourceHandler;
import com.hollingsworth.arsnouveau.common.capability.SourceStorage;

import es.degrassi.mmreborn.ars.common.machine.component.SourceComponent;
import es.degrassi.mmreborn.common.machine.MachineComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Pseudo-mixin — {@code @Pseudo} so this is a no-op when MMR isn't
 * installed.
 *
 * Lets source components merge into a single {@code SourceComponent} backed
 * by a {@link CompositeSourceHandler}.
 */
@Pseudo
@Mixin(value = SourceComponent.class, remap = false)
public abstract class SourceComponentMixin {

    @Shadow @Final
    private SourceStorage handler;

    /**
     * Combines this component's storage with the other component's storage,
     * keeping this component's IO type.
     */
    @Overwrite(remap = false)
    public <C extends MachineComponent<SourceStorage>> C merge(C c) {
        // The composite wraps this handler first and the other second. Neither original component
        // is changed.
        SourceStorage other = c.getContainerProvider();
        CompositeSourceHandler composite = new CompositeSourceHandler(handler, other);
        // The merged component keeps this component's IO type, and the other's IO type is dropped.
        return (C) new SourceComponent(composite, ((MachineComponent<?>) (Object) this).getIOType());
    }
}
