// Stand-in for Minecraft 1.12.2 (not the game's code): per-item cooldowns of a player, counted in its ticks.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker
{
    private final Map<Item, Integer> cooldowns = new HashMap<Item, Integer>();
    private int ticks;

    /**
     * setCooldown
     */
    public void func_185145_a(Item item, int ticks)
    {
        this.cooldowns.put(item, Integer.valueOf(this.ticks + ticks));
    }

    /**
     * tick: the player's update counts one tick and forgets ended cooldowns.
     */
    public void func_185144_a()
    {
        ++this.ticks;
        Iterator<Map.Entry<Item, Integer>> iterator = this.cooldowns.entrySet().iterator();

        while (iterator.hasNext())
        {
            if (iterator.next().getValue().intValue() <= this.ticks)
            {
                iterator.remove();
            }
        }
    }
}
