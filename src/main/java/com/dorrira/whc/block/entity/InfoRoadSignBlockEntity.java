/*
 * Stores a sign's free text, a glow flag and an alignment, and normalises them on each path that
 * sets them. setText and the load override both run text through sanitize, so values from a caller
 * or from saved data end up with only \n line breaks and at most MAX_TEXT_LENGTH chars, and a null
 * or unknown alignment becomes CENTER. setText finishes with sync, and the write override saves
 * the three values under the same keys the load override reads back.
 */
package com.dorrira.whc.block.entity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class InfoRoadSignBlockEntity extends class_2586 {
    private static final String TEXT_KEY = "Text";
    private static final String GLOW_KEY = "Glow";
    private static final String ALIGNMENT_KEY = "Alignment";
    /**
     * The cap applies after line endings are normalised, and longer text is cut rather than
     * rejected.
     */
    public static final int MAX_TEXT_LENGTH = 800;

    private String text = "";
    private boolean glow = false;
    private TextAlignment alignment = TextAlignment.CENTER;

    public InfoRoadSignBlockEntity(class_2338 pos, class_2680 state) {
        super(WhcBlockEntities.CANON_ROAD_SIGN, pos, state);
    }

    public String getText() {
        return this.text;
    }

    public boolean isGlow() {
        return this.glow;
    }

    public TextAlignment getAlignment() {
        return this.alignment;
    }

    public void setText(String text, boolean glow, TextAlignment alignment) {
        this.text = sanitize(text);
        this.glow = glow;
        // A null alignment falls back to CENTER, so getAlignment never returns null to callers
        // that go on to call asString.
        this.alignment = alignment == null ? TextAlignment.CENTER : alignment;
        this.sync();
    }

    /**
     * Marks the entity changed, then, if field_11863 is set, notifies it at this position with the
     * current state passed as both old and new, so the block itself is not changed.
     */
    private void sync() {
        this.method_5431();
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.text = sanitize(view.method_71428(TEXT_KEY, ""));
        this.glow = view.method_71433(GLOW_KEY, false);
        this.alignment = TextAlignment.fromId(view.method_71428(ALIGNMENT_KEY, TextAlignment.CENTER.asString()));
    }

    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71469(TEXT_KEY, this.text);
        view.method_71472(GLOW_KEY, this.glow);
        view.method_71469(ALIGNMENT_KEY, this.alignment.asString());
    }

    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }

    /**
     * \r\n and a lone \r both become \n before the cut, so "a\r\nb" becomes "a\nb" and each break
     * counts as one char toward the limit.
     */
    private static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        String normalized = value.replace("\r\n", "\n").replace('\r', '\n');
        return normalized.length() > MAX_TEXT_LENGTH ? normalized.substring(0, MAX_TEXT_LENGTH) : normalized;
    }

    public enum TextAlignment {
        CENTER("center", "Centered"),
        LEFT("left", "Left Leaning");

        private final String id;
        private final String displayName;

        TextAlignment(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return this.displayName;
        }

        public String asString() {
            return this.id;
        }

        /**
         * Wraps around in declaration order: CENTER.next() is LEFT and LEFT.next() is CENTER.
         */
        public TextAlignment next() {
            TextAlignment[] values = values();
            return values[(this.ordinal() + 1) % values.length];
        }

        /**
         * A null or unmatched id returns CENTER instead of throwing.
         */
        public static TextAlignment fromId(String id) {
            for (TextAlignment value : values()) {
                if (value.id.equals(id)) {
                    return value;
                }
            }
            return CENTER;
        }
    }
}
