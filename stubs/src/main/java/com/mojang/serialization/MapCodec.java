// Stand-in for DataFixerUpper's MapCodec (com.mojang.serialization): not the real library.
// Only unit codecs, which the project's blocks hand out but nothing encodes or decodes with.
package com.mojang.serialization;

import java.util.function.Supplier;

public final class MapCodec<A> {
    private MapCodec() {
    }

    public static <A> MapCodec<A> unit(A value) {
        return new MapCodec<>();
    }

    public static <A> MapCodec<A> unit(Supplier<A> value) {
        return new MapCodec<>();
    }
}
