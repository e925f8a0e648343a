// Stand-in for Minecraft 1.12.2 (not the game's code): an axis-aligned box.
package net.minecraft.util.math;

public class AxisAlignedBB
{
    public final double field_72340_a;
    public final double field_72338_b;
    public final double field_72339_c;
    public final double field_72336_d;
    public final double field_72337_e;
    public final double field_72334_f;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
    {
        this.field_72340_a = Math.min(x1, x2);
        this.field_72338_b = Math.min(y1, y2);
        this.field_72339_c = Math.min(z1, z2);
        this.field_72336_d = Math.max(x1, x2);
        this.field_72337_e = Math.max(y1, y2);
        this.field_72334_f = Math.max(z1, z2);
    }

    /**
     * grow: the box widened by value on every side.
     */
    public AxisAlignedBB func_186662_g(double value)
    {
        return new AxisAlignedBB(this.field_72340_a - value, this.field_72338_b - value, this.field_72339_c - value, this.field_72336_d + value, this.field_72337_e + value, this.field_72334_f + value);
    }

    /**
     * intersects: the boxes overlap (touching faces do not count).
     */
    public boolean func_72326_a(AxisAlignedBB other)
    {
        return this.field_72340_a < other.field_72336_d && this.field_72336_d > other.field_72340_a && this.field_72338_b < other.field_72337_e && this.field_72337_e > other.field_72338_b && this.field_72339_c < other.field_72334_f && this.field_72334_f > other.field_72339_c;
    }

    @Override
    public String toString()
    {
        return "box[" + this.field_72340_a + ", " + this.field_72338_b + ", " + this.field_72339_c + " -> " + this.field_72336_d + ", " + this.field_72337_e + ", " + this.field_72334_f + "]";
    }
}
