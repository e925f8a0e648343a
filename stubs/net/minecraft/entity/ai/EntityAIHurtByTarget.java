// Stand-in for Minecraft 1.12.2 (not the game's code): the revenge-target task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

public class EntityAIHurtByTarget extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIHurtByTarget(EntityCreature creatureIn, boolean entityCallsForHelpIn, Class<?>... excludedReinforcementTypes)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
