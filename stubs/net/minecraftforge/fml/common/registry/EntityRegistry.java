// Stand-in for Forge 1.12.2 (not Forge's code): registers a mod's entity under its id in EntityList, with a spawn egg.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry
{
    /**
     * Ignores id, mod and tracking arguments, unlike Forge.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates, int eggPrimary, int eggSecondary)
    {
        EntityList.register(registryName, entityClass);
        EntityList.field_75627_a.put(registryName, new EntityList.EntityEggInfo(registryName, eggPrimary, eggSecondary));
    }
}
