// Stand-in for Minecraft 1.12.2 (not the game's code): a player's 36 main inventory slots (the hands are kept apart).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class InventoryPlayer
{
    /** mainInventory: 36 slots, empty stacks where nothing is. */
    public final List<ItemStack> field_70462_a;
    private final EntityPlayer player;

    public InventoryPlayer(EntityPlayer playerIn)
    {
        ItemStack[] slots = new ItemStack[36];
        Arrays.fill(slots, ItemStack.field_190927_a);
        this.field_70462_a = Arrays.asList(slots);
        this.player = playerIn;
    }

    /**
     * addItemStackToInventory: the stack goes into the first empty slot; false when none is free (or the stack is empty).
     */
    public boolean func_70441_a(ItemStack itemStackIn)
    {
        if (itemStackIn == null || itemStackIn.func_190926_b())
        {
            return false;
        }

        // Unlike the game, it never merges into matching stacks.
        for (int i = 0; i < this.field_70462_a.size(); ++i)
        {
            if (this.field_70462_a.get(i).func_190926_b())
            {
                this.field_70462_a.set(i, itemStackIn);
                return true;
            }
        }

        return false;
    }
}
