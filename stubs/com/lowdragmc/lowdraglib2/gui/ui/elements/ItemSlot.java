// Stand-in for LDLib2's item slot element.
package com.lowdragmc.lowdraglib2.gui.ui.elements;

import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.integration.xei.IngredientIO;

import net.minecraft.world.item.ItemStack;

public class ItemSlot extends UIElement {
    private ItemStack item = ItemStack.EMPTY;
    private IngredientIO ingredientIO;
    private boolean recipeSlot;

    public ItemSlot setItem(ItemStack item) {
        this.item = item;
        return this;
    }

    public ItemStack getItem() {
        return item;
    }

    public ItemSlot xeiRecipeIngredient(IngredientIO io) {
        this.ingredientIO = io;
        return this;
    }

    public ItemSlot xeiRecipeSlot() {
        this.recipeSlot = true;
        return this;
    }
}
