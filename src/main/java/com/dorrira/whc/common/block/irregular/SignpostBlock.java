/*
 * Defines a signpost block that can be rotated horizontally and waterlogged, with FACING and
 * WATERLOGGED in its state. The constructor registers a default state, and m_7926_ declares the
 * two properties those states are built from. m_5573_ picks the facing when the block is placed.
 * FACING then drives both the model rotation per state written by generateData and the thin slab
 * outline returned by m_5940_. WATERLOGGED only changes the fluid state reported by m_5888_.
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

public class SignpostBlock extends HorizontalRotateBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    /**
     * Must be among the properties passed in m_7926_, or the constructor's default state and
     * m_5888_ have no value to read for it.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public SignpostBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(_material, _soundType, _category);
        // Default state pairs FACING with NORTH and WATERLOGGED with false; any property later
        // added to m_7926_ should also get a value in this chain.
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // Only properties listed here exist on this block's states, so reading or setting one left
        // out fails at runtime.
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Nonnull
    @Override
    public FluidState m_5888_(BlockState _state) {
        // When WATERLOGGED is true, the reported fluid comes from Fluids.f_76193_ through
        // m_76068_(false); otherwise the parent's fluid state is returned unchanged.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // requireNonNull makes data generation stop with a NullPointerException if the block has
        // no key in ForgeRegistries.BLOCKS, instead of writing a model under a null name.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLocSign = WHCAethyr.rl("block/wood_blocks/brown_wood_planks");
        ResourceLocation textureLocBg = WHCAethyr.rl("block/wood_blocks/stripped_light_wood");
        // The icon texture name is the registry path with every "sign_" removed, passed to
        // category.getTextureName; e.g. a path "sign_stone" becomes "stone" before the lookup.
        // replaceAll removes matches anywhere in the path, not just at the start.
        ResourceLocation textureLocIcon = WHCAethyr.rl(category.getTextureName(ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("sign_", "")));
        // Every state maps to one model named after the registry name, with parent
        // block/signpost_model. Only the y rotation differs between states: it is FACING's
        // m_122435_ value cast to int, with x rotation 0 and uvlock off. Slots "1", "2" and "3"
        // get the icon, background and planks, and the particle reuses the planks.
        _provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[] {
                new ConfiguredModel(
                        _provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/signpost_model"))
                                .texture("1", textureLocIcon)
                                .texture("2", textureLocBg)
                                .texture("3", textureLocSign)
                                .texture("particle", textureLocSign),
                        0, (int)state.m_61143_(FACING).m_122435_(), false
                )
        });
        // The item model shares the registry name and parent but sets no textures, so it shows
        // only what block/signpost_model itself defines.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/signpost_model")));
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // FACING comes from the context's m_8125_() passed through m_122424_(). WATERLOGGED keeps
        // the default false whatever fluid is at the spot.
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;

        // Each facing yields a full-height slab 3 units thick against one side: WEST spans x 13 to
        // 16, EAST x 0 to 3, SOUTH z 0 to 3, NORTH z 13 to 16.
        switch (_state.m_61143_(FACING)) {
            case WEST -> shape = Block.m_49796_(13, 0, 0, 16, 16, 16);
            case EAST -> shape = Block.m_49796_(0, 0, 0, 3, 16, 16);
            case SOUTH -> shape = Block.m_49796_(0, 0, 0, 16, 16, 3);
            case NORTH -> shape = Block.m_49796_(0, 0, 13, 16, 16, 16);
            // Any FACING value outside the four horizontal cases falls back to Shapes.m_83144_().
            default -> shape = Shapes.m_83144_();
        }

        return shape;
    }

}
