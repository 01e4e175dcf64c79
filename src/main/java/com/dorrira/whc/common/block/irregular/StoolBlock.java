/*
 * Defines a stool decoration block. The no-argument constructor fixes its material, sound and
 * DECOR_BLOCKS category, and adds the new instance to the shared cutout collection. generateData
 * builds a top texture and a side texture from the registry path and produces a blockstate rotated
 * by FACING, plus an item model on the same parent. The shape method returns one lower-half box
 * for every state.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class StoolBlock extends HorizontalRotateBlock {

    public StoolBlock() {
        super(Material.f_76278_, SoundType.f_56742_, BlockCategory.DECOR_BLOCKS);

        // Every construction appends this instance to the shared WHCBlocks.CUTOUT_BLOCKS
        // collection, so each stool built adds one more entry there.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // For a registry path such as oak_stool the top texture becomes
        // whc:block/decor_blocks/oak_stool_top, and the side texture, with every _stool removed,
        // becomes whc:block/wood_blocks/oak.
        ResourceLocation textureLocTop = new ResourceLocation("whc:block/decor_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_() + "_top");
        ResourceLocation textureLocSide = new ResourceLocation("whc:block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_stool", ""));

        // Every state gets the same stool model with slot 0 and the particle on the side texture
        // and slot 1 on the top. Only the y rotation varies, taken from the FACING value's
        // m_122435_, with x rotation 0 and uvLock on.
        provider.getVariantBuilder(this).forAllStates(state -> new ConfiguredModel[]{
                new ConfiguredModel(provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/stool"))
                        .texture("0", textureLocSide)
                        .texture("1", textureLocTop)
                        .texture("particle", textureLocSide), 0, (int) state.m_61143_(FACING).m_122435_(), true)
        });

        provider.simpleBlockItem(this, provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/stool")));

    }

    @ParametersAreNonnullByDefault
    @Nonnull
    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Coordinates are on a 0–16 grid, so the box spans the full width and depth but only the
        // lower half of the height, whatever the state or facing.
        return Block.m_49796_(0, 0, 0, 16, 8, 16);
    }
}
