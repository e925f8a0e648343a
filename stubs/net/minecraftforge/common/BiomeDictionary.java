// Stand-in for Forge 1.12.2 (not Forge's code): kinds of biomes (hot, cold, forest ...), given to a biome with addTypes.
package net.minecraftforge.common;

import java.util.Collections;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.world.biome.Biome;

public class BiomeDictionary
{
    private static final Map<Biome, Set<BiomeDictionary.Type>> TYPES = new IdentityHashMap<Biome, Set<BiomeDictionary.Type>>();

    /**
     * Any biome object is accepted here; Forge 1.12.2 throws IllegalArgumentException when the
     * biome is not registered.
     */
    public static synchronized void addTypes(Biome biome, BiomeDictionary.Type... types)
    {
        Set<BiomeDictionary.Type> set = TYPES.get(biome);

        if (set == null)
        {
            set = EnumSet.noneOf(BiomeDictionary.Type.class);
            TYPES.put(biome, set);
        }

        Collections.addAll(set, types);
    }

    public static synchronized boolean hasType(Biome biome, BiomeDictionary.Type type)
    {
        Set<BiomeDictionary.Type> set = TYPES.get(biome);
        return set != null && set.contains(type);
    }

    public static enum Type
    {
        HOT,
        COLD,
        WET,
        DRY,
        FOREST,
        SANDY,
        PLAINS;
    }
}
