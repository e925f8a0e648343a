// Stand-in for Minecraft 1.12.2 (not the game's code): the shared attributes the project uses.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

public class SharedMonsterAttributes
{
    public static final IAttribute field_111267_a = new RangedAttribute((IAttribute)null, "generic.maxHealth", 20.0D, 0.0D, 1024.0D);
    public static final IAttribute field_111263_d = new RangedAttribute((IAttribute)null, "generic.movementSpeed", 0.7D, 0.0D, 1024.0D);
    public static final IAttribute field_111264_e = new RangedAttribute((IAttribute)null, "generic.attackDamage", 2.0D, 0.0D, 2048.0D);
}
