/*
 * Presents two scrollable button columns: built-in presets by name, and the files
 * AnimalPresetFiles reports. Choosing a built-in sends its index to builtIn; choosing a saved
 * preset reloads its file and sends the settings to imported; both return to the parent screen
 * first. The bottom area saves the current draft under the typed name, refreshes the list or opens
 * the folder. Scrolling and list changes rebuild every widget through method_41843, which re-runs
 * the layout using the name, message and scroll fields kept on the screen.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalSettings;

import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.IntConsumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * Preset browser: one-click defaults on the left, saved presets on the right,
 * and saving and folder actions on the bottom.
 */
@Environment(EnvType.CLIENT)
public final class AnimalPresetsScreen extends class_437 {

    /**
     * builtIn receives the position in this list, so reordering it changes which preset an index
     * means.
     */
    public static final List<String> DEFAULTS = List.of(
        "Natural pasture",
        "Pasture + scheduled trip",
        "Player reaction",
        "Empty sequence",
        "Hostile animal (10 blocks)",
        "Territorial animal (warn first)",
        "Defensive animal (when hurt)",
        "Passive animal",
        "Rideable horse",
        "Rideable horse - pasture",
        "Hen with chicks"
    );

    private final class_437 parent;
    /**
     * The settings that Save writes; this screen never changes them.
     */
    private final AnimalSettings draft;
    private final IntConsumer builtIn;
    private final Consumer<AnimalSettings> imported;
    private List<AnimalPresetFiles.Entry> saved = List.of();
    /**
     * Held in a field so the typed name survives each rebuild.
     */
    private String name = "";
    /**
     * Shown on the status line every frame until another action replaces it.
     */
    private String message = "";
    /**
     * Both offsets count rows and are clamped again on every layout.
     */
    private int defaultScroll;
    private int savedScroll;

    public AnimalPresetsScreen(
        class_437 parent,
        AnimalSettings draft,
        IntConsumer builtIn,
        Consumer<AnimalSettings> imported
    ) {
        super(class_2561.method_43470("Animal presets"));
        this.parent = parent;
        this.draft = draft;
        this.builtIn = builtIn;
        this.imported = imported;
        // The list is read in the constructor so the first layout already has the saved entries.
        refresh();
    }

    private void refresh() {
        try {
            // On failure, saved keeps its previous value and only the message changes.
            saved = AnimalPresetFiles.list(AnimalPresetFiles.folder());
        } catch (Exception e) {
            message = "Could not read the preset folder.";
        }
    }

    private int rows() {
        // Rows are 23 px (a 20 px button plus 3 px), with 154 px kept for the header and footer. A
        // 400 px tall screen gives 246/23 = 10 rows.
        return Math.max(1, (field_22790 - 154) / 23);
    }

    @Override
    protected void method_25426() {
        final int gap = 12;
        // Half the width left after 36 px of margins and gap; a width of 800 gives 382 per column.
        int column = (field_22789 - 36) / 2;
        defaultScroll = Math.clamp(defaultScroll, 0, Math.max(0, DEFAULTS.size() - rows()));
        savedScroll = Math.clamp(savedScroll, 0, Math.max(0, saved.size() - rows()));
        for (int row = 0; row < rows(); row++) {
            int index = defaultScroll + row;
            if (index < DEFAULTS.size()) {
                // Each lambda captures its own row's index; the parent is shown before builtIn
                // runs.
                add(12, 52 + row * 23, column, DEFAULTS.get(index), () -> {
                    field_22787.method_1507(parent);
                    builtIn.accept(index);
                });
            }
            int savedIndex = savedScroll + row;
            if (savedIndex < saved.size()) {
                AnimalPresetFiles.Entry entry = saved.get(savedIndex);
                class_4185 button = add(
                    12 + column + gap,
                    52 + row * 23,
                    column,
                    entry.name(),
                    () -> {
                        try {
                            // Reads the file again at click time instead of trusting the earlier
                            // listing. On failure the screen stays open and rebuilds to show the
                            // error.
                            AnimalSettings settings = AnimalPresetFiles.load(entry.path());
                            field_22787.method_1507(parent);
                            imported.accept(settings);
                        } catch (Exception e) {
                            message = "Could not load preset: " + e.getMessage();
                            method_41843();
                        }
                    }
                );
                // Flagged entries appear disabled, with their problem as a tooltip; valid ones
                // show their file name.
                button.field_22763 = entry.problem().isEmpty();
                button.method_47400(
                    class_7919.method_47407(class_2561.method_43470(entry.problem().isEmpty() ? entry.path().getFileName().toString() : entry.problem()))
                );
            }
        }

        class_342 field = new class_342(
            field_22793,
            12,
            field_22790 - 88,
            Math.max(80, field_22789 - 154),
            20,
            class_2561.method_43470("Preset name")
        );
        // Matches the 48-character name limit enforced by save.
        field.method_1880(48);
        field.method_1852(name);
        field.method_47404(class_2561.method_43470("Name this preset"));
        field.method_1863(value -> name = value);
        method_37063(field);

        add(field_22789 - 134, field_22790 - 88, 122, "Save preset", () -> {
            try {
                // On success the list is reread and the widgets rebuilt so the new file appears.
                // On failure only the message changes, and the next frame shows it.
                AnimalPresetFiles.save(AnimalPresetFiles.folder(), name, draft);
                message = "Preset saved. Share its JSON file from the folder.";
                refresh();
                method_41843();
            } catch (Exception e) {
                message = "Could not save: " + e.getMessage();
            }
        });

        // Three equal buttons with 12 px gaps; a width of 800 gives 250 px each.
        int buttonWidth = (field_22789 - 48) / 3;
        add(12, field_22790 - 27, buttonWidth, "Back", this::method_25419);
        add(24 + buttonWidth, field_22790 - 27, buttonWidth, "Refresh", () -> {
            refresh();
            method_41843();
        });
        add(36 + buttonWidth * 2, field_22790 - 27, buttonWidth, "Open folder", () -> {
            try {
                // The folder is created first, so opening it works even before any preset exists.
                Files.createDirectories(AnimalPresetFiles.folder());
                class_156.method_668().method_60932(AnimalPresetFiles.folder());
            } catch (Exception e) {
                message = "Could not open the preset folder.";
            }
        });
    }

