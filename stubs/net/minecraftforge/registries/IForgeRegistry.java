// Stand-in for Forge 1.12.2 (not Forge's code): a registry of named things.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>>
{
    void register(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);
}
