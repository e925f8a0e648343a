// Stand-in for Forge 1.12.2 (not Forge's code): a registry kept in a map by registry name; registering a name again replaces it.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
    /**
     * Unlike Forge, no numeric ids are assigned.
     */
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<ResourceLocation, V>();

    @Override
    public void register(V value)
    {
        ResourceLocation key = value.getRegistryName();

        if (key == null)
        {
            throw new IllegalStateException("Can't register an entry without a registry name: " + value);
        }

        this.entries.put(key, value);
    }

    @Override
    public boolean containsKey(ResourceLocation key)
    {
        return this.entries.containsKey(key);
    }

    @Override
    public V getValue(ResourceLocation key)
    {
        return this.entries.get(key);
    }
}
