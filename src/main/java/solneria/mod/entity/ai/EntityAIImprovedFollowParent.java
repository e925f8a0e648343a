/*
 * Follow task for young animals. func_75250_a picks the closest adult of parentClass within 8
 * blocks and starts only if that adult is more than 3 blocks away. func_75246_d then re-paths
 * toward it every 10 ticks. func_75253_b stops the task once the child grows up, the parent dies,
 * or the distance drops to 3 blocks or rises past 16.
 */
package solneria.mod.entity.ai;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityAnimal;

/**
 * A young animal walks after the nearest adult of the parent class within 8 blocks while it is
 * more than 3 blocks away.
 */
public class EntityAIImprovedFollowParent extends EntityAIBase
{
    private final EntityAnimal childAnimal;
    private final Class<? extends EntityAnimal> parentClass;
    private final double moveSpeed;
    /**
     * Set by func_75250_a and cleared by func_75251_c; func_75253_b checks it for null before use.
     */
    private EntityAnimal parentAnimal;
    private int delayCounter;

    public EntityAIImprovedFollowParent(EntityAnimal animal, double speedIn, Class<? extends EntityAnimal> parentClass)
    {
        this.childAnimal = animal;
        this.moveSpeed = speedIn;
        this.parentClass = parentClass;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        // A func_70874_b value of zero or more counts as grown here. The same test is applied to
        // the candidates below to pick adults only.
        if (this.childAnimal.func_70874_b() >= 0)
        {
            return false;
        }

        List<? extends EntityAnimal> list = this.childAnimal.field_70170_p.func_72872_a(this.parentClass, this.childAnimal.func_174813_aQ().func_186662_g(8.0D));
        EntityAnimal parent = null;
        double closest = Double.MAX_VALUE;

        for (EntityAnimal other : list)
        {
            // The child may itself match parentClass, so it is excluded by identity; other young
            // animals fail the age test.
            if (other != this.childAnimal && other.func_70874_b() >= 0)
            {
                double distance = this.childAnimal.func_70068_e(other);

                if (distance < closest)
                {
                    closest = distance;
                    parent = other;
                }
            }
        }

        // 9.0 is the square of the 3-block threshold, as 256.0 below is of 16. An adult already
        // this close leaves the task idle, and no adult at all does the same.
        if (parent == null || closest <= 9.0D)
        {
            return false;
        }

        this.parentAnimal = parent;
        return true;
    }

    public boolean func_75253_b()
    {
        // Growing up, a cleared target or a parent failing func_70089_S end the task before any
        // distance is measured.
        if (this.childAnimal.func_70874_b() >= 0 || this.parentAnimal == null || !this.parentAnimal.func_70089_S())
        {
            return false;
        }

        // Beyond 16 blocks the parent counts as gone.
        double distance = this.childAnimal.func_70068_e(this.parentAnimal);
        return distance > 9.0D && distance <= 256.0D;
    }

    public void func_75249_e()
    {
        // Zero makes the first func_75246_d call path at once, because the pre-decrement takes it
        // to -1.
        this.delayCounter = 0;
    }

    public void func_75251_c()
    {
        this.parentAnimal = null;
    }

    public void func_75246_d()
    {
        // Decrementing first and resetting to 10 re-issues the path every 10 ticks, so the child
        // keeps up with a parent that moves.
        if (--this.delayCounter <= 0)
        {
            this.delayCounter = 10;
            this.childAnimal.func_70661_as().func_75497_a(this.parentAnimal, this.moveSpeed);
        }
    }
}
