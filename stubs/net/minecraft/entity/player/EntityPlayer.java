// Stand-in for Minecraft 1.12.2 (not the game's code): a player with a name (its UUID is the name's offline UUID),
// hands, an inventory, capabilities and an item cooldown tracker. It is not a mob, so it runs no AI.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase
{
    /** inventory */
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    /** capabilities */
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    private final String name;

    public EntityPlayer(World worldIn, String name)
    {
        super(worldIn);
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.func_70105_a(0.6F, 1.8F);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        this.cooldownTracker.func_185144_a();
    }

    /**
     * getCooldownTracker
     */
    public CooldownTracker func_184811_cZ()
    {
        return this.cooldownTracker;
    }

    /**
     * dropItem: spawns an item entity with the stack at the player and returns it; null for an empty stack.
     */
    public EntityItem func_71019_a(ItemStack droppedItem, boolean traceItem)
    {
        if (droppedItem == null || droppedItem.func_190926_b())
        {
            return null;
        }

        // traceItem is ignored; the game also sets the thrower, pickup delay and throw motion.
        EntityItem entityitem = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + this.func_70047_e() - 0.3D, this.field_70161_v, droppedItem);
        this.field_70170_p.func_72838_d(entityitem);
        return entityitem;
    }

    @Override
    public String toString()
    {
        return "EntityPlayer[" + this.name + "]";
    }
}
