// Stand-in for DataFixerUpper's Codec: encodes a value into any DynamicOps form and parses it back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String input) {
            return DataResult.success(ops.createString(input));
        }

        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer input) {
            return DataResult.success(ops.createNumeric(input));
        }

        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean input) {
            return DataResult.success(ops.createBoolean(input));
        }

        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }
    };
}
