// Stand-in for EMI's recipe interface.
package dev.emi.emi.api.recipe;

import net.minecraft.resources.ResourceLocation;

public interface EmiRecipe {
    ResourceLocation getId();
}
