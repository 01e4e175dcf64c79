// Stand-in for Minecraft's Text (intermediary class_2561): not the real game class.
// A text with its own string and appended texts; formattings are not kept (texts here are plain strings).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2561 {
    private final String text;
    private final List<class_2561> siblings = new ArrayList<>();

    protected class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }
    public static class_2561 method_43473() { return new class_2561(""); }
    // translatable: no translations here, so the key shows as itself
    public static class_2561 method_43471(String key) { return new class_2561(key); }
    // asOrderedText
    public class_5481 method_30937() { return this::getString; }

    public class_2561 method_27692(class_124 formatting) { return this; }
    public class_2561 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder b = new StringBuilder(text);
        for (class_2561 s : siblings) b.append(s.getString());
        return b.toString();
    }

    @Override public String toString() { return getString(); }
}
