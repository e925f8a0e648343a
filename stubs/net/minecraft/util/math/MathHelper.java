// Stand-in for Minecraft 1.12.2 (not the game's code): small maths helpers.
package net.minecraft.util.math;

/**
 * Exact sin and cos, unlike Minecraft 1.12.2, which uses a lookup table.
 */
public class MathHelper
{
    /**
     * sin
     */
    public static float func_76126_a(float value)
    {
        return (float)Math.sin(value);
    }

    /**
     * cos
     */
    public static float func_76134_b(float value)
    {
        return (float)Math.cos(value);
    }

    /**
     * sqrt
     */
    public static float func_76133_a(double value)
    {
        return (float)Math.sqrt(value);
    }

    /**
     * floor
     */
    public static int func_76128_c(double value)
    {
        return (int)Math.floor(value);
    }

    /**
     * clamp
     */
    public static int func_76125_a(int num, int min, int max)
    {
        if (num < min)
        {
            return min;
        }
        else
        {
            return num > max ? max : num;
        }
    }
}
