package solneria.mod.entity.ai;

import net.minecraft.block.Block;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/**
 * The animal now and then eats a red or brown mushroom at its feet; this is how a sheared
 * mooshroom grows its mushrooms back.
 */
public class EntityAIMushroomGrazer extends EntityAIGrazeBase
{
    public EntityAIMushroomGrazer(EntityAnimal animal)
    {
        super(animal);
    }

    protected BlockPos findFood()
    {
        // The block at the feet is checked, not the one below it. wantsFood is not overridden
        // here, so this runs even when the animal is full.
        BlockPos pos = new BlockPos(this.animal);
        Block block = this.animal.field_70170_p.func_180495_p(pos).func_177230_c();
        return block == Blocks.field_150337_Q || block == Blocks.field_150338_P ? pos : null;
    }

    protected void eatFood(BlockPos pos)
    {
        this.animal.field_70170_p.func_175698_g(pos);
    }
}
