// Stand-in for Minecraft 1.12.2 (not the game's code): the blocks the project names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBeetroot;
import net.minecraft.block.BlockCrops;

/**
 * Fresh argument-less instances, whereas Minecraft fills these fields from the block registry.
 */
public class Blocks
{
    public static final Block field_150350_a = new Block();
    public static final Block field_150349_c = new Block();
    public static final Block field_150346_d = new Block();
    public static final Block field_150329_H = new Block();
    public static final BlockCrops field_150464_aj = new BlockCrops();
    public static final BlockCrops field_150459_bM = new BlockCrops();
    public static final BlockCrops field_150469_bN = new BlockCrops();
    public static final BlockCrops field_185773_cZ = new BlockBeetroot();
    public static final Block field_150338_P = new Block();
    public static final Block field_150337_Q = new Block();
    public static final Block field_150423_aK = new Block();
    public static final Block field_150327_N = new Block();
    public static final Block field_150325_L = new Block();
}
