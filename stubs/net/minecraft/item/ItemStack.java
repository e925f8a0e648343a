// Stand-in for Minecraft 1.12.2 (not the game's code): a stack of items with count, metadata, a display name and, for eggs, an entity id.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public final class ItemStack
{
    /**
     * EMPTY: no item; an empty stack answers null from func_77973_b.
     */
    public static final ItemStack field_190927_a = new ItemStack((Item)null, 0);

    private final Item item;
    private int stackSize;
    private final int itemDamage;
    private String displayName;
    ResourceLocation entityId;

    public ItemStack(Item itemIn)
    {
        this(itemIn, 1);
    }

    public ItemStack(Item itemIn, int amount)
    {
        this(itemIn, amount, 0);
    }

    public ItemStack(Item itemIn, int amount, int meta)
    {
        this.item = itemIn;
        this.stackSize = amount;
        this.itemDamage = meta < 0 ? 0 : meta;
    }

    public ItemStack(Block blockIn)
    {
        this(Item.func_150898_a(blockIn), 1);
    }

    /**
     * isEmpty
     */
    public boolean func_190926_b()
    {
        return this.item == null || this.stackSize <= 0;
    }

    /**
     * getItem: null for an empty stack.
     */
    public Item func_77973_b()
    {
        // The game returns the air item instead of null.
        return this.func_190926_b() ? null : this.item;
    }

    /**
     * getCount
     */
    public int func_190916_E()
    {
        return this.func_190926_b() ? 0 : this.stackSize;
    }

    /**
     * setCount
     */
    public void func_190920_e(int size)
    {
        this.stackSize = size;
    }

    /**
     * shrink
     */
    public void func_190918_g(int quantity)
    {
        this.func_190920_e(this.stackSize - quantity);
    }

    /**
     * getMetadata
     */
    public int func_77960_j()
    {
        return this.itemDamage;
    }

    /**
     * hasDisplayName
     */
    public boolean func_82837_s()
    {
        return this.displayName != null;
    }

    /**
     * getDisplayName: the custom name, else the item's unlocalized name.
     */
    public String func_82833_r()
    {
        if (this.displayName != null)
        {
            return this.displayName;
        }
        else
        {
            // The game translates the name; this returns the raw key.
            return this.item == null ? "air" : this.item.func_77658_a();
        }
    }

    @Override
    public String toString()
    {
        return this.stackSize + "x" + this.item + "@" + this.itemDamage;
    }
}
