// Stand-in for Minecraft's PersistentStateType (intermediary class_10741): not the real game class.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;

public record class_10741<T extends class_18>(String comp_3553, Supplier<T> comp_3554, Codec<T> comp_3555, Object comp_3556) {
}
