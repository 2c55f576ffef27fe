/*
 * Declares two requirement hooks: selecting components from a component manager and crafting
 * context, and deciding from a random source whether to skip.
 */
package com.melrorel.catalytictweaksmod.mmr;

import es.degrassi.mmreborn.api.crafting.ICraftingContext;
import es.degrassi.mmreborn.common.machine.MachineComponent;
import es.degrassi.mmreborn.common.manager.ComponentManager;

import java.util.List;

import net.minecraft.util.RandomSource;

public interface IRecipeRequirement<C extends MachineComponent<T>, T> {
    List<C> findComponents(ComponentManager manager, ICraftingContext ctx);

    boolean shouldSkip(RandomSource random, ICraftingContext ctx);
}
