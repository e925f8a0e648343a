// Stand-in for Minecraft 1.12.2 (not the game's code): the melee attack task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIAttackMelee extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIAttackMelee(EntityCreature creature, double speedIn, boolean useLongMemory)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
