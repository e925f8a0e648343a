// Stand-in for Minecraft 1.12.2 (not the game's code): the cow.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityCow extends EntityAnimal
{
    public EntityCow(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 1.4F);
    }

    @Override
    public EntityCow func_90011_a(EntityAgeable ageable)
    {
        return new EntityCow(this.field_70170_p);
    }
}
