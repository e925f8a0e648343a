// Stand-in for Minecraft 1.12.2 (not the game's code): grazing. Now and then (1 in 1000 ticks for adults, 1 in 50 for
// children) a mob standing in tall grass or on a grass block starts a 40-tick timer; at 4 it eats: tall grass becomes
// air, or the grass block below becomes dirt, and the mob's eatGrassBonus (func_70615_aA) runs.
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIEatGrass extends EntityAIBase
{
    private final EntityLiving grassEaterEntity;
    private final World entityWorld;
    private int eatingGrassTimer;

    public EntityAIEatGrass(EntityLiving grassEaterEntityIn)
    {
        this.grassEaterEntity = grassEaterEntityIn;
        this.entityWorld = grassEaterEntityIn.field_70170_p;
        this.func_75248_a(7);
    }

    @Override
    public boolean func_75250_a()
    {
        boolean child = this.grassEaterEntity instanceof EntityAgeable && ((EntityAgeable)this.grassEaterEntity).func_70631_g_();

        if (this.grassEaterEntity.func_70681_au().nextInt(child ? 50 : 1000) != 0)
        {
            return false;
        }
        else
        {
            BlockPos blockpos = new BlockPos(this.grassEaterEntity);
            // Any tall-grass block matches in this stub; the game matches only tall grass of the
            // grass type, so ferns do not count there.
            return this.entityWorld.func_180495_p(blockpos).func_177230_c() == Blocks.field_150329_H || this.entityWorld.func_180495_p(blockpos.func_177977_b()).func_177230_c() == Blocks.field_150349_c;
        }
    }

    @Override
    public void func_75249_e()
    {
        this.eatingGrassTimer = 40;
        this.entityWorld.func_72960_a(this.grassEaterEntity, (byte)10);
        this.grassEaterEntity.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75251_c()
    {
        this.eatingGrassTimer = 0;
    }

    @Override
    public boolean func_75253_b()
    {
        return this.eatingGrassTimer > 0;
    }

    /**
     * getEatingGrassTimer
     */
    public int func_151499_f()
    {
        return this.eatingGrassTimer;
    }

    @Override
    public void func_75246_d()
    {
        this.eatingGrassTimer = Math.max(0, this.eatingGrassTimer - 1);

        if (this.eatingGrassTimer == 4)
        {
            BlockPos blockpos = new BlockPos(this.grassEaterEntity);

            if (this.entityWorld.func_180495_p(blockpos).func_177230_c() == Blocks.field_150329_H)
            {
                // Unlike the game, this stub skips the mobGriefing rule check before breaking the
                // grass.
                this.entityWorld.func_175655_b(blockpos, false);
                this.grassEaterEntity.func_70615_aA();
            }
            else
            {
                BlockPos blockpos1 = blockpos.func_177977_b();

                if (this.entityWorld.func_180495_p(blockpos1).func_177230_c() == Blocks.field_150349_c)
                {
                    // The game checks mobGriefing and plays the block-break effect before this
                    // change; this stub does neither.
                    this.entityWorld.func_175656_a(blockpos1, Blocks.field_150346_d.func_176223_P());
                    this.grassEaterEntity.func_70615_aA();
                }
            }
        }
    }
}
