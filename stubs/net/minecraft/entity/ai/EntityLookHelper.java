// Stand-in for Minecraft 1.12.2 (not the game's code): where a mob looks; nothing turns here.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityLookHelper
{
    public EntityLookHelper(EntityLiving entitylivingIn)
    {
    }

    /**
     * setLookPositionWithEntity: nothing here.
     */
    public void func_75651_a(Entity entityIn, float deltaYaw, float deltaPitch)
    {
    }
}
