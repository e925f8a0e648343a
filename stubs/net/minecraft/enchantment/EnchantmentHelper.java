// Stand-in for Minecraft 1.12.2 (not the game's code): enchantment look-ups; nothing is enchanted here, so all give 0.
package net.minecraft.enchantment;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper
{
    /**
     * getModifierForCreature
     */
    public static float func_152377_a(ItemStack stack, EnumCreatureAttribute creatureAttribute)
    {
        return 0.0F;
    }

    /**
     * getKnockbackModifier
     */
    public static int func_77501_a(EntityLivingBase player)
    {
        return 0;
    }

    /**
     * getFireAspectModifier
     */
    public static int func_90036_a(EntityLivingBase player)
    {
        return 0;
    }

    /**
     * getEfficiencyModifier
     */
    public static int func_185293_e(EntityLivingBase player)
    {
        return 0;
    }
}
