// Stand-in for Minecraft's ItemStack: an item, a count and data components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;

public final class ItemStack {
    /**
     * This stack holds a null item, so getItem gives null for it, where the game's empty stack
     * reports air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;
    /**
     * Starts empty, so get gives null for the item's default components, which the game's stacks
     * carry.
     */
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() { return item == null || count <= 0; }

    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, count);
        c.components.putAll(components);
        return c;
    }

    public ItemStack copyWithCount(int count) {
        ItemStack c = copy();
        if (!c.isEmpty()) c.count = count;
        return c;
    }

    public boolean is(Item other) { return item == other; }

    public DataComponentMap getComponents() { return new DataComponentMap(components); }

    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    // Returns the previous value; null removes the component.
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public void remove(DataComponentType<?> type) { components.remove(type); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.item == b.item && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    @Override
    public String toString() { return count + " " + item; }
}
