// Stand-in for Minecraft 1.12.2 (not the game's code): the pig, with a saddle flag in the data manager (saved as "Saddle").
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * Syncs only a saddle flag; Minecraft's pig also syncs a boost time.
 */
public class EntityPig extends EntityAnimal
{
    private static final DataParameter<Boolean> SADDLED = EntityDataManager.<Boolean>func_187226_a(EntityPig.class, DataSerializers.field_187198_h);

    public EntityPig(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 0.9F);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(SADDLED, Boolean.valueOf(false));
    }

    /**
     * getSaddled
     */
    public boolean func_70901_n()
    {
        return this.field_70180_af.func_187225_a(SADDLED).booleanValue();
    }

    /**
     * setSaddled
     */
    public void func_70900_e(boolean saddled)
    {
        this.field_70180_af.func_187227_b(SADDLED, Boolean.valueOf(saddled));
    }

    /**
     * boost: a plain pig does not boost.
     */
    public boolean func_184762_da()
    {
        // Always false; Minecraft's pig starts a random-length boost and returns true unless
        // already boosting.
        return false;
    }

    @Override
    public EntityPig func_90011_a(EntityAgeable ageable)
    {
        return new EntityPig(this.field_70170_p);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74757_a("Saddle", this.func_70901_n());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.func_70900_e(compound.func_74767_n("Saddle"));
    }
}
