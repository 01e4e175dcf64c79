/*
 * Defines a decorative fire block with a low collision shape and client-side effects: a randomly
 * timed sound and three particles per display tick. Data generation gives the block a cutout model
 * textured through its category. Its item gets a flat generated model, whose texture comes from a
 * fixed terrain folder instead.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class FireBlock extends Block implements IBlockDataContainer, IBlockCategoryProvider {

    protected final BlockCategory category;

    public FireBlock(Properties pProperties, BlockCategory category) {
        super(pProperties);
        this.category = category;
    }

    @Override
    public void generateData(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        provider.simpleBlock(this, provider.models()
                .withExistingParent(registryName.toString(), WHCAethyr.rl("block/fire_model"))
                .texture("fire", textureLoc)
                .texture("particle", textureLoc)
                .renderType("cutout"));
    }

    @Override
    public boolean customItem() {
        return true;
    }

    @Override
    public void generateItem(BlockStateProvider provider) {
        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        // The item texture ignores the category and is built straight from the registry path, so a
        // path "embers" gives block/terrain_blocks/embers.
        ResourceLocation textureLoc = WHCAethyr.rl("block/terrain_blocks/" + registryName.m_135815_());
        provider.itemModels()
                .withExistingParent(registryName.toString(), provider.itemModels().mcLoc("item/generated"))
                .texture("layer0", textureLoc);
    }

    @Override
    public BlockCategory category() {
        return this.category;
    }

    @Override
    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // About one display tick in 24 plays a sound at the block centre, with volume in 1.0–2.0
        // and pitch in 0.3–1.0 from the random floats, and no distance delay.
        if (pRandom.m_188503_(24) == 0) {
            pLevel.m_7785_((double)pPos.m_123341_() + 0.5D, (double)pPos.m_123342_() + 0.5D, (double)pPos.m_123343_() + 0.5D, SoundEvents.f_11936_, SoundSource.BLOCKS, 1.0F + pRandom.m_188501_(), pRandom.m_188501_() * 0.7F + 0.3F, false);
        }

        // Each tick spawns three particles at a random x and z inside the block and a height
        // 0.5–1.0 above its base, all with zero velocity.
        for(int i = 0; i < 3; ++i) {
            double d0 = (double)pPos.m_123341_() + pRandom.m_188500_();
            double d1 = (double)pPos.m_123342_() + pRandom.m_188500_() * 0.5D + 0.5D;
            double d2 = (double)pPos.m_123343_() + pRandom.m_188500_();
            pLevel.m_7106_(ParticleTypes.f_123755_, d0, d1, d2, 0.0D, 0.0D, 0.0D);
        }
    }

    @Override
    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Shapes.box takes whole-block units, unlike the 1/16-unit Block box used by the other
        // blocks here. The result is full width and 0.1875 (3/16) high, with depth running just
        // past 1 to 1.00125.
        return Shapes.m_83048_(0, 0, 0, 1, 0.1875, 1.00125);
    }
}
