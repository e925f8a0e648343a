// Stand-in for Minecraft 1.12.2 (not the game's code): the zombie pigman (a plain mob here).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityPigZombie extends EntityLiving
{
    public EntityPigZombie(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.6F, 1.95F);
    }
}
