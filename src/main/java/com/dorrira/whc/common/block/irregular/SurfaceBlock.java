/*
 * Provides a multiface decoration block that can also be waterlogged. The constructor builds its
 * behaviour properties and puts WATERLOGGED false into the default state. The state definition
 * keeps the parent's properties and adds WATERLOGGED, and the fluid method reports f_76193_ fluid
 * only while that flag is true. Data generation writes just an item model, spreading is switched
 * off, and the category passed to the constructor is reported unchanged through category().
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.MultifaceBlock;
import net.minecraft.world.level.block.MultifaceSpreader;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Allows a block to be placed against any suitably solid surface.
 */
public class SurfaceBlock extends MultifaceBlock implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Set once in the constructor and returned as is by category(); it is stored in this class
     * rather than passed to the parent.
     */
    protected final BlockCategory category;

    public SurfaceBlock(Material material, SoundType soundType, BlockCategory category) {
        super(BlockBehaviour.Properties.m_60939_(material).m_60918_(soundType).m_60955_().m_60910_());
        this.category = category;

        // Starting from the parent's default state keeps the values the parent chose and only
        // forces WATERLOGGED to false, so a freshly created block is dry.
        this.m_49959_(this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Calling super first keeps whatever properties MultifaceBlock registers. Without it,
        // states would carry WATERLOGGED alone and the parent's face handling would have nothing
        // to read.
        super.m_7926_(pBuilder);

        pBuilder.m_61104_(WATERLOGGED);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState pState) {
        // A waterlogged state reports the f_76193_ fluid from m_76068_(false); a dry one defers to
        // the parent.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    @Override
    public void generateData(BlockStateProvider provider) {


        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        // No blockstate variants are written here. The item model inherits from the shared whc
        // block/multiface model under the block's registry name.
        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/multiface")));
    }

    // No spreading behaviour.
    public MultifaceSpreader m_213612_() {
        return null;
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
