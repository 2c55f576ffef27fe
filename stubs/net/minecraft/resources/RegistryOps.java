// Stand-in for Minecraft's RegistryOps: DynamicOps that also carry registry lookups; delegates the format.
package net.minecraft.resources;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> ops;
    /**
     * The lookup is stored but never read here, while the game's RegistryOps answers registry
     * queries from it.
     */
    private final HolderLookup.Provider lookup;

    private RegistryOps(DynamicOps<T> ops, HolderLookup.Provider lookup) {
        this.ops = ops;
        this.lookup = lookup;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> ops, HolderLookup.Provider lookup) {
        return new RegistryOps<>(ops, lookup);
    }

    public T createString(String value) { return ops.createString(value); }

    public T createMap(Map<T, T> map) { return ops.createMap(map); }

    public DataResult<String> getStringValue(T in) { return ops.getStringValue(in); }

    public DataResult<Stream<Pair<T, T>>> getMapValues(T in) { return ops.getMapValues(in); }
}
