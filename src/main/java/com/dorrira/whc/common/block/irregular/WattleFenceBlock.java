/*
 * Defines a wattle fence panel that faces one way, can hold water and collides as a thin slab
 * along one block edge. Placement sets FACING to the reverse of the context's m_8125_ direction
 * and waterlogs from the fluid at the spot. The collision switch and the generated model's y
 * rotation both read that same FACING.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class WattleFenceBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Default state is north-facing and dry. FACING comes from HorizontalRotateBlock, so
     * WATERLOGGED is the only property this class adds.
     */
    public WattleFenceBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        m_49959_(m_49965_().m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // Both properties must be registered here, or the default state above could not set them.
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The main texture is named from the registry path, so each registered fence gets its own.
        // The second texture slot always uses stripped_dark_planks.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        ResourceLocation textureLocWood = WHCAethyr.rl(category.getTextureName("stripped_dark_planks"));
        // Every state shares one model named after the key; only the y rotation differs by FACING.
        // uvLock is true, so textures keep their orientation as the model turns.
        _provider.getVariantBuilder(this).forAllStates(_function -> new ConfiguredModel[]{new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/wattle_fence"))
                .texture("0", textureLoc)
                .texture("1", textureLocWood)
                .texture("particle", textureLoc)
                , 0, (int)_function.m_61143_(FACING).m_122435_(), true)});
        // The item model uses the same wattle_fence parent as the block.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/wattle_fence")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Waterlogged only when the fluid type there is Fluids.f_76193_.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        // Starts from Shapes.m_83144_, which the UP and DOWN cases leave unchanged.
        VoxelShape shape = Shapes.m_83144_();
        switch (_state.m_61143_(FACING)){
            case UP:
                break;
            case DOWN:
                break;
            case EAST:
                // Each horizontal case is a panel 1.1 thick against one edge. Since 16 - 14.9 is
                // 1.1, EAST covers x 0 to 1.1 and WEST mirrors it at x 14.9 to 16; SOUTH and NORTH
                // do the same along z.
                shape = Block.m_49796_(0, 0, 0, 16 - 14.9 , 16, 16);
                break;
            case WEST:
                shape = Block.m_49796_(14.9, 0, 0, 16, 16, 16);
                break;
            case SOUTH:
                shape = Block.m_49796_(0, 0, 0, 16, 16, 1.1);
                break;
            case NORTH:
                shape = Block.m_49796_(0, 0, 14.9, 16, 16, 16);
                break;
        }

        return shape;
    }

}
