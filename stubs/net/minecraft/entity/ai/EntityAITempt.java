// Stand-in for Minecraft 1.12.2 (not the game's code): the tempt task (follow a player holding a liked item); inert here (it never executes).
package net.minecraft.entity.ai;

import java.util.Set;

import net.minecraft.entity.EntityCreature;
import net.minecraft.item.Item;

public class EntityAITempt extends EntityAIBase
{
    /**
     * Sets no mutex bits, unlike Minecraft's.
     */
    public EntityAITempt(EntityCreature temptedEntityIn, double speedIn, Item temptItemIn, boolean scaredByPlayerMovementIn)
    {
    }

    public EntityAITempt(EntityCreature temptedEntityIn, double speedIn, boolean scaredByPlayerMovementIn, Set<Item> temptItemIn)
    {
    }

    @Override
    public boolean func_75250_a()
    {
        return false;
    }
}
