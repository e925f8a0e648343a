// Stand-in for Minecraft 1.12.2 (not the game's code): an item stack lying in the world; it goes once its stack is empty.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity
{
    private final ItemStack stack;

    public EntityItem(World worldIn, double x, double y, double z, ItemStack stack)
    {
        super(worldIn);
        this.func_70105_a(0.25F, 0.25F);
        this.func_70107_b(x, y, z);
        this.stack = stack == null ? ItemStack.field_190927_a : stack;
    }

    /**
     * getItem: the stack.
     */
    public ItemStack func_92059_d()
    {
        return this.stack;
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();

        // Unlike the game, age never removes the item.
        if (this.stack.func_190926_b())
        {
            this.func_70106_y();
        }
    }
}
