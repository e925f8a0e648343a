// Stand-in for Minecraft 1.12.2 (not the game's code): the server; there is none here (entities answer null).
package net.minecraft.server;

public class MinecraftServer
{
}
