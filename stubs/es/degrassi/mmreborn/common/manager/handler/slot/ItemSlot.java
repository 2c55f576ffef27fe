// Stand-in for MMR's ItemSlot: holds one item stack of up to its capacity.
package es.degrassi.mmreborn.common.manager.handler.slot;

import net.minecraft.world.item.ItemStack;

public class ItemSlot extends AbstractSlot<Integer> {
    private ItemStack stack = ItemStack.EMPTY;

    public ItemSlot(int capacity) {
        super(capacity);
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public void setItemStack(ItemStack stack) {
        this.stack = stack;
    }

    /** Adds as much of the stack as fits under the capacity; returns what did not fit. */
    public ItemStack insert(ItemStack in, boolean simulate) {
        if (in.isEmpty() || !stack.isEmpty() && !ItemStack.isSameItemSameComponents(stack, in)) return in;
        int moved = Math.min(in.getCount(), getCapacity() - stack.getCount());
        if (moved <= 0) return in;
        if (!simulate) {
            if (stack.isEmpty()) stack = in.copyWithCount(moved);
            else stack.grow(moved);
        }
        return moved == in.getCount() ? ItemStack.EMPTY : in.copyWithCount(in.getCount() - moved);
    }
}
