/*
 * Shows a searchable, scrollable grid of AnimalCatalog species, each tile drawing a 3D preview
 * from an AnimalRenderer. Picking a tile switches back to the parent screen and then passes the
 * species id to the callback. The layout numbers are computed once per init and shared by
 * rebuildCards, the scrollbar drawing and every input handler. Only the visible rows get buttons,
 * so any change of query or scroll calls rebuildCards, which removes the old tile buttons and
 * creates new ones for the current window of matches. Previews are cached per species id and
 * dropped on each init.
 */
package com.dorrira.whc.client.animal;

import com.dorrira.whc.animal.AnimalCatalog;
import com.dorrira.whc.animal.AnimalFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Quaternionf;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class AnimalPickerScreen extends class_437 {

    private final class_437 parent;
    /**
     * The species id that gets the gold edge and gold label; it is compared with equals, so a null
     * value never matches any tile.
     */
    private final String selected;
    private final Consumer<String> choose;
    /**
     * Preview cache keyed by species id. HashMap.computeIfAbsent records nothing when the mapping
     * function returns null, so a species without a preview is asked for again on every frame.
     */
    private final Map<String, AnimalRenderer.Preview> previews = new HashMap<>();
    /**
     * Only the tile buttons are tracked here, so rebuildCards can remove them while the search box
     * and Back stay in place.
     */
    private final List<class_4185> cards = new ArrayList<>();
    private List<AnimalCatalog.Species> matches = List.of();
    private AnimalRenderer renderer;
    private String query = "";
    private int left;
    private int top;
    private int panelWidth;
    private int bottom;
    private int gridTop;
    private int gridBottom;
    private int columns;
    private int tileWidth;
    private int tileHeight;
    private int visibleRows;
    /**
     * Counted in rows, not pixels: the first visible row of matches, kept between 0 and
     * maxScroll().
     */
    private int scroll;
    /**
     * Set by a left press on the scrollbar strip and cleared by any release.
     */
    private boolean draggingScrollbar;
    private static final int GAP = 8;

    public AnimalPickerScreen(class_437 parent, String selected, Consumer<String> choose) {
        super(class_2561.method_43470("Choose an animal"));
        this.parent = parent;
        this.selected = selected;
        this.choose = choose;
    }

    @Override
    protected void method_25426() {
        cards.clear();
        // Caps the panel at 880 px and keeps 12 px free on each side of narrow windows.
        panelWidth = Math.min(880, field_22789 - 24);
        left = (field_22789 - panelWidth) / 2;
        top = 12;
        bottom = field_22790 - 12;
        gridTop = top + 70;
        gridBottom = bottom - 44;
        int available = panelWidth - 44;
        // Each tile asks for 140 px plus an 8 px gap. Adding GAP to the available width accounts
        // for the last tile, which has no gap after it. With a width of 1000: panelWidth 880,
        // available 836, (836+8)/148 = 5 columns, and tileWidth = (836-32)/5 = 160.
        columns = Math.max(1, (available + GAP) / 148);
        tileWidth = (available - GAP * (columns - 1)) / columns;
        // The tile height is held between 60 and 104 px. In a 400 px tall window the grid spans
        // 82..344, which is 262 px, so tileHeight is 104 and visibleRows is (262+8)/112 = 2.
        tileHeight = Math.min(104, Math.max(60, gridBottom - gridTop));
        visibleRows = Math.max(1, (gridBottom - gridTop + GAP) / (tileHeight + GAP));
        // Looks up the renderer for a fresh state whose field_58171 is AnimalFeature.ANIMAL. The
        // cast requires that this lookup resolve to an AnimalRenderer.
        AnimalRenderer.State state = new AnimalRenderer.State();
        state.field_58171 = AnimalFeature.ANIMAL;
        renderer = (AnimalRenderer) field_22787.method_1561().method_68832(state);
        // Cached previews belong to the renderer just fetched, so the cache is emptied whenever
        // the layout is rebuilt.
        previews.clear();
        class_342 search = new class_342(field_22793,
            left + 16,
            top + 38,
            panelWidth - 32,
            20,
            class_2561.method_43470("Search animals"));
        search.method_1880(64);
        // Restores the query kept in the field, so the search text survives a rebuild such as a
        // resize.
        search.method_1852(query);
        search.method_47404(class_2561.method_43470("Search animals\u2026"));
        // Every edit jumps back to the first row before rebuilding the tiles.
        search.method_1863(value -> {
            query = value;
            scroll = 0;
            rebuildCards();
        });
        method_37063(search);
        method_37063(
            class_4185.method_46430(class_2561.method_43470("Back"), b -> method_25419()).method_46434(left + 16, bottom - 28, 100, 20).method_46431());
        rebuildCards();
        // The search box becomes the initial focus, so typing filters at once.
        method_48265(search);
    }

    private int maxScroll() {
        // Rows needed, rounded up, minus the visible rows. For example, 23 matches in 5 columns
        // make 5 rows; with 2 visible, maxScroll is 3. It is 0 when everything fits or nothing
        // matches.
        return Math.max(0, (matches.size() + columns - 1) / columns - visibleRows);
    }

    private void rebuildCards() {
        // A focused tile is about to be removed, so focus is cleared first and the screen does not
        // keep a widget that is no longer among its children.
        if (cards.contains(method_25399())) {
            method_25395(null);
        }
        cards.forEach(this::method_37066);
        cards.clear();
        // The needle is trimmed and lowercased. An empty needle matches every species, because
        // contains("") is true.
        String needle = query.strip().toLowerCase(Locale.ROOT);
        // Matches on label or id, ignoring case, and keeps catalog order.
        matches = AnimalCatalog.all()
            .stream()
            .filter(candidate -> candidate.label().toLowerCase(Locale.ROOT).contains(needle)
                || candidate.id().toLowerCase(Locale.ROOT).contains(needle))
            .toList();
        // Clamps again because a shorter match list can leave scroll past the last row.
        scroll = Math.clamp(scroll, 0, maxScroll());
        for (int row = 0; row < visibleRows; row++) {
            for (int column = 0; column < columns; column++) {
                // Row-major index into matches. With scroll 1 and 5 columns, row 0, column 2 gives
                // index 7. The break only leaves the inner loop, but every later row also runs
                // past the end, so no more tiles are added.
                int index = (scroll + row) * columns + column;
                if (index >= matches.size()) {
                    break;
                }
                AnimalCatalog.Species species = matches.get(index);
                int x = left + 16 + column * (tileWidth + GAP);
                int y = gridTop + row * (tileHeight + GAP);
                class_4185 card = new class_4185(x,
                    y,
                    tileWidth,
                    tileHeight,
                    class_2561.method_43470(species.label()),
                    button -> {
                        // The screen switches to the parent before the id is passed on, so the
                        // callback runs with the parent already shown.
                        field_22787.method_1507(parent);
                        choose.accept(species.id());
                    },
                    supplier -> supplier.get()) {
                    @Override
                    protected void method_75752(class_332 graphics, int mouseX, int mouseY,
                                                float partialTick) {
                        boolean current = species.id().equals(selected);
                        boolean focused = method_49606() || method_25370();
                        // Gold marks the current selection, teal marks hover or keyboard focus,
                        // and dark grey is used otherwise.
                        int edge = current ? 0xFFE5C57D : focused ? 0xFF86A6AD : 0xFF33444E;
                        graphics.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), edge);
                        graphics.method_25294(method_46426() + 1, method_46427() + 1, method_46426() + method_25368() - 1, method_46427() + method_25364() - 1,
                            focused ? 0xFF293E49 : 0xFF1B2A33);
                        // Insets the preview 6 px at the sides and 4 px at the top, leaving the
                        // bottom 23 px for the label.
                        drawPreview(graphics, species, method_46426() + 6, method_46427() + 4, method_46426() + method_25368() - 6,
                            method_46427() + method_25364() - 23);
                        // The label is cut to the tile width minus 12 and centred 16 px above the
                        // bottom edge.
                        graphics.method_25300(AnimalPickerScreen.this.field_22793,
                            AnimalPickerScreen.this.field_22793.method_27523(species.label(), method_25368() - 12),
                            method_46426() + method_25368() / 2,
                            method_46427() + method_25364() - 16,
                            current ? 0xFFE5C57D : 0xFFF0EBDE);
                    }
                };
                cards.add(method_37063(card));
            }
        }
    }

    private void drawPreview(class_332 graphics, AnimalCatalog.Species species, int x1, int y1, int x2, int y2) {
        // When previews are off, placeholder text is drawn and the renderer is never called.
        if (!AnimalRenderSettings.isEnabled()) {
            graphics.method_25300(field_22793, "Previews off", (x1 + x2) / 2, (y1 + y2) / 2 - 4, 0xFF82969D);
            return;
        }
        // Each species is previewed once, using its first variant.
        AnimalRenderer.Preview preview = previews.computeIfAbsent(species.id(),
            id -> renderer.preview(id, species.variants().getFirst()));
        if (preview == null) {
            graphics.method_25300(field_22793, "No preview", (x1 + x2) / 2, (y1 + y2) / 2 - 4, 0xFF82969D);
            return;
        }
        // The smaller of the two fits is used, so the model fits the box both ways after 10 px and
        // 8 px margins. The 0.1 floor keeps a zero size from dividing by zero. For a 160x104 tile
        // the box is 148x77, so scale = min(138/w, 69/h); with w 1.5 and h 1.2 that gives 57.5.
        float scale = Math.min((x2 - x1 - 10) / Math.max(0.1f, preview.width()),
            (y2 - y1 - 8) / Math.max(0.1f, preview.height()));
        // The model gets a half turn about Z and a 0.1 rad tilt about X.
        graphics.method_70856(preview.state(),
            scale,
            preview.center(),
            new Quaternionf().rotateZ((float) Math.PI).rotateX(0.1f),
            new Quaternionf().rotateX(0.1f),
            x1,
            y1,
            x2,
            y2);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xFF101920);
        graphics.method_25294(left, top, left + panelWidth, bottom, 0xFF141E26);
        graphics.method_25294(left, top, left + panelWidth, top + 2, 0xFFE5C57D);
        graphics.method_27535(field_22793, field_22785, left + 16, top + 13, 0xFFF0EBDE);
        // Shows the filtered count against the whole catalog.
        String count = matches.size() + " / " + AnimalCatalog.all().size() + " animals";
        graphics.method_25303(field_22793, count, left + panelWidth - 16 - field_22793.method_1727(count), top + 15, 0xFF9DAFB6);
        // Widgets are drawn over the panel, and the empty-result message is drawn after them.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        if (matches.isEmpty()) {
            graphics.method_25300(field_22793, "No animals match your search.", field_22789 / 2, gridTop + 22, 0xFF9DAFB6);
        }
        if (maxScroll() > 0) {
            int x = left + panelWidth - 20;
            int track = gridBottom - gridTop;
            // The thumb is proportional to visible rows over total rows, with a minimum of 18 px.
            // For a 262 px track with 2 visible rows and maxScroll 3, the thumb is 262*2/5 = 104
            // px and its top moves (262-104)*scroll/3 px down.
            int thumb = Math.max(18, track * visibleRows / (visibleRows + maxScroll()));
            int y = gridTop + (track - thumb) * scroll / maxScroll();
            graphics.method_25294(x, gridTop, x + 4, gridBottom, 0xFF25343D);
            graphics.method_25294(x, y, x + 4, y + thumb, 0xFF91A4A9);
        }
        String hint = AnimalRenderSettings.isEnabled()
            ? "Select a tile \u00b7 scroll for more"
            : "3D previews off in Video Settings";
        graphics.method_25303(field_22793,
            field_22793.method_27523(hint, panelWidth - 144),
            left + 132,
            bottom - 22,
            0xFF9DAFB6);
    }

    @Override
    public boolean method_25401(double x, double y, double horizontal, double vertical) {
        // Only wheel motion over the grid scrolls the tiles; elsewhere the base handler gets it.
        if (vertical != 0.0d && y >= gridTop && y < gridBottom) {
            // Moves whole rows and rounds small deltas up to one row: 0.5 becomes 1 and -3 stays
            // -3. A positive delta lowers scroll, moving toward the top.
            int amount = (int) Math.copySign(Math.max(1.0d, Math.abs(vertical)), vertical);
            scroll = Math.clamp(scroll - amount, 0, maxScroll());
            rebuildCards();
            return true;
        }
        return super.method_25401(x, y, horizontal, vertical);
    }

    private void scrollTo(double y) {
        // Maps the pointer's share of the track to a row. With maxScroll 3, the middle of the
        // track gives round(1.5) = 2. The clamp covers drags past either end.
        scroll = Math.clamp((int) Math.round((y - gridTop) / (gridBottom - gridTop) * maxScroll()), 0, maxScroll());
        rebuildCards();
    }

    @Override
    public boolean method_25402(class_11909 click, boolean twice) {
        // The hit strip runs from 25 to 10 px inside the panel's right edge, wider than the 4 px
        // bar drawn at 20..16.
        if (click.method_74245() == 0
            && maxScroll() > 0
            && click.comp_4798() >= left + panelWidth - 25
            && click.comp_4798() <= left + panelWidth - 10
            && click.comp_4799() >= gridTop
            && click.comp_4799() < gridBottom) {
            draggingScrollbar = true;
            scrollTo(click.comp_4799());
            return true;
        }
        return super.method_25402(click, twice);
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (draggingScrollbar) {
            scrollTo(click.comp_4799());
            return true;
        }
        return super.method_25403(click, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Any release ends a drag, even one that did not start on the bar.
        draggingScrollbar = false;
        return super.method_25406(click);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_PAGE_DOWN || input.comp_4795() == GLFW.GLFW_KEY_PAGE_UP) {
            // Page Down and Page Up move by a full screen of rows.
            scroll = Math.clamp(scroll + (input.comp_4795() == GLFW.GLFW_KEY_PAGE_DOWN ? visibleRows : -visibleRows),
                0,
                maxScroll());
            rebuildCards();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Going back returns to the parent without calling choose.
        field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        // Returns false so this screen does not request a pause.
        return false;
    }
}
