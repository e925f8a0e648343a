// Stand-in for Minecraft 1.12.2 (not the game's code): a crop whose state carries an age from 0 to its max age.
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockCrops extends Block
{
    /**
     * getMaxAge
     */
    public int func_185526_g()
    {
        return 7;
    }

    /**
     * withAge
     */
    public IBlockState func_185528_e(int age)
    {
        // Ages outside 0 to the max age are clamped here; Minecraft throws for them instead.
        return new Block.State(this, Math.max(0, Math.min(age, this.func_185526_g())));
    }

    /**
     * isMaxAge
     */
    public boolean func_185525_y(IBlockState state)
    {
        return state instanceof Block.State && ((Block.State)state).age >= this.func_185526_g();
    }
}
