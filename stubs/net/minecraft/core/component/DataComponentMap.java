// Stand-in for Minecraft's DataComponentMap: a stack's data components, compared by content.
package net.minecraft.core.component;

import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> map;

    public DataComponentMap(Map<DataComponentType<?>, Object> map) { this.map = map; }

    @Override
    public boolean equals(Object o) { return o instanceof DataComponentMap m && m.map.equals(map); }

    @Override
    public int hashCode() { return map.hashCode(); }
}
