// Stand-in for Minecraft 1.12.2 (not the game's code): a lightning bolt at a position (it strikes nothing by itself).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityLightningBolt extends Entity
{
    private final boolean effectOnly;

    public EntityLightningBolt(World worldIn, double x, double y, double z, boolean effectOnlyIn)
    {
        super(worldIn);
        this.effectOnly = effectOnlyIn;
        this.func_70012_b(x, y, z, 0.0F, 0.0F);
    }
}
