// Stand-in for Minecraft 1.12.2 (not the game's code): creature kinds (enchantments would care; none do here).
package net.minecraft.entity;

public enum EnumCreatureAttribute
{
    /**
     * Minecraft's also has UNDEAD, ARTHROPOD and ILLAGER.
     */
    UNDEFINED;
}
