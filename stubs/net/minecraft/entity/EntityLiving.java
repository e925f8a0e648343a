// Stand-in for Minecraft 1.12.2 (not the game's code): a mob with AI. Construction makes the task lists, navigator and
// look helper, then runs initEntityAI (func_184651_r). Each tick onLivingUpdate runs the target tasks, the tasks and the
// navigator (unless AI is off), then travel, then updateAITasks (func_70619_bc).
package net.minecraft.entity;

import net.minecraft.block.Block;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    /** tasks */
    public final EntityAITasks field_70714_bg;
    /** targetTasks */
    public final EntityAITasks field_70715_bh;
    private final PathNavigate navigator;
    private final EntityLookHelper lookHelper;
    private boolean noAI;

    public EntityLiving(World worldIn)
    {
        super(worldIn);
        this.field_70714_bg = new EntityAITasks();
        this.field_70715_bh = new EntityAITasks();
        this.navigator = new PathNavigate(this, worldIn);
        this.lookHelper = new EntityLookHelper(this);
        // initEntityAI runs on every world here; Minecraft skips it when the world is a client
        // world.
        this.func_184651_r();
    }

    /**
     * initEntityAI: nothing at this level.
     */
    protected void func_184651_r()
    {
    }

    /**
     * getNavigator
     */
    public PathNavigate func_70661_as()
    {
        return this.navigator;
    }

    /**
     * getLookHelper
     */
    public EntityLookHelper func_70671_ap()
    {
        return this.lookHelper;
    }

    /**
     * getVerticalFaceSpeed
     */
    public int func_70646_bf()
    {
        return 40;
    }

    /**
     * setNoAI: with AI off no task runs.
     */
    public void func_94061_f(boolean disable)
    {
        this.noAI = disable;
    }

    /**
     * isAIDisabled
     */
    public boolean func_175446_cd()
    {
        return this.noAI;
    }

    @Override
    public void func_70636_d()
    {
        if (!this.noAI)
        {
            this.field_70715_bh.func_75774_a();
            this.field_70714_bg.func_75774_a();
            this.navigator.func_75501_e();
        }

        super.func_70636_d();

        if (!this.noAI)
        {
            this.func_70619_bc();
        }
    }

    /**
     * updateAITasks: nothing at this level.
     */
    protected void func_70619_bc()
    {
    }

    /**
     * onInitialSpawn: hands the data back.
     */
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, IEntityLivingData livingdata)
    {
        // Minecraft also rolls a random follow-range bonus and left-handedness here; this stub
        // only returns the data.
        return livingdata;
    }

    /**
     * processInteract: nothing at this level.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        return false;
    }

    /**
     * eatGrassBonus: nothing at this level.
     */
    public void func_70615_aA()
    {
    }

    /**
     * getLootTable: none.
     */
    protected ResourceLocation func_184647_J()
    {
        return null;
    }

    /**
     * getAmbientSound: none.
     */
    protected SoundEvent func_184639_G()
    {
        return null;
    }

    /**
     * getDeathSound: none.
     */
    protected SoundEvent func_184615_bR()
    {
        return null;
    }

    /**
     * playStepSound: nothing here.
     */
    protected void func_180429_a(BlockPos pos, Block blockIn)
    {
    }

    /**
     * getSoundVolume
     */
    protected float func_70599_aP()
    {
        return 1.0F;
    }

    /**
     * registerFixesMob: nothing here.
     */
    public static void func_189752_a(DataFixer fixer, Class<?> name)
    {
    }
}
