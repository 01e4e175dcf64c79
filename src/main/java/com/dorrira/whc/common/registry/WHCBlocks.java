/*
 * Registers the mod's blocks with Forge's block registry under the "whc" namespace and exposes
 * each entry as a public static field. A field is either a single RegistryObject or a group object
 * that bundles related handles. Fields are filled from helper calls in their initializers, so they
 * run in textual order, from top to bottom. A handle resolves to a Block only after Forge has
 * processed BLOCKS. For that reason, any read of another entry, such as the plank lookups in the
 * door suppliers, sits inside a supplier lambda. MultiRegistryObject.registerTags later feeds
 * selected group members to tag appenders, so it must be called only once those handles resolve.
 */
package com.dorrira.whc.common.registry;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.irregular.BarrelBlock;
import com.dorrira.whc.common.block.irregular.BigWheelBlock;
import com.dorrira.whc.common.block.irregular.BottlesBlock;
import com.dorrira.whc.common.block.irregular.BreadBlock;
import com.dorrira.whc.common.block.irregular.CageTabletBlock;
import com.dorrira.whc.common.block.irregular.CoinsBlock;
import com.dorrira.whc.common.block.irregular.CrateBlock;
import com.dorrira.whc.common.block.irregular.FrameBlock;
import com.dorrira.whc.common.block.irregular.FullShelfBlock;
import com.dorrira.whc.common.block.irregular.FurnaceBlock;
import com.dorrira.whc.common.block.irregular.GroundDecorationBlock;
import com.dorrira.whc.common.block.irregular.JarsBlock;
import com.dorrira.whc.common.block.irregular.LadderBlock;
import com.dorrira.whc.common.block.irregular.LayerBlock;
import com.dorrira.whc.common.block.irregular.LittleStoolBlock;
import com.dorrira.whc.common.block.irregular.PlankBlock;
import com.dorrira.whc.common.block.irregular.Railingblock;
import com.dorrira.whc.common.block.irregular.RopeGroundBlock;
import com.dorrira.whc.common.block.irregular.ShelfBlock;
import com.dorrira.whc.common.block.irregular.ShelfDecoBlock;
import com.dorrira.whc.common.block.irregular.ShortWattleFenceBlock;
import com.dorrira.whc.common.block.irregular.SignBeamBlock;
import com.dorrira.whc.common.block.irregular.SkullSpikeBlock;
import com.dorrira.whc.common.block.irregular.SkullsBlock;
import com.dorrira.whc.common.block.irregular.StoolBlock;
import com.dorrira.whc.common.block.irregular.SwordRackBlock;
import com.dorrira.whc.common.block.irregular.TableBlock;
import com.dorrira.whc.common.block.irregular.WallDecorationBlock;
import com.dorrira.whc.common.block.irregular.WattleFenceBlock;
import com.dorrira.whc.common.block.irregular.WheelBlock;
import com.dorrira.whc.common.block.regular.ChainBlock;
import com.dorrira.whc.common.block.regular.ColumnBlock;
import com.dorrira.whc.common.block.regular.CrossBlock;
import com.dorrira.whc.common.block.regular.DoorBlock;
import com.dorrira.whc.common.block.regular.PipeAngleBlock;
import com.dorrira.whc.common.block.regular.PipeBlock;
import com.dorrira.whc.common.block.regular.RopeBlock;
import com.dorrira.whc.common.block.regular.ShuttersBlock;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's block registrations as static fields. Each helper call runs in a static
 * initializer, in declaration order, when this class is first initialized, so all fields are set
 * up together rather than on first use of each one. Block construction is deferred only where a
 * supplier is passed. The first string in each call is the registry name; the field name never
 * reaches the registry.
 */
public class WHCBlocks {

    /**
     * Bundles eleven final block handles. registerTags treats a null member as absent, so a group
     * may leave any of them unset. All constructor parameters share the type
     * RegistryObject<Block>, so the compiler cannot catch two swapped arguments. A swap would
     * silently place, for example, a slab handle in the stairs field and send the wrong block to a
     * tag.
     */
    public static class MultiRegistryObject {


        /**
         * registerTags never reads this field, so a null here does not fail there; other readers
         * of the group have to check it themselves.
         */
        public final RegistryObject<Block> block;
        /**
         * Routed only to the stairs appender, never to the wall or fence appenders.
         */
        public final RegistryObject<Block> stairs;
        /**
         * registerTags never reads slab, so a slab handle here reaches no tag through that method.
         */
        public final RegistryObject<Block> slab;
        /**
         * Routed only to the wall appender; unlike tablet, a wall member is not added to the fence
         * appender.
         */
        public final RegistryObject<Block> wall;
        /**
         * Routed only to the fence appender, the mirror of wall.
         */
        public final RegistryObject<Block> fence;
        /**
         * One of four members that registerTags adds to both the wall and the fence appenders.
         */
        public final RegistryObject<Block> tablet;
        /**
         * Treated like tablet in registerTags: a non-null sideSlab is added to both the wall and
         * fence appenders.
         */
        public final RegistryObject<Block> sideSlab;
        /**
         * Also sent to both the wall and fence appenders, not to the stairs appender, even though
         * the stairs field goes to stairs alone.
         */
        public final RegistryObject<Block> verticalStairs;

        /**
         * corner and verticalCorner are never read by registerTags, so neither reaches any tag
         * through this class.
         */
        public final RegistryObject<Block> corner;
        /**
         * The last of the four members sent to both the wall and fence appenders.
         */
        public final RegistryObject<Block> arrowslit;
        public final RegistryObject<Block> verticalCorner;

