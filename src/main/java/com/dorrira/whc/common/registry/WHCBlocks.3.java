package com.dorrira.whc.common.registry;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.common.block.irregular.BarrelBlock;
import com.dorrira.whc.common.block.irregular.BottlesBlock;
import com.dorrira.whc.common.block.irregular.BreadBlock;
import com.dorrira.whc.common.block.irregular.CoinsBlock;
import com.dorrira.whc.common.block.irregular.CrateBlock;
import com.dorrira.whc.common.block.irregular.FrameBlock;
import com.dorrira.whc.common.block.irregular.FurnaceBlock;
import com.dorrira.whc.common.block.irregular.GroundDecorationBlock;
import com.dorrira.whc.common.block.irregular.JarsBlock;
import com.dorrira.whc.common.block.irregular.LayerBlock;
import com.dorrira.whc.common.block.irregular.LittleStoolBlock;
import com.dorrira.whc.common.block.irregular.ShelfDecoBlock;
import com.dorrira.whc.common.block.irregular.SkullSpikeBlock;
import com.dorrira.whc.common.block.irregular.SkullsBlock;
import com.dorrira.whc.common.block.irregular.StoolBlock;
import com.dorrira.whc.common.block.irregular.SwordRackBlock;
import com.dorrira.whc.common.block.irregular.TableBlock;
import com.dorrira.whc.common.block.irregular.WallDecorationBlock;
import com.dorrira.whc.common.block.regular.ColumnBlock;
import com.dorrira.whc.common.block.regular.CrossBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the mod's block registrations as static fields. Each helper call runs in a static
 * initializer, in declaration order, when this class is first initialized, so all fields are set
 * up together rather than on first use of each one. The first string in each call is the registry
 * name; the field name never reaches the registry.
 */
public class WHCBlocks {

