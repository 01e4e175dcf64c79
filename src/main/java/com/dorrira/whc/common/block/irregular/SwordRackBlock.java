/*
 * Defines a sword rack block whose FACING is chosen at placement and whose WATERLOGGED flag
 * decides the fluid it reports. The constructor fixes a default state, the state definition lists
 * both properties, and placement sets FACING and WATERLOGGED. The shape method turns FACING into a half-block
 * box. generateData combines a wood texture taken from the registry path with a swords texture
 * supplied by the block's category, on the shared sword_rack model, rotated per FACING.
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

public class SwordRackBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SwordRackBlock(
            Material material,
            SoundType soundType,
            BlockCategory category) {
        super(material, soundType, category);
        // The default state is built from the state definition's m_61090_ state with FACING set to
        // NORTH and WATERLOGGED set to false, so both properties have known values before any
        // placement.
        this.m_49959_((BlockState) this.m_49965_()
                .m_61090_()
                .m_61124_(FACING, Direction.NORTH)
                .m_61124_(WATERLOGGED, false)
        );
    }

    @Override
    protected void m_7926_(
            StateDefinition.Builder<Block, BlockState> container) {
        // Both properties are listed here directly and super is not called, so this call alone
        // decides which properties the states carry; a property the parent might add has to appear
        // here too.
        container.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    @Nonnull
    @SuppressWarnings("deprecation")
    public FluidState m_5888_(BlockState state) {
        // A waterlogged rack reports the f_76193_ fluid from m_76068_(false); otherwise the
        // parent's answer is used.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public void generateData(BlockStateProvider provider) {

        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // For a path like oak_sword_rack every _sword_rack is removed, giving
        // whc:block/wood_blocks/oak for slot 1 and the particle. Slot 2 takes whatever path the
        // category produces for swords.
        ResourceLocation textureLoc = WHCAethyr.rl("block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_sword_rack", ""));
        ResourceLocation textureLocSwords = WHCAethyr.rl(category.getTextureName("swords"));
        // All states share one model name and differ only in y rotation, taken from FACING's
        // m_122435_, with x rotation 0 and uvLock on.
        provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[]{
                new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sword_rack"))
                        .texture("1", textureLoc)
                        .texture("2", textureLocSwords)
                        .texture("particle", textureLoc), 0, (int) state.m_61143_(FACING).m_122435_(), true)
        });

        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/sword_rack")));

    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // FACING is set to m_122424_ of the context's m_8125_ direction. WATERLOGGED is true when
        // the fluid at the position is water.
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        return this.m_49966_()
                .m_61124_(FACING, pContext.m_8125_().m_122424_())
                .m_61124_(WATERLOGGED, fluidState.m_76152_() == Fluids.f_76193_);
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        VoxelShape shape;
        // Each horizontal FACING keeps one half of the cube at full height: WEST fills x 0.5 to 1,
        // EAST x 0 to 0.5, SOUTH z 0 to 0.5 and NORTH z 0.5 to 1. Any other value falls back to
        // the full m_83144_ shape.
        switch (pState.m_61143_(FACING)) {
            case WEST -> shape = Shapes.m_83048_(0.50D, 0D, 0D, 1D, 1D, 1D);
            case EAST -> shape = Shapes.m_83048_(0D, 0D, 0D, 0.50D, 1D, 1D);
            case SOUTH -> shape = Shapes.m_83048_(0D, 0D, 0D, 1D, 1D, 0.50D);
            case NORTH -> shape = Shapes.m_83048_(0D, 0D, 0.50D, 1D, 1D, 1D);
            default -> shape = Shapes.m_83144_();
        }
        return shape;
    }
}
