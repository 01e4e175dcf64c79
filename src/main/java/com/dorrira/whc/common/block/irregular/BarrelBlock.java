/*
 * Defines a barrel-like block that can face any direction in FACING, taken from the placement
 * context's m_43719_(), with rotation and mirroring mapped onto that facing. The datagen turns
 * each facing into x and y rotations of one shared barrel model. The top texture is chosen by
 * category and registry path. The item model is built separately, from a column parent with its
 * own textures.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.common.block.regular.ModBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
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

public class BarrelBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider {

    /**
     * Serves category() and picks the top texture in both datagen methods.
     */
    protected final BlockCategory category;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public BarrelBlock(Material material, SoundType sound, BlockCategory blockCategory) {
        super(BlockBehaviour.Properties.m_60939_(material)
                .m_60913_(1.5F, 6.0F)
                .m_60918_(sound)
                .m_155956_(100000000.0F),
                blockCategory);
        this.category = blockCategory;
        // The default facing is UP, so any state not built by placement faces up.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Every direction is accepted, including UP and DOWN, unlike the banner's placement.
        return this.m_49966_().m_61124_(FACING, pContext.m_43719_());
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The default top is the category's texture name for the registry path, which is replaced
        // below for one path.
        var barrelTop = new ResourceLocation("whc", category.getTextureName(registryName.m_135815_()));
        var barrelBottom = new ResourceLocation("whc", "block/decor_blocks/barrel_top");
        var barrel = new ResourceLocation("whc", "block/decor_blocks/barrel");

        // Only a block whose path is exactly barrel gets the fixed barrel_top texture, so its top
        // matches its bottom.
        if(ForgeRegistries.BLOCKS.getKey(this).m_135815_().equals("barrel")) barrelTop = new ResourceLocation("whc", "block/decor_blocks/barrel_top");
        // barrelTop is reassigned above, so it is not effectively final and the lambda cannot
        // capture it. finalTop is the copy the lambda uses.
        var finalTop = barrelTop;
        provider.getVariantBuilder(this)
                .forAllStates(state -> {
                    Direction value = state.m_61143_(FACING);
                    // Vertical facings are tilted around the x axis
                    int x = 0;
                    // Example: DOWN gives an x rotation of 90, UP gives 270, and the four
                    // horizontal facings stay at 0.
                    if (value == Direction.DOWN) {
                        x = 90;
                    } else if (value == Direction.UP) {
                        x = 270;
                    }
                    // The y rotation comes from m_122435_() of value.m_122424_(), not of value
                    // itself. Slot 0 gets barrel_top, slot 1 the side, slot 2 the chosen top. All
                    // states share one model name, so each call defines the same model.
                    return new ConfiguredModel[]{
                            new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/barrel_model"))
                                    .texture("0", barrelBottom)
                                    .texture("1", barrel)
                                    .texture("2", finalTop)
                                    .texture("particle", barrel),
                                    x,
                                    (int) value.m_122424_().m_122435_(),
                                    false)
                    };
                });
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item builds its own texture set: slot 0 a crate texture, slot 1 a barrel texture
        // from interior_blocks, and slot 2 the category texture for the path, with no special case
        // for barrel.
        var top = new ResourceLocation("whc", category.getTextureName(registryName.m_135815_()));
        var crate = new ResourceLocation("whc", "block/interior_blocks/crate");
        var barrel = new ResourceLocation("whc", "block/interior_blocks/barrel");

        // The item model is named by the path alone and parented on the existing column_top_bottom
        // model rather than barrel_model.
        provider.itemModels().getBuilder(Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this)).m_135815_())
                .parent(new ModelFile.ExistingModelFile(
                        WHCAethyr.rl("block/column_top_bottom"),
                        provider.itemModels().existingFileHelper))
                .texture("0", crate)
                .texture("1", barrel)
                .texture("2", top);
    }

    @Override
    public BlockCategory category() { return this.category;
    }

    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        // Only FACING is changed, passed through pRot.m_55954_; UP and DOWN go through the same
        // call.
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        // The current FACING is given to pMirror.m_54846_, and the result is passed to
        // pState.m_60717_ to produce the mirrored state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }
}