    //STRUCTURE
    public static final MultiRegistryObject BRICK_LEFT_FRAME = registerMultiAsSpecificBlockType("brick_left_frame", BlockCategory.DETAIL_BLOCKS,  Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    /**
     * Like BRICK_LEFT_FRAME above, each frame passes its material, sound and category twice: once
     * to the helper and once inside the supplier. The two copies are independent, so changing one
     * leaves the other as it was. All five frames pass the same "brick_frame" string to
     * FrameBlock, even though their registry names differ.
     */
    public static final MultiRegistryObject BRICK_RIGHT_FRAME = registerMultiAsSpecificBlockType("brick_right_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_FANCY_FRAME = registerMultiAsSpecificBlockType("brick_fancy_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_CURVE_LEFT_FRAME = registerMultiAsSpecificBlockType("brick_curve_left_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    public static final MultiRegistryObject BRICK_CURVE_RIGHT_FRAME = registerMultiAsSpecificBlockType("brick_curve_right_frame", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, () -> new FrameBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS, "brick_frame"), false, false, false, false, false, false, false, true, false, false, false, false);
    
    /**
     * Every glass row passes the same category; only the name tells the rows apart.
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
    public static final GlassBlockGroup STAINED_WOOD_FRAME_GLASS = glassBlock("stained_wood_frame_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup STAINED_BROWN_FRAME_GLASS = glassBlock("stained_brown_frame_glass", BlockCategory.DETAIL_BLOCKS);
    public static final GlassBlockGroup WHITE_CROSS_GLASS = glassBlock("white_cross_glass", BlockCategory.DETAIL_BLOCKS);

    //PILLARS_BEAMS
    public static final MultiRegistryObject IRON = registerMulti("iron", BlockCategory.DETAIL_BLOCKS, Material.f_76279_, SoundType.f_56725_, true, true, true, true, true, false, false, true, true, true, false, true);
    /**
     * Each metal repeats IRON's twelve positional flags exactly. The flags carry no names at the
     * call site, so a change to one metal's set must go in the same slot to keep the rows aligned.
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
     * Each layer block is registered apart from its multi group, under the group's name plus
     * "_layer". It reuses the group's material and sound, so a change to one should be copied to
     * the other by hand.
     */
    public static final RegistryObject<Block> COAL_LAYER = registerBlock("coal_layer", () -> new LayerBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));
    public static final MultiRegistryObject SMOLDERING_COAL = registerMulti("smoldering_coal", BlockCategory.DETAIL_BLOCKS, Material.f_76278_, SoundType.f_154659_, true, true, false, false, false, false, false, false, false, false, false, false);
    public static final RegistryObject<Block> SMOLDERING_COAL_LAYER = registerBlock("smoldering_coal_layer", () -> new LayerBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));
    public static final MultiRegistryObject SKULL_PILE = registerMulti("skull_pile", BlockCategory.DETAIL_BLOCKS, Material.f_76320_, SoundType.f_154659_, true, true, false, false, false, false, false, false, false, false, false, false);
    public static final RegistryObject<Block> SKULL_PILE_LAYER = registerBlock("skull_pile_layer", () -> new LayerBlock(Material.f_76320_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS));

    //BONES
    public static final MultiRegistryObject BONE = registerMulti("bone", BlockCategory.DETAIL_BLOCKS, Material.f_76320_, SoundType.f_154659_, true, true, false, false, true, false, false, true, true, true, false, true);
    /**
     * BONE_BEAMS is a separate group from BONE, with its own registry name, built with the same
     * material and sound.
     */
    public static final BeamBlockGroup BONE_BEAMS = beamBlockGroup("bone_beams", Material.f_76320_, SoundType.f_154659_, BlockCategory.DETAIL_BLOCKS);

    /**
     * TableBlock::new and StoolBlock::new fit the same no-argument supplier shape as the lambdas
     * below. These blocks therefore get no material, sound or category from this file.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_TABLE = registerBlock("dark_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_TABLE = registerBlock("brown_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_TABLE = registerBlock("light_wood_planks_table", TableBlock::new);
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_STOOL = registerBlock("dark_wood_planks_stool", StoolBlock::new);
    public static final RegistryObject<Block> BROWN_WOOD_PLANKS_STOOL = registerBlock("brown_wood_planks_stool", StoolBlock::new);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_STOOL = registerBlock("light_wood_planks_stool", StoolBlock::new);
    /**
     * The registry name here ends in "_do_not_use", so it differs from the field name. A lookup by
     * name must use this string, not DARK_WOOD_PLANKS_LITTLE_STOOL.
     */
    public static final RegistryObject<Block> DARK_WOOD_PLANKS_LITTLE_STOOL = registerBlock("dark_wood_planks_little_stool_do_not_use", LittleStoolBlock::new);
    
    /**
     * CRATE goes through the multi helper, while the filled crates below are single registrations.
     * Those build a CrateBlock with the same material, sound and category as CRATE's supplier.
     */
    public static final MultiRegistryObject CRATE = registerMultiAsSpecificBlockType("crate", BlockCategory.DECOR_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), false, true, false, false, true, false, false, true, false, false, false, false);
    public static final RegistryObject<Block> CRATE_APPLES = registerBlock("crate_apples", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> CRATE_CARROTS = registerBlock("crate_carrots", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> CRATE_POTATOES = registerBlock("crate_potatoes", () -> new CrateBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL = registerBlock("barrel", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_EMPTY = registerBlock("barrel_empty", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_FISH = registerBlock("barrel_fish", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> BARREL_GRAIN = registerBlock("barrel_grain", () -> new BarrelBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    /**
     * FIREWOOD registers a ColumnBlock through the multi helper. It passes the same material,
     * sound and category both to the helper and to the constructor.
     */
    public static final MultiRegistryObject FIREWOOD = registerMultiAsSpecificBlockType("firewood", BlockCategory.DECOR_BLOCKS, Material.f_76320_, SoundType.f_56736_, () -> new ColumnBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), false, true, false, false, false, false, false, true, false, false, false, false);

    //DECO_BLOCKS    
    public static final RegistryObject<Block> NOTES = registerBlock("notes", () -> new WallDecorationBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 5), true);    
    public static final RegistryObject<Block> JARS = registerBlock("jars", () -> new JarsBlock(Material.f_76275_, SoundType.f_56744_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> BOTTLES = registerBlock("bottles", () -> new BottlesBlock(Material.f_76275_, SoundType.f_56744_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> SMALL_SHELF_BANNER = registerBlock("small_shelf_banner", () -> new ShelfDecoBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> BREAD = registerBlock("bread", () -> new BreadBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_WOOD_PLANKS_SWORD_RACK = registerBlock("light_wood_planks_sword_rack", () -> new SwordRackBlock(Material.f_76320_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS));
    /**
     * Unlike the other blocks, the furnaces receive a full BlockBehaviour.Properties chain built
     * inside the supplier rather than a material and sound. The three furnace rows use an
     * identical chain, so a change to one is not picked up by the others.
     */
    public static final RegistryObject<Block> LIGHT_GRAY_BRICKS_FURNACE = registerBlock("light_gray_bricks_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> LIGHT_GRAY_SMALL_COBBLE_FURNACE = registerBlock("light_gray_small_cobble_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> RED_BRICKS_FURNACE = registerBlock("red_bricks_furnace", () -> new FurnaceBlock(BlockBehaviour.Properties.m_60939_(Material.f_76310_).m_60966_().m_60953_(litBlockEmission(10)).m_60918_(SoundType.f_56721_), BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> WOOD_PLATE = registerBlock("wood_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56736_, BlockCategory.DECOR_BLOCKS, 2), true);
    public static final RegistryObject<Block> CLAY_PLATE = registerBlock("clay_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56742_, BlockCategory.DECOR_BLOCKS, 2), true);
    public static final RegistryObject<Block> METAL_PLATE = registerBlock("metal_plate", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, 2), true);
    public static final RegistryObject<Block> HORSESHOES = registerBlock("horseshoes", () -> new GroundDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, 1));	
    public static final RegistryObject<Block> KITCHEN_TOOLS = registerBlock("kitchen_tools", () -> new WallDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 2), true);
    public static final RegistryObject<Block> WORKSHOP_TOOLS = registerBlock("workshop_tools", () -> new WallDecorationBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS, "/wall_decoration", 1));	
    public static final RegistryObject<Block> COINS = registerBlock("coins", () -> new CoinsBlock(Material.f_76310_, SoundType.f_154663_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> HOOK = registerBlock("hook", () -> new CrossBlock(Material.f_76310_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> SKULLS = registerBlock("skulls", () -> new SkullsBlock(Material.f_76278_, SoundType.f_154659_, BlockCategory.DECOR_BLOCKS), true);
    public static final RegistryObject<Block> SKULL_SPIKE = registerBlock("skull_spike", () -> new SkullSpikeBlock(Material.f_76279_, SoundType.f_56743_, BlockCategory.DECOR_BLOCKS), true);
    /**
     * SMOKE and VAPOR are built with identical arguments; only the registry name distinguishes
     * them.
     */
    public static final RegistryObject<Block> SMOKE = registerBlock("smoke", () -> new CrossBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS));
    public static final RegistryObject<Block> VAPOR = registerBlock("vapor", () -> new CrossBlock(Material.f_76272_, SoundType.f_56745_, BlockCategory.DECOR_BLOCKS));

    //CLUTTER
    public static final RegistryObject<Block> RAT_BLOCK = registerBlock("rat_block", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    /**
     * Like RAT_BLOCK above, these rows differ only by registry name, and all pass false as the
     * trailing argument.
     */
    public static final RegistryObject<Block> NEST = registerBlock("nest", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    public static final RegistryObject<Block> GREAT_TIT = registerBlock("great_tit", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    public static final RegistryObject<Block> FLIES = registerBlock("flies", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    public static final RegistryObject<Block> BEES = registerBlock("bees", () -> new CrossBlock(Material.f_76314_, SoundType.f_56761_, BlockCategory.DECOR_BLOCKS), false);
    
    /**
     * Pairs a horizontal and a vertical beam entry under one field, as BONE_BEAMS does.
     */
    public static class BeamBlockGroup{
        public RegistryObject<Block> horizontal_beam;
        /**
         * The field is spelled verical_beam while the constructor parameter is _vertical_beam;
         * code reading the group must use the field's spelling.
         */
        public RegistryObject<Block> verical_beam;

        /**
         * Both parameters have the same type, so swapping the horizontal and vertical entries at a
         * call site still compiles. Keep the horizontal entry first.
         */
        public BeamBlockGroup(RegistryObject<Block> _horizontal_beam, RegistryObject<Block> _vertical_beam){
            this.horizontal_beam = _horizontal_beam;
            this.verical_beam = _vertical_beam;
        }
    }

    /**
     * Bundles three registry entries, block, tablet and sideSlab, so one field gives access to all
     * three.
     */
    public static class GlassBlockGroup{
        public RegistryObject<Block> block;
        public RegistryObject<Block> tablet;
        public RegistryObject<Block> sideSlab;
        
        /**
         * All three parameters share one type, so only the caller keeps the order block, tablet,
         * sideSlab. A swapped pair compiles without complaint.
         */
        public GlassBlockGroup(RegistryObject<Block>  _block, RegistryObject<Block>  _tablet, RegistryObject<Block> _sideSlab){
        	this.block = _block;
            this.tablet = _tablet;
        	this.sideSlab = _sideSlab;
        }
    }    
}