    private class_4185 add(int x, int y, int width, String label, Runnable action) {
        class_4185 button = new class_4185(
            x,
            y,
            width,
            20,
            class_2561.method_43470(label),
            b -> action.run(),
            supplier -> supplier.get()
        ) {
            @Override
            protected void method_75752(
                class_332 graphics,
                int mouseX,
                int mouseY,
                float partialTick
            ) {
                // The fill is darkest when disabled and lighter when hovered.
                graphics.method_25294(
                    method_46426(),
                    method_46427(),
                    method_46426() + method_25368(),
                    method_46427() + method_25364(),
                    !field_22763 ? 0xFF253038 : method_49606() ? 0xFF526773 : 0xFF33444E
                );
                graphics.method_25300(
                    AnimalPresetsScreen.this.field_22793,
                    AnimalPresetsScreen.this.field_22793.method_27523(method_25369().getString(), method_25368() - 8),
                    method_46426() + method_25368() / 2,
                    method_46427() + 6,
                    field_22763 ? 0xFFF0EBDE : 0xFF78838B
                );
            }
        };
        return method_37063(button);
    }

    @Override
    public boolean method_25401(
        double x,
        double y,
        double horizontal,
        double vertical
    ) {
        // Wheel motion above the lists or within 100 px of the bottom goes to the base handler.
        if (y < 50 || y >= field_22790 - 100) return super.method_25401(
            x,
            y,
            horizontal,
            vertical
        );
        // The screen's left half scrolls the defaults and the right half scrolls the saved list,
        // one row per whole unit of delta. The int cast drops any fraction, so a delta below 1
        // does nothing.
        if (x < field_22789 / 2.0) defaultScroll = Math.clamp(
            defaultScroll - (int) vertical,
            0,
            Math.max(0, DEFAULTS.size() - rows())
        );
        else savedScroll = Math.clamp(
            savedScroll - (int) vertical,
            0,
            Math.max(0, saved.size() - rows())
        );
        method_41843();
        return true;
    }

    @Override
    public void method_25394(
        class_332 graphics,
        int mouseX,
        int mouseY,
        float partialTick
    ) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xFF141E26);
        graphics.method_25294(0, 0, field_22789, 2, 0xFFCDB578);
        // The list backgrounds are drawn before the widgets so the buttons sit on top.
        graphics.method_25294(8, 48, field_22789 / 2 - 4, field_22790 - 111, 0xFF101920);
        graphics.method_25294(field_22789 / 2 + 4, 48, field_22789 - 8, field_22790 - 111, 0xFF101920);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        graphics.method_27534(field_22793, field_22785, field_22789 / 2, 12, 0xFFF0EBDE);
        graphics.method_25303(field_22793, "Default presets", 12, 35, 0xFFE5C57D);
        graphics.method_25303(
            field_22793,
            "Your presets (" + saved.size() + ")",
            field_22789 / 2 + 6,
            35,
            0xFFE5C57D
        );
        if (saved.isEmpty()) graphics.method_25303(
            field_22793,
            field_22793.method_27523("Save one, or copy JSON files here.", field_22789 / 2 - 20),
            field_22789 / 2 + 6,
            57,
            0xFFAAAAAA
        );
        graphics.method_25303(field_22793, "Saves animals, behaviour, places and sounds.", 12, field_22790 - 103, 0xFFAAAAAA);
        // The status message is cut to the screen width minus margins.
        graphics.method_25303(field_22793, field_22793.method_27523(message, field_22789 - 24), 12, field_22790 - 60, 0xFFE5C57D);
        graphics.method_25303(field_22793, "Copy shared files into the folder, then Refresh. Scroll either list.", 12, field_22790 - 44, 0xFFAAAAAA);
    }

    @Override
    public void method_25419() {
        // Going back returns to the parent without applying anything.
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
