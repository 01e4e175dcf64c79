package com.dorrira.whc.common.registry;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.irregular.PlankBlock;
import com.dorrira.whc.common.block.regular.ColumnBlock;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WHCBlocks {

    /**
     * Holds one RegistryObject per shape variant of a single material family. The fields are
     * final, so a family's set of variants is fixed once it is built.
     */
    public static class MultiRegistryObject {


        public final RegistryObject<Block> block;
        public final RegistryObject<Block> stairs;
        public final RegistryObject<Block> slab;
        public final RegistryObject<Block> wall;
        public final RegistryObject<Block> fence;
        public final RegistryObject<Block> tablet;
        public final RegistryObject<Block> sideSlab;
        public final RegistryObject<Block> verticalStairs;

        public final RegistryObject<Block> corner;
        public final RegistryObject<Block> arrowslit;
        public final RegistryObject<Block> verticalCorner;

        /**
         * Every argument has the same type and is matched by position alone, so swapping two of
         * them still compiles and silently puts a block in the wrong field. Any argument may be
         * null for a shape the family lacks; registerTags relies on that.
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

            corner = _corner;
            arrowslit = _arrowslit;
            verticalCorner = _verticalCorner;
        }

        /**
         * Call this only after BLOCKS has fired, because get() on an unfilled RegistryObject
         * throws. A null field means that shape was not made for this family, and it is skipped.
         * Stairs, wall and fence each go into their own tag. Tablet, sideSlab, verticalStairs and
         * arrowslit each go into both the wall and the fence tag, and vanilla walls and fences use
         * those tags when deciding what to join to. block, slab, corner and verticalCorner are
         * never added to any of the three tags.
         */
        public void registerTags(TagsProvider.TagAppender<Block> _stairsTag, TagsProvider.TagAppender<Block> _wallTag, TagsProvider.TagAppender<Block> _fenceTag) {
            if (stairs != null) _stairsTag.m_126582_(stairs.get());
            if (wall != null) _wallTag.m_126582_(wall.get());
            if (fence != null) _fenceTag.m_126582_(fence.get());

            if (tablet != null) {
                _wallTag.m_126582_(tablet.get());
                _fenceTag.m_126582_(tablet.get());
            }

            if (sideSlab != null) {
                _wallTag.m_126582_(sideSlab.get());
                _fenceTag.m_126582_(sideSlab.get());
            }

            if (verticalStairs != null) {
                _wallTag.m_126582_(verticalStairs.get());
                _fenceTag.m_126582_(verticalStairs.get());
            }

            if (arrowslit != null) {
                _wallTag.m_126582_(arrowslit.get());
                _fenceTag.m_126582_(arrowslit.get());
            }
        }
    }
    /**
     * Unlike MultiRegistryObject, these fields are public and not final, so any holder of a group
     * can replace a member after it is built.
     */
    public static class GlassBlockGroup {


        public RegistryObject<Block> block;
        public RegistryObject<Block> tablet;
        public RegistryObject<Block> sideSlab;


        public GlassBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _tablet, RegistryObject<Block> _sideSlab) {
            block = _block;

            tablet = _tablet;
            sideSlab = _sideSlab;
        }
    }
    public static class PathBlockGroup {
        public RegistryObject<Block> block;
        public RegistryObject<Block> stairs;
        public RegistryObject<Block> slab;
        public RegistryObject<Block> path;
        public RegistryObject<Block> pathSlab;

        public PathBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _stairs, RegistryObject<Block> _slab, RegistryObject<Block> _path, RegistryObject<Block> _pathSlab) {
            block = _block;
            stairs = _stairs;
            slab = _slab;

            path = _path;
            pathSlab = _pathSlab;
        }
    }

    public static class LayerBlockGroup {
        public RegistryObject<Block> block;
        public RegistryObject<Block> layer;

        public LayerBlockGroup(RegistryObject<Block> _block, RegistryObject<Block> _layer) {
            block = _block;
            layer = _layer;
        }
    }

    /**
     * The second field is verical_beam, while its constructor parameter is _vertical_beam. Refer
     * to the field by its own name.
     */
    public static class BeamBlockGroup {
        public RegistryObject<Block> horizontal_beam;
        public RegistryObject<Block> verical_beam;


        public BeamBlockGroup(RegistryObject<Block> _horizontal_beam, RegistryObject<Block> _vertical_beam) {
            horizontal_beam = _horizontal_beam;
            verical_beam = _vertical_beam;

        }
    }

    /**
     * Static fields are set up top to bottom, so these lists and BLOCKS already exist when the
     * constants below are built. Keep them declared above the first constant.
     */
    public static final List<RegistryObject<Block>> BANNER_BLOCKS = new ArrayList<>();

    /**
     * These hold Block instances rather than RegistryObjects, so entries can be added only once
     * the blocks have actually been constructed.
     */
    public static final List<Block> TRANSLUCENT_BLOCKS = new ArrayList<>();
    public static final List<Block> CUTOUT_BLOCKS = new ArrayList<>();
    private static final List<MultiRegistryObject> MULTI_REGISTRY_OBJECTS = new ArrayList<>();
    private static final List<RegistryObject<Block>> FLORA_BLOCKS = new ArrayList<>();
    private static final List<RegistryObject<Block>> LEAVES_BLOCK = new ArrayList<>();

    /**
     * Every name passed below becomes an id in the "whc" namespace. Nothing is registered until
     * this register is attached to the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "whc");


    /**
     * The twelve booleans are positional and are copied unchanged across each colour family, so
     * keep a family's rows identical unless one member is meant to differ. Each name must be
     * unique within BLOCKS, since DeferredRegister rejects a second registration under the same
     * name. The lambda creates a new PlankBlock on every call rather than sharing one, because a
     * Block instance can be registered only once.
     */
    public static final MultiRegistryObject DARK_WOOD_PLANKS = registerMultiAsSpecificBlockType("dark_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject BROWN_WOOD_PLANKS = registerMultiAsSpecificBlockType("brown_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject LIGHT_WOOD_PLANKS = registerMultiAsSpecificBlockType("light_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject RED_WOOD_PLANKS = registerMultiAsSpecificBlockType("red_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject GRAY_WOOD_PLANKS = registerMultiAsSpecificBlockType("gray_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject WHITE_WOOD_PLANKS = registerMultiAsSpecificBlockType("white_wood_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), true, true, false, true, true, false, false, true, true, true, false, true);

    /**
     * Unlike the rows around it, this row passes no block supplier, so the base block comes from
     * registerMulti itself.
     */
    public static final MultiRegistryObject DARK_WOOD_PANELLED_PLANKS = registerMulti("dark_wood_panelled_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, false, false, false, false, true, false, false, true, true, false, false, false);
    public static final MultiRegistryObject BROWN_WOOD_PANELLED_PLANKS = registerMulti("brown_wood_panelled_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, false, false, false, false, true, false, false, true, true, false, false, false);

    /**
     * The stripped woods build their base block as a ColumnBlock rather than a PlankBlock. They
     * also use a different flag row from the plank families above.
     */
    public static final MultiRegistryObject STRIPPED_DARK_WOOD = registerMultiAsSpecificBlockType("stripped_dark_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_BROWN_WOOD = registerMultiAsSpecificBlockType("stripped_brown_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_LIGHT_WOOD = registerMultiAsSpecificBlockType("stripped_light_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_RED_WOOD = registerMultiAsSpecificBlockType("stripped_red_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_GRAY_WOOD = registerMultiAsSpecificBlockType("stripped_gray_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject STRIPPED_WHITE_WOOD = registerMultiAsSpecificBlockType("stripped_white_wood", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS), false, false, true, false, false, false, false, true, false, false, false, false);

    /**
     * All sixteen painted colours share this exact flag row, with only the eighth and ninth flags
     * true.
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
    public static final MultiRegistryObject RED_PAINTED_PLANKS = registerMultiAsSpecificBlockType("red_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject WHITE_PAINTED_PLANKS = registerMultiAsSpecificBlockType("white_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);
    public static final MultiRegistryObject YELLOW_PAINTED_PLANKS = registerMultiAsSpecificBlockType("yellow_painted_planks", BlockCategory.WOOD_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new PlankBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.WOOD_BLOCKS),false, false, false, false, false, false, false, true, true, false, false, false);

    /**
     * Flag rows differ even between families that look alike. For example, RED_BRICKS ends with
     * true, true, true, true, while RED_SMALL_BRICKS has false in the eleventh place. Copy an
     * existing row only after checking which one it came from.
     */
    public static final MultiRegistryObject RED_BRICKS = registerMulti("red_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, true, true);
    public static final MultiRegistryObject WEATHERED_RED_BRICKS = registerMulti("weathered_red_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, true, true);

    public static final MultiRegistryObject RED_SMALL_BRICKS = registerMulti("red_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154677_, true, true, true, false, true, false, false, true, true, true, false, true);
    /**
     * This row starts with false where the neighbouring brick rows start with true, and its ninth
     * flag is also false.
     */
    public static final MultiRegistryObject LIGHT_GRAY_LARGE_BRICKS = registerMulti("light_gray_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, false, true, true, false, true, false, false, true, false, true, false, true);
    public static final MultiRegistryObject LIGHT_GRAY_MEDIUM_BRICKS = registerMulti("light_gray_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);
    public static final MultiRegistryObject LIGHT_GRAY_SMALL_BRICKS = registerMulti("light_gray_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, true, true);

    public static final MultiRegistryObject LIGHT_GRAY_LARGE_COBBLE = registerMulti("light_gray_large_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, false, true);
    public static final MultiRegistryObject LIGHT_GRAY_MEDIUM_COBBLE = registerMulti("light_gray_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, true, true, true);
    public static final MultiRegistryObject LIGHT_GRAY_SMALL_COBBLE = registerMulti("light_gray_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);

    /**
     * These two rows switch off the last four flags, which the other stone families mostly leave
     * on.
     */
    public static final MultiRegistryObject LIGHT_GRAY_CLEAN_PLASTER = registerMulti("light_gray_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_, false, true, true, false, true, false, false, true, false, false, false, false);
    public static final MultiRegistryObject GRAY_LARGE_BRICKS = registerMulti("gray_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, false, true, true, false, true, false, false, true, false, false, false, false);

    public static final MultiRegistryObject GRAY_MEDIUM_BRICKS = registerMulti("gray_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_, true, true, true, false, true, false, false, true, true, false, false, false);

}
