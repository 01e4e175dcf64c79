/*
 * A block whose only state property is a waterlogged flag. Its data generation attaches three
 * alternative block models to the same states and adds an item model. The flag is read when a
 * neighbour change arrives, to hand the level a fluid call, and when the fluid state is queried.
 * The category given at construction decides the texture used by every generated model.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class LeavesVariantBlock extends Block implements IBlockDataContainer, IBlockCategoryProvider, SimpleWaterloggedBlock {
    /**
     * Set in the constructor; generateData turns the registry path into a texture name through it.
     */
    protected final BlockCategory category;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public LeavesVariantBlock(BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(Material.f_76274_).m_60918_(SoundType.f_154674_).m_60966_().m_60910_().m_60955_());
        this.category = _category;
        // Starts not waterlogged, which is the only property declared in m_7926_.
        this.m_49959_((BlockState)this.m_49966_().m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{WATERLOGGED});
    }

    public BlockState m_7417_(BlockState p_51461_, Direction p_51462_, BlockState p_51463_, LevelAccessor p_51464_, BlockPos p_51465_, BlockPos p_51466_) {
        // Only waterlogged states call m_186469_, with the position, the fluid from
        // Fluids.f_76193_ and the value that fluid's m_6718_ gives for this level. The returned
        // state always comes from the parent, so the flag is not changed here.
        if ((Boolean)p_51461_.m_61143_(WATERLOGGED)) {
            p_51464_.m_186469_(p_51465_, Fluids.f_76193_, Fluids.f_76193_.m_6718_(p_51464_));
        }

        return super.m_7417_(p_51461_, p_51462_, p_51463_, p_51464_, p_51465_, p_51466_);
    }

    public FluidState m_5888_(BlockState p_51475_) {
        // Waterlogged states report the Fluids.f_76193_ fluid, and other states report the
        // parent's.
        return (Boolean)p_51475_.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(p_51475_);
    }

    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = (ResourceLocation) Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Unlike the layer block, the full registry path goes to the category with nothing
        // stripped.
        ResourceLocation textureLoc = WHCAethyr.rl(this.category.getTextureName(registryName.m_135815_()));
        // The block model is named by the full registry name, namespace included, with
        // leaves_variant as parent. Texture slot "0" and "particle" both take textureLoc.
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel[]{new ConfiguredModel(((BlockModelBuilder)((BlockModelBuilder)_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/leaves_variant"))).texture("0", textureLoc)).texture("particle", (ResourceLocation)textureLoc))});
        // Each of these calls opens a partial state that sets no property, so all three add models
        // to the same states. The model names gain a "1" or "2" suffix, and the parents follow the
        // same numbering.
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel[]{new ConfiguredModel(((BlockModelBuilder)((BlockModelBuilder)_provider.models().withExistingParent(registryName + "1", WHCAethyr.rl("block/leaves_variant1"))).texture("0", textureLoc)).texture("particle", (ResourceLocation)textureLoc))});
        _provider.getVariantBuilder(this).partialState().addModels(new ConfiguredModel[]{new ConfiguredModel(((BlockModelBuilder)((BlockModelBuilder)_provider.models().withExistingParent(registryName + "2", WHCAethyr.rl("block/leaves_variant2"))).texture("0", textureLoc)).texture("particle", (ResourceLocation)textureLoc))});
        // The item model reuses the registry name but takes the leaves_variant1 parent and sets
        // only texture "0".
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/leaves_variant1")).texture("0", textureLoc));
    }

    public BlockCategory category() {
        return this.category;
    }
}
