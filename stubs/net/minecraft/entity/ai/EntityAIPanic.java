// Stand-in for Minecraft 1.12.2 (not the game's code): the panic task (run from harm); inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIPanic extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIPanic(EntityCreature creature, double speedIn)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
