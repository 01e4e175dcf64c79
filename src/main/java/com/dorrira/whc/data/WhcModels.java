/*
 * A client-only set of model templates, each built by block() from a parent id in the "whc"
 * namespace plus a list of required texture keys. The public constants are static final, so each
 * template is created once when the class loads. All eight constants ask for the same two keys,
 * class_4945.field_23010 and class_4945.field_23012.
 */
package com.dorrira.whc.data;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_4942;
import net.minecraft.class_4945;

@Environment(EnvType.CLIENT)
public class WhcModels {

    /**
     * Puts "block/" in front of the given name, so "corner" becomes parent whc:block/corner. The
     * second Optional is left empty, and the varargs keys are passed through unchanged.
     */
    private static class_4942 block(String parent, class_4945... requiredTextureKeys) {
        return new class_4942(Optional.of(class_2960.method_60655("whc", "block/" + parent)), Optional.empty(), requiredTextureKeys);
    }

    public static final class_4942 TABLET = block("tablet", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 SIDESLAB = block("sideslab", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 VERTICAL_STAIRS = block("vertical_stairs", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 CORNER = block("corner", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 VERTICAL_CORNER = block("vertical_corner", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 HOPPER_TOP = block("template_hopper_top", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 HOPPER_BOTTOM = block("template_hopper_bottom", class_4945.field_23010, class_4945.field_23012);
    public static final class_4942 ANVIL = block("template_anvil", class_4945.field_23010, class_4945.field_23012);
    
}
