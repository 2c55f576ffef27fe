// Stand-in for EMI's stack: keeps the item stack it was made of.
package dev.emi.emi.api.stack;

import net.minecraft.world.item.ItemStack;

public class EmiStack implements EmiIngredient {
    private final ItemStack stack;

    private EmiStack(ItemStack stack) {
        this.stack = stack;
    }

    public static EmiStack of(ItemStack stack) {
        return new EmiStack(stack);
    }

    public ItemStack getItemStack() {
        return stack;
    }
}
