package com.dorrira.whc.common.registry;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.irregular.BigWheelBlock;
import com.dorrira.whc.common.block.irregular.CageTabletBlock;
import com.dorrira.whc.common.block.irregular.FrameBlock;
import com.dorrira.whc.common.block.irregular.FullShelfBlock;
import com.dorrira.whc.common.block.irregular.LadderBlock;
import com.dorrira.whc.common.block.irregular.Railingblock;
import com.dorrira.whc.common.block.irregular.RopeGroundBlock;
import com.dorrira.whc.common.block.irregular.ShelfBlock;
import com.dorrira.whc.common.block.irregular.ShortWattleFenceBlock;
import com.dorrira.whc.common.block.irregular.SignBeamBlock;
import com.dorrira.whc.common.block.irregular.WattleFenceBlock;
import com.dorrira.whc.common.block.irregular.WheelBlock;
import com.dorrira.whc.common.block.regular.ChainBlock;
import com.dorrira.whc.common.block.regular.DoorBlock;
import com.dorrira.whc.common.block.regular.PipeAngleBlock;
import com.dorrira.whc.common.block.regular.PipeBlock;
import com.dorrira.whc.common.block.regular.RopeBlock;
import com.dorrira.whc.common.block.regular.ShuttersBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds static handles whose initialisers run in declaration order when WHCBlocks first loads, so
 * every register call below runs at that point. Block construction is deferred only where a
 * supplier is passed.
 */
public class WHCBlocks {
    /**
     * Bundles the five handles built together for one paved material. The fields are public and
     * not final, so any code can reassign them. The constructor stores its arguments as given,
     * including null.
     */
    public static class PathBlockGroup {
        public RegistryObject<Block> block;
        public RegistryObject<Block> stairs;
        public RegistryObject<Block> slab;
        public RegistryObject<Block> path;
        public RegistryObject<Block> pathSlab;

        public PathBlockGroup(
                RegistryObject<Block> _block,
                RegistryObject<Block> _stairs,
                RegistryObject<Block> _slab,
                RegistryObject<Block> _path,
                RegistryObject<Block> _pathSlab
                ){
            block = _block;
            stairs = _stairs;
            slab = _slab;
            path = _path;
            pathSlab = _pathSlab;
        }
    }

    /**
     * A pair of beam handles. The vertical one is read through the field verical_beam, not the
     * constructor's parameter name, and callers must use that spelling.
     */
    public static class BeamBlockGroup {
        public RegistryObject<Block> horizontal_beam;
        public RegistryObject<Block> verical_beam;

        public BeamBlockGroup(
                RegistryObject<Block> _horizontal_beam,
                RegistryObject<Block> _vertical_beam
        ){
            horizontal_beam = _horizontal_beam;
            verical_beam = _vertical_beam;
        }
    }

    //{CREATE BLOCKS}

