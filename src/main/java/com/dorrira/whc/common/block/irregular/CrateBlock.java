/*
 * Defines a crate that can face any of the six directions, taken from the face the player clicked
 * when placing it. Rotation and mirroring turn that facing in the same way as the corner block.
 * generateData builds a model for each facing, with a category texture on one face and a shared
 * crate texture everywhere else.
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
import net.minecraftforge.registries.ForgeRegistries;

public class CrateBlock extends ModBlock implements IBlockDataContainer, IBlockCategoryProvider {

    protected final BlockCategory category;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

    public CrateBlock(Material material, SoundType soundType, BlockCategory category) {
        // The strength call sets hardness 1.5 and resistance 6.0, and the constructor makes the
        // starting state face UP.
        super(BlockBehaviour.Properties.m_60939_(material).m_60913_(1.5f, 6.0f).m_60918_(soundType).m_155956_(100000000.0F), category);
        this.category = category;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.UP));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // Facing is the clicked face itself, so placing on top of a block gives UP, and placing
        // against a wall gives the direction that wall face points.
        return this.m_49966_().m_61124_(FACING, pContext.m_43719_());
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // Only texture slot "1" varies per block, looked up from the registry path through the
        // category. The fixed crate texture fills slots "0" and "2" and the particle.
        ResourceLocation top = new ResourceLocation("whc", category.getTextureName(registryName.m_135815_()));
        ResourceLocation crate = new ResourceLocation("whc","block/decor_blocks/crate");
        provider.getVariantBuilder((CrateBlock) this)
                .forAllStates(state -> {
            Direction value = state.m_61143_(FACING);
            // Vertical facings tilt the model on x, DOWN by 90 and UP by 270, while horizontal
            // facings keep x at 0. The y rotation is the yaw of the opposite direction, and
            // uv-lock is off.
            int x = 0;
            if (value == Direction.DOWN)
                x = 90;
            else if (value == Direction.UP)
                x = 270;
            return new ConfiguredModel[] { new ConfiguredModel(provider.models()
                    .withExistingParent(registryName.toString(), WHCAethyr.rl("block/crate_model"))
                    .texture("0", crate)
                    .texture("1", top)
                    .texture("2", crate)
                    .texture("particle", crate), x, (int) value.m_122424_().m_122435_(), false)
            };
        });

        provider.simpleBlockItem(this, provider.itemModels()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/crate_model")));
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }

    @Override
    public BlockState m_6843_(BlockState pState, Rotation pRot) {
        return pState.m_61124_(FACING, pRot.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public BlockState m_6943_(BlockState pState, Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

}
