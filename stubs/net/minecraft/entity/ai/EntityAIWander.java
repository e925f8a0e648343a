// Stand-in for Minecraft 1.12.2 (not the game's code): the wander task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIWander extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIWander(EntityCreature creatureIn, double speedIn)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
