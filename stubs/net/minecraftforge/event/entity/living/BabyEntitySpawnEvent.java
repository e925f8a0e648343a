// Stand-in for Forge 1.12.2 (not Forge's code): posted when parents make a child; a listener may cancel the birth or
// replace (or clear) the child.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityLiving;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BabyEntitySpawnEvent extends Event
{
    private final EntityLiving parentA;
    private EntityAgeable child;

    public BabyEntitySpawnEvent(EntityLiving parentA, EntityLiving parentB, EntityAgeable proposedChild)
    {
        // parentB is not kept here; Forge's event offers it through getParentB.
        this.parentA = parentA;
        this.child = proposedChild;
    }

    public EntityLiving getParentA()
    {
        return this.parentA;
    }

    public EntityAgeable getChild()
    {
        return this.child;
    }

    public void setChild(EntityAgeable proposedChild)
    {
        this.child = proposedChild;
    }
}
