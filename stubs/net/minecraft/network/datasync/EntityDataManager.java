// Stand-in for Minecraft 1.12.2 (not the game's code): an entity's synced values, kept locally by key.
// A key is registered once with a default; reading or writing a key never registered on this entity throws.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class EntityDataManager
{
    private static int nextId;
    private final Entity entity;
    private final Map<DataParameter<?>, Object> entries = new HashMap<DataParameter<?>, Object>();

    public EntityDataManager(Entity entityIn)
    {
        this.entity = entityIn;
    }

    /**
     * createKey: a new key, distinct from every other.
     */
    public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
    {
        return new DataParameter<T>(nextId++, serializer);
    }

    /**
     * register: gives the key its default value on this entity.
     */
    public <T> void func_187214_a(DataParameter<T> key, T value)
    {
        if (this.entries.containsKey(key))
        {
            throw new IllegalArgumentException("Duplicate data key " + key + " on " + this.entity.getClass().getName());
        }

        this.entries.put(key, value);
    }

    /**
     * get
     */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key)
    {
        this.check(key);
        return (T)this.entries.get(key);
    }

    /**
     * set
     */
    public <T> void func_187227_b(DataParameter<T> key, T value)
    {
        this.check(key);
        // Unlike the game, a change here neither calls the entity's change callback nor marks the
        // value dirty.
        this.entries.put(key, value);
    }

    private void check(DataParameter<?> key)
    {
        if (!this.entries.containsKey(key))
        {
            throw new IllegalArgumentException("Data key " + key + " was never registered on " + this.entity.getClass().getName());
        }
    }
}
