// Stand-in for Minecraft 1.12.2 (not the game's code): entity ids to classes, and the spawn eggs. Forge's
// EntityRegistry.registerModEntity fills it; registering an id again replaces it.
package net.minecraft.entity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList
{
    private static final Map<ResourceLocation, Class<? extends Entity>> REGISTRY = new LinkedHashMap<ResourceLocation, Class<? extends Entity>>();
    /** ENTITY_EGGS */
    public static final Map<ResourceLocation, EntityList.EntityEggInfo> field_75627_a = new LinkedHashMap<ResourceLocation, EntityList.EntityEggInfo>();

    /**
     * Stand-in only: how Forge's EntityRegistry adds an entity id.
     */
    public static void register(ResourceLocation key, Class<? extends Entity> entityClass)
    {
        REGISTRY.put(key, entityClass);
    }

    /**
     * getClass: the class registered under the id, or null.
     */
    public static Class<? extends Entity> getClass(ResourceLocation key)
    {
        return key == null ? null : REGISTRY.get(key);
    }

    /**
     * getKey: the id of the entity's class, or null.
     */
    public static ResourceLocation func_191301_a(Entity entityIn)
    {
        for (Map.Entry<ResourceLocation, Class<? extends Entity>> entry : REGISTRY.entrySet())
        {
            if (entry.getValue() == entityIn.getClass())
            {
                return entry.getKey();
            }
        }

        return null;
    }

    /**
     * getEntityNameList
     */
    public static Set<ResourceLocation> func_180124_b()
    {
        return Collections.unmodifiableSet(REGISTRY.keySet());
    }

    /**
     * createEntityByIDFromName: a new entity of the id's class, built with its (World) constructor; null for an unknown id.
     */
    public static Entity func_188429_b(ResourceLocation entityName, World worldIn)
    {
        Class<? extends Entity> clazz = getClass(entityName);

        if (clazz == null)
        {
            return null;
        }

        try
        {
            Constructor<? extends Entity> constructor = clazz.getConstructor(World.class);
            return constructor.newInstance(worldIn);
        }
        catch (InvocationTargetException e)
        {
            Throwable cause = e.getCause();

            if (cause instanceof RuntimeException)
            {
                throw (RuntimeException)cause;
            }
            else if (cause instanceof Error)
            {
                throw (Error)cause;
            }

            throw new IllegalStateException("Could not create entity " + entityName, cause);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Could not create entity " + entityName, e);
        }
    }

    public static class EntityEggInfo
    {
        /** spawnedID */
        public final ResourceLocation field_75613_a;
        /** primaryColor */
        public final int field_75611_b;
        /** secondaryColor */
        public final int field_75612_c;

        public EntityEggInfo(ResourceLocation idIn, int primaryColorIn, int secondaryColorIn)
        {
            this.field_75613_a = idIn;
            this.field_75611_b = primaryColorIn;
            this.field_75612_c = secondaryColorIn;
        }
    }
}
