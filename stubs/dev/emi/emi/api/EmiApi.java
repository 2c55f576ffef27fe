// Stand-in for EMI's API entry points: each call opens a recipe screen recording what was asked.
package dev.emi.emi.api;

import dev.emi.emi.api.recipe.EmiRecipe;
import dev.emi.emi.api.recipe.EmiRecipeCategory;
import dev.emi.emi.api.stack.EmiIngredient;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EmiApi {
    public static void displayRecipes(EmiIngredient stack) {
        open("displayRecipes", stack);
    }

    public static void displayUses(EmiIngredient stack) {
        open("displayUses", stack);
    }

    public static void displayRecipe(EmiRecipe recipe) {
        open("displayRecipe", recipe);
    }

    public static void displayAllRecipes() {
        open("displayAllRecipes", null);
    }

    public static void displayRecipeCategory(EmiRecipeCategory category) {
        open("displayRecipeCategory", category);
    }

    private static void open(String call, Object shown) {
        Minecraft.getInstance().setScreen(new RecipeScreen(call, shown));
    }

    // EMI's recipe screen: which call opened it and with what.
    public static class RecipeScreen extends Screen {
        public final String call;
        public final Object shown;

        public RecipeScreen(String call, Object shown) {
            super(Component.literal("EMI"));
            this.call = call;
            this.shown = shown;
        }
    }
}
