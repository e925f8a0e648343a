// Stand-in for Minecraft 1.12.2 (not the game's code): a "domain:path" id; a plain path is in the minecraft domain.
package net.minecraft.util;

/**
 * Keeps the case of domain and path, unlike Minecraft 1.12.2, which lowercases both, so ids
 * differing only in case stay unequal.
 */
public class ResourceLocation
{
    private final String domain;
    private final String path;

    public ResourceLocation(String location)
    {
        int i = location.indexOf(':');

        if (i >= 0)
        {
            this.domain = i == 0 ? "minecraft" : location.substring(0, i);
            this.path = location.substring(i + 1);
        }
        else
        {
            this.domain = "minecraft";
            this.path = location;
        }
    }

    public ResourceLocation(String domain, String path)
    {
        this.domain = domain == null || domain.isEmpty() ? "minecraft" : domain;
        this.path = path;
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof ResourceLocation))
        {
            return false;
        }
        else
        {
            ResourceLocation location = (ResourceLocation)other;
            return this.domain.equals(location.domain) && this.path.equals(location.path);
        }
    }

    @Override
    public int hashCode()
    {
        return 31 * this.domain.hashCode() + this.path.hashCode();
    }

    @Override
    public String toString()
    {
        return this.domain + ":" + this.path;
    }
}
