// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement createString(String value) { return new JsonPrimitive(value); }

    public JsonElement createMap(Map<JsonElement, JsonElement> map) {
        JsonObject object = new JsonObject();
        map.forEach((k, v) -> object.add(k.getAsString(), v));
        return object;
    }

    public DataResult<String> getStringValue(JsonElement in) {
        return in instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : fail("string", in);
    }

    public DataResult<Stream<Pair<JsonElement, JsonElement>>> getMapValues(JsonElement in) {
        if (!(in instanceof JsonObject o)) return fail("map", in);
        return DataResult.success(o.entrySet().stream().map(e -> Pair.of(createString(e.getKey()), e.getValue())));
    }

    private static <R> DataResult<R> fail(String kind, JsonElement in) {
        return DataResult.error(() -> "Not a " + kind + ": " + in);
    }
}
