// Stand-in for Minecraft 1.12.2 (not the game's code): data handed along when a mob first spawns.
package net.minecraft.entity;

public interface IEntityLivingData
{
}
