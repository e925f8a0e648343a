// Stand-in for Minecraft 1.12.2 (not the game's code): the local difficulty handed to a spawning mob (carries nothing here).
package net.minecraft.world;

public class DifficultyInstance
{
    public DifficultyInstance()
    {
    }
}
