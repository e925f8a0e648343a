// Stand-in for Minecraft 1.12.2 (not the game's code): the mooshroom, a shearable cow (shearing gives nothing here).
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;

/**
 * A cow whose shearing yields an empty list, whereas Minecraft's drops mushrooms and leaves a cow.
 */
public class EntityMooshroom extends EntityCow implements IShearable
{
    public EntityMooshroom(World worldIn)
    {
        super(worldIn);
    }

    @Override
    public EntityMooshroom func_90011_a(EntityAgeable ageable)
    {
        return new EntityMooshroom(this.field_70170_p);
    }

    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
    {
        return !this.func_70631_g_();
    }

    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
    {
        return new ArrayList<ItemStack>();
    }
}
