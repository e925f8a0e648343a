/*
 * A pig extended with extra state. Synced values hold age, sex, hunger, happiness, tamability,
 * owner and other-parent id, while temper, pregnancy, litter count and a cached other-parent
 * snapshot live in plain fields that are saved to NBT. Feeding, damage and the repeating update
 * method func_70636_d change hunger, happiness and temper, and taming happens when temper reaches
 * its maximum. Breeding goes through func_90011_a for a direct two-parent child or createChild for
 * pregnancy births. Both methods mix parent tamability and health and may produce an
 * EntityWildBoar instead. setupTamedAI rebuilds four AI tasks from age, tameness, happiness and
 * sex after loading, after spawn setup and on every group check. Most of this is switched by
 * Config flags.
 */
package solneria.mod.entity.passive;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.ai.EntityAIForager;
import solneria.mod.entity.ai.EntityAIGrainEater;
import solneria.mod.entity.ai.EntityAIHerdMovement;
import solneria.mod.entity.ai.EntityAIImprovedFollowParent;
import solneria.mod.entity.ai.EntityAIImprovedMate;
import solneria.mod.entity.ai.EntityAIItemSearch;
import solneria.mod.init.ItemInit;
import solneria.mod.util.Config;

import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAITempt;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.datafix.DataFixer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

/**
 * Implements IEntityAdvanced so that breeding, taming and the Zoopedia getters can treat this pig
 * and EntityWildBoar the same way through casts to that interface.
 */
