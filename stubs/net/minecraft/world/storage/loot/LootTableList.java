// Stand-in for Minecraft 1.12.2 (not the game's code): loot table ids (no loot is ever rolled).
package net.minecraft.world.storage.loot;

import net.minecraft.util.ResourceLocation;

public class LootTableList
{
    public static final ResourceLocation field_186399_G = new ResourceLocation("entities/mushroom_cow");
    public static final ResourceLocation field_186395_C = new ResourceLocation("entities/pig");
}