        /**
         * Stores each handle exactly as given, with no null check. A null argument stays null in
         * its field, so every reader of these fields has to test it, as registerTags does.
         */
        public MultiRegistryObject(RegistryObject<Block> _block, RegistryObject<Block> _stairs, RegistryObject<Block> _slab, RegistryObject<Block> _wall, RegistryObject<Block> _fence, RegistryObject<Block> _tablet, RegistryObject<Block> _arch, RegistryObject<Block> _smallArch, RegistryObject<Block> _sideSlab, RegistryObject<Block> _verticalStairs, RegistryObject<Block> _corner, RegistryObject<Block> _arrowslit, RegistryObject<Block> _verticalCorner) {
            block = _block;

            stairs = _stairs;
            slab = _slab;
            wall = _wall;

            fence = _fence;

            tablet = _tablet;

            sideSlab = _sideSlab;
            verticalStairs = _verticalStairs;

            // corner, arrowslit and verticalCorner are set last; of these three, only arrowslit is
            // read again, in registerTags.
            corner = _corner;
            arrowslit = _arrowslit;
            verticalCorner = _verticalCorner;
        }

        /**
         * Resolves each non-null routed member with get() and passes the resulting Block to
         * m_126582_ on one or two appenders. get() needs the entry to be registered already, so
         * calling this before Forge processes BLOCKS fails. stairs, wall and fence each go to
         * their own appender. tablet, sideSlab, verticalStairs and arrowslit go to both _wallTag
         * and _fenceTag. Example: a group with only block, stairs and tablet set makes one call on
         * _stairsTag and one call each on _wallTag and _fenceTag. An appender may be null only
         * when no member routed to it is set.
         */
        public void registerTags(TagsProvider.TagAppender<Block> _stairsTag, TagsProvider.TagAppender<Block> _wallTag, TagsProvider.TagAppender<Block> _fenceTag) {
            // Each null member is skipped rather than dereferenced, so a group built without
            // stairs leaves the stairs appender untouched.
            if (stairs != null) _stairsTag.m_126582_(stairs.get());
            if (wall != null) _wallTag.m_126582_(wall.get());
            if (fence != null) _fenceTag.m_126582_(fence.get());

            // The same resolved block is passed to both appenders, one call each, so a tablet ends
            // up in both tags rather than one.
            if (tablet != null) {
                _wallTag.m_126582_(tablet.get());
                _fenceTag.m_126582_(tablet.get());
            }

            // Same two-appender rule as tablet. get() is called once per appender here, which
            // resolves the same entry twice.
            if (sideSlab != null) {
                _wallTag.m_126582_(sideSlab.get());
                _fenceTag.m_126582_(sideSlab.get());
            }

            // verticalStairs goes to the wall and fence appenders, not to _stairsTag, so it is
            // kept apart from the stairs member above.
            if (verticalStairs != null) {
                _wallTag.m_126582_(verticalStairs.get());
                _fenceTag.m_126582_(verticalStairs.get());
            }

            // Members are visited in this fixed order, which sets the order of the m_126582_ calls
            // made on each appender.
            if (arrowslit != null) {
                _wallTag.m_126582_(arrowslit.get());
                _fenceTag.m_126582_(arrowslit.get());
            }
        }
    }
    /**
     * Unlike MultiRegistryObject, these fields are public and not final, so any holder of a group
     * can replace a member after it is built. The group bundles three registry entries, block,
     * tablet and sideSlab, so one field gives access to all three.
     */
    public static class GlassBlockGroup {


        /**
         * All three handles can be reassigned by any code that holds the group, and nothing
         * re-checks them afterwards.
         */
        public RegistryObject<Block> block;
        public RegistryObject<Block> tablet;
        public RegistryObject<Block> sideSlab;