    //**********************************
    //* STONE BLOCKS
    //**********************************
    public static final MultiRegistryObject GRAY_SMALL_BRICKS = WHCBlocks.registerMulti("gray_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,true,true,true);
    /**
     * The twelve booleans are positional and read by registerMulti in order. Stone rows differ
     * only in the 1st, 9th and last three. gray_small_bricks and gray_medium_cobble end with
     * true,true,true, while this row and gray_small_cobble end with false,false,false.
     */
    public static final MultiRegistryObject GRAY_MOSSY_BRICKS = WHCBlocks.registerMulti("gray_mossy_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject GRAY_MEDIUM_COBBLE = WHCBlocks.registerMulti("gray_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject GRAY_SMALL_COBBLE = WHCBlocks.registerMulti("gray_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56721_,true,true,true,false,true,false,false,true,true,false,false,false);
    /**
     * Plasters use SoundType.f_154659_ instead of the brick sound, and they leave the 1st and 9th
     * flags false.
     */
    public static final MultiRegistryObject GRAY_CLEAN_PLASTER = WHCBlocks.registerMulti("gray_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    /**
     * Tan entries use SoundType.f_56742_ where the gray ones use f_56721_, and the material is the
     * same for both. tan_large_bricks has the same flag row as the plasters.
     */
    public static final MultiRegistryObject TAN_LARGE_BRICKS = WHCBlocks.registerMulti("tan_large_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,false,true,true,false,true,false,false,true,false,false,false,false);
    public static final MultiRegistryObject TAN_MEDIUM_BRICKS = WHCBlocks.registerMulti("tan_medium_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject TAN_SMALL_BRICKS = WHCBlocks.registerMulti("tan_small_bricks", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject TAN_MEDIUM_COBBLE = WHCBlocks.registerMulti("tan_medium_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,true,true,true);
    public static final MultiRegistryObject TAN_SMALL_COBBLE = WHCBlocks.registerMulti("tan_small_cobble", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_56742_,true,true,true,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject TAN_CLEAN_PLASTER = WHCBlocks.registerMulti("tan_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    public static final MultiRegistryObject BROWN_CLEAN_PLASTER = WHCBlocks.registerMulti("brown_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);
    public static final MultiRegistryObject WHITE_CLEAN_PLASTER = WHCBlocks.registerMulti("white_clean_plaster", BlockCategory.STONE_BLOCKS, Material.f_76278_, SoundType.f_154659_,false,true,true,false,true,false,false,true,false,false,false,false);

    /**
     * pathBlock takes the category after material and sound, unlike registerMulti, which takes it
     * second. Mixing up the order will not compile, since the types differ.
     */
    public static final PathBlockGroup GRAY_CLEAN_PAVEL = pathBlock("gray_clean_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);
    public static final PathBlockGroup GRAY_MOSSY_PAVEL = pathBlock("gray_mossy_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);
    public static final PathBlockGroup GRAY_MUD_PAVEL = pathBlock("gray_mud_pavel", Material.f_76278_, SoundType.f_56742_, BlockCategory.STONE_BLOCKS,true);

    /**
     * Passing a supplier means the block object is built when the supplier is called, not during
     * class initialisation.
     */
    public static final RegistryObject<Block> IRON_CHAINS = WHCBlocks.registerBlock("iron_chains", () -> new ChainBlock(Material.f_76279_, SoundType.f_56728_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BRONZE_CHAINS = WHCBlocks.registerBlock("bronze_chains", () -> new ChainBlock(Material.f_76279_, SoundType.f_56728_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * The trailing true selects the three-argument registerBlock overload. In this file only rope,
     * ground rope, the pipe angle, the railings and the sign beams use it.
     */
    public static final RegistryObject<Block> ROPE = WHCBlocks.registerBlock("rope", () -> new RopeBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS), true);
    public static final RegistryObject<Block> GROUND_ROPE = WHCBlocks.registerBlock("ground_rope", () -> new RopeGroundBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS), true);
    /**
     * Uses the same material and sound as ROPE above.
     */
    public static final BeamBlockGroup THICK_ROPE_BEAMS = beamBlockGroup("thick_rope_beams", Material.f_76272_, SoundType.f_56745_, BlockCategory.SPECIAL_BLOCKS);

    public static final RegistryObject<Block> BRONZE_PIPE = WHCBlocks.registerBlock("bronze_pipe", () -> new PipeBlock(Material.f_76279_, SoundType.f_56725_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BRONZE_PIPE_ANGLE = WHCBlocks.registerBlock("bronze_pipe_angle", () -> new PipeAngleBlock(Material.f_76279_, SoundType.f_56725_, BlockCategory.SPECIAL_BLOCKS), true);

    //**********************************
    //* WOOD BLOCKS
    //**********************************

    public static final RegistryObject<Block> DARK_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("dark_wood_planks_shelf", ShelfBlock::new);
    /**
     * As with dark_wood_planks_shelf, ShelfBlock::new as a supplier needs a no-argument
     * constructor. Material, sound and category therefore come from ShelfBlock itself, not from
     * this file, and the same holds for FullShelfBlock below.
     */
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("brown_wood_planks_shelf", ShelfBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_SHELF = WHCBlocks.registerBlock("light_wood_planks_shelf", ShelfBlock::new);

    public static final RegistryObject<Block> DARK_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("dark_wood_planks_full_shelf", FullShelfBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("brown_wood_planks_full_shelf", FullShelfBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_FULL_SHELF = WHCBlocks.registerBlock("light_wood_planks_full_shelf", FullShelfBlock::new);

    /**
     * The dark and brown railings differ only in the final int, 2 versus 1, which is handed to
     * Railingblock. There is no light railing here.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_RAILING = WHCBlocks.registerBlock("dark_wood_planks_railing", () -> new Railingblock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS, 2), true);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_RAILING = WHCBlocks.registerBlock("brown_wood_planks_railing", () -> new Railingblock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS, 1), true);

    /**
     * The planks block is fetched inside the supplier, so get() runs only when that supplier is
     * invoked, not when this class loads. The planks entry must already be registered by then.
     * Only its .block member is used.
     */
    public static final RegistryObject<Block> SIMPLE_LIGHT_WOOD_DOOR = WHCBlocks.registerBlock("simple_light_wood_door", () -> new DoorBlock(LIGHT_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    public static final RegistryObject<Block> RED_WOOD_DOOR = WHCBlocks.registerBlock("red_wood_door", () -> new DoorBlock(RED_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    public static final RegistryObject<Block> DARK_WOOD_DOOR = WHCBlocks.registerBlock("dark_wood_door", () -> new DoorBlock(DARK_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    public static final RegistryObject<Block> FANCY_BROWN_DOOR = WHCBlocks.registerBlock("fancy_brown_door", () -> new DoorBlock(BROWN_WOOD_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));

    /**
     * The fancy red door takes its base from RED_PAINTED_PLANKS, not from RED_WOOD_PLANKS as
     * red_wood_door does.
     */
    public static final RegistryObject<Block> FANCY_RED_DOOR = WHCBlocks.registerBlock("fancy_red_door", () -> new DoorBlock(RED_PAINTED_PLANKS.block.get(), BlockCategory.SPECIAL_BLOCKS));


    public static final RegistryObject<Block> DARK_WATTLE_FENCE = WHCBlocks.registerBlock("dark_wattle_fence", () -> new WattleFenceBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> SHORT_DARK_WATTLE_FENCE = WHCBlocks.registerBlock("short_dark_wattle_fence", () -> new ShortWattleFenceBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    public static final RegistryObject<Block> WHEEL = WHCBlocks.registerBlock("wheel", () -> new WheelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BIG_WHEEL = WHCBlocks.registerBlock("big_wheel", () -> new BigWheelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    public static final BeamBlockGroup STRIPPED_DARK_WOOD_BEAMS = beamBlockGroup("stripped_dark_wood_beams", Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);
    public static final BeamBlockGroup STRIPPED_LIGHT_WOOD_BEAMS = beamBlockGroup("stripped_light_wood_beams", Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS);

    public static final RegistryObject<Block> LIGHT_SHUTTERS = WHCBlocks.registerBlock("light_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> DARK_SHUTTERS = WHCBlocks.registerBlock("dark_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * These field names spell SHUTTTERS with three Ts while the strings use two. Java code must
     * use the field spelling.
     */
    public static final RegistryObject<Block> FANCY_SHUTTTERS = WHCBlocks.registerBlock("fancy_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_BLUE_SHUTTTERS = WHCBlocks.registerBlock("fancy_blue_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_GREEN_SHUTTTERS = WHCBlocks.registerBlock("fancy_green_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_RED_SHUTTTERS = WHCBlocks.registerBlock("fancy_red_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> FANCY_YELLOW_SHUTTTERS = WHCBlocks.registerBlock("fancy_yellow_shutters", () -> new ShuttersBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * The sign beams use the true overload, unlike the plain beams made through beamBlockGroup.
     */
    public static final RegistryObject<Block> DARK_WOOD_SIGN_BEAM = WHCBlocks.registerBlock("dark_wood_sign_beam", () -> new SignBeamBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_WOOD_SIGN_BEAM = WHCBlocks.registerBlock("light_wood_sign_beam", () -> new SignBeamBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS), true);

    public static final RegistryObject<Block> CAGE_TABLET = WHCBlocks.registerBlock("cage_tablet", () -> new CageTabletBlock(Material.f_76279_, SoundType.f_56743_, BlockCategory.SPECIAL_BLOCKS));


    /**
     * The ladders pass material, sound and category explicitly, unlike the shelves, which use
     * method references.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("dark_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("brown_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_LADDER = WHCBlocks.registerBlock("light_wood_planks_ladder", () -> new LadderBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.SPECIAL_BLOCKS));

    /**
     * Each frame passes its material and sound twice: once to registerMultiAsSpecificBlockType and
     * once to the FrameBlock supplier. Changing one means checking the other. The last FrameBlock
     * argument is shared by every frame of one colour, here "light_gray_frame".
     */
    public static final MultiRegistryObject LIGHT_GRAY_OPEN_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_open_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,true,false,false,true,false,false,false,false);
    /**
     * Open and cross frames set the 5th flag, and the cross frame also sets the 9th. Left, right,
     * fancy and curved frames set only the 8th.
     */
    public static final MultiRegistryObject LIGHT_GRAY_CROSS_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_cross_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_RIGHT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_FANCY_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_fancy_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_CURVE_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_curve_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject LIGHT_GRAY_CURVE_RIGHT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("light_gray_curve_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_,   BlockCategory.DETAIL_BLOCKS,"light_gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    /**
     * The gray frames repeat the light gray open, cross, left, right and fancy rows with
     * "gray_frame" as the shared string. There are no curved gray frames.
     */
    public static final MultiRegistryObject GRAY_OPEN_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_open_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,true,false,false,true,false,false,false,false);
    public static final MultiRegistryObject GRAY_CROSS_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_cross_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,true,false,false,true,true,false,false,false);
    public static final MultiRegistryObject GRAY_LEFT_FRAME  = WHCBlocks.registerMultiAsSpecificBlockType("gray_left_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject GRAY_RIGHT_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_right_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    public static final MultiRegistryObject GRAY_FANCY_FRAME = WHCBlocks.registerMultiAsSpecificBlockType("gray_fancy_frame", BlockCategory.DETAIL_BLOCKS,Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS,"gray_frame"), false,false,false,false,false,false,false,true,false,false,false,false);
    //{END CREATE BLOCKS}
}
