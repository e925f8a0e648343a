// Stand-in for Minecraft 1.12.2 (not the game's code): a mob that walks about.
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
    public EntityCreature(World worldIn)
    {
        super(worldIn);
    }
}
