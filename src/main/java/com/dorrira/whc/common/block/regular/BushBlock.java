/*
 * Makes a waterloggable bush in which a WATERLOGGED flag, registered in m_7926_ and false in the
 * default state, drives the fluid the block reports and a water tick on neighbour updates. The
 * constructor also adds each instance to the shared WHCBlocks.CUTOUT_BLOCKS collection. Data
 * generation forms a texture under 'plants/' through the stored category. It then adds three
 * cutout models, built from the bush1 to bush3 parents, to the block's variant state, and writes a
 * flat item model using the same texture.
 */
package com.dorrira.whc.common.block.regular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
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
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class BushBlock extends net.minecraft.world.level.block.BushBlock implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {

    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * Read only by the two generators to build texture paths; category() does not return it.
     */
    protected final BlockCategory category;

    public BushBlock(BlockCategory _category) {
        super(Properties.m_60939_(Material.f_76274_)
                .m_60910_()
                .m_60966_()
                .m_60918_(SoundType.f_56740_)
        );
        // Adds this instance to a shared static collection as a side effect of construction, so
        // each constructed bush is added once per constructor call.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
        this.category = _category;
        // The default state starts dry. This works only because WATERLOGGED is part of the state
        // definition built in m_7926_.
        m_49959_((BlockState)this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    @Override public float m_142740_() { return 10.f; }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(WATERLOGGED); }
    
    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterloggED state reports the water fluid state from m_76068_(false); a dry state
        // defers to the superclass.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only waterlogged states schedule water through m_186469_, using the delay the water
        // fluid's m_6718_ gives for this level. The state returned is still whatever the
        // superclass computes.
        if ((Boolean) state.m_61143_(WATERLOGGED)) {
           level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @ParametersAreNonnullByDefault
    protected boolean m_6266_(BlockState _state, BlockGetter _level, BlockPos _pos) { return true; }

    /**
     * Returns NATURE_BLOCKS whatever category was passed to the constructor.
     */
    @Override public BlockCategory category() { return BlockCategory.NATURE_BLOCKS; }

    @Override
    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // For example, a registry path fern asks the category for the name of 'plants/fern', and
        // WHCAethyr.rl turns the result into a location.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName("plants/" + registryName.m_135815_()));
        // The loop runs for i = 1, 2 and 3. Each pass adds one model to the block's partial state,
        // named <registry name>1 to 3 and built from parent block/plants/bush1 to 3, all using the
        // same texture in slot '0' and as particle.
        for (int i = 1; i<4; i++) {
            _provider.getVariantBuilder(this).partialState()
                .addModels(new ConfiguredModel(_provider.models()
                .withExistingParent(registryName.toString()+i, WHCAethyr.rl("block/plants/bush"+i))
                .texture("0", textureLoc)
                .texture("particle", textureLoc).renderType("cutout")));
        }
    }

    @Override
    public boolean customItem() { return true; }

    @Override
    public void generateItem(BlockStateProvider _provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName("plants/" + registryName.m_135815_()));
        // Writes the item model through itemModels() directly, using the same plants/ texture as
        // layer0 over item/generated.
        _provider.itemModels()
                .withExistingParent(registryName.toString(), _provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc);
    }

}
