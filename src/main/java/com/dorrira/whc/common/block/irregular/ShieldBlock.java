/*
 * A wall-mounted plate block that can face any of six directions and carry a waterlogged flag.
 * FACING, chosen at placement, decides two things: the thin box returned by the shape method, and
 * the model rotation in generateData. generateData gives every state the same shield model, with a
 * fixed wood texture and a main texture derived from the category. WATERLOGGED only changes the
 * fluid the block reports. m_7926_ must list every property that the constructor and the placement
 * method set.
 */
package com.dorrira.whc.common.block.irregular;

import com.dorrira.whc.BlockCategory;
import com.dorrira.whc.WHCAethyr;
import com.dorrira.whc.common.block.regular.ModBlock;
import com.dorrira.whc.data.BlockStateProvider;
import com.dorrira.whc.data.IBlockDataContainer;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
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
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.registries.ForgeRegistries;

public class ShieldBlock extends ModBlock implements IBlockDataContainer, SimpleWaterloggedBlock {

    public static final DirectionProperty FACING = BlockStateProperties.f_61372_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public ShieldBlock(Material _material, SoundType _soundType, BlockCategory _category) {
        super(BlockBehaviour.Properties.m_60939_(_material).m_60913_(1.5F, 6.0F).m_60918_(_soundType).m_155956_(100000000.0F).m_60955_(), _category);
        // The default state is FACING NORTH and WATERLOGGED false; both properties must also
        // appear in m_7926_, or setting them here would fail.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(WATERLOGGED, Boolean.valueOf(false)));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> _container) {
        _container.m_61104_(FACING, WATERLOGGED);
    }

    @Override
    @Nonnull
    public FluidState m_5888_(BlockState _state) {
        // Only a true WATERLOGGED changes the answer: it then returns Fluids.f_76193_ called with
        // false, otherwise the parent's result stands.
        return _state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(_state);
    }

    @Override
    public void generateData(BlockStateProvider _provider) {

        ResourceLocation registryName = Objects.requireNonNull(ForgeRegistries.BLOCKS.getKey(this));

        // The main texture follows the block's own registry path through the category, so renaming
        // the block changes which texture is looked up; requireNonNull above throws if the block
        // has no registry key.
        ResourceLocation textureLoc = WHCAethyr.rl(category.getTextureName(registryName.m_135815_()));
        ResourceLocation textureLocWood = WHCAethyr.rl("block/wood_blocks/dark_wood_planks");

        _provider.getVariantBuilder(this).forAllStates(state ->
        {
            Direction value = state.m_61143_(FACING);
            // Vertical facings need an X rotation: DOWN gives 90, UP gives 270, and the four
            // horizontal facings keep 0 and turn only through Y.
            int x = 0;
            if (value == Direction.DOWN)
                x = 90;
            else if (value == Direction.UP)
                x = 270;

            // Every state shares one model name with both textures and the cutout render type;
            // only the rotations differ, with Y taken from the opposite of FACING and uvlock off,
            // so the textures turn with the model.
            return new ConfiguredModel[]{
                    new ConfiguredModel(_provider.models().withExistingParent(registryName.toString(), WHCAethyr.rl("block/shield_model"))
                            .texture("1", textureLoc)
                            .texture("2", textureLocWood)
                            .texture("particle", textureLoc)
                            .renderType("cutout"),
                            x, (int) value.m_122424_().m_122435_(), false)
            };
        });

        _provider.simpleBlockItem(this, _provider.itemModels().withExistingParent(registryName.toString(), WHCAethyr.rl("block/shield_model")));
    }

    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(FACING, context.m_43719_());
    }

    @ParametersAreNonnullByDefault
    @Nonnull
    public VoxelShape m_5940_(BlockState _state, BlockGetter _getter, BlockPos _pos, CollisionContext _context) {

        Direction direction = _state.m_61143_(FACING);

        // Each facing maps to a 0.1875-thick plate against one side of the cell. For example, DOWN
        // covers y 0.8125 to 1.0 at the top, and UP covers y 0 to 0.1875 at the bottom. NORTH, the
        // only value not listed, reaches the default branch and covers z 0.8125 to 1.0.
        return switch (direction) {
            case DOWN -> Shapes.m_83048_(0.0, 0.8125, 0.0, 1.0, 1.0, 1.00125);
            case UP -> Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.1875, 1.00125);
            case WEST -> Shapes.m_83048_(0.8125, 0.0, 0.0, 1.0, 1.0, 1.00125);
            case EAST -> Shapes.m_83048_(0.0, 0.0, 0.0, 0.1875, 1.0, 0.99875);
            case SOUTH-> Shapes.m_83048_(0.0, 0.0, 0.0, 1.00125, 1.0, 0.1875);
            default -> Shapes.m_83048_(0.0, 0.0, 0.8125, 0.99875, 1.0, 1.0);
        };
    }
}
