// Stand-in for Minecraft 1.12.2 (not the game's code): a kind of item with an unlocalized name and a Forge registry name.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item>
{
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<Block, Item>();
    private String unlocalizedName;
    private ResourceLocation registryName;

    public Item()
    {
    }

    /**
     * getItemFromBlock: one ItemBlock per block, the same instance each time.
     */
    public static Item func_150898_a(Block blockIn)
    {
        if (blockIn == null)
        {
            return null;
        }

        synchronized (BLOCK_TO_ITEM)
        {
            Item item = BLOCK_TO_ITEM.get(blockIn);

            if (item == null)
            {
                // Made on first request; Minecraft only looks it up, giving air for an
                // unregistered block.
                item = new ItemBlock(blockIn);
                BLOCK_TO_ITEM.put(blockIn, item);
            }

            return item;
        }
    }

    /**
     * setUnlocalizedName
     */
    public Item func_77655_b(String name)
    {
        this.unlocalizedName = name;
        return this;
    }

    /**
     * getUnlocalizedName
     */
    public String func_77658_a()
    {
        return "item." + this.unlocalizedName;
    }

    public final Item setRegistryName(String modID, String name)
    {
        // Overwrites any earlier name; Forge throws when one is already set.
        this.registryName = new ResourceLocation(modID, name);
        return this;
    }

    @Override
    public final ResourceLocation getRegistryName()
    {
        return this.registryName;
    }

    @Override
    public String toString()
    {
        return this.registryName != null ? this.registryName.toString() : this.func_77658_a();
    }
}
