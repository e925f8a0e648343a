package solneria.mod.entity.ai;

import solneria.mod.entity.IEntityAdvanced;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.util.math.BlockPos;

/**
 * The eating timer that the grain, mushroom and grass-rooting tasks share, after EntityAIEatGrass:
 * on a rare random roll, when there is food, the animal stops for 40 ticks and eats it at tick 4.
 */
abstract class EntityAIGrazeBase extends EntityAIBase
{
    protected final EntityAnimal animal;
    private int eatingTimer;

    EntityAIGrazeBase(EntityAnimal animal)
    {
        this.animal = animal;
        this.func_75248_a(7);
    }

    /**
     * Where the food is that the animal can eat now, or null when there is none.
     */
    protected abstract BlockPos findFood();

    /**
     * Takes the food at pos from the world; the task then gives the animal its eatGrassBonus.
     */
    protected abstract void eatFood(BlockPos pos);

    /**
     * Whether the animal wants to eat at all; the tasks that need hunger check it here.
     */
    protected boolean wantsFood()
    {
        return true;
    }

    protected boolean isHungry()
    {
        IEntityAdvanced stats = (IEntityAdvanced)this.animal;
        // At foodMax 50 this means hunger under 49.5.
        return stats.getHunger() < stats.getFoodMax() - 0.5F;
    }

    public boolean func_75250_a()
    {
        // wantsFood is checked before the roll. The odds are 1 in 50 when func_70631_g_ is true
        // and 1 in 1000 otherwise.
        if (!this.wantsFood() || this.animal.func_70681_au().nextInt(this.animal.func_70631_g_() ? 50 : 1000) != 0)
        {
            return false;
        }

        // The world is searched only after a winning roll, so block lookups stay rare.
        return this.findFood() != null;
    }

    public void func_75249_e()
    {
        // The counter runs 40 down to 0. The food is taken when it reaches 4, on the 36th update.
        this.eatingTimer = 40;
        this.animal.field_70170_p.func_72960_a(this.animal, (byte)10);
        this.animal.func_70661_as().func_75499_g();
    }

    public void func_75251_c()
    {
        this.eatingTimer = 0;
    }

    public boolean func_75253_b()
    {
        return this.eatingTimer > 0;
    }

    public void func_75246_d()
    {
        // The counter is held at 0 or above.
        this.eatingTimer = Math.max(0, this.eatingTimer - 1);

        if (this.eatingTimer == 4)
        {
            // The food may have gone while the animal bent down.
            BlockPos pos = this.findFood();

            if (pos != null)
            {
                this.eatFood(pos);
                // func_70615_aA runs only when food was actually taken.
                this.animal.func_70615_aA();
            }
        }
    }
}
