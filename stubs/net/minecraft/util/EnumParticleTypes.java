// Stand-in for Minecraft 1.12.2 (not the game's code): particle kinds; particles are never shown.
package net.minecraft.util;

public enum EnumParticleTypes
{
    HEART,
    VILLAGER_HAPPY,
    SPELL;
}
