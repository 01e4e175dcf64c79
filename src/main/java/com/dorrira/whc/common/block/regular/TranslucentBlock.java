/*
 * A full cube drawn with the translucent render type and added to WHCBlocks.TRANSLUCENT_BLOCKS
 * when built. Both constructors feed never into two property predicates, so those checks always
 * answer false. The overrides give an empty shape from Shapes.m_83040_, a fixed 1.0F and true from
 * m_7420_. Faces touching another instance of the same block are hidden. generateData writes a
 * cube_all model with one texture, plus an item model pointing back at the block model path.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class TranslucentBlock extends ModBlock implements IBlockDataContainer {

    public TranslucentBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material).m_60918_(_soundType).m_60913_(1.5f, 6).m_60955_()
                .m_60960_(TranslucentBlock::never).m_60971_(TranslucentBlock::never).m_155956_(1E08F), _category);
        WHCBlocks.TRANSLUCENT_BLOCKS.add(this);
    }

    /**
     * Same as the first constructor, but the caller's strength goes to m_60978_ instead of the
     * fixed 1.5 and 6.
     */
    public TranslucentBlock(Material _material, SoundType _soundType, float _strength, BlockCategory _category) {
        super(Properties.m_60939_(_material).m_60918_(_soundType).m_60978_(_strength).m_60955_()
                .m_60960_(TranslucentBlock::never).m_60971_(TranslucentBlock::never).m_155956_(1E08F), _category);
        WHCBlocks.TRANSLUCENT_BLOCKS.add(this);
    }

    /**
     * Matches the predicate signature the property setters expect, so one method serves both.
     */
    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    @Override
    @ParametersAreNonnullByDefault
    public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @ParametersAreNonnullByDefault
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
        return true;
    }

    // Hide faces shared with neighbouring blocks of the same kind
    @Override
    @ParametersAreNonnullByDefault
    public boolean m_6104_(BlockState state, BlockState level, Direction direction) {
        // The second parameter, named level, is the neighbouring state; a neighbour of this same
        // block hides the face, otherwise the parent decides.
        return level.m_60713_(this) || super.m_6104_(state, level, direction);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // category is inherited from ModBlock and set through the super constructor.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_()));

        _provider.simpleBlock(this, _provider.models().withExistingParent(registryName.toString(),
                                _provider.mcLoc("block/cube_all")).texture("all", textureLoc)
                .renderType("translucent"));

        // The item model inherits from block/<path> via WHCAethyr.rl rather than defining its own
        // textures.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(),
                WHCAethyr.rl("block/" + registryName.m_135815_())));
    }
}
