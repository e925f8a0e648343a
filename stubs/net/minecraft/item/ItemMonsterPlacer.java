// Stand-in for Minecraft 1.12.2 (not the game's code): the spawn egg; the entity id is kept on the stack.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class ItemMonsterPlacer extends Item
{
    /**
     * applyEntityIdToItemStack
     */
    public static void func_185078_a(ItemStack stack, ResourceLocation entityId)
    {
        // The game stores it in NBT.
        stack.entityId = entityId;
    }

    /**
     * getNamedIdFrom: the entity id the egg carries, or null.
     */
    public static ResourceLocation func_190908_h(ItemStack stack)
    {
        return stack == null ? null : stack.entityId;
    }
}
