// Stand-in for Minecraft 1.12.2 (not the game's code): the avoid-entity task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;

public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIAvoidEntity(EntityCreature entityIn, Class<T> classToAvoidIn, float avoidDistanceIn, double farSpeedIn, double nearSpeedIn)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
