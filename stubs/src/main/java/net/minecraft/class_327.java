// Stand-in for Minecraft's TextRenderer (intermediary class_327): not the real game class. Every character is 6 pixels wide.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    public int method_1727(String text) { return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH; }
    public int method_30880(class_5481 text) { return method_1727(text.asString()); }

    public String method_27523(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / CHAR_WIDTH);
        return text.codePointCount(0, text.length()) <= chars ? text : text.substring(0, text.offsetByCodePoints(0, chars));
    }

    /**
     * Wraps by character count at spaces and cuts longer words. For example, maxWidth 30 gives 5
     * characters a line. Minecraft measures each glyph's width instead.
     */
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        List<class_5481> lines = new ArrayList<>();
        int chars = Math.max(1, maxWidth / CHAR_WIDTH);
        StringBuilder line = new StringBuilder();
        for (String word : text.getString().split(" ", -1)) {
            while (word.length() > chars) {
                if (!line.isEmpty()) { lines.add(of(line.toString())); line.setLength(0); }
                lines.add(of(word.substring(0, chars)));
                word = word.substring(chars);
            }
            if (!line.isEmpty() && line.length() + 1 + word.length() > chars) { lines.add(of(line.toString())); line.setLength(0); }
            if (!line.isEmpty()) line.append(' ');
            line.append(word);
        }
        if (!line.isEmpty()) lines.add(of(line.toString()));
        return lines;
    }

    private static class_5481 of(String text) { return () -> text; }

    // TextRenderer.TextLayerType
    public enum class_6415 { field_33993, field_33994, field_33995 }
}
