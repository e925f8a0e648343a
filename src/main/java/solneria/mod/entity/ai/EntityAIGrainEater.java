/*
 * Grazing task that removes a ripe crop beside a hungry animal, using the timer in
 * EntityAIGrazeBase. findFood tests the block at the animal's feet first, then the eight
 * neighbours on the same layer, and returns the first ripe one. eatFood clears that position,
 * after which the base task calls func_70615_aA on the animal.
 */
package solneria.mod.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/**
 * A hungry animal now and then eats a fully grown crop of wheat, carrots, potatoes or beetroots at
 * its feet or one block around it at the same height.
 */
public class EntityAIGrainEater extends EntityAIGrazeBase
{
    public EntityAIGrainEater(EntityAnimal animal)
    {
        super(animal);
    }

    protected boolean wantsFood()
    {
        return this.isHungry();
    }

    protected BlockPos findFood()
    {
        BlockPos feet = new BlockPos(this.animal);

        if (this.isRipeCrop(feet))
        {
            return feet;
        }

        for (int x = -1; x <= 1; ++x)
        {
            for (int z = -1; z <= 1; ++z)
            {
                // x runs outer and z inner, each from -1 to 1. Among several ripe neighbours, the
                // one with the lowest x wins, and then the one with the lowest z.
                BlockPos pos = feet.func_177982_a(x, 0, z);

                // The centre offset (0,0) was already tested as feet above, so it is skipped here.
                if ((x != 0 || z != 0) && this.isRipeCrop(pos))
                {
                    return pos;
                }
            }
        }

        return null;
    }

    protected void eatFood(BlockPos pos)
    {
        this.animal.field_70170_p.func_175698_g(pos);
    }

    private boolean isRipeCrop(BlockPos pos)
    {
        IBlockState state = this.animal.field_70170_p.func_180495_p(pos);
        Block block = state.func_177230_c();

        if (block == Blocks.field_150464_aj || block == Blocks.field_150459_bM || block == Blocks.field_150469_bN || block == Blocks.field_185773_cZ)
        {
            // The cast relies on each of the four matched blocks being a BlockCrops. Every other
            // block, including other plants, returns false below.
            return ((BlockCrops)block).func_185525_y(state);
        }

        return false;
    }
}
