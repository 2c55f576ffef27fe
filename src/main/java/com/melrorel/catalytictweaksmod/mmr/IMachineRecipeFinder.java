package com.melrorel.catalytictweaksmod.mmr;

import com.mojang.datafixers.util.Pair;

import es.degrassi.mmreborn.common.crafting.MachineRecipe;

import java.util.Optional;

import net.minecraft.world.item.crafting.RecipeHolder;

/**
 * Callers must treat an empty Optional as no match; the amount travels alongside the holder.
 */
public interface IMachineRecipeFinder {

    /**
     * @return the matched recipe holder plus an amount, or Optional.empty() when nothing is found
     */
    Optional<Pair<RecipeHolder<MachineRecipe>, Integer>> findRecipe(boolean move);
}