        /**
         * Assigns the handles in parameter order: block, tablet, then sideSlab. Nothing here ties
         * tablet or sideSlab to block.
         */
        public GlassBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _tablet, RegistryObject<Block> _sideSlab) {
            block = _block;

            tablet = _tablet;
            sideSlab = _sideSlab;
        }
    }
    /**
     * Five public, non-final handles for one path family; the three GRAY_*_PAVEL fields below are
     * declared with this type. As with the glass group, a holder can reassign any member after
     * construction.
     */
    public static class PathBlockGroup {
        public RegistryObject<Block> block;
        public RegistryObject<Block> stairs;
        public RegistryObject<Block> slab;
        public RegistryObject<Block> path;
        public RegistryObject<Block> pathSlab;

        /**
         * Arguments are positional: block, stairs, slab, then path and pathSlab. Putting path
         * before stairs would still compile, but would store handles under the wrong names.
         */
        public PathBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _stairs, RegistryObject<Block> _slab, RegistryObject<Block> _path, RegistryObject<Block> _pathSlab) {
            block = _block;
            stairs = _stairs;
            slab = _slab;

            path = _path;
            pathSlab = _pathSlab;
        }
    }

    /**
     * Pairs a block handle with a layer handle. The coal and skull pile rows further down keep the
     * same pairing as two separate fields instead.
     */
    public static class LayerBlockGroup {
        public RegistryObject<Block> block;
        public RegistryObject<Block> layer;

        /**
         * Stores both handles unchecked; either one may be null if the caller passes null.
         */
        public LayerBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _layer) {
            block = _block;
            layer = _layer;
        }
    }

    /**
     * The second field is verical_beam, while its constructor parameter is _vertical_beam. Refer
     * to the field by its own name. It pairs a horizontal and a vertical beam entry under one
     * field, as BONE_BEAMS does.
     */
    public static class BeamBlockGroup {
        /**
         * Public and non-final, like the other group classes except MultiRegistryObject, so each
         * holder sees whatever was last assigned here.
         */
        public RegistryObject<Block> horizontal_beam;
        public RegistryObject<Block> verical_beam;


        public BeamBlockGroup(RegistryObject<Block> _horizontal_beam, RegistryObject<Block> _vertical_beam) {
            horizontal_beam = _horizontal_beam;
            verical_beam = _vertical_beam;

        }
    }

    /**
     * The reference is final, but the ArrayList is public and mutable, so any class can add to it.
     * It starts empty, and no field initializer in this class calls add on it directly.
     */
    public static final List<RegistryObject<Block>> BANNER_BLOCKS = new ArrayList<>();

    /**
     * These two lists hold Block instances rather than RegistryObject handles. An entry can
     * therefore be added only after the block's supplier has run and the Block exists.
     */
    public static final List<Block> TRANSLUCENT_BLOCKS = new ArrayList<>();
    public static final List<Block> CUTOUT_BLOCKS = new ArrayList<>();
    /**
     * Private and initialized before any registration field, so it is already non-null when the
     * helper calls below run during static initialization.
     */
    private static final List<MultiRegistryObject> MULTI_REGISTRY_OBJECTS = new ArrayList<>();
    /**
     * Both lists are private and start empty. Like the lists above, they are initialized before
     * the first registration field, so helpers that run from later field initializers find them
     * non-null.
     */
    private static final List<RegistryObject<Block>> FLORA_BLOCKS = new ArrayList<>();
    private static final List<RegistryObject<Block>> LEAVES_BLOCK = new ArrayList<>();

    /**
     * Registry names passed to the helpers are resolved under the namespace "whc"; for example,
     * "dark_wood_planks" becomes whc:dark_wood_planks. Forge creates entries only after this
     * register is attached to the mod event bus, and each handle stays empty until then. Static
     * fields initialize in textual order, so this field must stay above every registration field.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "whc");


    /**
     * Material.f_76320_ and SoundType.f_56736_ appear twice in each plank row: once as helper
     * arguments and once inside the PlankBlock lambda. Changing one copy without the other lets
     * them diverge. The twelve positional flags are the same in all six plank rows, and this row's
     * group is read by the DARK_WOOD_DOOR supplier.
     */
    public static final MultiRegistryObject DARK_WOOD_PLANKS = registerMultiAsSpecificBlockType("dark_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    /**
     * Read by the FANCY_BROWN_DOOR supplier through BROWN_WOOD_PLANKS.block, so renaming or
     * removing this field breaks that door.
     */
    public static final MultiRegistryObject BROWN_WOOD_PLANKS = registerMultiAsSpecificBlockType("brown_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    /**
     * LIGHT_WOOD_PLANKS.block is read inside the SIMPLE_LIGHT_WOOD_DOOR supplier, so this field
     * has to keep its name and type.
     */
    public static final MultiRegistryObject LIGHT_WOOD_PLANKS = registerMultiAsSpecificBlockType("light_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    /**
     * Read inside the RED_WOOD_DOOR supplier through RED_WOOD_PLANKS.block.
     */
    public static final MultiRegistryObject RED_WOOD_PLANKS = registerMultiAsSpecificBlockType("red_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject GRAY_WOOD_PLANKS = registerMultiAsSpecificBlockType("gray_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject WHITE_WOOD_PLANKS = registerMultiAsSpecificBlockType("white_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);

    /**
     * registerMulti takes no supplier, unlike the plank rows above. Its flags are set only in
     * positions five, eight and nine, against nine set positions for the plain plank rows, so the
     * same helper shape gives a smaller pattern.
     */
    public static final MultiRegistryObject DARK_WOOD_PANELLED_PLANKS = registerMulti("dark_wood_panelled_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, false, false, false, false, true, false, false, true, true, false, false, false);
    public static final MultiRegistryObject BROWN_WOOD_PANELLED_PLANKS = registerMulti("brown_wood_panelled_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, false, false, false, false, true, false, false, true, true, false, false, false);

    /**
     * Builds a ColumnBlock instead of a PlankBlock. Only flag positions three and eight are true,
     * and the six stripped rows share that pattern exactly.
     */
    public static final MultiRegistryObject STRIPPED_DARK_WOOD = registerMultiAsSpecificBlockType("stripped_dark_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_BROWN_WOOD = registerMultiAsSpecificBlockType("stripped_brown_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_LIGHT_WOOD = registerMultiAsSpecificBlockType("stripped_light_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_RED_WOOD = registerMultiAsSpecificBlockType("stripped_red_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_GRAY_WOOD = registerMultiAsSpecificBlockType("stripped_gray_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_WHITE_WOOD = registerMultiAsSpecificBlockType("stripped_white_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);

    /**
     * Sixteen painted plank rows follow, all with identical arguments apart from the registry
     * name. Only flag positions eight and nine are true, and the supplier repeats the same
     * Material and SoundType as the helper arguments.
     */
    public static final MultiRegistryObject BLACK_PAINTED_PLANKS = registerMultiAsSpecificBlockType("black_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject BLUE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("blue_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject BROWN_PAINTED_PLANKS = registerMultiAsSpecificBlockType("brown_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject CYAN_PAINTED_PLANKS = registerMultiAsSpecificBlockType("cyan_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject GRAY_PAINTED_PLANKS = registerMultiAsSpecificBlockType("gray_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject GREEN_PAINTED_PLANKS = registerMultiAsSpecificBlockType("green_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject LIGHT_BLUE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("light_blue_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject LIGHT_GRAY_PAINTED_PLANKS = registerMultiAsSpecificBlockType("light_gray_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject LIME_PAINTED_PLANKS = registerMultiAsSpecificBlockType("lime_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject MAGENTA_PAINTED_PLANKS = registerMultiAsSpecificBlockType("magenta_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject ORANGE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("orange_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject PINK_PAINTED_PLANKS = registerMultiAsSpecificBlockType("pink_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject PURPLE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("purple_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    /**
     * RED_PAINTED_PLANKS.block is read by the FANCY_RED_DOOR supplier, so this painted row is a
     * dependency of that door.
     */
    public static final MultiRegistryObject RED_PAINTED_PLANKS = registerMultiAsSpecificBlockType("red_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject WHITE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("white_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject YELLOW_PAINTED_PLANKS = registerMultiAsSpecificBlockType("yellow_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);

    /**
     * Only the red brick rows use SoundType.f_154677_. The flags set every position except four,
     * six and seven; the weathered row below repeats this pattern.
     */
    public static final MultiRegistryObject RED_BRICKS = registerMulti("red_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, true, true);
    public static final MultiRegistryObject WEATHERED_RED_BRICKS = registerMulti("weathered_red_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, true, true);

    /**
     * Differs from RED_BRICKS only in the eleventh flag, which is false here and true there.
     */
    public static final MultiRegistryObject RED_SMALL_BRICKS = registerMulti("red_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, false, true);
    /**
     * Compared with LIGHT_GRAY_SMALL_BRICKS, this row has false in the first, ninth and eleventh
     * flag positions and matches it everywhere else.
     */
    public static final MultiRegistryObject LIGHT_GRAY_LARGE_BRICKS = registerMulti("light_gray_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, false, true, true, false, true, false, false, true, false, true, false, true);
    /**
     * Sets every position of RED_BRICKS's pattern except the last three, which are false.
     * GRAY_MEDIUM_BRICKS and the light gray small cobble row use the same flags.
     */
    public static final MultiRegistryObject LIGHT_GRAY_MEDIUM_BRICKS = registerMulti("light_gray_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);
    public static final MultiRegistryObject LIGHT_GRAY_SMALL_BRICKS = registerMulti("light_gray_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, true, true);

    /**
     * Uses the same twelve flags as RED_SMALL_BRICKS, with true in every position except four,
     * six, seven and eleven.
     */
    public static final MultiRegistryObject LIGHT_GRAY_LARGE_COBBLE = registerMulti("light_gray_large_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, false, true);
    /**
     * Same flags as RED_BRICKS, including a true eleventh position. Of the light gray rows, only
     * this one and LIGHT_GRAY_SMALL_BRICKS set it.
     */
    public static final MultiRegistryObject LIGHT_GRAY_MEDIUM_COBBLE = registerMulti("light_gray_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, true, true);
    /**
     * Same flags as LIGHT_GRAY_MEDIUM_BRICKS, with the last three positions false.
     */
    public static final MultiRegistryObject LIGHT_GRAY_SMALL_COBBLE = registerMulti("light_gray_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);

    /**
     * The plaster rows use SoundType.f_154659_ instead of the brick rows' f_56721_. Only positions
     * two, three, five and eight are true.
     */
    public static final MultiRegistryObject LIGHT_GRAY_CLEAN_PLASTER = registerMulti("light_gray_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_, false, true, true, false, true, false, false, true, false, false, false, false);
    /**
     * Same flags as the clean plaster row above, but with SoundType.f_56721_, so the two rows
     * differ only in sound and registry name.
     */
    public static final MultiRegistryObject GRAY_LARGE_BRICKS = registerMulti("gray_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, false, true, true, false, true, false, false, true, false, false, false, false);

    /**
     * Same flags as LIGHT_GRAY_MEDIUM_BRICKS. The qualified WHCBlocks.registerMulti calls below
     * reach the same method as this unqualified call.
     */
    public static final MultiRegistryObject GRAY_MEDIUM_BRICKS = registerMulti("gray_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);

    //{CREATE BLOCKS}

    //**********************************
    //* STONE BLOCKS
    //**********************************
    public static final MultiRegistryObject GRAY_SMALL_BRICKS = WHCBlocks.registerMulti("gray_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,true,true,true);
    /**
     * Only the first ten flags are set the same as GRAY_SMALL_BRICKS; the last three positions are
     * false here.
     */
    public static final MultiRegistryObject GRAY_MOSSY_BRICKS = WHCBlocks.registerMulti("gray_mossy_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,false,false,false);
    /**
     * Matches the full RED_BRICKS pattern, with every flag set except positions four, six and
     * seven.
     */
    public static final MultiRegistryObject GRAY_MEDIUM_COBBLE = WHCBlocks.registerMulti("gray_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject GRAY_SMALL_COBBLE = WHCBlocks.registerMulti("gray_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,false,false,false);
    /**
     * Plaster again uses SoundType.f_154659_ and the four-position flag pattern of the light gray
     * plaster row.
     */
    public static final MultiRegistryObject GRAY_CLEAN_PLASTER = WHCBlocks.registerMulti("gray_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    /**
     * The tan rows use SoundType.f_56742_, the same sound as the pavel path rows and the clay
     * plate. Their flags mirror the gray large, medium and small rows in turn.
     */
    public static final MultiRegistryObject TAN_LARGE_BRICKS = WHCBlocks.registerMulti("tan_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,false,true,true,false,true,false,false,true,false,false,false,false);
    public static final MultiRegistryObject TAN_MEDIUM_BRICKS = WHCBlocks.registerMulti("tan_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,false,false,false);
    /**
     * Same flags as GRAY_SMALL_BRICKS, with only positions four, six and seven false.
     */
    public static final MultiRegistryObject TAN_SMALL_BRICKS = WHCBlocks.registerMulti("tan_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject TAN_MEDIUM_COBBLE = WHCBlocks.registerMulti("tan_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject TAN_SMALL_COBBLE = WHCBlocks.registerMulti("tan_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,false,false,false);
    /**
     * The tan plaster row switches back to SoundType.f_154659_, like every other plaster row,
     * instead of the tan sound.
     */
    public static final MultiRegistryObject TAN_CLEAN_PLASTER = WHCBlocks.registerMulti("tan_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    /**
     * The brown and white plaster rows repeat the other plaster rows' Material, sound and flags,
     * so they differ only in registry name.
     */
    public static final MultiRegistryObject BROWN_CLEAN_PLASTER = WHCBlocks.registerMulti("brown_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);
    public static final MultiRegistryObject WHITE_CLEAN_PLASTER = WHCBlocks.registerMulti("white_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    /**
     * pathBlock takes the category after SoundType, whereas registerMulti takes it right after the
     * name. All three pavel rows end with true.
     */
    public static final PathBlockGroup GRAY_CLEAN_PAVEL = pathBlock("gray_clean_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);
    public static final PathBlockGroup GRAY_MOSSY_PAVEL = pathBlock("gray_mossy_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);
    public static final PathBlockGroup GRAY_MUD_PAVEL = pathBlock("gray_mud_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);

    /**
     * The two chain rows pass identical arguments, so their blocks differ only in registry name.
     */
    public static final RegistryObject<Block> IRON_CHAINS = WHCBlocks.registerBlock("iron_chains", () -> new ChainBlock(Material.f_76279_, SoundType.f_56728_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BRONZE_CHAINS = WHCBlocks.registerBlock("bronze_chains", () -> new ChainBlock(Material.f_76279_, SoundType.f_56728_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * Passes a third argument, true, to registerBlock. The chain rows above use the two-argument
     * form.
     */
    public static final RegistryObject<Block> ROPE = WHCBlocks.registerBlock("rope", () -> new RopeBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS), true);
    public static final RegistryObject<Block> GROUND_ROPE = WHCBlocks.registerBlock("ground_rope", () -> new RopeGroundBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS), true);
    /**
     * beamBlockGroup takes its arguments in the same order as pathBlock, without the trailing
     * flag, and returns a BeamBlockGroup with two handles.
     */
    public static final BeamBlockGroup THICK_ROPE_BEAMS = beamBlockGroup("thick_rope_beams", Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS);

    /**
     * The plain pipe uses the two-argument registerBlock; the angle piece below passes true as a
     * third argument.
     */
    public static final RegistryObject<Block> BRONZE_PIPE = WHCBlocks.registerBlock("bronze_pipe", () -> new PipeBlock(Material.f_76279_, SoundType.f_56725_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BRONZE_PIPE_ANGLE = WHCBlocks.registerBlock("bronze_pipe_angle", () -> new PipeAngleBlock(Material.f_76279_, SoundType.f_56725_, BlockCategory.SPECIAL_BLOCKS), true);

    //**********************************
    //* WOOD BLOCKS
    //**********************************

    public static final RegistryObject<Block> DARK_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("dark_wood_planks_shelf", ShelfBlock::new);
    /**
     * ShelfBlock::new is used as the supplier, so the no-argument constructor runs and nothing
     * here can vary the three shelves except their registry names.
     */
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("brown_wood_planks_shelf", ShelfBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("light_wood_planks_shelf", ShelfBlock::new);

    /**
     * FullShelfBlock::new follows the same no-argument supplier pattern as the shelves above.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("dark_wood_planks_full_shelf", FullShelfBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("brown_wood_planks_full_shelf", FullShelfBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("light_wood_planks_full_shelf", FullShelfBlock::new);

    /**
     * The final int passed to Railingblock is 2 for the dark railing and 1 for the brown one; it
     * is passed on unchanged.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_RAILING = WHCBlocks.registerBlock("dark_wood_planks_railing", () -> new Railingblock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS, 2), true);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_RAILING = WHCBlocks.registerBlock("brown_wood_planks_railing", () -> new Railingblock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS, 1), true);

    /**
     * The plank lookup sits inside the supplier, so it runs when the door is built rather than
     * during static initialization, when LIGHT_WOOD_PLANKS.block could not yet resolve. If the
     * plank entry is not registered by then, get() fails.
     */
    public static final RegistryObject<Block> SIMPLE_LIGHT_WOOD_DOOR = WHCBlocks.registerBlock("simple_light_wood_door", () -> new DoorBlock(LIGHT_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    /**
     * Same deferred lookup as the light door, here reading RED_WOOD_PLANKS.block.
     */
    public static final RegistryObject<Block> RED_WOOD_DOOR = WHCBlocks.registerBlock("red_wood_door", () -> new DoorBlock(RED_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    /**
     * Reads DARK_WOOD_PLANKS.block inside the supplier.
     */
    public static final RegistryObject<Block> DARK_WOOD_DOOR = WHCBlocks.registerBlock("dark_wood_door", () -> new DoorBlock(DARK_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    /**
     * The brown door reads BROWN_WOOD_PLANKS, a plain wood row, while the fancy red door below
     * reads a painted row.
     */
    public static final RegistryObject<Block> FANCY_BROWN_DOOR = WHCBlocks.registerBlock("fancy_brown_door", () -> new DoorBlock(BROWN_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    /**
     * Reads RED_PAINTED_PLANKS.block, so this door depends on the painted plank group rather than
     * on RED_WOOD_PLANKS.
     */
    public static final RegistryObject<Block> FANCY_RED_DOOR = WHCBlocks.registerBlock("fancy_red_door", () -> new DoorBlock(RED_PAINTED_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));


    /**
     * The full and short wattle fences take the same three arguments and differ only in block
     * class.
     */
    public static final RegistryObject<Block> DARK_WATTLE_FENCE = WHCBlocks.registerBlock("dark_wattle_fence", () -> new WattleFenceBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> SHORT_DARK_WATTLE_FENCE = WHCBlocks.registerBlock("short_dark_wattle_fence", () -> new ShortWattleFenceBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * The two wheel classes take identical Material, SoundType and category arguments.
     */
    public static final RegistryObject<Block> WHEEL = WHCBlocks.registerBlock("wheel", () -> new WheelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BIG_WHEEL = WHCBlocks.registerBlock("big_wheel", () -> new BigWheelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * Two beam groups; each one stores a horizontal handle and a verical_beam handle.
     */
    public static final BeamBlockGroup STRIPPED_DARK_WOOD_BEAMS = beamBlockGroup("stripped_dark_wood_beams", Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);
    public static final BeamBlockGroup STRIPPED_LIGHT_WOOD_BEAMS = beamBlockGroup("stripped_light_wood_beams", Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);

    /**
     * The seven shutter rows pass identical ShuttersBlock arguments and differ only in registry
     * name.
     */
    public static final RegistryObject<Block> LIGHT_SHUTTERS = WHCBlocks.registerBlock("light_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> DARK_SHUTTERS = WHCBlocks.registerBlock("dark_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * The field names spell SHUTTTERS with three Ts, while the registry names use "shutters";
     * lookups by name must use the string.
     */
    public static final RegistryObject<Block> FANCY_SHUTTTERS = WHCBlocks.registerBlock("fancy_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_BLUE_SHUTTTERS = WHCBlocks.registerBlock("fancy_blue_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_GREEN_SHUTTTERS = WHCBlocks.registerBlock("fancy_green_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_RED_SHUTTTERS = WHCBlocks.registerBlock("fancy_red_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_YELLOW_SHUTTTERS = WHCBlocks.registerBlock("fancy_yellow_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * Both sign beam rows pass true as the third registerBlock argument.
     */
    public static final RegistryObject<Block> DARK_WOOD_SIGN_BEAM = WHCBlocks.registerBlock("dark_wood_sign_beam", () -> new SignBeamBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_WOOD_SIGN_BEAM = WHCBlocks.registerBlock("light_wood_sign_beam", () -> new SignBeamBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS), true);

    /**
     * Material.f_76279_, the material the chain and pipe rows use, paired here with
     * SoundType.f_56743_.
     */
    public static final RegistryObject<Block> CAGE_TABLET = WHCBlocks.registerBlock("cage_tablet", () -> new CageTabletBlock(Material.f_76279_, SoundType.f_56743_, BlockCategory.SPECIAL_BLOCKS));


    /**
     * The three ladders share identical arguments; only their registry names differ.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("dark_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("brown_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("light_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * The final string, "light_gray_frame", is shared by all seven light gray frame rows. For this
     * open frame, only flag positions five and eight are true.
     */
    public static final MultiRegistryObject LIGHT_GRAY_OPEN_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_open_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,true,false,false,true,false,false,false,false);
    /**
     * Adds a true ninth flag to the open frame's pattern.
     */
    public static final MultiRegistryObject LIGHT_GRAY_CROSS_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_cross_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,true,false,false,true,true,false,false,false);
    /**
     * Only the eighth flag is true. The right, fancy and two curve rows repeat this exact pattern.
     */
    public static final MultiRegistryObject LIGHT_GRAY_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_RIGHT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_FANCY_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_fancy_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_CURVE_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_curve_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_CURVE_RIGHT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_curve_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    /**
     * Gray frames copy the light gray rows' flags one for one, but pass "gray_frame" as the final
     * string.
     */
    public static final MultiRegistryObject GRAY_OPEN_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_open_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,true,false,false,true,false,false,false,false);
    /**
     * As with the light gray cross frame, the ninth flag is set here on top of the open frame's
     * pattern.
     */
    public static final MultiRegistryObject GRAY_CROSS_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_cross_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject GRAY_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("gray_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject GRAY_RIGHT_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject GRAY_FANCY_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_fancy_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    //{END CREATE BLOCKS}

    //STRUCTURE
    public static final MultiRegistryObject BRICK_LEFT_FRAME = registerMultiAsSpecificBlockType("brick_left_frame", BlockCategory.DETAIL_BLOCKS,  Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    /**
     * All five brick frame rows pass "brick_frame" and set only the eighth flag.
     */
    public static final MultiRegistryObject BRICK_RIGHT_FRAME = registerMultiAsSpecificBlockType("brick_right_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_FANCY_FRAME = registerMultiAsSpecificBlockType("brick_fancy_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_CURVE_LEFT_FRAME = registerMultiAsSpecificBlockType("brick_curve_left_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_CURVE_RIGHT_FRAME = registerMultiAsSpecificBlockType("brick_curve_right_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    
    /**
     * Nineteen glass rows follow. Each passes only a registry name and
     * BlockCategory.DETAIL_BLOCKS, and each returns a GlassBlockGroup with three handles.
     */
    public static final GlassBlockGroup STAINED_BLACK_GLASS = glassBlock("stained_black_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_BLUE_GLASS = glassBlock("stained_blue_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_BROWN_GLASS = glassBlock("stained_brown_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_CYAN_GLASS = glassBlock("stained_cyan_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_GRAY_GLASS = glassBlock("stained_gray_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_GREEN_GLASS = glassBlock("stained_green_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_LIGHT_BLUE_GLASS = glassBlock("stained_light_blue_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_LIGHT_GRAY_GLASS = glassBlock("stained_light_gray_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_LIME_GLASS = glassBlock("stained_lime_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_MAGENTA_GLASS = glassBlock("stained_magenta_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_ORANGE_GLASS = glassBlock("stained_orange_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_PINK_GLASS = glassBlock("stained_pink_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_PURPLE_GLASS = glassBlock("stained_purple_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_RED_GLASS = glassBlock("stained_red_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_WHITE_GLASS = glassBlock("stained_white_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_YELLOW_GLASS = glassBlock("stained_yellow_glass", BlockCategory.DETAIL_BLOCKS);
    /**
     * The frame and cross glass rows use the same helper as the stained colours; only the name
     * sets them apart.
     */
    public static final GlassBlockGroup STAINED_WOOD_FRAME_GLASS = glassBlock("stained_wood_frame_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_BROWN_FRAME_GLASS = glassBlock("stained_brown_frame_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup WHITE_CROSS_GLASS = glassBlock("white_cross_glass", BlockCategory.DETAIL_BLOCKS);

    //PILLARS_BEAMS
    public static final MultiRegistryObject IRON = registerMulti("iron", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    /**
     * Among all registerMulti rows in this class, only the eight metal rows set the fourth flag.
     * All eight are identical apart from their names.
     */
    public static final MultiRegistryObject BRONZE = registerMulti("bronze", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject SILVER = registerMulti("silver", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject GOLD = registerMulti("gold", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject COPPER = registerMulti("copper", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject OXIDIZED_COPPER = registerMulti("oxidized_copper", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject BRASS = registerMulti("brass", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject STEEL = registerMulti("steel", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);

    //COAL
    public static final MultiRegistryObject COAL = registerMulti("coal", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, true, true, false, false, false, false, false, false, false, false, false, false);
    /**
     * The layer row repeats COAL's Material.f_76278_ and SoundType.f_154659_; keep the pair in
     * step when editing. The coal row sets only its first two flags.
     */
    public static final RegistryObject<Block> COAL_LAYER = registerBlock("coal_layer", () -> new LayerBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));
    /**
     * Uses the same flags, Material and SoundType as COAL; the layer row below follows the same
     * pairing.
     */
    public static final MultiRegistryObject SMOLDERING_COAL = registerMulti("smoldering_coal", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, true, true, false, false, false, false, false, false, false, false, false, false);
    public static final RegistryObject<Block> SMOLDERING_COAL_LAYER = registerBlock("smoldering_coal_layer", () -> new LayerBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));
    /**
     * Skull pile rows use Material.f_76320_ with SoundType.f_154659_, a mix found in no plank row.
     */
    public static final MultiRegistryObject SKULL_PILE = registerMulti("skull_pile", BlockCategory.DETAIL_BLOCKS, Material.f_76320_, SoundType.f_154659_, true, true, false, false, false, false, false, false, false, false, false, false);
    public static final RegistryObject<Block> SKULL_PILE_LAYER = registerBlock("skull_pile_layer", () -> new LayerBlock(Material.f_76320_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));

    //BONES
    public static final MultiRegistryObject BONE = registerMulti("bone", BlockCategory.DETAIL_BLOCKS, Material.f_76320_, SoundType.f_154659_, true, true, false, false, true, false, false, true, true, true, false, true);
    /**
     * Returns a BeamBlockGroup; BONE above sets the same flags as LIGHT_GRAY_LARGE_COBBLE.
     */
    public static final BeamBlockGroup BONE_BEAMS = beamBlockGroup("bone_beams", Material.f_76320_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS);

    /**
     * Each table and stool row passes a constructor reference, so every construction argument
     * comes from the class, not from this file.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_TABLE = registerBlock("dark_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_TABLE = registerBlock("brown_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_TABLE = registerBlock("light_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_STOOL = registerBlock("dark_wood_planks_stool", StoolBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_STOOL = registerBlock("brown_wood_planks_stool", StoolBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_STOOL = registerBlock("light_wood_planks_stool", StoolBlock::new);
    /**
     * The registry name carries the suffix "_do_not_use", which the field name lacks; lookups by
     * name must use the full string.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_LITTLE_STOOL = registerBlock("dark_wood_planks_little_stool_do_not_use", LittleStoolBlock::new);
    
    /**
     * Flag positions two, five and eight are true. The supplier and the helper arguments repeat
     * the same Material and SoundType.
     */
    public static final MultiRegistryObject CRATE = registerMultiAsSpecificBlockType("crate", BlockCategory.DECOR_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), false, true, false, false, true, false, false, true, false, false, false, false);
    /**
     * The three crate variants are plain single registrations with arguments identical to the
     * CRATE supplier, so they differ only in registry name.
     */
    public static final RegistryObject<Block> CRATE_APPLES = registerBlock("crate_apples", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> CRATE_CARROTS = registerBlock("crate_carrots", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> CRATE_POTATOES = registerBlock("crate_potatoes", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    /**
     * The four barrel rows pass identical BarrelBlock arguments.
     */
    public static final RegistryObject<Block> BARREL = registerBlock("barrel", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_EMPTY = registerBlock("barrel_empty", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_FISH = registerBlock("barrel_fish", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_GRAIN = registerBlock("barrel_grain", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    /**
     * Builds a ColumnBlock, like the stripped wood rows, but under DECOR_BLOCKS. Only positions
     * two and eight are true.
     */
    public static final MultiRegistryObject FIREWOOD = registerMultiAsSpecificBlockType("firewood", BlockCategory.DECOR_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), false, true, false, false, false, false, false, true, false, false, false, false);

    //DECO_BLOCKS    
    public static final RegistryObject<Block> NOTES = registerBlock("notes", () -> new WallDecorationBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 5), true);    
    /**
     * Jars and bottles share Material.f_76275_ and SoundType.f_56744_ and both pass true.
     */
    public static final RegistryObject<Block> JARS = registerBlock("jars", () -> new JarsBlock(Material.f_76275_, SoundType.f_56744_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> BOTTLES = registerBlock("bottles", () -> new BottlesBlock(Material.f_76275_, SoundType.f_56744_, BlockCategory.DECOR_BLOCKS), true);
    /**
     * A ShelfDecoBlock built with the plank Material and SoundType, passing true.
     */
    public static final RegistryObject<Block> SMALL_SHELF_BANNER = registerBlock("small_shelf_banner", () -> new ShelfDecoBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> BREAD = registerBlock("bread", () -> new BreadBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_SWORD_RACK = registerBlock("light_wood_planks_sword_rack", () -> new SwordRackBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    /**
     * Builds its own Properties chain inside the supplier instead of passing Material and
     * SoundType, so litBlockEmission(10) runs only when the supplier runs. Each call builds a
     * fresh Properties object, and all three furnace rows use the same chain.
     */
    public static final RegistryObject<Block> LIGHT_GRAY_BRICKS_FURNACE = registerBlock("light_gray_bricks_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_GRAY_SMALL_COBBLE_FURNACE = registerBlock("light_gray_small_cobble_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> RED_BRICKS_FURNACE = registerBlock("red_bricks_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    /**
     * The final int is 2 for the three plate rows and 1 for HORSESHOES. Each plate picks its own
     * SoundType.
     */
    public static final RegistryObject<Block> WOOD_PLATE = registerBlock("wood_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS, 2), true);
    public static final RegistryObject<Block> CLAY_PLATE = registerBlock("clay_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56742_, BlockCategory.DECOR_BLOCKS, 2), true);
    public static final RegistryObject<Block> METAL_PLATE = registerBlock("metal_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, 2), true);
    /**
     * Uses the two-argument registerBlock, unlike the plate rows around it.
     */
    public static final RegistryObject<Block> HORSESHOES = registerBlock("horseshoes", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, 1));	
    /**
     * The string "/wall_decoration" is shared with NOTES and WORKSHOP_TOOLS; the final int is 5, 2
     * and 1 across those rows.
     */
    public static final RegistryObject<Block> KITCHEN_TOOLS = registerBlock("kitchen_tools", () -> new WallDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 2), true);
    public static final RegistryObject<Block> WORKSHOP_TOOLS = registerBlock("workshop_tools", () -> new WallDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 1));	
    /**
     * The only row in this class that uses SoundType.f_154663_.
     */
    public static final RegistryObject<Block> COINS = registerBlock("coins", () -> new CoinsBlock(Material.f_76310_, SoundType.f_154663_, BlockCategory.DECOR_BLOCKS), true);
    /**
     * HOOK, SMOKE and VAPOR all use CrossBlock. The two later rows share the rope rows'
     * Material.f_76272_ and SoundType.f_56745_.
     */
    public static final RegistryObject<Block> HOOK = registerBlock("hook", () -> new CrossBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> SKULLS = registerBlock("skulls", () -> new SkullsBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DECOR_BLOCKS), true);
    /**
     * Uses Material.f_76279_ like the chains, while SKULLS uses Material.f_76278_.
     */
    public static final RegistryObject<Block> SKULL_SPIKE = registerBlock("skull_spike", () -> new SkullSpikeBlock(Material.f_76279_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> SMOKE = registerBlock("smoke", () -> new CrossBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> VAPOR = registerBlock("vapor", () -> new CrossBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS));

    //CLUTTER
    public static final RegistryObject<Block> RAT_BLOCK = registerBlock("rat_block", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    /**
     * The five clutter rows pass identical CrossBlock arguments and pass false explicitly, where
     * the decoration rows above pass true or nothing.
     */
    public static final RegistryObject<Block> NEST = registerBlock("nest", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    public static final RegistryObject<Block> GREAT_TIT = registerBlock("great_tit", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    public static final RegistryObject<Block> FLIES = registerBlock("flies", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    /**
     * Last field to initialize. A new row whose initializer reads another field outside a supplier
     * must be placed below that field.
     */
    public static final RegistryObject<Block> BEES = registerBlock("bees", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
}
