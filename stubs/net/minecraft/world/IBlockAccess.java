// Stand-in for Minecraft 1.12.2 (not the game's code): something blocks can be read from.
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public interface IBlockAccess
{
    /**
     * getBlockState
     */
    IBlockState func_180495_p(BlockPos pos);

    /**
     * getBiome
     */
    Biome func_180494_b(BlockPos pos);
}
