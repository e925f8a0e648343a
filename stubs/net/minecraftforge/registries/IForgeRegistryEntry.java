// Stand-in for Forge 1.12.2 (not Forge's code): something that has a registry name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V>
{
    ResourceLocation getRegistryName();
}
