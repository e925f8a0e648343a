// Stand-in for Minecraft 1.12.2 (not the game's code): an animal that breeds. Love lasts 600 ticks and counts down
// each tick; wheat is the breeding item; two animals of the same class, both in love, can mate. Saved as "InLove".
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable
{
    private int inLove;

    public EntityAnimal(World worldIn)
    {
        super(worldIn);
    }

    @Override
    public void func_70636_d()
    {
        super.func_70636_d();

        // Unlike the game, love is not cleared here when growing age is nonzero.
        if (this.inLove > 0)
        {
            --this.inLove;
        }
    }

    /**
     * isBreedingItem
     */
    public boolean func_70877_b(ItemStack stack)
    {
        return stack != null && stack.func_77973_b() == Items.field_151015_O;
    }

    /**
     * consumeItemFromStack: one item off, unless the player is in creative mode.
     */
    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
        if (!player.field_71075_bZ.field_75098_d)
        {
            stack.func_190918_g(1);
        }
    }

    /**
     * processInteract: the breeding item puts an adult (growing age 0) that is not in love in love.
     */
    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack itemstack = player.func_184586_b(hand);

        if (!itemstack.func_190926_b() && this.func_70877_b(itemstack) && this.func_70874_b() == 0 && !this.func_70880_s())
        {
            this.func_175505_a(player, itemstack);
            this.func_146082_f(player);
            return true;
        }
        else
        {
            return super.func_184645_a(player, hand);
        }
    }

    /**
     * setInLove: 600 ticks.
     */
    public void func_146082_f(EntityPlayer player)
    {
        // Ignores the player; the game also records who caused the love.
        this.inLove = 600;
        this.field_70170_p.func_72960_a(this, (byte)18);
    }

    /**
     * isInLove
     */
    public boolean func_70880_s()
    {
        return this.inLove > 0;
    }

    /**
     * resetInLove
     */
    public void func_70875_t()
    {
        this.inLove = 0;
    }

    /**
     * canMateWith: another animal of the same class, both in love.
     */
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
        if (otherAnimal == this)
        {
            return false;
        }
        else if (otherAnimal.getClass() != this.getClass())
        {
            return false;
        }
        else
        {
            return this.func_70880_s() && otherAnimal.func_70880_s();
        }
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74768_a("InLove", this.inLove);
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.inLove = compound.func_74762_e("InLove");
    }
}
