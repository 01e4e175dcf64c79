/*
 * Defines a banner that attaches to the side of a block, inheriting FACING and the category from
 * HorizontalRotateBlock. Placement refuses vertical faces and positions already holding a banner,
 * and stores the face as FACING. The shape method then picks one of four thin slabs keyed on that
 * facing. The datagen builds one model for every state, rotated by FACING, from top and bottom
 * textures derived from the registry path, and also registers the item model.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.LanguageProvider;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BannerBlock extends HorizontalRotateBlock {

    public BannerBlock(BlockCategory blockCategory) {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76272_)
                .m_60918_(SoundType.f_56745_)
                .m_60966_()
                .m_60955_()
                .m_60910_(), blockCategory);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // This reads the state already at the placement position. If that state is another banner,
        // returning null stops the placement.
        BlockState blockState = context.m_43725_().m_8055_(context.m_8083_());
        if (blockState.m_60734_() instanceof BannerBlock) {
            return null;
        }else{
            // Banners can only be placed on the side of a block
            Direction facing = context.m_43719_();
            // Example: a context face of EAST gives FACING EAST, while UP or DOWN yields null.
            return facing == Direction.UP || facing == Direction.DOWN ? null : this.m_49966_().m_61124_(FACING, facing);
        }
    }

    @Override
    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        // Answers true for every state and position, with no shape test.
        return true;
    }

    @Override
    public String customName(String registryName) {
        // replace removes every occurrence of "banner_", not only a leading one. For the path
        // banner_red the base is red, and the name is generateName("red") + " Banner".
        var baseName = registryName.replace("banner_", "");
        return LanguageProvider.generateName(baseName) + " Banner";
    }
    @Override
    public void generateData(BlockStateProvider provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Both textures start from the category's name for the path and add _top or _bottom. For
        // banner_red they are getTextureName("banner_red") + "_top" and + "_bottom".
        var textureLocTop = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()) + "_top");
        var textureLocBot = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()) + "_bottom");
        // Every state uses the same model name and parent and differs only in its y rotation from
        // FACING. The lambda therefore rebuilds an identical model for each state.
        provider.getVariantBuilder(this)
                .forAllStates(state -> new ConfiguredModel[] {
                        new ConfiguredModel(provider.models()
                                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/banner"))
                                .texture("1", textureLocBot)
                                .texture("2", textureLocTop)
                                .texture("particle", textureLocBot),
                                0,
                                (int)state.m_61143_(FACING).m_122435_(),
                                false
                        )
                });
        // The item model is registered inside this method, with the block/banner parent but none
        // of the textures set above.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/banner")));
    }

    @Override
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos pos, CollisionContext context) {
        // The default arm covers UP and DOWN, which placement never produces, by falling back to
        // the north slab.
        return switch (state.m_61143_(FACING)) {
            case NORTH -> northShape();
            case EAST -> eastShape();
            case SOUTH -> southShape();
            case WEST -> westShape();
            default -> northShape();
        };
    }

    private VoxelShape southShape() {
        VoxelShape shape = Shapes.m_83040_();
        // Each helper merges one slab into Shapes.m_83040_() using m_83113_ with
        // BooleanOp.f_82695_. The slab is 3 units thick, reaches from 15 below the block to its
        // top, and sticks 1 unit past a face. South uses z from -1 to 2, the low-z edge.
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, -15, -1, 16, 16, 2), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape westShape() {
        VoxelShape shape = Shapes.m_83040_();
        // West uses x from 14 to 17, the high-x edge.
        shape = Shapes.m_83113_(shape, Block.m_49796_(14, -15, 0, 17, 16, 16), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape eastShape() {
        VoxelShape shape = Shapes.m_83040_();
        // East uses x from -1 to 2, the low-x edge.
        shape = Shapes.m_83113_(shape, Block.m_49796_(-1, -15, 0, 2, 16, 16), BooleanOp.f_82695_);
        return shape;
    }
    private VoxelShape northShape() {
        VoxelShape shape = Shapes.m_83040_();
        // North uses z from 14 to 17, the high-z edge. In all four cases the slab lies on the side
        // opposite FACING.
        shape = Shapes.m_83113_(shape, Block.m_49796_(0, -15, 14, 16, 16, 17), BooleanOp.f_82695_);
        return shape;
    }
}
