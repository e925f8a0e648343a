/*
 * Shared cow-family state and behaviour. Every stat except temper, pregnancy time and the parent*
 * fields lives in synced entity data; each is registered in func_70088_a, saved and loaded in NBT,
 * and reached through the getters and setters. A player's click runs through func_184645_a into
 * func_175505_a, which raises hunger and happiness and calls feedTemper. feedTemper tames the
 * animal once temper reaches a ceiling derived from tamability. Loading ends with setupTamedAI, so
 * the panic, herd and avoid tasks match the loaded age, owner and happiness.
 */
package solneria.mod.entity.passive;

import com.google.common.base.Optional;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.IEntityAdvancedMilkable;
import solneria.mod.entity.ai.EntityAIGrainEater;
import solneria.mod.entity.ai.EntityAIHerdMovement;
import solneria.mod.entity.ai.EntityAIImprovedFollowParent;
import solneria.mod.entity.ai.EntityAIImprovedMate;
import solneria.mod.entity.ai.EntityAIItemSearch;
import solneria.mod.util.Config;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.management.PreYggdrasilConverter;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

/**
 * Base of the cow family: synced sex, hunger, happiness, tamability, old age, owner and milk data,
 * temper and taming by feeding, milking, and the mate's stats kept for a later birth. The subclass
 * writes the spawn setup, breeding (func_90011_a and createChild), the tick and func_70097_a.
 */
