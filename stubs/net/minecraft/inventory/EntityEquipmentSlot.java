// Stand-in for Minecraft 1.12.2 (not the game's code): the equipment slots of a living entity.
package net.minecraft.inventory;

public enum EntityEquipmentSlot
{
    MAINHAND,
    OFFHAND,
    FEET,
    LEGS,
    CHEST,
    HEAD;
}
