// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization): not the real library.
// Only unit codecs: they write no fields and decode to the value they hold or supply.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Supplier;

public final class MapCodec<A> {
    private final Supplier<A> value;

    private MapCodec(Supplier<A> value) {
        this.value = value;
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>(() -> value);
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>(value);
    }

    public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
        return DataResult.success(value.get());
    }

    public <T> Map<String, T> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
        return prefix;
    }
}
