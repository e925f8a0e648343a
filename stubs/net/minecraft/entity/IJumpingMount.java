// Stand-in for Minecraft 1.12.2 (not the game's code): a mount that can jump (nothing calls its members here).
package net.minecraft.entity;

public interface IJumpingMount
{
}
