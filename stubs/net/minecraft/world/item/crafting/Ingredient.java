// Stand-in for Minecraft's Ingredient: the stacks that match it.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public final class Ingredient {
    private final ItemStack[] items;

    private Ingredient(ItemStack[] items) { this.items = items; }

    public static Ingredient of(ItemStack... items) { return new Ingredient(items.clone()); }

    public ItemStack[] getItems() { return items; }
}
