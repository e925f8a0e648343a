package solneria.mod.entity.ai;

import java.util.List;

import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.passive.EntityAnimal;

/**
 * An adult that has strayed more than 8 blocks from the middle of its herd (itself and the others
 * of its kind within 32 blocks) walks back to that middle; one with no other of its kind stays.
 */
public class EntityAIHerdMovement extends EntityAIBase
{
    private final EntityAnimal animal;
    private final double moveSpeed;
    private double herdX;
    private double herdY;
    private double herdZ;

    public EntityAIHerdMovement(EntityAnimal animal, double speedIn)
    {
        this.animal = animal;
        this.moveSpeed = speedIn;
        this.func_75248_a(3);
    }

    public boolean func_75250_a()
    {
        // Only adults herd.
        if (this.animal.func_70631_g_())
        {
            return false;
        }

        // Members are found by this animal's own class within 32 blocks, and the list includes
        // this animal itself.
        List<? extends EntityAnimal> list = this.animal.field_70170_p.func_72872_a(this.animal.getClass(), this.animal.func_174813_aQ().func_186662_g(32.0D));
        double x = 0.0D;
        double y = 0.0D;
        double z = 0.0D;
        int count = 0;

        for (EntityAnimal member : list)
        {
            x += member.field_70165_t;
            y += member.field_70163_u;
            z += member.field_70161_v;
            ++count;
        }

        // Since the list holds this animal, fewer than 2 means no other of its kind is near.
        if (count < 2)
        {
            return false;
        }

        x /= count;
        y /= count;
        z /= count;

        // 64 is 8 squared, so an animal within 8 blocks of the middle stays put.
        if (this.animal.func_70092_e(x, y, z) <= 64.0D)
        {
            return false;
        }

        this.herdX = x;
        this.herdY = y;
        this.herdZ = z;
        return true;
    }

    public boolean func_75253_b()
    {
        return !this.animal.func_70661_as().func_75500_f();
    }

    public void func_75249_e()
    {
        // The path is set once. The middle is not recomputed while the animal walks.
        this.animal.func_70661_as().func_75492_a(this.herdX, this.herdY, this.herdZ, this.moveSpeed);
    }
}
