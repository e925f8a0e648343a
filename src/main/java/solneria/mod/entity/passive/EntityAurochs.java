package solneria.mod.entity.passive;

import net.minecraft.world.World;

/**
 * Cow kind that EntityImprovedMooshroom names only as the owner class of a data key. It adds
 * nothing to EntityImprovedCow.
 */
public abstract class EntityAurochs extends EntityImprovedCow
{
    public EntityAurochs(World worldIn)
    {
        // Being abstract, this class is never spawned by itself.
        super(worldIn);
    }
}
