/*
 * Defines a plant-like block that registers itself in WHCBlocks.TRANSLUCENT_BLOCKS and is shaped
 * by a property chain with a fixed 1E08F value and two `never` callbacks. Per-state queries return
 * constants, and neighbour faces of the same block are treated through m_6104_. During data
 * generation, generateData writes a block model based on vanilla "block/cross", and generateItem
 * writes a flat item model. Both use the same texture, which the block's category derives from its
 * registry path. Both generators need the block to be registered already, or requireNonNull
 * throws.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class CrossBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Uses fixed values 1.5F and 6.0F in the property chain. The other constructor takes a single
     * strength value instead.
     */
    public CrossBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material)
                .m_60918_(_soundType)
                .m_60913_(1.5F, 6.0F)
                .m_60955_()
                .m_60960_(CrossBlock::never)
                .m_60971_(CrossBlock::never)
                .m_155956_(1E08F)
                .m_60910_(), _category);
        // Adds the block to the shared list at construction time, so every instance is in the list
        // before any code reads it.
        WHCBlocks.TRANSLUCENT_BLOCKS.add(this);
    }

    /**
     * Same as the constructor above, except one caller-supplied strength goes to m_60978_ in place
     * of the fixed pair.
     */
    public CrossBlock(Material _material, SoundType _soundType, float _strength, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material)
                .m_60918_(_soundType)
                .m_60978_(_strength)
                .m_60955_()
                .m_60960_(CrossBlock::never)
                .m_60971_(CrossBlock::never)
                .m_155956_(1E08F)
                .m_60910_(), _category);
        WHCBlocks.TRANSLUCENT_BLOCKS.add(this);
    }

    // Predicate for block properties that never apply.
    private static boolean never(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Returns the same Shapes.m_83040_ value for every state, position and context.
        return Shapes.m_83040_();
    }

    @ParametersAreNonnullByDefault
    public float m_7749_(BlockState blockState, BlockGetter level, BlockPos pos) {
        return 1.0F;
    }

    @ParametersAreNonnullByDefault
    public boolean m_7420_(BlockState blockState, BlockGetter level, BlockPos pos){
        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean m_6104_(BlockState _state, BlockState _adjacentTo, Direction _side) {
        // Returns true whenever the neighbouring state is this same block, whatever the side. Only
        // different neighbours fall back to the inherited rule.
        return _adjacentTo.m_60713_(this) || super.m_6104_(_state, _adjacentTo, _side);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this ));
        // The registry path, for example "x", goes through category.getTextureName, and the result
        // becomes a mod-namespaced location through WHCAethyr.rl.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_()));
        // The model is named after the full registry id and maps the "cross" texture key. It is
        // tagged with the "cutout" render type.
        _provider.simpleBlock(this, _provider.models()
                .withExistingParent(
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this )).toString(),
                        new ResourceLocation( "block/cross" ))
                .texture("cross", textureLoc).renderType("cutout")
        );
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        // Rebuilds the same texture location as generateData, so the item shows the same image as
        // the block.
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey( this ));
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        _provider.itemModels().withExistingParent(
                registryName.toString(),
                _provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc);
    }
}
