// Stand-in for Minecraft's VideoOptionsScreen (intermediary class_446): not the real game class. One toggle button per on/off option.
package net.minecraft;

public class class_446 extends class_437 {
    private static final class_7172<Boolean> VIEW_BOBBING = class_7172.method_41750("options.viewBobbing", class_7172.method_42717(class_2561.method_43473()), true, v -> { });
    private static final class_7172<Boolean> ENTITY_SHADOWS = class_7172.method_41750("options.entityShadows", class_7172.method_42717(class_2561.method_43473()), true, v -> { });
    private final class_437 parent;
    private final class_315 options;

    public class_446(class_437 parent, class_315 options) {
        super(class_2561.method_43470("Video Settings"));
        this.parent = parent;
        this.options = options;
    }

    /**
     * The options argument is ignored, so the toggles never read or change the passed options;
     * Minecraft builds the list from that options object.
     */
    private static class_7172<?>[] method_75372(class_315 options) {
        return new class_7172<?>[] {VIEW_BOBBING, ENTITY_SHADOWS};
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void method_25426() {
        int y = 32;
        for (class_7172<?> option : method_75372(options)) {
            class_7172<Boolean> toggle = (class_7172<Boolean>) option;
            class_4185 button = method_37063(class_4185.method_46430(label(toggle), b -> {
                toggle.method_41748(!toggle.method_41753());
                b.method_25355(label(toggle));
            }).method_46434(field_22789 / 2 - 155, y, 310, 20).method_46431());
            button.method_47400(toggle.tooltip());
            y += 24;
        }
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), b -> field_22787.method_1507(parent)).method_46434(field_22789 / 2 - 100, y + 8, 200, 20).method_46431());
    }

    private static class_2561 label(class_7172<Boolean> option) {
        return class_2561.method_43470(option.key() + ": " + (option.method_41753() ? "ON" : "OFF"));
    }
}
