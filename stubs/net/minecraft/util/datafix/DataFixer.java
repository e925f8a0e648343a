// Stand-in for Minecraft 1.12.2 (not the game's code): the save-data fixer, which does nothing here.
package net.minecraft.util.datafix;

public class DataFixer
{
}
