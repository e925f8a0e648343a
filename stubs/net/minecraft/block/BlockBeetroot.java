// Stand-in for Minecraft 1.12.2 (not the game's code): beetroots, a crop that is grown at age 3.
package net.minecraft.block;

public class BlockBeetroot extends BlockCrops
{
    @Override
    public int func_185526_g()
    {
        return 3;
    }
}
