/*
 * Declares a lookup of machine components filtered by component type and IO mode, typed by the
 * caller.
 */
package com.melrorel.catalytictweaksmod.mmr;

import es.degrassi.mmreborn.common.crafting.ComponentType;
import es.degrassi.mmreborn.common.machine.IOType;
import es.degrassi.mmreborn.common.machine.MachineComponent;

import java.util.List;

public interface IComponentManager {
    <C extends MachineComponent<T>, T> List<C> getComponents(ComponentType<T> component, IOType mode);
}
