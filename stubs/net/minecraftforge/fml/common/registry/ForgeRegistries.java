// Stand-in for Forge 1.12.2 (not Forge's code): Forge's registries the project uses.
package net.minecraftforge.fml.common.registry;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries
{
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<Item>();
}
