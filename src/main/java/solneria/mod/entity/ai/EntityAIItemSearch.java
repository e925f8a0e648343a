/*
 * Foraging task that reads the animal's IEntityAdvanced stats. func_75250_a scans dropped items
 * within 8 blocks and keeps the closest one that passes func_70089_S and isEdible. func_75249_e
 * paths to it. func_75246_d keeps the head turned to it, re-paths every 10 ticks, and once in
 * reach takes one item from the stack and calls func_70615_aA. The task ends when the item is
 * gone, hunger is met, or navigation stops while still out of reach.
 */
package solneria.mod.entity.ai;

import java.util.List;

import solneria.mod.entity.IEntityAdvanced;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.item.ItemStack;

/**
 * A hungry animal walks to the nearest dropped item within 8 blocks that it finds edible and eats
 * one of the stack when it reaches it.
 */
public class EntityAIItemSearch extends EntityAIBase
{
    private final EntityAnimal animal;
    private final double moveSpeed;
    /**
     * Null outside a run. Setting it to null after a bite makes func_75253_b fail on its next
     * check, so one run eats at most one item.
     */
    private EntityItem targetItem;
    private int delayCounter;

    public EntityAIItemSearch(EntityAnimal animal, double speedIn)
    {
        this.animal = animal;
        this.moveSpeed = speedIn;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        // Hunger is tested first, so a full animal never runs the entity scan.
        if (!this.isHungry())
        {
            return false;
        }

        IEntityAdvanced stats = (IEntityAdvanced)this.animal;
        List<EntityItem> list = this.animal.field_70170_p.func_72872_a(EntityItem.class, this.animal.func_174813_aQ().func_186662_g(8.0D));
        EntityItem nearest = null;
        double closest = Double.MAX_VALUE;

        for (EntityItem item : list)
        {
            // Items failing func_70089_S or isEdible are skipped. Among equals in distance, the
            // first in list order stays, since the test is strictly less.
            if (item.func_70089_S() && stats.isEdible(item))
            {
                double distance = this.animal.func_70068_e(item);

                if (distance < closest)
                {
                    closest = distance;
                    nearest = item;
                }
            }
        }

        this.targetItem = nearest;
        return nearest != null;
    }

    public boolean func_75253_b()
    {
        // The navigator may end its path just short of the item, so an item in reach still counts.
        return this.targetItem != null && this.targetItem.func_70089_S() && this.isHungry()
            && (!this.animal.func_70661_as().func_75500_f() || this.isInReach());
    }

    public void func_75249_e()
    {
        this.moveToItem();
    }

    public void func_75251_c()
    {
        this.targetItem = null;
        this.animal.func_70661_as().func_75499_g();
    }

    public void func_75246_d()
    {
        this.animal.func_70671_ap().func_75651_a(this.targetItem, 10.0F, this.animal.func_70646_bf());

        if (this.isInReach())
        {
            ItemStack stack = this.targetItem.func_92059_d();
            // One item is taken from the stack per bite. The dropped entity is removed only once
            // its stack is empty; otherwise the rest stays on the ground for a later run.
            stack.func_190918_g(1);

            if (stack.func_190926_b())
            {
                this.targetItem.func_70106_y();
            }

            this.animal.func_70615_aA();
            this.targetItem = null;
        }
        else if (--this.delayCounter <= 0)
        {
            this.moveToItem();
        }
    }

    /**
     * Paths to the item; updateTask repeats this every 10 ticks, as the item may still be sliding.
     */
    private void moveToItem()
    {
        // The wait is reset on each path request, so func_75246_d only re-paths after 10 more
        // ticks.
        this.delayCounter = 10;
        this.animal.func_70661_as().func_75492_a(this.targetItem.field_70165_t, this.targetItem.field_70163_u, this.targetItem.field_70161_v, this.moveSpeed);
    }

    private boolean isHungry()
    {
        IEntityAdvanced stats = (IEntityAdvanced)this.animal;
        // Hungry means more than half a point below getFoodMax. With the cow's foodMax of 50, that
        // is below 49.5, the same rule EntityAIGrazeBase.isHungry uses.
        return stats.getHunger() < stats.getFoodMax() - 0.5F;
    }

    private boolean isInReach()
    {
        // 2.25 is 1.5 squared, on the same squared scale as the 9.0 and 256.0 thresholds used
        // elsewhere, giving a reach of about a block and a half.
        return this.animal.func_70068_e(this.targetItem) < 2.25D;
    }
}
