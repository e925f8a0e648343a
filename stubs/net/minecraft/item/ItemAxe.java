// Stand-in for Minecraft 1.12.2 (not the game's code): an axe.
package net.minecraft.item;

public class ItemAxe extends Item
{
    public ItemAxe()
    {
    }
}
