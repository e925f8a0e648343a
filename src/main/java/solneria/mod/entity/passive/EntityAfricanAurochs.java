package solneria.mod.entity.passive;

import net.minecraft.world.World;

/**
 * Wild kind of EntitySanga, made by its func_90011_a and createChild when a young Sanga's
 * tamability comes out negative. It lives as an EntitySanga does, under its own name.
 */
public class EntityAfricanAurochs extends EntitySanga
{
    public EntityAfricanAurochs(World worldIn)
    {
        super(worldIn);
    }
    
    @Override
    public String getZoopediaName()
    {
        // Only the name differs; everything else comes from EntitySanga.
        return "African Aurochs";
    }
}
