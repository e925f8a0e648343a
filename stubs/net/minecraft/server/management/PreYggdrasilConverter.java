// Stand-in for Minecraft 1.12.2 (not the game's code): turns an old owner name into that player's offline UUID string.
package net.minecraft.server.management;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class PreYggdrasilConverter
{
    /**
     * convertMobOwnerIfNeeded: "" for an empty or missing name, else the offline UUID of the name.
     */
    public static String func_187473_a(MinecraftServer server, String username)
    {
        if (username == null || username.isEmpty())
        {
            return "";
        }
        else
        {
            // The game returns names over 16 characters unchanged.
            return UUID.nameUUIDFromBytes(("OfflinePlayer:" + username).getBytes(StandardCharsets.UTF_8)).toString();
        }
    }
}
