// Stand-in for Minecraft 1.12.2 (not the game's code): the base of horses: jump strength attribute
// ("horse.jumpStrength"), the rolls for max health, speed and jump strength, max temper 100.
package net.minecraft.entity.passive;

import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal implements IInventoryChangedListener, IJumpingMount
{
    /** JUMP_STRENGTH */
    protected static final IAttribute field_110271_bv = (new RangedAttribute((IAttribute)null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D)).func_111117_a("Jump Strength").func_111112_a(true);

    public AbstractHorse(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.3964844F, 1.6F);
    }

    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110140_aT().func_111150_b(field_110271_bv);
    }

    /**
     * initHorseChest: there is no chest here.
     */
    protected void func_110226_cD()
    {
    }

    /**
     * getMaxTemper
     */
    public int func_190676_dC()
    {
        return 100;
    }

    /**
     * wearsArmor
     */
    public boolean func_190677_dK()
    {
        // True for every horse here; the game's base class returns false.
        return true;
    }

    /**
     * getModifiedMaxHealth: 15 to 30.
     */
    protected float func_110267_cL()
    {
        return 15.0F + this.field_70146_Z.nextInt(8) + this.field_70146_Z.nextInt(9);
    }

    /**
     * getModifiedMovementSpeed: (0.45 + three rolls of 0..0.3) * 0.25.
     */
    protected double func_110203_cN()
    {
        return (0.45D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D + this.field_70146_Z.nextDouble() * 0.3D) * 0.25D;
    }

    /**
     * getModifiedJumpStrength: 0.4 plus three rolls of 0..0.2.
     */
    protected double func_110245_cM()
    {
        return 0.4D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D + this.field_70146_Z.nextDouble() * 0.2D;
    }
}
