/*
 * Holds a primary and a secondary text for a sign, stored under the keys Text and SecondaryText.
 * Each text is cleaned by sanitize whether it comes from setTexts or from saved data. setTexts
 * then calls sync, which marks the entity changed and, when field_11863 is set, notifies it at
 * this position.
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

public class StreetSignBlockEntity extends class_2586 {
    private static final String TEXT_KEY = "Text";
    private static final String SECONDARY_TEXT_KEY = "SecondaryText";
    private static final int MAX_TEXT_LENGTH = 64;

    private String text = "";
    private String secondaryText = "";

    public StreetSignBlockEntity(class_2338 pos, class_2680 state) {
        super(WhcBlockEntities.STREET_SIGN, pos, state);
    }

    public String getText() {
        return this.text;
    }

    public String getSecondaryText() {
        return this.secondaryText;
    }

    /**
     * Both lines are always overwritten, and a null argument stores an empty string.
     */
    public void setTexts(String text, String secondaryText) {
        this.text = sanitize(text);
        this.secondaryText = sanitize(secondaryText);
        this.sync();
    }

    private void sync() {
        this.method_5431();
        // This step is skipped while field_11863 is null. The state is passed as both old and new,
        // so only an update notice goes out and the block is unchanged.
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        this.text = sanitize(view.method_71428(TEXT_KEY, ""));
        this.secondaryText = sanitize(view.method_71428(SECONDARY_TEXT_KEY, ""));
    }

    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        view.method_71469(TEXT_KEY, this.text);
        view.method_71469(SECONDARY_TEXT_KEY, this.secondaryText);
    }

    @Nullable
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    public class_2487 method_16887(class_7225.class_7874 registries) {
        return this.method_38244(registries);
    }

    private static String sanitize(String value) {
        if (value == null) {
            return "";
        }
        // Line breaks become spaces before trimming, so "Main\nSt" is stored as "Main St". The
        // 64-char cut follows the trim.
        String singleLine = value.replace('\n', ' ').replace('\r', ' ').trim();
        return singleLine.length() > MAX_TEXT_LENGTH ? singleLine.substring(0, MAX_TEXT_LENGTH) : singleLine;
    }
}
