// Stand-in for Minecraft 1.12.2 (not the game's code): the kind of value a data key holds (nothing is sent anywhere).
package net.minecraft.network.datasync;

public interface DataSerializer<T>
{
}
