// Stand-in for Minecraft 1.12.2 (not the game's code): a key into an entity's data manager.
package net.minecraft.network.datasync;

public final class DataParameter<T>
{
    private final int id;
    private final DataSerializer<T> serializer;

    DataParameter(int id, DataSerializer<T> serializer)
    {
        this.id = id;
        this.serializer = serializer;
    }

    @Override
    public String toString()
    {
        return "DataParameter#" + this.id;
    }
}
