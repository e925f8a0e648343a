// Stand-in for Minecraft 1.12.2 (not the game's code): listens to an inventory (nothing calls its members here).
package net.minecraft.inventory;

public interface IInventoryChangedListener
{
}
