/*
 * Adds IComponentManager's typed lookup to MMR's ComponentManager so an InputSnapshot can read the
 * manager's components. The lookup walks the manager's own list from the shadowed getComponents()
 * and keeps, in list order, the components whose component type and IO type both match. @Pseudo
 * lets the mixin be skipped when the target class is absent.
 */
package com.melrorel.catalytictweaksmod.mixin.mmr;

import com.melrorel.catalytictweaksmod.mmr.IComponentManager;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Shadow;

/**
 * Makes MMR's ComponentManager an IComponentManager, so an InputSnapshot can be built on it.
 */
@Pseudo
@Mixin(value = ComponentManager.class, remap = false)
public abstract class ComponentManagerMixin implements IComponentManager {

    @Shadow
    public abstract List<MachineComponent<?>> getComponents();

    @Override
    @SuppressWarnings("unchecked")
    public <C extends MachineComponent<T>, T> List<C> getComponents(ComponentType<T> component, IOType mode) {
        // A new list on each call, empty when nothing matches. Both checks compare by identity.
        List<C> result = new ArrayList<>();
        for (MachineComponent<?> c : getComponents()) {
            if (c.getComponentType() == component && c.getIOType() == mode) {
                // Unchecked cast: it relies on a component of a given ComponentType being a
                // MachineComponent of that type's T.
                result.add((C) c);
            }
        }
        return result;
    }
}
