// Stand-in for DataFixerUpper's MapCodec: a codec for an object written as named fields.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapCodec<A> {
    /** The object's fields, by name. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops);

    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> fields);

    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return self.encode(input, ops).map(fields -> {
                    Map<T, T> map = new LinkedHashMap<>();
                    fields.forEach((k, v) -> map.put(ops.createString(k), v));
                    return ops.createMap(map);
                });
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(entries -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    for (Pair<T, T> e : entries.toList()) {
                        DataResult<String> key = ops.getStringValue(e.getFirst());
                        if (!key.isSuccess()) return DataResult.error(() -> "Bad key: " + e.getFirst());
                        fields.put(key.result().get(), e.getSecond());
                    }
                    return self.decode(ops, fields);
                });
            }
        };
    }
}
