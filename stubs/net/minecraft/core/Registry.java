// Stand-in for Minecraft's Registry: a map from ids to values, both ways.
package net.minecraft.core;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public T get(ResourceLocation id) { return byId.get(id); }

    public ResourceLocation getKey(T value) { return keys.get(value); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        // A repeated id overwrites the earlier value here, where the game's registry throws on a
        // duplicate key.
        registry.byId.put(id, value);
        registry.keys.put(value, id);
        return value;
    }
}
