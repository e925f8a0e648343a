// Stand-in for Minecraft 1.12.2 (not the game's code): a mob with a growing age: below 0 it is a child; each tick
// the age moves one step toward 0. Saved as "Age".
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature
{
    protected int growingAge;

    public EntityAgeable(World worldIn)
    {
        super(worldIn);
    }

    /**
     * createChild
     */
    public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

    /**
     * getGrowingAge
     */
    public int func_70874_b()
    {
        return this.growingAge;
    }

    /**
     * setGrowingAge
     */
    public void func_70873_a(int age)
    {
        this.growingAge = age;
    }

    /**
     * isChild
     */
    public boolean func_70631_g_()
    {
        return this.func_70874_b() < 0;
    }

    /**
     * addGrowth: the growing age moves the given seconds toward 0, and stops there.
     */
    public void func_110195_a(int growth)
    {
        this.func_70873_a(Math.min(this.func_70874_b() + growth * 20, 0));
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();

        if (this.growingAge < 0)
        {
            ++this.growingAge;
        }
        else if (this.growingAge > 0)
        {
            --this.growingAge;
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74768_a("Age", this.func_70874_b());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.func_70873_a(compound.func_74762_e("Age"));
    }
}
