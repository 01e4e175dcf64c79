/*
 * A horizontally rotating block that adds itself to WHCBlocks.CUTOUT_BLOCKS. It generates one
 * shared block model, turned for each facing, plus an item model from the same parent.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.HorizontalRotateBlock;
import com.dorrira.whc.common.registry.WHCBlocks;
import com.dorrira.whc.data.BlockStateProvider;

import java.util.Objects;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.client.model.generators.BlockModelBuilder;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class LittleStoolBlock extends HorizontalRotateBlock {
    public LittleStoolBlock() {
        super(Material.f_76278_, SoundType.f_56742_, BlockCategory.DECOR_BLOCKS);
        // Every instance is added to the shared WHCBlocks.CUTOUT_BLOCKS as it is constructed.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    public void generateData(BlockStateProvider _provider) {
        ResourceLocation registryName = (ResourceLocation) Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The texture comes from the path with "_little_stool_do_not_use" removed, so
        // "oak_little_stool_do_not_use" gives "whc:block/wood_blocks/oak".
        ResourceLocation textureLoc = new ResourceLocation("whc:block/wood_blocks/" + ForgeRegistries.BLOCKS.getKey(this).m_135815_().replaceAll("_little_stool_do_not_use", ""));
        _provider.getVariantBuilder(this).forAllStates((_function) -> {
            // Every state uses the same model, and only the y rotation changes. It comes from the
            // FACING value's m_122435_ cast to int, with x rotation 0 and UV lock on.
            return new ConfiguredModel[]{new ConfiguredModel(((BlockModelBuilder)((BlockModelBuilder)_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/little_stool"))).texture("0", textureLoc)).texture("particle", (ResourceLocation)textureLoc), 0, (int)((Direction)_function.m_61143_(FACING)).m_122435_(), true)};
        });
        // The item model sets no texture, so it shows whatever the little_stool parent defines.
        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/little_stool")));
    }
}
