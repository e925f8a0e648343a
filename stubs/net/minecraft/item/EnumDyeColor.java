// Stand-in for Minecraft 1.12.2 (not the game's code): the 16 dye colours by metadata 0..15.
package net.minecraft.item;

public enum EnumDyeColor
{
    WHITE(0),
    ORANGE(1),
    MAGENTA(2),
    LIGHT_BLUE(3),
    YELLOW(4),
    LIME(5),
    PINK(6),
    GRAY(7),
    SILVER(8),
    CYAN(9),
    PURPLE(10),
    BLUE(11),
    BROWN(12),
    GREEN(13),
    RED(14),
    BLACK(15);

    private final int meta;

    private EnumDyeColor(int meta)
    {
        this.meta = meta;
    }

    /**
     * getMetadata
     */
    public int func_176765_a()
    {
        return this.meta;
    }

    /**
     * byMetadata: out-of-range values give WHITE.
     */
    public static EnumDyeColor func_176764_b(int meta)
    {
        EnumDyeColor[] values = values();
        return meta >= 0 && meta < values.length ? values[meta] : WHITE;
    }
}
