/*
 * Base for blocks that store a horizontal facing in FACING along with a BlockCategory. The
 * placement state sets FACING from the placement context, and generateData points every state at
 * one existing model, named by the category's texture name for the registry path and rotated about
 * y by FACING.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

@SuppressWarnings("deprecation")
public class HorizontalRotateBlock extends Block implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Shared with subclasses such as HangingSacksBlock, which list it again in their own m_7926_.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    protected final BlockCategory category;

    public HorizontalRotateBlock(final BlockBehaviour.Properties _properties, final BlockCategory _category) {
        super(_properties);
        category = _category;
    }

    public HorizontalRotateBlock(final Material _material, final SoundType _soundType, final BlockCategory _category) {
        // Builds the properties from fixed values; only this constructor adds m_60955_, while the
        // Properties constructor leaves that to the caller.
        super(Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(1.0E8F).m_60955_());
        category = _category;
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        // Only FACING is set; other properties keep their m_49966_ defaults, so subclasses with
        // more properties set those in their own default state.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {
        // Every state shares one model file; only the y rotation from m_122435_ differs, with
        // uvLock true.
        _provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[]{
                new ConfiguredModel(new ModelFile.ExistingModelFile(WHCAethyr.rl(category.getTextureName(
                        Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(state.m_60734_()))
                                .m_135815_())
                ), _provider.models().existingFileHelper), 0, (int)state.m_61143_(FACING).m_122435_(), true)});
    }

    @Override
    public BlockCategory category() {
        return category;
    }
}
