// Stand-in for Minecraft 1.12.2 (not the game's code): an AI task; tasks sharing a mutex bit cannot run together.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{
    private int mutexBits;

    /**
     * shouldExecute
     */
    public abstract boolean func_75250_a();

    /**
     * shouldContinueExecuting: by default, shouldExecute again.
     */
    public boolean func_75253_b()
    {
        return this.func_75250_a();
    }

    /**
     * isInterruptible: a task of better priority may stop it.
     */
    public boolean func_75252_g()
    {
        return true;
    }

    /**
     * startExecuting
     */
    public void func_75249_e()
    {
    }

    /**
     * resetTask
     */
    public void func_75251_c()
    {
    }

    /**
     * updateTask
     */
    public void func_75246_d()
    {
    }

    /**
     * setMutexBits
     */
    public void func_75248_a(int mutexBitsIn)
    {
        this.mutexBits = mutexBitsIn;
    }

    /**
     * getMutexBits
     */
    public int func_75247_h()
    {
        return this.mutexBits;
    }
}
