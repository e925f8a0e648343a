// Stand-in for Minecraft 1.12.2 (not the game's code): named game rules; doMobLoot is on, unknown rules are off.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules
{
    private final Map<String, String> rules = new HashMap<String, String>();

    public GameRules()
    {
        this.rules.put("doMobLoot", "true");
    }

    /**
     * getBoolean
     */
    public boolean func_82766_b(String name)
    {
        // mobGriefing and other rules the game starts true read false here.
        return "true".equals(this.rules.get(name));
    }

}
