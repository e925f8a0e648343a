// Stand-in for Minecraft 1.12.2 (not the game's code): what dealt damage, by type name.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class DamageSource
{
    public static final DamageSource field_76366_f = new DamageSource("starve");
    public static final DamageSource field_76367_g = new DamageSource("cactus");
    public static final DamageSource field_76377_j = new DamageSource("generic");

    private final String damageType;

    public DamageSource(String damageType)
    {
        this.damageType = damageType;
    }

    /**
     * causeMobDamage
     */
    public static DamageSource func_76358_a(EntityLivingBase mob)
    {
        return new EntityDamageSource("mob", mob);
    }

    /**
     * getTrueSource: the entity behind the damage, none for plain sources.
     */
    public Entity func_76346_g()
    {
        return null;
    }
}
