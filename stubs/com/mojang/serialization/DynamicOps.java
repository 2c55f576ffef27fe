// Stand-in for DataFixerUpper's DynamicOps: builds and reads values of one serialized form T.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    /** Keys are values made by createString. */
    T createMap(Map<T, T> map);

    DataResult<String> getStringValue(T input);

    DataResult<Stream<Pair<T, T>>> getMapValues(T input);
}
