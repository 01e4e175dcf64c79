/*
 * A horizontally rotating block that adds itself to WHCBlocks.CUTOUT_BLOCKS and points every state
 * at a model file already present in the mod's resources. It supplies its own outline and
 * collision shapes, which swap axes with the facing. Data generation writes only the blockstate;
 * the model must already exist.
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
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.registries.ForgeRegistries;

public class PostboxBlock extends HorizontalRotateBlock {
    public PostboxBlock() {
        super(Material.f_76278_, SoundType.f_56742_, BlockCategory.EMPIRE);
        // Each construction adds the instance to the shared cutout list.
        WHCBlocks.CUTOUT_BLOCKS.add(this);
    }

    public void generateData(BlockStateProvider _provider) {
        _provider.getVariantBuilder(this).forAllStates((_function) -> {
            // No model is generated. Each state refers to block/<registry path> in the mod
            // namespace, checked through the provider's existingFileHelper, and only the y
            // rotation varies with FACING.
            return new ConfiguredModel[]{new ConfiguredModel(new ModelFile.ExistingModelFile(WHCAethyr.rl("block/" + (String)Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(_function.m_60734_()).m_135815_())), _provider.models().existingFileHelper), 0, (int)((Direction)_function.m_61143_(FACING)).m_122435_(), true)};
        });
    }

    @Nonnull
    @ParametersAreNonnullByDefault
    public VoxelShape m_5940_(BlockState _state, BlockGetter _level, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;
        // NORTH and SOUTH share one box: 4.7 wide on the first axis (5.65 to 10.35) and 6.25 on
        // the third (4.875 to 11.125). EAST and WEST swap those two ranges, and any other
        // direction gets Shapes.m_83144_().
        switch ((Direction)_state.m_61143_(FACING)) {
            case NORTH:
            case SOUTH:
                shape = Block.m_49796_(5.65, 0.0, 4.875, 10.35, 16.0, 11.124999999999998);
                break;
            case EAST:
            case WEST:
                shape = Block.m_49796_(4.875, 0.0, 5.65, 11.124999999999998, 16.0, 10.35);
                break;
            default:
                shape = Shapes.m_83144_();
                break;
        }

        return shape;
    }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Collision is taller than the outline and rotates with the facing
        switch ((Direction)pState.m_61143_(FACING)) {
            case EAST:
            case WEST:
                return Block.m_49796_(4.875, 0.0, 5.65, 11.124999999999998, 24.0, 10.35);
            // Unlike the outline, every direction other than EAST and WEST gets the NORTH/SOUTH
            // box, not only NORTH and SOUTH. The fifth value is 24.0 here instead of the outline's
            // 16.0.
            default:
                return Block.m_49796_(5.65, 0.0, 4.875, 10.35, 24.0, 11.124999999999998);
        }
    }
}
