// Stand-in for Minecraft's Items (intermediary class_1802): not the real game class.
// Ids named after the fields where the stand-in does not know the vanilla id.
package net.minecraft;

public final class class_1802 {
    /**
     * Air is a plain item here, while the game registers it as a block item tied to the air block.
     */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8705 = register("field_8705", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8187 = register("field_8187", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8688 = register("field_8688", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_17522 = register("field_17522", new class_1792(new class_1792.class_1793()));
    // vanilla items the creative search keeps
    public static final class_1792 field_19044 = plain("field_19044");
    public static final class_1792 field_19045 = plain("field_19045");
    public static final class_1792 field_19046 = plain("field_19046");
    public static final class_1792 field_19047 = plain("field_19047");
    public static final class_1792 field_19048 = plain("field_19048");
    public static final class_1792 field_19049 = plain("field_19049");
    public static final class_1792 field_19050 = plain("field_19050");
    public static final class_1792 field_19051 = plain("field_19051");
    public static final class_1792 field_19052 = plain("field_19052");
    public static final class_1792 field_19053 = plain("field_19053");
    public static final class_1792 field_19054 = plain("field_19054");
    public static final class_1792 field_19055 = plain("field_19055");
    public static final class_1792 field_19056 = plain("field_19056");
    public static final class_1792 field_19057 = plain("field_19057");
    public static final class_1792 field_19058 = plain("field_19058");
    public static final class_1792 field_19059 = plain("field_19059");
    public static final class_1792 field_22011 = plain("field_22011");
    public static final class_1792 field_22012 = plain("field_22012");
    public static final class_1792 field_28410 = plain("field_28410");
    public static final class_1792 field_37534 = plain("field_37534");
    public static final class_1792 field_40228 = plain("field_40228");
    public static final class_1792 field_40229 = plain("field_40229");
    public static final class_1792 field_40230 = plain("field_40230");
    public static final class_1792 field_40231 = plain("field_40231");
    public static final class_1792 field_40232 = plain("field_40232");
    public static final class_1792 field_40233 = plain("field_40233");
    public static final class_1792 field_40234 = plain("field_40234");
    public static final class_1792 field_40235 = plain("field_40235");
    public static final class_1792 field_40236 = plain("field_40236");
    public static final class_1792 field_40237 = plain("field_40237");
    public static final class_1792 field_40238 = plain("field_40238");
    public static final class_1792 field_42708 = plain("field_42708");
    public static final class_1792 field_42709 = plain("field_42709");
    public static final class_1792 field_8095 = plain("field_8095");
    public static final class_1792 field_8099 = plain("field_8099");
    public static final class_1792 field_8111 = plain("field_8111");
    public static final class_1792 field_8126 = plain("field_8126");
    public static final class_1792 field_8131 = plain("field_8131");
    public static final class_1792 field_8192 = plain("field_8192");
    public static final class_1792 field_8203 = plain("field_8203");
    public static final class_1792 field_8226 = plain("field_8226");
    public static final class_1792 field_8243 = plain("field_8243");
    public static final class_1792 field_8264 = plain("field_8264");
    public static final class_1792 field_8270 = plain("field_8270");
    public static final class_1792 field_8273 = plain("field_8273");
    public static final class_1792 field_8296 = plain("field_8296");
    public static final class_1792 field_8298 = plain("field_8298");
    public static final class_1792 field_8330 = plain("field_8330");
    public static final class_1792 field_8332 = plain("field_8332");
    public static final class_1792 field_8340 = plain("field_8340");
    public static final class_1792 field_8345 = plain("field_8345");
    public static final class_1792 field_8363 = plain("field_8363");
    public static final class_1792 field_8393 = plain("field_8393");
    public static final class_1792 field_8408 = plain("field_8408");
    public static final class_1792 field_8410 = plain("field_8410");
    public static final class_1792 field_8422 = plain("field_8422");
    public static final class_1792 field_8446 = plain("field_8446");
    public static final class_1792 field_8483 = plain("field_8483");
    public static final class_1792 field_8492 = plain("field_8492");
    public static final class_1792 field_8496 = plain("field_8496");
    public static final class_1792 field_8507 = plain("field_8507");
    public static final class_1792 field_8632 = plain("field_8632");
    public static final class_1792 field_8636 = plain("field_8636");
    public static final class_1792 field_8669 = plain("field_8669");
    public static final class_1792 field_8685 = plain("field_8685");
    public static final class_1792 field_8734 = plain("field_8734");
    public static final class_1792 field_8770 = plain("field_8770");
    public static final class_1792 field_8788 = plain("field_8788");
    public static final class_1792 field_8831 = plain("field_8831");
    public static final class_1792 field_8838 = plain("field_8838");
    public static final class_1792 field_8851 = plain("field_8851");
    public static final class_1792 field_8867 = plain("field_8867");
    public static final class_1792 field_8869 = plain("field_8869");

    private static class_1792 plain(String name) { return register(name, new class_1792(new class_1792.class_1793())); }

    private static class_1792 register(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
    }

    private class_1802() {}
}
