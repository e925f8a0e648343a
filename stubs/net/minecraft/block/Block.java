// Stand-in for Minecraft 1.12.2 (not the game's code): a kind of block; its states are the block plus an age (crops only).
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class Block
{
    private final IBlockState defaultState;

    public Block()
    {
        this.defaultState = new Block.State(this, 0);
    }

    /**
     * getDefaultState
     */
    public final IBlockState func_176223_P()
    {
        return this.defaultState;
    }

    /**
     * A state: the block and, for crops, its age. States are equal when block and age are.
     */
    static final class State implements IBlockState
    {
        final Block block;
        final int age;

        State(Block block, int age)
        {
            this.block = block;
            this.age = age;
        }

        @Override
        public Block func_177230_c()
        {
            return this.block;
        }

        @Override
        public boolean equals(Object other)
        {
            if (!(other instanceof Block.State))
            {
                return false;
            }
            else
            {
                Block.State state = (Block.State)other;
                return this.block == state.block && this.age == state.age;
            }
        }

        @Override
        public int hashCode()
        {
            return System.identityHashCode(this.block) * 31 + this.age;
        }
    }
}
