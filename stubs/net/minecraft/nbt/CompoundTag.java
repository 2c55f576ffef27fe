// Stand-in for Minecraft's CompoundTag: named values in a map.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }

    public void putInt(String key, int value) { values.put(key, value); }

    public int getInt(String key) { return values.get(key) instanceof Number n ? n.intValue() : 0; }

    public void putString(String key, String value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
}
