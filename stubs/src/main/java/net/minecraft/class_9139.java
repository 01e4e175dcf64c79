// Stand-in for Minecraft's PacketCodec (intermediary class_9139): not the real game class.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    // of(encoder, decoder): the encoder takes the value first.
    static <B, V> class_9139<B, V> method_56438(BiConsumer<V, B> encoder, Function<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public V decode(B buf) {
                return decoder.apply(buf);
            }

            @Override
            public void encode(B buf, V value) {
                encoder.accept(value, buf);
            }
        };
    }

    // unit: writes nothing and decodes to the given instance.
    static <B, V> class_9139<B, V> method_56431(V instance) {
        return method_56438((value, buf) -> { }, buf -> instance);
    }
}
