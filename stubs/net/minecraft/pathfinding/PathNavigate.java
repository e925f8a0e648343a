// Stand-in for Minecraft 1.12.2 (not the game's code): a mob's navigator. A move order is always accepted; each tick
// (func_75501_e, run from the mob's onLivingUpdate) the mob walks straight toward the target by its movement speed
// times the speed factor, facing it, until it is within 0.5 blocks horizontally; then there is no path.
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class PathNavigate
{
    private final EntityLiving entity;
    private boolean hasTarget;
    private Entity targetEntity;
    private double targetX;
    private double targetZ;
    private double speed;

    public PathNavigate(EntityLiving entityIn, World worldIn)
    {
        this.entity = entityIn;
    }

    /**
     * tryMoveToXYZ
     */
    public boolean func_75492_a(double x, double y, double z, double speedIn)
    {
        this.hasTarget = true;
        this.targetEntity = null;
        this.targetX = x;
        this.targetZ = z;
        this.speed = speedIn;
        return true;
    }

    /**
     * tryMoveToEntityLiving: follows the entity where it goes.
     */
    public boolean func_75497_a(Entity entityIn, double speedIn)
    {
        if (entityIn == null)
        {
            return false;
        }

        this.hasTarget = true;
        this.targetEntity = entityIn;
        this.speed = speedIn;
        return true;
    }

    /**
     * noPath
     */
    public boolean func_75500_f()
    {
        return !this.hasTarget;
    }

    /**
     * clearPath
     */
    public void func_75499_g()
    {
        this.hasTarget = false;
        this.targetEntity = null;
    }

    /**
     * onUpdateNavigation: one step toward the target.
     */
    public void func_75501_e()
    {
        if (!this.hasTarget)
        {
            return;
        }

        if (this.targetEntity != null)
        {
            this.targetX = this.targetEntity.field_70165_t;
            this.targetZ = this.targetEntity.field_70161_v;
        }

        double dx = this.targetX - this.entity.field_70165_t;
        double dz = this.targetZ - this.entity.field_70161_v;
        double distance = Math.sqrt(dx * dx + dz * dz);

        if (distance > 0.5D)
        {
            double step = Math.min(distance, this.entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * this.speed);
            this.entity.field_70177_z = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F;
            // Set by position alone, so the mob goes through blocks and keeps its height; the
            // game's navigator walks around obstacles.
            this.entity.func_70107_b(this.entity.field_70165_t + dx / distance * step, this.entity.field_70163_u, this.entity.field_70161_v + dz / distance * step);
            distance -= step;
        }

        if (distance <= 0.5D)
        {
            this.func_75499_g();
        }
    }
}
