package solneria.mod.entity.passive;

import net.minecraft.world.World;

/**
 * Wild kind of EntityImprovedSheep, made by its func_90011_a and createChild when a young
 * sheep's tamability comes out negative. It lives as an EntityImprovedSheep does, under its own
 * name.
 */
public class EntityMouflon extends EntityImprovedSheep
{
    public EntityMouflon(World worldIn)
    {
        // Everything is set up as in EntityImprovedSheep; this kind adds no state of its own.
        super(worldIn);
    }
    
    @Override
    public String getZoopediaName()
    {
        return "Mouflon";
    }
}
