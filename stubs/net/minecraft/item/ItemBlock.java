// Stand-in for Minecraft 1.12.2 (not the game's code): the item of a block.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item
{
    private final Block block;

    public ItemBlock(Block block)
    {
        this.block = block;
    }

    @Override
    public String toString()
    {
        return "ItemBlock@" + Integer.toHexString(System.identityHashCode(this.block));
    }
}
