// Stand-in for Minecraft 1.12.2 (not the game's code): a biome, known by name; its kinds come from Forge's BiomeDictionary.
package net.minecraft.world.biome;

public class Biome
{
    private final String biomeName;

    public Biome(String name)
    {
        this.biomeName = name;
    }

    @Override
    public String toString()
    {
        return "Biome{" + this.biomeName + "}";
    }
}
