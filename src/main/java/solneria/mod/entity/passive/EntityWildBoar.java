package solneria.mod.entity.passive;

import net.minecraft.world.World;

/**
 * Wild kind of EntityImprovedPig, made by its func_90011_a and createChild when a young pig's
 * tamability comes out negative. It lives as an EntityImprovedPig does, under its own name.
 */
public class EntityWildBoar extends EntityImprovedPig
{
    public EntityWildBoar(World worldIn)
    {
        // Everything is set up as in EntityImprovedPig; this kind adds no state of its own.
        super(worldIn);
    }
    
    @Override
    public String getZoopediaName()
    {
        return "Wild Boar";
    }
}
