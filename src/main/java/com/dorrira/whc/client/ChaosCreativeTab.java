/*
 * Builds a creative tab for chaos blocks, with one static shared instance and the chaos banner
 * entry handed to the parent tab class. The list-filling method adds one stack per block in a
 * fixed order. It walks each material family through whichever shape variants that family
 * provides, then adds banners and icons. The order of the adds is the order in which the stacks
 * sit in the list.
 */
package com.dorrira.whc.client;

import com.dorrira.whc.common.registry.WHCBlocks;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ChaosCreativeTab extends WHCItemTab {

    /**
     * Created when the class is first initialized, which runs the constructor and passes the
     * banner entry to the parent. The constructor is still public, so callers can make more
     * instances.
     */
    public static final ChaosCreativeTab INSTANCE = new ChaosCreativeTab();

    public ChaosCreativeTab(){
        // The banner is passed as the holder itself, without get(), so the block is not resolved
        // while this constructor runs. The two strings go to the parent unchanged.
        super("chaos","Chaos", WHCBlocks.CHAOS_BANNER);
    }

    /**
     * Adds to the list it is given and does not call the overridden version, so the only stacks it
     * contributes are those below. Each get() resolves its block at call time. Because add only
     * appends, running this twice on the same list adds every stack twice.
     */
    @Override
    public void m_6151_(NonNullList<ItemStack> pItems) {
        // This is the full run used by the brick families: block, stairs, slab, wall, tablet, side
        // slab, vertical stairs, corner and vertical corner, nine stacks per family.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_LARGE_BRICKS.verticalCorner.get()));

        // Uses the same nine-stack order as the large bricks, so the three brick sizes form 27
        // consecutive stacks.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_MEDIUM_BRICKS.verticalCorner.get()));

        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_SMALL_BRICKS.verticalCorner.get()));

        // Plaster contributes only four shapes, with no stairs, tablet or corner variants, so its
        // run is shorter than the brick runs.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_PLASTER.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_PLASTER.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_PLASTER.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_PLASTER.sideSlab.get()));

        // Iron adds a fence right after the wall, giving ten stacks; the fence is its only shape
        // beyond the brick run.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON.verticalCorner.get()));

        // The pillar keeps the fence but drops stairs, slab and vertical stairs, leaving seven
        // stacks.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_PILLAR.verticalCorner.get()));

        // Worn iron repeats the ten-stack iron order exactly, fence included.
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.block.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.fence.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.WORN_CHAOS_IRON.verticalCorner.get()));

        // Capped iron has eight stacks: the brick run without the tablet.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_IRON.verticalCorner.get()));

        // Capped medium bricks follow the same eight-stack order as capped iron.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.wall.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_CAPPED_TAN_MEDIUM_BRICKS.verticalCorner.get()));

        // The window families put the side slab before the tablet, the reverse of the full runs
        // above, and the tab keeps that order.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_BRICKS_WINDOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_BRICKS_WINDOW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_TAN_BRICKS_WINDOW.tablet.get()));
        // The iron window uses the same three-stack pattern and comes directly after the brick
        // window.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_WINDOW.block.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_WINDOW.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.CHAOS_IRON_WINDOW.tablet.get()));

        // The engraving has block, tablet and side slab, with the tablet ahead of the side slab,
        // unlike the two window families.
        pItems.add(new ItemStack(WHCBlocks.UNDIVIDE_CHAOS_IRON_ENGRAVING.block.get()));
        pItems.add(new ItemStack(WHCBlocks.UNDIVIDE_CHAOS_IRON_ENGRAVING.tablet.get()));
        pItems.add(new ItemStack(WHCBlocks.UNDIVIDE_CHAOS_IRON_ENGRAVING.sideSlab.get()));

        // The rock families have seven stacks: no wall, tablet or fence, but stairs, both slabs
        // and all corner shapes are kept.
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.block.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK.verticalCorner.get()));

        // The marked rock matches the plain rock order stack for stack.
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.block.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.stairs.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.slab.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.sideSlab.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.verticalStairs.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.corner.get()));
        pItems.add(new ItemStack(WHCBlocks.HERDSTONE_ROCK_MARKS.verticalCorner.get()));

        // Banners and icons are single entries, so get() is called on the field itself rather than
        // on a variant such as block. The banner given to the constructor comes first here,
        // followed by four more.
        pItems.add(new ItemStack(WHCBlocks.CHAOS_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.KHORNE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.TZEENTCH_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.NURGLE_BANNER.get()));
        pItems.add(new ItemStack(WHCBlocks.SLAANESH_BANNER.get()));

        // Five icons close the list. The last four follow the same order as the last four banners
        // above.
        pItems.add(new ItemStack(WHCBlocks.UNDIVIDED_ICON.get()));
        pItems.add(new ItemStack(WHCBlocks.KHORNE_ICON.get()));
        pItems.add(new ItemStack(WHCBlocks.TZEENTCH_ICON.get()));
        pItems.add(new ItemStack(WHCBlocks.NURGLE_ICON.get()));
        pItems.add(new ItemStack(WHCBlocks.SLAANESH_ICON.get()));
    }
}
