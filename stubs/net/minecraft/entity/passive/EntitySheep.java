// Stand-in for Minecraft 1.12.2 (not the game's code): the sheep, with fleece colour and sheared flag in the data
// manager (saved as "Color" and "Sheared"). Shearing gives 1 to 3 wool of the fleece colour.
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * Keeps sheared apart from colour in the data manager; Minecraft stores both in one byte, colour
 * in the low four bits.
 */
public class EntitySheep extends EntityAnimal implements IShearable
{
    private static final DataParameter<Byte> FLEECE_COLOR = EntityDataManager.<Byte>func_187226_a(EntitySheep.class, DataSerializers.field_187191_a);
    private static final DataParameter<Boolean> SHEARED = EntityDataManager.<Boolean>func_187226_a(EntitySheep.class, DataSerializers.field_187198_h);

    public EntitySheep(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 1.3F);
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(FLEECE_COLOR, Byte.valueOf((byte)0));
        this.field_70180_af.func_187214_a(SHEARED, Boolean.valueOf(false));
    }

    /**
     * getFleeceColor
     */
    public EnumDyeColor func_175509_cj()
    {
        return EnumDyeColor.func_176764_b(this.field_70180_af.func_187225_a(FLEECE_COLOR).byteValue() & 15);
    }

    /**
     * setFleeceColor
     */
    public void func_175512_b(EnumDyeColor color)
    {
        this.field_70180_af.func_187227_b(FLEECE_COLOR, Byte.valueOf((byte)(color.func_176765_a() & 15)));
    }

    /**
     * getSheared
     */
    public boolean func_70892_o()
    {
        return this.field_70180_af.func_187225_a(SHEARED).booleanValue();
    }

    /**
     * setSheared
     */
    public void func_70893_e(boolean sheared)
    {
        this.field_70180_af.func_187227_b(SHEARED, Boolean.valueOf(sheared));
    }

    /**
     * getRandomSheepColor: mostly white; sometimes black, gray, silver or brown; rarely pink.
     */
    public static EnumDyeColor func_175510_a(Random random)
    {
        int i = random.nextInt(100);

        if (i < 5)
        {
            return EnumDyeColor.BLACK;
        }
        else if (i < 10)
        {
            return EnumDyeColor.GRAY;
        }
        else if (i < 15)
        {
            return EnumDyeColor.SILVER;
        }
        else if (i < 18)
        {
            return EnumDyeColor.BROWN;
        }
        else
        {
            return random.nextInt(500) == 0 ? EnumDyeColor.PINK : EnumDyeColor.WHITE;
        }
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
    {
        return !this.func_70892_o() && !this.func_70631_g_();
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
    {
        this.func_70893_e(true);
        int i = 1 + this.field_70146_Z.nextInt(3);
        List<ItemStack> ret = new ArrayList<ItemStack>();

        for (int j = 0; j < i; ++j)
        {
            ret.add(new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, this.func_175509_cj().func_176765_a()));
        }

        // No shear sound is played; Minecraft's sheep plays one after filling the list.
        return ret;
    }

    /**
     * eatGrassBonus: the wool grows back, and a lamb grows by 60 seconds.
     */
    @Override
    public void func_70615_aA()
    {
        this.func_70893_e(false);

        if (this.func_70631_g_())
        {
            this.func_110195_a(60);
        }
    }

    @Override
    public EntitySheep func_90011_a(EntityAgeable ageable)
    {
        // The lamb keeps the default white fleece; Minecraft's takes a colour mixed from both
        // parents' dyes.
        return new EntitySheep(this.field_70170_p);
    }

    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74757_a("Sheared", this.func_70892_o());
        // Written as an int here; Minecraft writes Color as a byte.
        compound.func_74768_a("Color", this.func_175509_cj().func_176765_a());
    }

    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.func_70893_e(compound.func_74767_n("Sheared"));
        this.func_175512_b(EnumDyeColor.func_176764_b(compound.func_74762_e("Color")));
    }
}
