// Stand-in for Minecraft 1.12.2 (not the game's code): the swimming task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAISwimming(EntityLiving entityIn)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
