/*
 * Registers as a JEI plugin that keeps the JEI runtime in a static field while JEI reports it
 * available and clears it when unavailable. The static show method reads that field to open JEI's
 * recipe view focused on a stack as an output.
 */
package com.melrorel.catalytictweaksmod.mmr;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.recipe.IFocus;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public final class JeiCompat implements IModPlugin {
    private static IJeiRuntime runtime;

    @Override
    public ResourceLocation getPluginUid() {
        return ResourceLocation
                .fromNamespaceAndPath("catalytictweaksmod", "jei_compat");
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
        runtime = jeiRuntime;
    }

    @Override
    public void onRuntimeUnavailable() {
        runtime = null;
    }

    static void show(ItemStack stack) {
        // Reading the field once means the null check and both calls use the same runtime, even if
        // onRuntimeUnavailable clears the field in between.
        IJeiRuntime rt = runtime;
        if (rt == null) {
            // Before the runtime arrives, or after it is cleared, the request is dropped without
            // opening anything.
            return;
        }
        IFocus<ItemStack> focus = rt.getJeiHelpers().getFocusFactory()
                .createFocus(RecipeIngredientRole.OUTPUT, VanillaTypes.ITEM_STACK, stack);
        rt.getRecipesGui().show(focus);
    }
}
