// Stand-in for Minecraft 1.12.2 (not the game's code): the watch-closest task; inert here (it never executes).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAIWatchClosest(EntityLiving entityIn, Class<? extends Entity> watchTargetClass, float maxDistance)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