public class EntityImprovedPig extends EntityPig implements IEntityAdvanced
{
    /**
     * OLD_AGE counts up by one on each call of func_70636_d while advanced stats are on. The baby
     * size in getGrowthSize is worked out from it.
     */
    private static final DataParameter<Integer> OLD_AGE = EntityDataManager.<Integer>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> SEX = EntityDataManager.<Integer>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TAMABILITY = EntityDataManager.<Integer>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187192_b);
    /**
     * HUNGER is the only float stat. setHunger caps it at foodMax but sets no floor, so it can
     * drop below zero until the starvation step resets it to 3.
     */
    private static final DataParameter<Float> HUNGER = EntityDataManager.<Float>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187193_c);
    /**
     * HAPPINESS is kept in -100..100 by setHappiness. Group size, feeding, damage and starvation
     * move it, and it feeds both taming and wild breeding chances.
     */
    private static final DataParameter<Integer> HAPPINESS = EntityDataManager.<Integer>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187192_b);
    
    /**
     * An absent owner id means the pig is untamed. isTame and isTamed both only test whether this
     * value is present.
     */
    private static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187203_m);
    /**
     * OTHER_PARENT_ID is stored and saved here but not read by any breeding code in this class.
     */
    private static final DataParameter<Optional<UUID>> OTHER_PARENT_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityImprovedPig.class, DataSerializers.field_187203_m);

	/**
	 * TEMPTATION_ITEMS together with MEAT decides what the tempt tasks follow, what func_70877_b
	 * counts as breeding food and what isEdible accepts, so adding an item here changes all three.
	 */
	private static final Set<Item> TEMPTATION_ITEMS = Sets.newHashSet(Items.field_151172_bF, Items.field_151174_bG, Items.field_185164_cV, Items.field_151025_P, Items.field_151034_e, ItemInit.ACORN, ItemInit.PEAR, ItemInit.PERSIMMON, Items.field_151015_O, Items.field_151153_ao, Items.field_151150_bK, Item.func_150898_a(Blocks.field_150338_P), Items.field_151127_ba, Items.field_151060_bw, Items.field_151110_aK, Item.func_150898_a(Blocks.field_150423_aK),ItemInit.EGG, ItemInit.EGG_DUCK, Items.field_151102_aT, Items.field_151078_bh, ItemInit.ACORN_DARK, ItemInit.ACORN_AUTUMN, ItemInit.ACORN_DYING, ItemInit.ACORN_FLOWERING, ItemInit.ACORN_HELL, ItemInit.BAMBOO_SHOOT);
    /**
     * The boost state is started by func_184762_da and advanced by func_191986_a. totalBoostTime
     * is drawn from 140..980 movement calls.
     */
    private boolean boosting;
    private int boostTime;
    private int totalBoostTime;
    /**
     * Temper is a plain field, so it is not synced to clients and survives only through the
     * "Temper" NBT key. increaseTemper keeps it within 0..getMaxTemper.
     */
    protected int temper;
    /**
     * These task references are kept so setupTamedAI can remove and re-add the very same instances
     * instead of stacking new copies.
     */
    private EntityAIAvoidEntity<EntityPlayer> avoidEntity;
    private EntityAITempt aiTempt;
    private EntityAIPanic aiPanic;
    private EntityAIAttackMelee aiAttack;
    private EntityAIHerdMovement aiHerd;
    /**
     * When this counter reaches 750, func_70636_d runs a group check and then resets it to a
     * random 0..9. The next check therefore comes after 741 to 750 more calls, which spreads pigs
     * apart in time.
     */
    private int groupTimer = 0;
    
    /**
     * These tuning values are static, so every instance shares them. pregnancyLength is counted in
     * calls of func_70636_d.
     */
    public static int litterSize = 4;
    public static int pregnancyLength = 7666;
    public static float foodMax = 50.0F;
	/**
	 * Death from old age fires only on the call where OldAge equals ageMax exactly, and only when
	 * Config.enableOldAge is set.
	 */
	public static int ageMax = 480000;
	/**
	 * A negative age handed to func_70873_a for newborns and spawned babies. getGrowthSize also
	 * divides by it to scale a baby from 0 to 1.
	 */
	public static int childAge = -36000;
    /**
     * This snapshot of the other parent is filled by getOtherParentData and read by createChild.
     * If neither that method nor NBT sets it, both values stay 0.
     */
    private int parentTamability;
    private float parentMaxHealth;
    /**
     * A pregnancy time of 0 means not pregnant. Any positive value makes func_70636_d count it up
     * toward pregnancyLength, and the litter is born once it gets there.
     */
    private int pregnancyTime;
    private int litterSpawned;
    
    public EntityImprovedPig(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 0.9F);
    }
    
    @Override
    public String getZoopediaName()
	{
		return "Pig";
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
     * aiPanic, aiAttack and aiHerd are kept in fields because setupTamedAI later removes them and
     * re-adds them by state. The panic and attack tasks registered here at slot 1 are only a
     * starting set that the first setupTamedAI call replaces.
     */
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.aiPanic = new EntityAIPanic(this, 1.25D);
		this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
		this.aiAttack = new EntityAIAttackMelee(this, 1.75D, false);
		this.field_70714_bg.func_75776_a(1, aiAttack);
		this.field_70714_bg.func_75776_a(1, aiPanic);
		this.field_70714_bg.func_75776_a(2, aiHerd);
        // Both the mate task and the follow-parent task are given EntityPig.class, so they work
        // with the base pig type rather than only with this class.
        this.field_70714_bg.func_75776_a(3, new EntityAIImprovedMate(this, 1.0D, EntityPig.class));
        // There are three tempt tasks at the same slot: one for the single item
        // Items.field_151146_bM, one for TEMPTATION_ITEMS and one for MEAT.
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, Items.field_151146_bM, false));
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, false, EntityImprovedPig.TEMPTATION_ITEMS));
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, false, MEAT));
        this.field_70714_bg.func_75776_a(6, new EntityAIImprovedFollowParent(this, 1.1D, EntityPig.class));
        this.field_70714_bg.func_75776_a(7, new EntityAIForager(this));
		this.field_70714_bg.func_75776_a(7, new EntityAIItemSearch(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAIGrainEater(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
    }
    
    /**
     * The base value of field_111267_a set here is overwritten later. Spawn setup rolls 10..15 and
     * the breeding methods compute their own value for children.
     */
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        // field_111264_e is registered here because func_70652_k reads its value as the base
        // damage of each hit.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }

    /**
     * Returns the first passenger in the list, or null when there are no passengers.
     */
    @Nullable
    public Entity func_184179_bs()
    {
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

    /**
     * Returns true only when the first passenger is a player holding Items.field_151146_bM in
     * either hand, with the main hand checked first. func_191986_a uses this to decide whether the
     * rider steers.
     */
    public boolean func_82171_bF()
    {
        Entity entity = this.func_184179_bs();

        if (!(entity instanceof EntityPlayer))
        {
            return false;
        }
        else
        {
            EntityPlayer entityplayer = (EntityPlayer)entity;
            ItemStack itemstack = entityplayer.func_184614_ca();

            if (itemstack != null && itemstack.func_77973_b() == Items.field_151146_bM)
            {
                return true;
            }
            else
            {	
                itemstack = entityplayer.func_184592_cb();
                return itemstack != null && itemstack.func_77973_b() == Items.field_151146_bM;
            }
        }
    }
    
    /**
     * Pregnancy time and litter count are plain fields rather than synced values, but they are
     * zeroed here next to the synced defaults so that every start has them at 0.
     */
    protected void func_70088_a()
    {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(OLD_AGE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(SEX, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(HUNGER, Float.valueOf(0.0F));
        this.field_70180_af.func_187214_a(HAPPINESS, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TAMABILITY, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.<UUID>absent());
        this.field_70180_af.func_187214_a(OTHER_PARENT_ID, Optional.<UUID>absent());
        this.setPregnancyTime(0);
        this.setLitterSpawned(0);
    }
    
    public static void registerFixesPig(DataFixer fixer)
    {
        EntityLiving.func_189752_a(fixer, EntityImprovedPig.class);
    }
    
    /**
     * Owner and parent ids are written only when present, and the reader treats a missing key as
     * absent. Temper and the other-parent snapshot exist only in this save data.
     */
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74768_a("OldAge", this.getOldAge());
        compound.func_74768_a("PregnancyTime", this.getPregnancyTime());
        compound.func_74768_a("Sex", this.getSex());
        compound.func_74776_a("Hunger", this.getHunger());
        compound.func_74768_a("Tamability", this.getTamability());
        compound.func_74768_a("Happiness", this.getHappiness());
        compound.func_74768_a("Temper", this.getTemper());
        compound.func_74768_a("ParentTamability", this.parentTamability);
        compound.func_74776_a("ParentMaxHealth", this.parentMaxHealth);
        compound.func_74768_a("LitterSpawned", this.getLitterSpawned());
        
        if (this.getOwnerId() != null)
        {
            compound.func_74778_a("OwnerUUID", this.getOwnerId().toString());
        }
        
        if (this.getOtherParent() != null)
        {
        	compound.func_74778_a("ParentUUID", this.getOtherParent().toString());
        }
    }
    
    /**
     * The synced stats are restored before setupTamedAI runs, because the task choice reads baby
     * state, tameness, happiness and sex. UUID.fromString throws IllegalArgumentException if a
     * stored id string is malformed.
     */
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setOldAge(compound.func_74762_e("OldAge"));
        this.setPregnancyTime(compound.func_74762_e("PregnancyTime"));
        this.setSex(compound.func_74762_e("Sex"));
        this.setHunger(compound.func_74760_g("Hunger"));
        this.setTamability(compound.func_74762_e("Tamability"));
        this.setHappiness(compound.func_74762_e("Happiness"));
        this.setTemper(compound.func_74762_e("Temper"));
        this.parentTamability = compound.func_74762_e("ParentTamability");
        this.parentMaxHealth = compound.func_74760_g("ParentMaxHealth");
        this.litterSpawned = compound.func_74762_e("LitterSpawned");
        String s;

        // The value 8 is the NBT string tag type. If "OwnerUUID" is missing, the older "Owner"
        // name is passed through PreYggdrasilConverter, and an empty result leaves the pig without
        // an owner.
        if (compound.func_150297_b("OwnerUUID", 8))
        {
            s = compound.func_74779_i("OwnerUUID");
        }
        else
        {
            s = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), compound.func_74779_i("Owner"));
        }

        if (!s.isEmpty())
        {
            this.setOwnerId(UUID.fromString(s));
        }

        this.setupTamedAI();
        // s is cleared here so that a missing "ParentUUID" cannot reuse the owner string read
        // above as the parent id.
        s = "";
        
        if (compound.func_150297_b("ParentUUID", 8))
        {
            s = compound.func_74779_i("ParentUUID");
        }

        if (!s.isEmpty())
        {
            this.setOtherParent(UUID.fromString(s));
        }
    }
    
    protected SoundEvent func_184639_G()
    {
        return SoundEvents.field_187697_dL;
    }

    protected SoundEvent getHurtSound()
    {
        return SoundEvents.field_187703_dN;
    }

    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187700_dM;
    }

    protected void func_180429_a(BlockPos pos, Block blockIn)
    {
        this.func_184185_a(SoundEvents.field_187709_dP, 0.15F, 1.0F);
    }
    
    /**
     * Handles a player using an item on the pig and returns whether the use was consumed. Paths
     * are tried in this order: feeding under advanced stats, two refused items, the
     * Items.field_151063_bx spawn item, the inherited handling, and finally mounting.
     */
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        
    	if (stack != null)
        {
        	if(Config.enableAdvancedStats)
        	{
        		// Feeding is offered only while hunger is below foodMax - 0.5, which is 49.5 with
        		// the default of 50.
        		if (this.getHunger() < this.foodMax - 0.5F)
        		{
        			// With wild breeding on, both checks below just feed the pig and never call
        			// func_146082_f, so players cannot trigger breeding by hand.
        			if(Config.enableWildBreeding)
        			{
            			if (this.func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                        if(this.func_70877_b(stack))
            			{
            				this.func_175505_a(player, stack);
            				return true;
            			}
        			}
        			else
        			{
            			// With wild breeding off, an adult (func_70631_g_ false) for which
            			// func_70880_s is false also gets func_146082_f with the player. Other
            			// pigs are only fed.
            			if (this.func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())
                        {
                            this.func_175505_a(player, stack);
                            this.func_146082_f(player);
                            return true;
                        }
                        if(this.func_70877_b(stack))
            			{
            				this.func_175505_a(player, stack);
            				return true;
            			}
        			}
            	}
        		// For a non-null stack, isEdible accepts the same items as func_70877_b. So
        		// reaching here with edible food means hunger is at least 49.5, and a full pig
        		// refuses the food by returning false.
        		if(this.isEdible(stack))
        		{
        			if (this.getHunger() < this.foodMax - 0.5F)
        	        {
                		this.func_175505_a(player, stack);
                		return true;
        	        }
        	        return false;
        		}
        	}
        	
        	// These two items are refused with false before the inherited handling, and so also
        	// before the mounting branch, can see them.
        	if (stack.func_77973_b() == Items.field_151054_z || stack.func_77973_b() == Items.field_151133_ar)
            {
                return false;
            }
        }

        // The spawn-item branch returns true on both client and server, even when the item names a
        // different entity class and nothing is spawned.
        if (stack != null && stack.func_77973_b() == Items.field_151063_bx)
        {
            if (!this.field_70170_p.field_72995_K)
            {
                // Only an item whose entity class is exactly this pig's runtime class makes a
                // child here. Other classes, including subclasses, fall through with nothing
                // spawned.
                Class <? extends Entity > oclass = EntityList.getClass(ItemMonsterPlacer.func_190908_h(stack));

                if (oclass != null && this.getClass() == oclass)
                {
                    // This pig is passed as its own partner, so the tamability average equals its
                    // own value and the random roll goes down unless the pig is tamed.
                    EntityAgeable entityageable = this.func_90011_a(this);

                    if (entityageable != null)
                    {
                        entityageable.func_70873_a(this.childAge);
                        entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
                        this.field_70170_p.func_72838_d(entityageable);

                        if (stack.func_82837_s())
                        {
                            entityageable.func_96094_a(stack.func_82833_r());
                        }

                        // One item is used up unless the player's field_75098_d capability flag is
                        // set. The same rule applies in func_175505_a.
                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            stack.func_190920_e(stack.func_190916_E() - 1);
                        }
                    }
                }
            }

            return true;
        }
        else
        {
            if (!super.func_184645_a(player, hand))
            {
                 // Mounting only happens on the server, with no passenger already aboard, when
                 // func_70901_n is true and the inherited handling declined.
                 if (this.func_70901_n() && !this.field_70170_p.field_72995_K && !this.func_184207_aI())
                {
                    player.func_184220_m(this);
                    return true;
                }
                else
                {
                    return false;
                }
            }
            else
            {
                return true;
            }
        }
    }
    
    /**
     * On top of the inherited drops, one Items.field_151141_av is dropped whenever func_70901_n is
     * true.
     */
    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier)
    {
        super.func_82160_b(wasRecentlyHit, lootingModifier);

        if (this.func_70901_n())
        {
            this.func_145779_a(Items.field_151141_av, 1);
        }
    }
    
    @Nullable
    protected ResourceLocation func_184647_J()
    {
        return LootTableList.field_186395_C;
    }

    /**
     * Only runs on the server for a living pig. It spawns an EntityPigZombie at the same position
     * and rotation, holding Items.field_151010_B in the main hand, and then removes this pig.
     */
    public void func_70077_a(EntityLightningBolt lightningBolt)
    {
        if (!this.field_70170_p.field_72995_K && !this.field_70128_L)
        {
            EntityPigZombie entitypigzombie = new EntityPigZombie(this.field_70170_p);
            entitypigzombie.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151010_B));
            entitypigzombie.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
            // The func_175446_cd value is copied across, and the custom name and its visibility
            // are copied when the pig has one.
            entitypigzombie.func_94061_f(this.func_175446_cd());

            if (this.func_145818_k_())
            {
                entitypigzombie.func_96094_a(this.func_95999_t());
                entitypigzombie.func_174805_g(this.func_174833_aM());
            }

            this.field_70170_p.func_72838_d(entitypigzombie);
            this.func_70106_y();
        }
    }

    public void func_180430_e(float distance, float damageMultiplier)
    {
        super.func_180430_e(distance, damageMultiplier);

        if (distance > 5.0F)
        {
            for (EntityPlayer entityplayer : this.func_184180_b(EntityPlayer.class))
            {
            }
        }
    }
    
    /**
     * When ridden and steerable, the rider's yaw drives the pig and forward input is always 1, so
     * the pig walks forward while the rider only turns it. Otherwise the normal values come back
     * and the given input is used.
     */
    public void func_191986_a(float strafe, float vertical, float forward)
    {
        // entity may be null here. It is only dereferenced after func_82171_bF has confirmed that
        // a player passenger exists.
        Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
        
        // Pitch is half of the rider's, step height rises to 1.0, and field_70747_aH becomes one
        // tenth of func_70689_ay.
        if (this.func_184207_aI() && this.func_82171_bF())
        {
            this.field_70177_z = entity.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            this.field_70125_A = entity.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70177_z;
            this.field_70138_W = 1.0F;
            this.field_70747_aH = this.func_70689_ay() * 0.1F;

            if (this.func_184186_bw())
            {
                // Speed is the field_111263_d attribute times 0.225, for example 0.25 * 0.225 =
                // 0.05625. A boost adds f * 1.15 * sin(progress * pi), which at the halfway point
                // gives 0.05625 * 2.15 ≈ 0.121.
                float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.225F;

                if (this.boosting)
                {
                    // The boost is switched off once the count before the increment exceeds
                    // totalBoostTime, so the sine rises from 0 to 1 and falls back over the run.
                    if (this.boostTime++ > this.totalBoostTime)
                    {
                        this.boosting = false;
                    }

                    f += f * 1.15F * MathHelper.func_76126_a((float)this.boostTime / this.totalBoostTime * (float)Math.PI);
                }

                this.func_70659_e(f);
                super.func_191986_a(0.0F, 0.0F, 1.0F);
            }
            else
            {
                // When func_184186_bw is false, all three motion fields are zeroed rather than
                // moving the pig here.
                this.field_70159_w = 0.0D;
                this.field_70181_x = 0.0D;
                this.field_70179_y = 0.0D;
            }

            this.field_184618_aE = this.field_70721_aZ;
            double d1 = this.field_70165_t - this.field_70169_q;
            double d0 = this.field_70161_v - this.field_70166_s;
            // The limb swing target is the horizontal distance moved times 4, capped at 1, and
            // field_70721_aZ moves 40% of the way toward it on each call.
            float f1 = MathHelper.func_76133_a(d1 * d1 + d0 * d0) * 4.0F;

            if (f1 > 1.0F)
            {
                f1 = 1.0F;
            }

            this.field_70721_aZ += (f1 - this.field_70721_aZ) * 0.4F;
            this.field_184619_aG += this.field_70721_aZ;
        }
        else
        {
            // The normal step height of 0.5 and field_70747_aH of 0.02 are restored, and the
            // vertical input is dropped before the inherited movement runs.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, 0.0F, forward);
        }
    }

    /**
     * Starts a boost only if none is running and returns false otherwise. nextInt(841) + 140 gives
     * a length of 140 to 980.
     */
    public boolean func_184762_da()
    {
        if (this.boosting)
        {
            return false;
        }
        else
        {
            this.boosting = true;
            this.boostTime = 0;
            this.totalBoostTime = this.func_70681_au().nextInt(841) + 140;
            return true;
        }
    }

    /**
     * Builds a child from this pig and ageable. ageable must implement IEntityAdvanced, otherwise
     * the cast throws ClassCastException.
     */
    public EntityPig func_90011_a(EntityAgeable ageable)
    {
    	IEntityAdvanced otherPig = (IEntityAdvanced) ageable;
    	
    	// Integer division truncates toward zero, so parents at 3 and -2 average to 0.
    	int newTamability = (otherPig.getTamability() + this.getTamability())/2;
		
		int randroll = 1 + this.field_70146_Z.nextInt(2);
    	// The roll of 1 or 2 is subtracted only when neither parent has an owner. For example, an
    	// average of 0 with two wild parents and a roll of 2 gives -2.
    	if(!this.isTame() && !otherPig.isTamed())
    	{
    		newTamability -= randroll;
    	}
    	else
    	{
    		newTamability += randroll;
    	}
	
    	// Tamability is clamped to -5..5, which puts getMaxTemper between 55 and 105.
    	newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
    	
    	IEntityAdvanced entitynewpig;
		
		// A negative result makes an EntityWildBoar when either parent is not exactly
		// EntityImprovedPig or when Config.reversion is set. Two plain pigs with reversion off
		// still make a pig, even with negative tamability.
		if(newTamability < 0 && (!(ageable.getClass() == EntityImprovedPig.class && this.getClass() == EntityImprovedPig.class) || Config.reversion))
    	{
    		entitynewpig = new EntityWildBoar(this.field_70170_p);
    	}
    	else
    	{
    		entitynewpig = new EntityImprovedPig(this.field_70170_p);
    	}
    	
    	// Each non-null player within 9 blocks of the parent's box is set as owner in turn. The
    	// last one in the list stays as owner, and if no player is near, the child gets no owner.
    	List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
    	
    	for (Entity e : players)
    	{
        	if(e != null)
        	{
        		entitynewpig.setOwnerId(e.getPersistentID());
        		entitynewpig.setTamed(true);
        	}
    	}

    	entitynewpig.setTamability(newTamability);
    	
    	if(Config.newHorseBreeding)
		{
    		double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
    		
    		// For example, parents at 10 and 10 give 20 / 1.5 = 13.33 plus up to 0.5 of noise.
    		// That rounds to 13, or to 14 when the noise is at least about 0.17, and the result is
    		// then clamped to 10..15.
    		entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum/1.5D + this.field_70146_Z.nextDouble() * 0.5D));

        	if(entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() > 15D)
        	{
        		entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(15D);
        	}
        	
        	if(entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() < 10D)
        	{
        		entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(10D);
        	}
		}
		else
		{
	        // Without the new breeding rule, the child's health is the mean of both parents and a
	        // fresh 10..15 roll from getModifiedMaxHealth.
	        double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.getModifiedMaxHealth();
	        entitynewpig.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}
    	
    	if(Config.enableSexes)
        {
    		entitynewpig.setSex(this.field_70146_Z.nextInt(2));
    	}
    	
		// Every child starts with full hunger and zero happiness. Sex is rolled 50/50 only when
		// sexes are enabled, and otherwise keeps the default of 0.
		entitynewpig.setHunger(foodMax);
    	entitynewpig.setHappiness(0);

        return (EntityPig)entitynewpig;
    }
    
    /**
     * The pregnancy version of breeding. It combines this pig with the snapshot taken by
     * getOtherParentData instead of a live partner, so it can run long after the partner is gone.
     */
    public EntityPig createChild()
    {   
    	int newTamability = (this.parentTamability + this.getTamability())/2;
		
		int randroll = 1 + this.field_70146_Z.nextInt(2);
    	// Unlike func_90011_a, only this pig's own owner decides whether the roll is added or
    	// subtracted.
    	if(this.isTame())
    	{
    		newTamability += randroll;
    	}
    	else
    	{
    		newTamability -= randroll;
    	}
	
    	newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
    	
    	IEntityAdvanced entitynewpig;
		
		// The boar test looks at this pig's class alone, because the other parent's class was not
		// cached.
		if(newTamability < 0 && (!(this.getClass() == EntityImprovedPig.class) || Config.reversion))
    	{
    		entitynewpig = new EntityWildBoar(this.field_70170_p);
    	}
    	else
    	{
    		entitynewpig = new EntityImprovedPig(this.field_70170_p);
    	}
    	
    	// As in func_90011_a, nearby players 9 blocks out become owner, with the last one listed
    	// staying as owner.
    	List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
    	
    	for (Entity e : players)
    	{
        	if(e != null)
        	{
        		entitynewpig.setOwnerId(e.getPersistentID());
        		entitynewpig.setTamed(true);
        	}
    	}
    	
    	entitynewpig.setTamability(newTamability);
    	
    	EntityPig entityreturnpig = (EntityPig) entitynewpig;
    	
    	if(Config.newHorseBreeding)
		{
    		// Same rounding and 10..15 clamp as func_90011_a. Example: 12 and 14 give 17.3 plus
    		// noise, so 17 or 18, cut to 15.
    		double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth;
    		
	        entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum/1.5D + this.field_70146_Z.nextDouble() * 0.5D));
        	
        	if(entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() > 15D)
        	{
        		entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15D);
        	}
        	
        	if(entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 10D)
        	{
        		entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10D);
        	}
		}
		else
		{
	        // If the snapshot was never filled, parentMaxHealth is 0 and drags this mean down. For
	        // example, 12 + 0 + 12 gives 8.
	        double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth + this.getModifiedMaxHealth();
	        entityreturnpig.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}
    	
    	if(Config.enableSexes)
        {
    		entitynewpig.setSex(this.field_70146_Z.nextInt(2));
    	}
		
		entitynewpig.setHunger(foodMax);
    	entitynewpig.setHappiness(0);

        return entityreturnpig;
    }

    /**
     * Returns false for null, and true when the item is in TEMPTATION_ITEMS or MEAT.
     */
    public boolean func_70877_b(@Nullable ItemStack stack)
    {
        return stack != null && (EntityImprovedPig.TEMPTATION_ITEMS.contains(stack.func_77973_b()) || EntityImprovedPig.MEAT.contains(stack.func_77973_b()));
    }

    /**
     * Calls the inherited setup but ignores its result and returns the livingdata it was given.
     */
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
    	super.func_180482_a(difficulty, livingdata);
		
    	int randroll = this.field_70146_Z.nextInt(2);
    	
    	if(Config.enableSexes)
        {
    		if(randroll == 1)
    		{
    			this.field_70180_af.func_187227_b(SEX, Integer.valueOf(1));
    		}
        	else
    		{
        		this.field_70180_af.func_187227_b(SEX, Integer.valueOf(0));
            }
    		
    		randroll = this.field_70146_Z.nextInt(2);
        }
    	
    	this.setHunger(foodMax);
    	this.setHappiness(0);
    	
    	// A 1 in 5 chance makes the new pig a baby at childAge, with OldAge reset so that
    	// getGrowthSize starts at 0.
    	if(this.field_70146_Z.nextInt(5) == 0)
    	{
    		this.func_70873_a(childAge);
    		this.setOldAge(0);
    	}

    	// Rolls a maximum health of 10..15 and fills current health to that maximum. setupTamedAI
    	// comes last because sex and baby state were only just decided.
    	this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getModifiedMaxHealth());
    	this.func_70606_j(this.func_110138_aP());
    	
    	this.setupTamedAI();

        return livingdata;
    }
    
    /**
     * Pairs only with another EntityImprovedPig (instanceof, so subclasses also count) other than
     * itself, and only when func_70880_s is true for both.
     */
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
    	if (otherAnimal == this)
        {
            return false;
        }
        else if(otherAnimal instanceof EntityImprovedPig)
        {
        	IEntityAdvanced otherPig = (IEntityAdvanced) otherAnimal;
            // Sexes must differ unless Config.enableSexes is off, in which case any two such pigs
            // can pair.
            return this.func_70880_s() && otherAnimal.func_70880_s() && (this.getSex() != otherPig.getSex() || !Config.enableSexes);
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Pregnancy is handled before the inherited update, and a cancelled birth event returns early,
     * which skips the inherited update, the group check, aging, hunger and healing for that call.
     */
    public void func_70636_d()
    {
    	if(Config.enablePregnancy)
    	{
        	// The counter rises by one per call. Once it reaches pregnancyLength it stays there,
        	// so one child is attempted on each call until the litter ends.
        	if(this.getPregnancyTime() > 0)
        	{
        		int pregnancy = this.getPregnancyTime();
        		
        		if(pregnancy >= pregnancyLength)
        		{
        			EntityAgeable entityageable = this.createChild();
        			
        			BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, this, entityageable);
                    // A cancelled birth ends the pregnancy and the litter.
                    if (MinecraftForge.EVENT_BUS.post(event))
                    {
                        //Reset the "inLove" state for the animals
                    	this.func_70873_a(6000);
            			this.func_70875_t();
            			this.setPregnancyTime(0);
            			this.setLitterSpawned(0);
            			
                        return;
                    }
                    
    				// A handler may replace the child or null it. A null child skips the spawn but
    				// still counts toward the litter below.
    				entityageable = event.getChild();
    				
    			    if (entityageable != null)
    			    {
    			    	//Reset the "inLove" state for the animals
    			    	this.func_70873_a(6000);
            			this.func_70875_t();

    			    	// The newborn is placed at the mother's position with zero rotation and
    			    	// given the negative child age.
    			    	entityageable.func_70873_a(this.getChildAge());
        				entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
        				this.field_70170_p.func_72838_d(entityageable);
        				Random random = this.func_70681_au();

        	            // Seven heart particles are spread across the mother's width and up to her
        	            // height above a 0.5 offset.
        	            for (int i = 0; i < 7; ++i)
        	            {
        	                double d0 = random.nextGaussian() * 0.02D;
        	                double d1 = random.nextGaussian() * 0.02D;
        	                double d2 = random.nextGaussian() * 0.02D;
        	                double d3 = random.nextDouble() * this.field_70130_N * 2.0D - this.field_70130_N;
        	                double d4 = 0.5D + random.nextDouble() * this.field_70131_O;
        	                double d5 = random.nextDouble() * this.field_70130_N * 2.0D - this.field_70130_N;
        	                this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + d3, this.field_70163_u + d4, this.field_70161_v + d5, d0, d1, d2);
        	            }

        	            if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot"))
        	            {
        	            	// Experience of 1..7 drops only from a tamed mother and only when the
        	            	// doMobLoot rule is on.
        	            	if(this.isTame()){this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, random.nextInt(7) + 1));}
        	            }
        			}
    			    
        			// The litter count is checked after each birth. The counts 0 and 1 always
        			// continue, from 2 upward there is a 30% chance to stop, and at litterSize (4)
        			// it stops. This gives 3 to 5 births, for example 0→1→2→3→4 and then a stop.
        			if(this.getLitterSpawned() >= litterSize)
        			{
        				this.setPregnancyTime(0);
            			this.setLitterSpawned(0);
        			}
        			else if(this.getLitterSpawned() > 1 && this.func_70681_au().nextInt(100) < 30)
        			{
        				this.setPregnancyTime(0);
            			this.setLitterSpawned(0);
        			}
        			else
        			{
        				this.setLitterSpawned(this.getLitterSpawned() + 1);
        			}
        		}
        		else
        		{
        			this.setPregnancyTime(pregnancy + 1);
        		}
        	}
    	}
    	
        super.func_70636_d();
        // groupTimer keeps counting even while the pig is pregnant.
        this.groupTimer++;

        if(this.groupTimer >= 750)
        {
        	// Tasks are rebuilt on every group check, so changes to happiness, growth or owner
        	// take effect within about 750 calls.
        	this.setupTamedAI();
        	Random random = this.func_70681_au();
        	
        	if(Config.enableAdvancedStats)
        	{
            	// Counts EntityImprovedPig entities in this pig's box grown by 8 blocks.
            	List<EntityImprovedPig> list = this.field_70170_p.func_72872_a(EntityImprovedPig.class, this.func_174813_aQ().func_186662_g(8.0D));
    			int breedchance = 0;

    			// With a preferred size of 4, a count of 4 gives +3 happiness and a 50 bonus, and
    			// 3 or 5 give +1 and 25. A count of 1 or less, or 7 or more, gives -2, while 2 and
    			// 6 change nothing.
    			if(list.size() == getPreferedGroupSize())
    			{
    				breedchance = 50;
    				this.setHappiness(this.getHappiness() + 3);
    			}
    			else if(list.size() >= getPreferedGroupSize()-1 && list.size() <= getPreferedGroupSize()+1)
    			{
    				breedchance = 25;
    				this.setHappiness(this.getHappiness() + 1);
    			}
    			else if(list.size() <= getPreferedGroupSize()-3 || list.size() >= getPreferedGroupSize()+3)
    			{
    				this.setHappiness(this.getHappiness() - 2);
    			}

    			// Wild breeding needs 2 to 8 pigs nearby, an adult that is not already in love,
    			// and func_70874_b equal to 0.
    			if(list.size() >= 2 && list.size() <= getPreferedGroupSize()*2 && Config.enableWildBreeding && !this.func_70631_g_() && !this.func_70880_s() && this.func_70874_b() == 0)
    			{
    				// nextInt(100) is 0..99, so happiness 20 with bonus 50 succeeds with 71 of the
    				// 100 outcomes, and a sum below 0 never succeeds.
    				if(this.getHappiness() + breedchance >= random.nextInt(100))
    				{
    					this.func_146082_f(null);
    				}
    			}
        	}
        	
        	// The random reset staggers pigs that reach 750 on the same call.
        	this.groupTimer = random.nextInt(10);
        }
    	
    	if(Config.enableAdvancedStats)
    	{
    		int i = this.getOldAge();
    		i++;
    		this.setOldAge(i);
    		
    		if(i == ageMax && Config.enableOldAge)
        	{
    			this.func_70106_y();
        	}
        	
        	// Hunger drains by maximum health / 50000 per call. At 10 health that is 0.0002, so a
        	// full 50 lasts 250000 calls.
        	this.setHunger(this.getHunger() - this.func_110138_aP()/50000.0F);
    		
        	// Starvation deals 1 damage, sets hunger back to 3 so the next hit comes about 15000
        	// calls later at 10 health, and takes 10 happiness.
        	if(this.getHunger() <= 0F && Config.enableStarvation)
    		{
    			func_70665_d(DamageSource.field_76366_f, 1.0F);
    			this.setHunger(3.0F);
    			this.setHappiness(this.getHappiness() - 10);
        	}
    	}
    	
        // Only on the server, with a 1 in 900 chance per call, while field_70725_aQ is 0, hunger
        // is above 3 and health is below maximum. It heals 1 and costs 4 hunger.
        if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(900) == 0 && this.field_70725_aQ == 0 && this.getHunger() > 3.0F && this.func_110143_aJ() < this.func_110138_aP())
        {
            this.func_70691_i(1.0F);
            this.setHunger(this.getHunger() - 4.0F);
        }
    }
    
    /**
     * Applies the effects of eating a held item. The stack shrink at the end runs even when
     * advanced stats are off.
     */
    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
    	if(Config.enableAdvancedStats)
        {
    		float newHunger = 0F;
    		int newHappiness = 5;
    		
    		if(stack.func_77973_b() instanceof ItemFood)
            {
    			ItemFood eatenFood = (ItemFood) stack.func_77973_b();
    			// The gain is heal + heal * saturation from the food. For example, 4 and 0.3 give
    			// 5.2 hunger, and happiness gains the same amount truncated to an int.
    			newHunger = this.getHunger() + (eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack));
    			newHappiness = (int) (this.getHappiness() + (eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack)));
    			this.setHunger(newHunger);
    			this.setHappiness(newHappiness);
    		}
            else
            {
            	// Non-food items go through func_70615_aA, so newHappiness keeps its starting
            	// value of 5 for the temper step.
            	this.func_70615_aA();
            }
    		
    		if(!this.isTame() && this.getTemper() < this.getMaxTemper())
        	{
            	// For food, newHappiness is the pig's new total happiness, not the gain. With
            	// happiness 20 after eating, temper rises by 25..29, and a negative total can
            	// lower it.
            	this.increaseTemper(newHappiness + this.field_70146_Z.nextInt(5) + 5);

                // Reaching maximum temper gives ownership to the feeding player, with three
                // hearts. Otherwise one happy particle is shown.
                if (this.getTemper() >= this.getMaxTemper())
                {
                	this.setTamedBy(player);
                	double velX = this.field_70146_Z.nextGaussian() * 0.025D;
        			double velY = this.field_70146_Z.nextGaussian() * 0.025D;
        			double velZ = this.field_70146_Z.nextGaussian() * 0.025D;
        			this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
        			this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
        			this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
        			this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
                }
                else
                {
                	double velX = this.field_70146_Z.nextGaussian() * 0.025D;
        			double velY = this.field_70146_Z.nextGaussian() * 0.025D;
        			double velZ = this.field_70146_Z.nextGaussian() * 0.025D;
        			this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
        			this.field_70170_p.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
                }
        	}
    		else
            {
            	// Already tamed pigs, or pigs whose temper is already at maximum, show a spell
            	// particle instead.
            	double velX = this.field_70146_Z.nextGaussian() * 0.025D;
            	double velY = this.field_70146_Z.nextGaussian() * 0.025D;
            	double velZ = this.field_70146_Z.nextGaussian() * 0.025D;
            	this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
            	this.field_70170_p.func_175688_a(EnumParticleTypes.SPELL, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
            }
        }
        
        if (!player.field_71075_bZ.field_75098_d)
        {
            stack.func_190920_e(stack.func_190916_E() - 1);
        }
    }
    
    /**
     * Adds 4 hunger, still capped at foodMax, and 1 happiness.
     */
    public void func_70615_aA()
    {
        this.setHunger(this.getHunger() + 4.0F);
        this.setHappiness(this.getHappiness() + 1);
    }
    
    /**
     * Returns 10 plus 0..2 plus 0..3, which is 10..15. Because two rolls are added, 12 and 13 are
     * the most likely results, and each call rolls again.
     */
    private float getModifiedMaxHealth()
    {
        return 10.0F + this.field_70146_Z.nextInt(3) + this.field_70146_Z.nextInt(4);
    }
    
    public int getSex()
	{
        return this.field_70180_af.func_187225_a(SEX).intValue();
	}
    
    public void setSex(int sexIn)
    {
        this.field_70180_af.func_187227_b(SEX, Integer.valueOf(sexIn));
    }
    
    public float getHunger()
	{
        return this.field_70180_af.func_187225_a(HUNGER).floatValue();
	}
    
    public void setHunger(float hungerIn)
    {
    	if(hungerIn > this.foodMax)
		{
    		hungerIn = this.foodMax;
		}

        this.field_70180_af.func_187227_b(HUNGER, Float.valueOf(hungerIn));
    }
    
    public int getTamability()
	{
        return this.field_70180_af.func_187225_a(TAMABILITY).intValue();
	}
    
    public void setTamability(int tamabilityIn)
    {
        this.field_70180_af.func_187227_b(TAMABILITY, Integer.valueOf(tamabilityIn));
    }
    
    public int getHappiness()
	{
        return this.field_70180_af.func_187225_a(HAPPINESS).intValue();
	}
    
    /**
     * After the clamp the two checks below can no longer fire. The result is always within
     * -100..100.
     */
    public void setHappiness(int happinessIn)
    {
    	happinessIn = MathHelper.func_76125_a(happinessIn, -100, 100);
    	
    	if(happinessIn > 100)
		{
    		happinessIn = 100;
		}
    	
    	if(happinessIn < -100)
		{
    		happinessIn = -100;
		}
    	
        this.field_70180_af.func_187227_b(HAPPINESS, Integer.valueOf(happinessIn));
    }
    
    @Nullable
    public UUID getOwnerId()
    {
        return this.field_70180_af.func_187225_a(OWNER_UNIQUE_ID).orNull();
    }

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

    /**
     * The sum is clamped to 0..getMaxTemper, so a negative amount stops at 0. The stored value is
     * also returned.
     */
    @Override
	public int increaseTemper(int amount)
    {
        int i = MathHelper.func_76125_a(this.getTemper() + amount, 0, this.getMaxTemper());
        this.setTemper(i);
        return i;
    }
    
    /**
     * With tamability 0 the maximum is 80. Each point of tamability lowers it by 5, so -5 gives
     * 105 and 5 gives 55.
     */
    @Override
	public int getMaxTemper()
    {
        return 80 - 5 * this.getTamability();
    }

    public boolean isTame()
    {
        return this.getOwnerId() != null;
    }
    
    @Override
	public boolean isTamed()
    {
        return this.getOwnerId() != null;
    }
    	
    @Override
	public void setTamed(boolean tamed)
    {
    	
    }

    /**
     * Owner is the player's id from func_110124_au, which makes isTame true. It always returns
     * true.
     */
    public boolean setTamedBy(EntityPlayer player)
    {
    	this.setOwnerId(player.func_110124_au());
        this.setTamed(true);
        return true;
    }
    
    /**
     * Creates the four tasks if they are missing and removes all of them, so each call starts from
     * none of them before re-adding by state.
     */
    protected void setupTamedAI()
	{
		if(this.avoidEntity == null)
		{
			this.avoidEntity = new EntityAIAvoidEntity(this, EntityPlayer.class, 16.0F, 1.0D, 2D);
		}
		
	    if(this.aiPanic == null)
	    {
	    	this.aiPanic = new EntityAIPanic(this, 1.25D);
	    }
	    
	    if(this.aiAttack == null)
	    {
	    	this.aiAttack = new EntityAIAttackMelee(this, 1.75D, false);
	    }
	    
	    if(this.aiHerd == null)
	    {
	    	this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
	    }
					
		this.field_70714_bg.func_85156_a(avoidEntity);
		this.field_70714_bg.func_85156_a(aiPanic);
		this.field_70714_bg.func_85156_a(aiAttack);
		this.field_70714_bg.func_85156_a(aiHerd);
		
		// Babies only panic. Adults always herd at slot 2.
		if(this.func_70631_g_())
		{
			this.field_70714_bg.func_75776_a(1, aiPanic);
		}
		else
		{
			this.field_70714_bg.func_75776_a(2, aiHerd);
			
			// Tamed adults get neither panic nor attack, and they are never given the avoid task.
			if(!this.isTame())
			{
				// Untamed adults avoid players within 16 blocks once happiness is -50 or lower. A
				// single hit in func_70097_a takes 50.
				if(this.getHappiness() <= -50)
				{
					this.field_70714_bg.func_75776_a(6, avoidEntity);
				}
				
				// Sex 0 panics when hurt and any other sex fights back. With sexes disabled every
				// pig keeps sex 0 and panics.
				if(this.getSex() == 0)
				{
				    this.field_70714_bg.func_75776_a(1, aiPanic);
				}
				else
				{
				    this.field_70714_bg.func_75776_a(1, aiAttack);
				}
			}
		}
	}
    
    public int getOldAge()
	{
        return this.field_70180_af.func_187225_a(OLD_AGE).intValue();
	}
    
    public void setOldAge(int age)
    {
        this.field_70180_af.func_187227_b(OLD_AGE, Integer.valueOf(age));
    }

	public int getChildAge()
	{
		return this.childAge;
	}
	
	/**
	 * This works out to OldAge / 36000 for a baby. For example, OldAge 9000 gives 0.25, while
	 * adults always get 1.
	 */
	public float getGrowthSize()
	{
		if(this.func_70631_g_())
		{
            float growth = this.childAge+this.getOldAge();
            float ratio = growth/this.childAge;
            return 1.0F-ratio;
		}
		else
		{
			return 1F;
		}
    }
	
	/**
	 * The preferred group size used by the group check in func_70636_d.
	 */
	public int getPreferedGroupSize()
	{
		return 4;
	}
	
	public float getFoodMax()
	{
		return this.foodMax;
	}
	
    /**
     * Unlike func_70877_b, this does not accept null, and a null stack throws
     * NullPointerException.
     */
    public boolean isEdible(ItemStack stack)
    {
    	if(TEMPTATION_ITEMS.contains(stack.func_77973_b()))
		{
			return true;
		}
    	
    	if(MEAT.contains(stack.func_77973_b()))
		{
			return true;
		}
    	
    	return false;
    }
    
    /**
     * The same item test applied to the stack inside a dropped item entity.
     */
    public boolean isEdible(EntityItem entityitem)
    {
    	if(TEMPTATION_ITEMS.contains(entityitem.func_92059_d().func_77973_b()))
		{
			return true;
		}
    	
    	if(MEAT.contains(entityitem.func_92059_d().func_77973_b()))
		{
			return true;
		}
    	
    	return false;
    }
    
    /**
     * These plain fields are not synced, so clients see 0 unless they are set on that side.
     */
    public int getPregnancyTime()
	{
        return this.pregnancyTime;
	}
    
    public void setPregnancyTime(int age)
    {
    	this.pregnancyTime = age;
    }
    
    public int getLitterSpawned()
	{
        return this.litterSpawned;
	}
    
    public void setLitterSpawned(int litterSpawnedIn)
    {
    	this.litterSpawned = litterSpawnedIn;
    }
    
    @Nullable
    public UUID getOtherParent()
    {
        return this.field_70180_af.func_187225_a(OTHER_PARENT_ID).orNull();
    }

    public void setOtherParent(@Nullable UUID uniqueId)
    {
        this.field_70180_af.func_187227_b(OTHER_PARENT_ID, Optional.fromNullable(uniqueId));
    }

    /**
     * Happiness drops by 50 before the inherited damage handling, so it falls even when that
     * handling rejects the damage.
     */
    public boolean func_70097_a(DamageSource damageSource, float amount)
    {
    	this.setHappiness(this.getHappiness() - 50);
    	
    	return super.func_70097_a(damageSource, amount);
    }
    
    public boolean func_70652_k(Entity entityIn)
    {
        // Base damage is the field_111264_e attribute plus the main-hand enchantment bonus against
        // the target's creature attribute, for example 2.0 with no enchantments.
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
            // The knockback direction comes from yaw converted from degrees to radians by
            // 0.017453292. After landing a knockback hit the pig's own horizontal motion is scaled
            // by 0.6.
            if (i > 0 && entityIn instanceof EntityLivingBase)
            {
                ((EntityLivingBase)entityIn).func_70653_a(this, i * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }

            // A positive func_90036_a level sets the target on fire for level * 4.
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

                // This only applies when the pig holds an ItemAxe and the player is using
                // Items.field_185159_cQ. The chance is 0.25 plus 0.05 per func_185293_e level.
                if (itemstack != null && itemstack1 != null && itemstack.func_77973_b() instanceof ItemAxe && itemstack1.func_77973_b() == Items.field_185159_cQ)
                {
                    float f1 = 0.25F + EnchantmentHelper.func_185293_e(this) * 0.05F;

                    if (this.field_70146_Z.nextFloat() < f1)
                    {
                        // On success that item gets a cooldown of 100 and world event 30 is sent
                        // for the player.
                        entityplayer.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
                        this.field_70170_p.func_72960_a(entityplayer, (byte)30);
                    }
                }
            }

            this.func_174815_a(this, entityIn);
        }

        // Returns whether the target accepted the damage. The knockback, fire and item effects
        // only run when it did.
        return flag;
    }
    
    /**
     * Caches the partner's tamability and maximum health for createChild. For a partner that is
     * not an EntityImprovedPig it stores this pig's own values, so the birth behaves as a
     * self-pairing.
     */
    public void getOtherParentData(IEntityAdvanced parent)
    {
    	if(parent instanceof EntityImprovedPig)
		{
    		EntityImprovedPig otherParent = (EntityImprovedPig) parent;
    		
    		this.parentTamability = otherParent.getTamability();
    		this.parentMaxHealth = otherParent.func_110138_aP();
		}
    	else if(parent instanceof EntityImprovedPig)
		{
    		EntityImprovedPig otherParent = (EntityImprovedPig) parent;
    		
    		this.parentTamability = otherParent.getTamability();
    		this.parentMaxHealth = otherParent.func_110138_aP();
		}
    	else
    	{
    		this.parentTamability = this.getTamability();
    		this.parentMaxHealth = this.func_110138_aP();
    	}
    }
}
