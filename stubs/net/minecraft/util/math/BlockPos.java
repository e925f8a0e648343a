// Stand-in for Minecraft 1.12.2 (not the game's code): a block position (whole numbers).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

public class BlockPos
{
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos(double x, double y, double z)
    {
        this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
    }

    public BlockPos(Entity source)
    {
        this(source.field_70165_t, source.field_70163_u, source.field_70161_v);
    }

    /**
     * down
     */
    public BlockPos func_177977_b()
    {
        return new BlockPos(this.x, this.y - 1, this.z);
    }

    /**
     * add
     */
    public BlockPos func_177982_a(int x, int y, int z)
    {
        return new BlockPos(this.x + x, this.y + y, this.z + z);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else if (!(other instanceof BlockPos))
        {
            return false;
        }
        else
        {
            BlockPos pos = (BlockPos)other;
            return this.x == pos.x && this.y == pos.y && this.z == pos.z;
        }
    }

    @Override
    public int hashCode()
    {
        return (this.y + this.z * 31) * 31 + this.x;
    }

    @Override
    public String toString()
    {
        return "BlockPos{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
    }
}
