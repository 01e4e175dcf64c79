/*
 * Makes a flat, carpet-like block whose outline is a fixed one-unit-high slab for every state, and
 * which accepts placement at any position. The category goes both to the ModBlock constructor and
 * to this class's own field. generateData writes a block model and an item model, both parented on
 * vanilla block/carpet and both using the same texture for 'wool' and particle.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class CarpetBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {

    /**
     * Covers the full 16 by 16 footprint but only 0 to 1 of the 16 height units, which is one
     * sixteenth of a block.
     */
    protected static final VoxelShape SHAPE = Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 1.0D, 16.0D);
    /**
     * A second copy of the category besides the one handed to ModBlock; generateData reads this
     * copy.
     */
    protected final BlockCategory category;
    
    public CarpetBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties.m_60939_(_material)
            .m_60913_(1.5f, 6.0f)
            .m_60918_(_soundType)
            .m_155956_(100000000.F)
            .m_60955_()
            .m_60910_(), _category);
        this.category = _category;
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Removes every '_carpet' from the registry path before asking the category. For example,
        // a path red_carpet asks for the texture named for red.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_().replaceAll("_carpet", "")));
        // Wraps the model with x and y rotation 0 and uvLock true. The model name is the full
        // registry-name string.
        _provider.simpleBlock(this, new ConfiguredModel(_provider.models()
                .withExistingParent(registryName.toString(), "block/carpet")
                .texture("wool", textureLoc)
                .texture("particle", textureLoc), 0, 0, true));

        // The item reuses the plain block/carpet parent with the same wool texture set above.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), "block/carpet")
                .texture("wool", textureLoc)
                .texture("particle", textureLoc));
    }

    /**
     * Returns SHAPE whatever the state, position or context.
     */
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) { return SHAPE; }

    /**
     * Returns true for every state and position, with no check of the block beneath.
     */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

}
