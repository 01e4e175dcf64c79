/*
 * Moss block hanging from a side, whose state holds a FACING direction and a WATERLOGGED flag. On
 * placement, FACING is set from the context and the flag keeps its default. The returned shape is
 * a two-unit panel that extends from the block's top down into the block below, placed on the edge
 * selected by FACING. generateData writes only an item model parented on block/hanging_moss.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.IBlockCategoryProvider;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class HangingMossBlock extends Block implements IBlockDataContainer, SimpleWaterloggedBlock, IBlockCategoryProvider {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    protected final BlockCategory category;

    /**
     * Properties come from the material and sound, with m_60913_(1.5f, 6.0f),
     * m_155956_(100000000), m_60955_ and m_60910_.
     */
    public HangingMossBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(Properties
                .m_60939_(_material)
                .m_60913_(1.5f, 6.0f)
                .m_60918_(_soundType)
                .m_155956_(100000000)
                .m_60955_()
                .m_60910_());
        this.category = _category;
        // The default state faces NORTH and is not waterlogged.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED,false));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        // Both properties must be registered here, because the constructor and the placement and
        // shape code read or set them.
        _container.m_61104_(FACING,WATERLOGGED);

    }
    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        // Reports water's m_76068_(false) state while WATERLOGGED is set, otherwise whatever the
        // parent returns.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }
    @Override
    public BlockState m_5573_(BlockPlaceContext blockPlaceContext) {
        // FACING is the context's m_8125_ direction passed through m_122424_; WATERLOGGED is left
        // at false whatever fluid is present.
        return this
                .m_49966_()
                .m_61124_(FACING,blockPlaceContext.m_8125_().m_122424_());
    }
    @Override
    public void generateData(BlockStateProvider _provider) {
        // Only the item model is generated here; no variant builder is called for the block
        // itself.
        var registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));
        _provider.simpleBlockItem(this,
                _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/hanging_moss"))
        );
    }

    // Thin panel against the side the moss hangs from, reaching one block down
    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {
        VoxelShape shape;
        // Example: FACING WEST gives x from 14 to 16, a panel on the east edge, and NORTH gives z
        // from 14 to 16, a panel on the south edge; every panel spans y from -16 to 16.
        switch (_state.m_61143_(FACING)){
            case WEST -> shape = Block.m_49796_(14,-16,0,16,16,16);
            case EAST -> shape = Block.m_49796_(0,-16,0,2,16,16);
            case SOUTH -> shape = Block.m_49796_(0,-16,0,16,16,2);
            case NORTH -> shape = Block.m_49796_(0,-16,14,16,16,16);
            // Any FACING value other than the four horizontal ones gets the shape from
            // Shapes.m_83144_().
            default -> shape = Shapes.m_83144_();
        }
        return shape;
    }
    @Override
    public BlockCategory category() {
        return this.category;
    }
}