public abstract class EntityImprovedCow extends EntityCow implements IEntityAdvancedMilkable
{
    /**
     * The owner is held as an Optional so that no owner can be stored. getOwnerId turns absent
     * into null, and setOwnerId wraps null back.
     */
    private static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187203_m);
    private static final DataParameter<Integer> OLD_AGE = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    /**
     * Protected so that a subclass's func_180482_a can roll them.
     */
    protected static final DataParameter<Integer> SEX = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    protected static final DataParameter<Integer> TAMABILITY = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> HUNGER = EntityDataManager.<Float>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187193_c);
    private static final DataParameter<Integer> HAPPINESS = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> MAXMILK = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> CURMILK = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> MILK_TIMER = EntityDataManager.<Integer>func_187226_a(EntityImprovedCow.class, DataSerializers.field_187192_b);
    /**
     * Held as fields so setupTamedAI can remove these exact instances before re-adding them.
     * func_184651_r builds aiPanic and aiHerd; avoidEntity is only created in setupTamedAI.
     */
    private EntityAIAvoidEntity<EntityPlayer> avoidEntity;
    private EntityAIPanic aiPanic;
    private EntityAIHerdMovement aiHerd;
    /**
     * Temper is a plain field, not synced data. It is saved under Temper and rises only through
     * increaseTemper, which feedTemper calls.
     */
    protected int temper;
    /**
     * The mate's stats, filled by getOtherParentData and written to NBT, so a subclass's
     * createChild still has them after a reload.
     */
    protected int parentTamability;
    protected float parentMaxHealth;
    protected int parentMaxMilk;
    /**
     * Zero means not pregnant. EntityAIImprovedMate sets it to 1 to start a pregnancy and will not
     * start another while it is above zero. It is saved as PregnancyTime but not synced.
     */
    private int pregnancyTime;
    /**
     * These four are static and public, so one assignment changes them for every cow-family animal
     * at once. foodMax caps setHunger and sets the hunger thresholds. childAge is the negative
     * starting age given to spawn-egg young and returned by getChildAge.
     */
    public static int pregnancyLength = 18000;
    public static float foodMax = 50.0F;
    public static int ageMax = 528000;
    public static int childAge = -36000;
    
    public EntityImprovedCow(World worldIn)
    {
        super(worldIn);
    }
    
    @Override
    public float getZoopediaHealth()
    {
        return this.func_110143_aJ();
    }
    
    @Override
    public float getZoopediaMaxHealth()
    {
        return this.func_110138_aP();
    }
    
    /**
     * aiPanic and aiHerd are kept in fields so setupTamedAI can swap them later; every other task
     * stays for the animal's life. Three tasks share priority 9: item search, grass eating and
     * grain eating.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.aiPanic = new EntityAIPanic(this, 1.75D);
        this.aiHerd = new EntityAIHerdMovement(this, 1.0D);
        this.field_70714_bg.func_75776_a(1, this.aiPanic);
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
        // Passing EntityImprovedCow.class as the mate and parent class lets any subclass be found
        // as a mate or followed as a parent. func_70878_b then narrows mates by sex.
        this.field_70714_bg.func_75776_a(3, new EntityAIImprovedMate(this, 1.0D, EntityImprovedCow.class));
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.0D, Items.field_151015_O, false));
        this.field_70714_bg.func_75776_a(7, new EntityAIImprovedFollowParent(this, 1.25D, EntityImprovedCow.class));
        this.field_70714_bg.func_75776_a(9, new EntityAIItemSearch(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new EntityAIEatGrass(this));
        this.field_70714_bg.func_75776_a(9, new EntityAIGrainEater(this));
        this.field_70714_bg.func_75776_a(10, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true));
    }
    
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.20000000298023224D);
        // field_111264_e is registered here before it is looked up below, in func_70652_k and in
        // getStrength.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        // 2.0 is the base that func_70652_k starts its damage from and that getStrength returns
        // unless a modifier changes it.
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }
    
    /**
     * Returns the volume for the sounds this mob makes.
     */
    @Override
    protected float func_70599_aP()
    {
        return 0.4F;
    }
    
    @Override
    protected SoundEvent func_184639_G()
    {
        return SoundEvents.field_187558_ak;
    }
    
    protected SoundEvent getHurtSound()
    {
        return SoundEvents.field_187562_am;
    }
    
    @Override
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187560_al;
    }
    
    @Override
    protected void func_180429_a(BlockPos pos, Block blockIn)
    {
        this.func_184185_a(SoundEvents.field_187566_ao, 0.15F, 1.0F);
    }
    
    /**
     * Called when a player interacts with a mob. e.g. gets milk from a cow, gets into the saddle on a pig.
     */
    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        // With advanced stats on, feeding is handled first, then the bucket, then the spawn egg,
        // then the superclass.
        ItemStack stack = player.func_184586_b(hand);
        
        if (stack != null)
        {
            if (Config.enableAdvancedStats)
            {
                // At hunger 49.5 or more of 50 this block is skipped, and the item goes on to the
                // isEdible check below.
                if (this.getHunger() < foodMax - 0.5F)
                {
                    if (Config.enableWildBreeding)
                    {
                        // With wild breeding on, both branches only feed the animal; func_146082_f
                        // is never called here.
                        if (this.func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                        else if (this.func_70877_b(stack))
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                    }
                    else
                    {
                        // Without wild breeding, an adult that does not already pass func_70880_s
                        // is fed and then func_146082_f is called with the player. Young animals,
                        // or those that already pass, are only fed.
                        if (this.func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())
                        {
                            this.func_175505_a(player, stack);
                            this.func_146082_f(player);
                            return true;
                        }
                        else if (this.func_70877_b(stack))
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                    }
                }
                
                // Edible items that failed func_70877_b are still fed while the animal is hungry.
                // Once it is full they are refused with false and never reach the milking check.
                if (this.isEdible(stack))
                {
                    if (this.getHunger() < foodMax - 0.5F)
                    {
                        this.func_175505_a(player, stack);
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            }
            
            // This needs an adult and player.field_71075_bZ.field_75098_d unset. Each bucket takes
            // 3 units of current milk, and with fewer than 3 the click is refused.
            if (stack.func_77973_b() == Items.field_151133_ar && !player.field_71075_bZ.field_75098_d && !this.func_70631_g_())
            {
                // Only a tame animal of sex 0 gives milk. Any other adult plays the hurt sound to
                // the player, loses 3 happiness and refuses the click.
                if (this.getSex() == 0 && this.isTame())
                {
                    // Worked example: with 7 current milk, a first bucket leaves 4, a second
                    // leaves 1, and a third click is refused.
                    if (this.getCurMilk() > 2)
                    {
                        this.setCurMilk(this.getCurMilk() - 3);
                        player.func_184185_a(SoundEvents.field_187564_an, 1.0F, 1.0F);
                        stack.func_190920_e(stack.func_190916_E() - 1);
                        
                        // A stack of one is swapped for the milk bucket in the same hand. From a
                        // larger stack the milk bucket goes to the inventory, or is dropped when
                        // the inventory is full.
                        if (stack.func_190926_b())
                        {
                            player.func_184611_a(hand, new ItemStack(Items.field_151117_aB));
                        }
                        else if (!player.field_71071_by.func_70441_a(new ItemStack(Items.field_151117_aB)))
                        {
                            player.func_71019_a(new ItemStack(Items.field_151117_aB), false);
                        }
                        
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                else
                {
                    // setHappiness clamps the result, so repeated bucket clicks stop at -100.
                    player.func_184185_a(SoundEvents.field_187562_am, 1.0F, 1.0F);
                    this.setHappiness(this.getHappiness() - 3);
                    return false;
                }
            }
        }
        
        // This check sits outside the advanced stats block, so it runs even with them off.
        if (stack != null && stack.func_77973_b() == Items.field_151063_bx)
        {
            // The young is spawned only when field_72995_K is false, but the click returns true
            // either way.
            if (!this.field_70170_p.field_72995_K)
            {
                Class <? extends Entity > oclass = EntityList.getClass(ItemMonsterPlacer.func_190908_h(stack));
                
                // The egg must name exactly this runtime class. An egg for a parent or sibling
                // class spawns nothing but still consumes the click.
                if (oclass != null && this.getClass() == oclass)
                {
                    // This animal is passed as its own mate to the subclass's func_90011_a, so
                    // both sides of the young come from this one animal.
                    EntityAgeable entityageable = this.func_90011_a(this);
                    
                    if (entityageable != null)
                    {
                        // The young starts at childAge, -36000 unless changed.
                        entityageable.func_70873_a(childAge);
                        entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
                        this.field_70170_p.func_72838_d(entityageable);
                        
                        if (stack.func_82837_s())
                        {
                            entityageable.func_96094_a(stack.func_82833_r());
                        }
                        
                        // The egg is spent only when the same field_75098_d flag that blocks
                        // milking is unset.
                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            stack.func_190920_e(stack.func_190916_E() - 1);
                        }
                    }
                }
            }
            
            return true;
        }
        
        // Clicks not handled above, including a bucket on a young animal, go to EntityCow's own
        // handling.
        return super.func_184645_a(player, hand);
    }
    
    @Override
    public int getSex()
    {
        return this.field_70180_af.func_187225_a(SEX).intValue();
    }
    
    @Override
    public void setSex(int sexIn)
    {
        this.field_70180_af.func_187227_b(SEX, sexIn);
    }
    
    @Override
    public float getHunger()
    {
        return this.field_70180_af.func_187225_a(HUNGER).floatValue();
    }
    
    @Override
    public void setHunger(float hungerIn)
    {
        // Hunger is capped at foodMax but has no lower bound; a value of 60 is stored as 50.
        if (hungerIn > foodMax)
        {
            hungerIn = foodMax;
        }
        
        this.field_70180_af.func_187227_b(HUNGER, hungerIn);
    }
    
    @Override
    public int getTamability()
    {
        return this.field_70180_af.func_187225_a(TAMABILITY).intValue();
    }
    
    @Override
    public void setTamability(int tamabilityIn)
    {
        this.field_70180_af.func_187227_b(TAMABILITY, tamabilityIn);
    }
    
    @Override
    public int getHappiness()
    {
        return this.field_70180_af.func_187225_a(HAPPINESS).intValue();
    }
    
    @Override
    public void setHappiness(int happinessIn)
    {
        // Happiness is clamped to -100..100, so a gain of 1 per bite or a loss of 3 per refused
        // bucket never passes these bounds.
        happinessIn = MathHelper.func_76125_a(happinessIn, -100, 100);
        this.field_70180_af.func_187227_b(HAPPINESS, happinessIn);
    }
    
    @Override
    public int getMaxMilk()
    {
        return this.field_70180_af.func_187225_a(MAXMILK).intValue();
    }
    
    @Override
    public void setMaxMilk(int maxMilkIn)
    {
        this.field_70180_af.func_187227_b(MAXMILK, maxMilkIn);
    }
    
    @Override
    public void setCurMilk(int curMilkIn)
    {
        this.field_70180_af.func_187227_b(CURMILK, curMilkIn);
    }
    
    public int getCurMilk()
    {
        return this.field_70180_af.func_187225_a(CURMILK).intValue();
    }
    
    @Override
    public void setMilkTimer(int milkTimerIn)
    {
        this.field_70180_af.func_187227_b(MILK_TIMER, milkTimerIn);
    }
    
    public int getMilkTimer()
    {
        return this.field_70180_af.func_187225_a(MILK_TIMER).intValue();
    }
    
    @Override
    @Nullable
    public UUID getOwnerId()
    {
        return this.field_70180_af.func_187225_a(OWNER_UNIQUE_ID).orNull();
    }
    
    @Override
    public void setOwnerId(@Nullable UUID uniqueId)
    {
        this.field_70180_af.func_187227_b(OWNER_UNIQUE_ID, Optional.fromNullable(uniqueId));
    }
    
    @Override
    public int getTemper()
    {
        return this.temper;
    }
    
    @Override
    public void setTemper(int temperIn)
    {
        this.temper = temperIn;
    }
    
    @Override
    public int increaseTemper(int temperIncrease)
    {
        // Worked example: with tamability 4 the ceiling is 80 - 20 = 60, so temper 55 plus 9 is
        // stored as 60.
        int i = MathHelper.func_76125_a(this.getTemper() + temperIncrease, 0, this.getMaxTemper());
        this.setTemper(i);
        return i;
    }
    
    @Override
    public int getMaxTemper()
    {
        // Each point of tamability lowers the ceiling by 5: tamability 0 gives 80 and 10 gives 30.
        // At 16 or more the ceiling is 0 or below, so the temper < ceiling test in feedTemper
        // never passes.
        return 80 - this.getTamability() * 5;
    }
    
    @Override
    public boolean isTame()
    {
        return this.getOwnerId() != null;
    }
    
    @Override
    public boolean isTamed()
    {
        // Both tameness checks read only the owner id, so ownership alone decides whether the
        // animal counts as tame.
        return this.getOwnerId() != null;
    }
    
    @Override
    public void setTamed(boolean tamed)
    {
    }
    
    @Override
    public boolean setTamedBy(EntityPlayer player)
    {
        // The player's UUID is stored as owner, which is what makes isTame return true from now
        // on.
        this.setOwnerId(player.func_110124_au());
        this.setTamed(true);
        return true;
    }
    
    /**
     * Rebuilds the panic, herd and avoid tasks; children only panic, untamed adults also panic and
     * avoid players when unhappy.
     */
    protected void setupTamedAI()
    {
        // Any missing instance is created, so the removals below always have an object to work on.
        if (this.avoidEntity == null)
        {
            this.avoidEntity = new EntityAIAvoidEntity<EntityPlayer>(this, EntityPlayer.class, 16.0F, 1.0D, 2.0D);
        }
        
        if (this.aiPanic == null)
        {
            this.aiPanic = new EntityAIPanic(this, 1.75D);
        }
        
        if (this.aiHerd == null)
        {
            this.aiHerd = new EntityAIHerdMovement(this, 1.0D);
        }
        
        // Removing all three first means the method can run again without adding duplicates. An
        // animal that has grown up or been tamed drops tasks it no longer qualifies for.
        this.field_70714_bg.func_85156_a(this.avoidEntity);
        this.field_70714_bg.func_85156_a(this.aiPanic);
        this.field_70714_bg.func_85156_a(this.aiHerd);
        
        // Young animals get only panic, at priority 1, and no herd task.
        if (this.func_70631_g_())
        {
            this.field_70714_bg.func_75776_a(1, this.aiPanic);
            return;
        }
        
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
        
        // Tame adults keep just the herd task; untamed adults also get panic.
        if (!this.isTame())
        {
            // Happiness of -50 or lower adds the avoid task at priority 5.
            if (this.getHappiness() <= -50)
            {
                this.field_70714_bg.func_75776_a(5, this.avoidEntity);
            }
            
            this.field_70714_bg.func_75776_a(1, this.aiPanic);
        }
    }
    
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Every key declared above gets a default here: zero for the numbers and absent for the
        // owner.
        this.field_70180_af.func_187214_a(OLD_AGE, 0);
        this.field_70180_af.func_187214_a(SEX, 0);
        this.field_70180_af.func_187214_a(HUNGER, 0.0F);
        this.field_70180_af.func_187214_a(HAPPINESS, 0);
        this.field_70180_af.func_187214_a(TAMABILITY, 0);
        this.field_70180_af.func_187214_a(MAXMILK, 0);
        this.field_70180_af.func_187214_a(CURMILK, 0);
        this.field_70180_af.func_187214_a(MILK_TIMER, 0);
        this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.absent());
    }
    
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74768_a("OldAge", this.getOldAge());
        // Current milk is saved under MilkCapacity and the maximum under MilkMaxCapacity.
        // func_70037_a reads the same keys back, so renaming either side loses these values in
        // saved worlds.
        compound.func_74768_a("MilkCapacity", this.getCurMilk());
        compound.func_74768_a("MilkMaxCapacity", this.getMaxMilk());
        compound.func_74768_a("MilkTimer", this.getMilkTimer());
        compound.func_74768_a("Sex", this.getSex());
        compound.func_74776_a("Hunger", this.getHunger());
        compound.func_74768_a("Tamability", this.getTamability());
        compound.func_74768_a("Happiness", this.getHappiness());
        compound.func_74768_a("Temper", this.getTemper());
        compound.func_74768_a("ParentTamability", this.parentTamability);
        compound.func_74768_a("ParentMaxMilk", this.parentMaxMilk);
        compound.func_74776_a("ParentMaxHealth", this.parentMaxHealth);
        compound.func_74768_a("PregnancyTime", this.getPregnancyTime());
        
        // The owner is written only when set. On load, a missing OwnerUUID falls back to the Owner
        // name key.
        if (this.getOwnerId() != null)
        {
            compound.func_74778_a("OwnerUUID", this.getOwnerId().toString());
        }
    }
    
    @Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setOldAge(compound.func_74762_e("OldAge"));
        this.setCurMilk(compound.func_74762_e("MilkCapacity"));
        this.setMaxMilk(compound.func_74762_e("MilkMaxCapacity"));
        this.setMilkTimer(compound.func_74762_e("MilkTimer"));
        this.setSex(compound.func_74762_e("Sex"));
        // The setters apply their limits on load: hunger is capped at foodMax and happiness
        // clamped to -100..100, so a changed foodMax or an edited save comes back within range.
        this.setHunger(compound.func_74760_g("Hunger"));
        this.setTamability(compound.func_74762_e("Tamability"));
        this.setHappiness(compound.func_74762_e("Happiness"));
        this.setTemper(compound.func_74762_e("Temper"));
        this.parentTamability = compound.func_74762_e("ParentTamability");
        this.parentMaxHealth = compound.func_74760_g("ParentMaxHealth");
        this.parentMaxMilk = compound.func_74762_e("ParentMaxMilk");
        // Pregnancy time and the parent* fields are set directly, restoring a pending birth
        // together with the mate's stats.
        this.pregnancyTime = compound.func_74762_e("PregnancyTime");
        String s;
        
        if (compound.func_150297_b("OwnerUUID", 8))
        {
            s = compound.func_74779_i("OwnerUUID");
        }
        else
        {
            // older saves store the owner by name
            s = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), compound.func_74779_i("Owner"));
        }
        
        // An empty string leaves the owner unset; any other value is parsed with UUID.fromString.
        if (!s.isEmpty())
        {
            this.setOwnerId(UUID.fromString(s));
        }
        
        // Runs last, so the task set reflects the age, owner and happiness just loaded.
        this.setupTamedAI();
    }
    
    /**
     * Returns true if the mob is currently able to mate with the specified mob.
     */
    @Override
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
        if (otherAnimal == this)
        {
            return false;
        }
        else if (!(otherAnimal instanceof EntityImprovedCow))
        {
            return false;
        }
        else
        {
            // Both animals must pass func_70880_s. With sexes on they must also differ in sex;
            // with sexes off, any two distinct cow-family animals qualify, including different
            // subclasses.
            IEntityAdvanced entitycow = (IEntityAdvanced)otherAnimal;
            return this.func_70880_s() && otherAnimal.func_70880_s() && (this.getSex() != entitycow.getSex() || !Config.enableSexes);
        }
    }
    
    @Override
    public boolean func_70652_k(Entity entityIn)
    {
        // Damage starts from field_111264_e, which func_110147_ax registered with a base of 2.0.
        float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int i = 0;
        
        if (entityIn instanceof EntityLivingBase)
        {
            f += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)entityIn).func_70668_bt());
            i += EnchantmentHelper.func_77501_a(this);
        }
        
        boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);
        
        if (flag)
        {
            // Knockback needs a positive i. The 0.017453292 factor converts the yaw from degrees
            // to radians.
            if (i > 0 && entityIn instanceof EntityLivingBase)
            {
                ((EntityLivingBase)entityIn).func_70653_a(this, i * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }
            
            int j = EnchantmentHelper.func_90036_a(this);
            
            if (j > 0)
            {
                entityIn.func_70015_d(j * 4);
            }
            
            if (entityIn instanceof EntityPlayer)
            {
                EntityPlayer entityplayer = (EntityPlayer)entityIn;
                ItemStack itemstack = this.func_184614_ca();
                ItemStack itemstack1 = entityplayer.func_184587_cr() ? entityplayer.func_184607_cu() : null;
                
                if (itemstack != null && itemstack1 != null && itemstack.func_77973_b() instanceof ItemAxe && itemstack1.func_77973_b() == Items.field_185159_cQ)
                {
                    // The chance is 0.25 plus 0.05 per level from func_185293_e; at level 2 that
                    // is 0.35, compared against nextFloat.
                    float f1 = 0.25F + EnchantmentHelper.func_185293_e(this) * 0.05F;
                    
                    if (this.field_70146_Z.nextFloat() < f1)
                    {
                        entityplayer.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                        this.field_70170_p.func_72960_a(entityplayer, (byte)30);
                    }
                }
            }
            
            this.func_174815_a(this, entityIn);
        }
        
        return flag;
    }
    
    @Override
    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
        if (Config.enableAdvancedStats)
        {
            if (stack.func_77973_b() instanceof ItemFood)
            {
                ItemFood eatenFood = (ItemFood)stack.func_77973_b();
                // Both stats gain the two food values added together, and happiness is then
                // truncated to int. Worked example: with happiness 10 and food values 3 and 0.6,
                // hunger rises by 3.6 and happiness becomes 13.
                float newHunger = this.getHunger() + eatenFood.func_150905_g(stack) + eatenFood.func_150906_h(stack);
                int newHappiness = (int)(this.getHappiness() + eatenFood.func_150905_g(stack) + eatenFood.func_150906_h(stack));
                
                // Only the first food value is passed on as the temper bonus.
                this.feedTemper(player, eatenFood.func_150905_g(stack));
                this.setHunger(newHunger);
                this.setHappiness(newHappiness);
            }
            else if (this.isEdible(stack))
            {
                // Other edible items give temper 5..9 and, through func_70615_aA, 4 hunger and 1
                // happiness.
                this.feedTemper(player, 0);
                this.func_70615_aA();
            }
        }
        
        // One item is used up whether or not advanced stats are on, unless field_75098_d is set.
        if (!player.field_71075_bZ.field_75098_d)
        {
            stack.func_190920_e(stack.func_190916_E() - 1);
        }
    }
    
    /**
     * Only untamed animals below their ceiling gain temper: bonus plus 5..9, clamped at the
     * ceiling. Reaching the ceiling tames the animal to this player with three heart particles;
     * falling short shows one happy particle, and an animal that gains no temper one spell
     * particle.
     */
    private void feedTemper(EntityPlayer player, int bonus)
    {
        EnumParticleTypes particle = EnumParticleTypes.SPELL;
        int particles = 1;
        
        // Tame animals, and those already at the ceiling, gain no temper and show one SPELL
        // particle.
        if (!this.isTame() && this.getTemper() < this.getMaxTemper())
        {
            // Worked example: with bonus 3 and nextInt returning 2, the gain is 10. Temper 50
            // becomes 60, which meets a ceiling of 60 and tames the animal.
            this.increaseTemper(bonus + this.field_70146_Z.nextInt(5) + 5);
            particle = EnumParticleTypes.VILLAGER_HAPPY;
            
            if (this.getTemper() >= this.getMaxTemper())
            {
                this.setTamedBy(player);
                particle = EnumParticleTypes.HEART;
                particles = 3;
            }
        }
        
        // One small Gaussian motion is shared by every particle of this call.
        double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
        double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
        double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
        this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
        
        for (int i = 0; i < particles; ++i)
        {
            // The x and z offsets span field_70130_N either side of the animal. y starts half a
            // block up and spreads over field_70131_O.
            this.field_70170_p.func_175688_a(particle, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
        }
    }
    
    @Override
    public void func_70615_aA()
    {
        // Each call adds 4 hunger, capped at foodMax, and 1 happiness. The grazing and item-search
        // tasks reach this after a bite.
        this.setHunger(this.getHunger() + 4.0F);
        this.setHappiness(this.getHappiness() + 1);
    }
    
    public boolean isEdible(ItemStack stack)
    {
        // The EntityItem overload reads this same list.
        return stack.func_77973_b() == Items.field_151025_P
                || stack.func_77973_b() == Items.field_151034_e
                || stack.func_77973_b() == Items.field_151172_bF
                || stack.func_77973_b() == Items.field_151102_aT
                || stack.func_77973_b() == Items.field_151120_aE
                || stack.func_77973_b() == Items.field_185164_cV
                || stack.func_77973_b() == Items.field_151015_O
                || stack.func_77973_b() == Items.field_151153_ao
                || stack.func_77973_b() == Items.field_151150_bK
                || stack.func_77973_b() == Items.field_151127_ba
                || stack.func_77973_b() == Items.field_151060_bw;
    }
    
    @Override
    public boolean isEdible(EntityItem entityitem)
    {
        // The dropped entity's stack is checked, so items on the floor follow the same list as
        // items held in hand.
        return this.isEdible(entityitem.func_92059_d());
    }
    
    @Override
    public int getOldAge()
    {
        return this.field_70180_af.func_187225_a(OLD_AGE).intValue();
    }
    
    @Override
    public void setOldAge(int age)
    {
        this.field_70180_af.func_187227_b(OLD_AGE, age);
    }
    
    @Override
    public int getChildAge()
    {
        return childAge;
    }
    
    @Override
    public float getGrowthSize()
    {
        if (this.func_70631_g_())
        {
            // Worked example with childAge -36000: old age 0 gives growth -36000, ratio 1 and size
            // 0; old age 18000 gives growth -18000, ratio 0.5 and size 0.5.
            float growth = childAge + this.getOldAge();
            float ratio = growth / childAge;
            return 1.0F - ratio;
        }
        else
        {
            return 1.0F;
        }
    }
    
    @Override
    public int getPreferedGroupSize()
    {
        // Every cow-family kind returns 5 unless a subclass overrides it.
        return 5;
    }
    
    @Override
    public float getFoodMax()
    {
        return foodMax;
    }
    
    /**
     * The value of the attack damage attribute, 2.0 unless changed. A subclass's hunger drain reads
     * it, so stronger animals starve faster.
     */
    public float getStrength()
    {
        return (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
    }
    
    @Override
    public int getPregnancyTime()
    {
        return this.pregnancyTime;
    }
    
    @Override
    public void setPregnancyTime(int age)
    {
        this.pregnancyTime = age;
    }
    
    @Override
    public void getOtherParentData(IEntityAdvanced parent)
    {
        // Any partner outside the EntityImprovedCow family falls back to this animal's own stats,
        // so the averages equal its own.
        if (parent instanceof EntityImprovedCow)
        {
            EntityImprovedCow otherParent = (EntityImprovedCow)parent;
            // Each call overwrites earlier values. EntityAIImprovedMate only calls this when the
            // carrier is not already pregnant, so the carrier keeps its first mate's stats.
            this.parentTamability = otherParent.getTamability();
            this.parentMaxHealth = otherParent.func_110138_aP();
            this.parentMaxMilk = otherParent.getMaxMilk();
        }
        else
        {
            this.parentTamability = this.getTamability();
            this.parentMaxHealth = this.func_110138_aP();
            this.parentMaxMilk = this.getMaxMilk();
        }
    }
    
    /**
     * Child from this animal alone, used by the subclass's pregnancy countdown, with the parent*
     * fields standing in for the mate.
     */
    public abstract EntityCow createChild();
}
