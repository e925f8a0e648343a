// Stand-in for Minecraft 1.12.2 (not the game's code): a world that holds entities, a block map (air by default),
// one biome for every position and the game rules. A tick (func_72939_s) updates every live entity, then drops the dead.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;

public class World implements IBlockAccess
{
    /**
     * isRemote: always the server side here.
     */
    public boolean field_72995_K = false;
    /**
     * rand
     */
    public final Random field_73012_v = new Random();
    /**
     * loadedEntityList
     */
    public final List<Entity> field_72996_f = new ArrayList<Entity>();
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
    private Biome biome = new Biome("default");

    public World()
    {
    }

    /**
     * spawnEntity: adds the entity (built with this world already); true.
     */
    public boolean func_72838_d(Entity entityIn)
    {
        if (!this.field_72996_f.contains(entityIn))
        {
            this.field_72996_f.add(entityIn);
        }

        // Always true here; in the game a Forge listener that cancels the join makes this false.
        return true;
    }

    /**
     * getEntitiesWithinAABB: live entities of the class (subclasses too) whose boxes meet the box.
     */
    public <T extends Entity> List<T> func_72872_a(Class<? extends T> classEntity, AxisAlignedBB bb)
    {
        List<T> list = new ArrayList<T>();

        for (Entity entity : this.field_72996_f)
        {
            if (!entity.field_70128_L && classEntity.isInstance(entity) && entity.func_174813_aQ().func_72326_a(bb))
            {
                list.add(classEntity.cast(entity));
            }
        }

        return list;
    }

    /**
     * updateEntities: one tick. Every entity present at the start and not dead runs onUpdate; then the dead are dropped.
     */
    public void func_72939_s()
    {
        List<Entity> present = new ArrayList<Entity>(this.field_72996_f);

        for (Entity entity : present)
        {
            if (!entity.field_70128_L)
            {
                entity.func_70071_h_();
            }
        }

        Iterator<Entity> iterator = this.field_72996_f.iterator();

        while (iterator.hasNext())
        {
            if (iterator.next().field_70128_L)
            {
                iterator.remove();
            }
        }
    }

    /**
     * setEntityState: a status byte for clients; nothing here.
     */
    public void func_72960_a(Entity entityIn, byte state)
    {
    }

    /**
     * spawnParticle: nothing here.
     */
    public void func_175688_a(EnumParticleTypes particleType, double xCoord, double yCoord, double zCoord, double xSpeed, double ySpeed, double zSpeed, int... parameters)
    {
    }

    /**
     * getGameRules
     */
    public GameRules func_82736_K()
    {
        return this.gameRules;
    }

    /**
     * getBiome: the one biome set with setBiome.
     */
    @Override
    public Biome func_180494_b(BlockPos pos)
    {
        return this.biome;
    }

    /**
     * Stand-in only: the biome every position of this world is in.
     */
    public void setBiome(Biome biomeIn)
    {
        this.biome = biomeIn;
    }

    /**
     * getBlockState: air where nothing was set.
     */
    @Override
    public IBlockState func_180495_p(BlockPos pos)
    {
        IBlockState state = this.blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * setBlockState
     */
    public boolean func_175656_a(BlockPos pos, IBlockState newState)
    {
        if (newState == null || newState.func_177230_c() == Blocks.field_150350_a)
        {
            this.blocks.remove(pos);
        }
        else
        {
            this.blocks.put(pos, newState);
        }

        // Always true here; the game gives false when the state is unchanged or the position is
        // outside build height.
        return true;
    }

    /**
     * setBlockToAir
     */
    public boolean func_175698_g(BlockPos pos)
    {
        return this.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /**
     * destroyBlock: sets air (nothing is dropped here); false when it was air already.
     */
    public boolean func_175655_b(BlockPos pos, boolean dropBlock)
    {
        if (this.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a)
        {
            return false;
        }
        else
        {
            return this.func_175698_g(pos);
        }
    }
}
