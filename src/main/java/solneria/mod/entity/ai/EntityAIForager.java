package solneria.mod.entity.ai;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

/**
 * A hungry pig now and then roots in the grass block under it, which turns to dirt.
 */
public class EntityAIForager extends EntityAIGrazeBase
{
    public EntityAIForager(EntityAnimal animal)
    {
        super(animal);
    }

    protected boolean wantsFood()
    {
        return this.isHungry();
    }

    protected BlockPos findFood()
    {
        // Only the block under the feet is checked, so a pig standing on anything but grass never
        // starts this task.
        BlockPos pos = new BlockPos(this.animal).func_177977_b();
        return this.animal.field_70170_p.func_180495_p(pos).func_177230_c() == Blocks.field_150349_c ? pos : null;
    }

    protected void eatFood(BlockPos pos)
    {
        // The block becomes dirt, so the same spot cannot be rooted again while it stays dirt.
        this.animal.field_70170_p.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
    }
}
