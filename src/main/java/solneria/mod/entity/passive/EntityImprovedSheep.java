/*
 * Extends the vanilla sheep with hunger, happiness, tamability, temper, sex, old age, milk and
 * pregnancy stats, most of them held in synced data parameters and saved to and restored from NBT.
 * Each living tick advances any running pregnancy and births a litter through createChild, refills
 * milk and drains hunger. About every 750 ticks it also rebuilds the tamed or untamed AI goals and
 * rolls wild breeding from the local herd size. Player interaction feeds the sheep, raising temper
 * until the feeding player becomes owner, and milks tamed sheep whose sex is 0. Offspring average
 * their parents' tamability, health and milk capacity with random drift, and low tamability can
 * produce an EntityMouflon instead.
 */
package solneria.mod.entity.passive;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.IEntityAdvancedMilkable;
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

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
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
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.EnumDyeColor;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public class EntityImprovedSheep extends EntitySheep implements IEntityAdvancedMilkable
{
	/**
	 * Packs the fleece colour into the low 4 bits; setNaturalColor rewrites only those bits and
	 * keeps the high 4.
	 */
	private static final DataParameter<Byte> NATURAL_COLOR = EntityDataManager.<Byte>func_187226_a(EntitySheep.class, DataSerializers.field_187191_a);
	/**
	 * Tick counter raised by one per living tick while advanced stats are on. It is set to 0 for
	 * lambs at spawn, and getGrowthSize reads it.
	 */
	private static final DataParameter<Integer> OLD_AGE = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * Either 0 or 1 when rolled here. Only sex 0 can be milked, and untamed adults with a non-zero
	 * sex may get the melee attack goal.
	 */
	private static final DataParameter<Integer> SEX = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * Clamped to -5..5 for bred lambs. It sets the temper needed for taming through getMaxTemper:
	 * 75 - 5 * tamability.
	 */
	private static final DataParameter<Integer> TAMABILITY = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * Capped at foodMax by setHunger but has no lower bound, so healing can push it slightly below
	 * zero.
	 */
	private static final DataParameter<Float> HUNGER = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187193_c);
	/**
	 * Kept within -100..100 by setHappiness.
	 */
	private static final DataParameter<Integer> HAPPINESS = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * The only thing isTame and isTamed check; an absent value means wild.
	 */
	private static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187203_m);
	private static final DataParameter<Optional<UUID>> OTHER_PARENT_ID = EntityDataManager.func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187203_m);
	/**
	 * Milk capacity; spawning and breeding keep it within 3..9.
	 */
	private static final DataParameter<Integer> MAXMILK = EntityDataManager.<Integer>func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * Current milk units; each filled bucket costs 3, so at least 3 must be stored.
	 */
	private static final DataParameter<Integer> CURMILK = EntityDataManager.<Integer>func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/**
	 * Grows by MAXMILK each tick and adds one milk unit when it reaches 10000. With a capacity of
	 * 5 that is one unit every 2000 ticks.
	 */
	private static final DataParameter<Integer> MILK_TIMER = EntityDataManager.<Integer>func_187226_a(EntityImprovedSheep.class, DataSerializers.field_187192_b);
	/** Items that tempt the sheep and that it accepts as food. */
	private static final Set<Item> TEMPTATION_ITEMS = Sets.<Item>newHashSet(Items.field_151025_P, Items.field_151015_O, Item.func_150898_a(Blocks.field_150327_N), Items.field_151120_aE);
	
    /**
     * Boost state used by travel while ridden; boost() starts a run and travel ends it once
     * boostTime passes totalBoostTime.
     */
    private boolean boosting;
    private int boostTime;
    private int totalBoostTime;
    /**
     * Copy of the grass-eating goal's timer, refreshed on every AI update.
     */
    private int sheepTimer;
    /**
     * Plain field, not synced, saved under "Temper". Feeding raises it toward getMaxTemper, and
     * reaching that tames the sheep.
     */
    protected int temper;
    private EntityAIAvoidEntity<EntityPlayer> avoidEntity;
    private EntityAITempt aiTempt;
    private EntityAIPanic aiPanic;
    private EntityAIAttackMelee aiAttack;
    private EntityAIHerdMovement aiHerd;
    private EntityAIEatGrass entityAIEatGrass;
	/**
	 * Counts ticks up to 750, then restarts at a random 0..9 so the periodic herd check of nearby
	 * sheep falls on different ticks.
	 */
	private int groupTimer = 0;
	public static int litterSize = 2;
	/**
	 * Ticks a pregnancy counts up before the first lamb is born.
	 */
	public static int pregnancyLength = 10133;
	/**
	 * Hunger cap. Feeding is accepted only while hunger is below foodMax - 0.5, which is 49.5.
	 */
	public static float foodMax = 50;
	/**
	 * Old-age tick count at which the sheep is removed when old age is enabled.
	 */
	public static int ageMax = 288000;
	/**
	 * Growing age given to newborn lambs; negative values mean child.
	 */
	public static int childAge = -48000;
	/**
	 * Snapshot of the mate's stats taken by getOtherParentData, so createChild can breed later
	 * from one parent alone.
	 */
	private int parentTamability;
	private float parentMaxHealth;
	private int parentMaxMilk;
	/**
	 * Plain field, not synced, but saved under "PregnancyTime"; zero means not pregnant.
	 */
	private int pregnancyTime;
	/**
	 * Lambs already born in the current litter; it is reset to 0 when the litter ends.
	 */
	private int litterSpawned;
	private int inLove;

	@Override
    public String getZoopediaName() {
    	return "Sheep";
    }
    
	@Override
    public float getZoopediaHealth() {
    	return this.func_110143_aJ();
    }
    
	@Override
    public float getZoopediaMaxHealth() {
    	return this.func_110138_aP();
    }
	
    /**
     * Sets a 0.9 by 0.9 hitbox.
     */
    public EntityImprovedSheep(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 0.9F);
    }

    /**
     * Registers the goals. aiPanic, aiHerd and the grass-eating goal are kept in fields because
     * setupTamedAI removes and re-adds the first two, and func_70619_bc reads the timer of the
     * third.
     */
    @Override
    protected void func_184651_r()
    {
        this.entityAIEatGrass = new EntityAIEatGrass(this);
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.aiPanic = new EntityAIPanic(this, 1.25D);
        this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
        this.field_70714_bg.func_75776_a(1, this.aiPanic);
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
        this.field_70714_bg.func_75776_a(3, new EntityAIImprovedMate(this, 1.0D, EntityImprovedSheep.class));
        // Two tempt goals share priority 4: one follows a player holding the single item also
        // checked for steering, the other the breeding food set.
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, Items.field_151146_bM, false));
        this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.2D, false, TEMPTATION_ITEMS));
        this.field_70714_bg.func_75776_a(6, new EntityAIImprovedFollowParent(this, 1.1D, EntityImprovedSheep.class));
        this.field_70714_bg.func_75776_a(7, this.entityAIEatGrass);
        this.field_70714_bg.func_75776_a(7, new EntityAIItemSearch(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIGrainEater(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
        // Targets whatever hurt the sheep; the true flag also alerts nearby creatures of the same
        // type.
        this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true));
    }

    /**
     * Stores the grass eating timer and clears the love state while not an adult.
     */
    @Override
    protected void func_70619_bc()
    {
        this.sheepTimer = this.entityAIEatGrass.func_151499_f();
        
		// A non-zero value covers both a negative child age and the positive cooldown set after a
		// birth, so the love state is only kept for idle adults.
		if (this.func_70874_b() != 0) {
			this.func_70875_t();
		}
    }

    /**
     * Attack damage is registered here because the base animal class has none, and
     * attackEntityAsMob reads it.
     */
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
        // Registration must come before the base value is set, or the attribute lookup on the next
        // line would find nothing to set.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }

    /**
     * First passenger, or null when nobody rides.
     */
    @Nullable
    public Entity func_184179_bs()
    {
        return this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);
    }

	/**
	 * Steerable only by a player rider holding the checked item in either hand; any other rider or
	 * no rider returns false.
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

	        // Main hand is checked first, then the off hand.
	        if (itemstack != null && itemstack.func_77973_b() == Items.field_151146_bM)
	        {
	            return true;
	        }
	        itemstack = entityplayer.func_184592_cb();
	        return itemstack != null && itemstack.func_77973_b() == Items.field_151146_bM;
		}
	}
	
	/**
	 * Registers every synced parameter with its default before anything reads it; pregnancy and
	 * litter counts are plain fields and are zeroed here as well.
	 */
	@Override
    protected void func_70088_a()
    {
		super.func_70088_a();
        this.field_70180_af.func_187214_a(NATURAL_COLOR, Byte.valueOf((byte)0));
        this.field_70180_af.func_187214_a(OLD_AGE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(SEX, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(HUNGER, Float.valueOf(0));
        this.field_70180_af.func_187214_a(HAPPINESS, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TAMABILITY, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(MAXMILK, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(CURMILK, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(MILK_TIMER, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.absent());
        this.field_70180_af.func_187214_a(OTHER_PARENT_ID, Optional.absent());
		this.setPregnancyTime(0);
		this.setLitterSpawned(0);
    }
	
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
        compound.func_74768_a("OldAge", this.getOldAge());
        // "MilkCapacity" holds the current milk and "MilkMaxCapacity" the capacity;
        // readEntityFromNBT uses the same pairing.
        compound.func_74768_a("MilkCapacity", this.getCurMilk());
        compound.func_74768_a("MilkMaxCapacity", this.getMaxMilk());
        compound.func_74768_a("MilkTimer", this.getMilkTimer());
        compound.func_74768_a("PregnancyTime", this.getPregnancyTime());
        compound.func_74768_a("Sex", this.getSex());
        compound.func_74776_a("Hunger", this.getHunger());
        compound.func_74768_a("Tamability", this.getTamability());
        compound.func_74768_a("Happiness", this.getHappiness());
		compound.func_74768_a("Temper", this.getTemper());
		compound.func_74768_a("ParentTamability", this.parentTamability);
		compound.func_74776_a("ParentMaxHealth", this.parentMaxHealth);
		compound.func_74768_a("ParentMaxMilk", this.parentMaxMilk);
		compound.func_74768_a("LitterSpawned", this.getLitterSpawned());

        // The UUIDs are written only when present, so a wild sheep has no OwnerUUID key.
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
	 * Keys missing from the compound read back as 0, so a save without these stats loads a sheep
	 * with zero hunger, milk and tamability.
	 */
	@Override
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
        this.setOldAge(compound.func_74762_e("OldAge"));
        this.setCurMilk(compound.func_74762_e("MilkCapacity"));
        this.setMaxMilk(compound.func_74762_e("MilkMaxCapacity"));
        this.setMilkTimer(compound.func_74762_e("MilkTimer"));
        this.setPregnancyTime(compound.func_74762_e("PregnancyTime"));
        this.setSex(compound.func_74762_e("Sex"));
        this.setHunger(compound.func_74760_g("Hunger"));
        this.setTamability(compound.func_74762_e("Tamability"));
        this.setHappiness(compound.func_74762_e("Happiness"));
		this.setTemper(compound.func_74762_e("Temper"));
		this.parentTamability = compound.func_74762_e("ParentTamability");
		this.parentMaxHealth = compound.func_74760_g("ParentMaxHealth");
		this.parentMaxMilk = compound.func_74762_e("ParentMaxMilk");
		this.litterSpawned = compound.func_74762_e("LitterSpawned");
        String s;

        // Type 8 is the NBT string tag.
        if (compound.func_150297_b("OwnerUUID", 8))
        {
            s = compound.func_74779_i("OwnerUUID");
        }
        else
        {
            // Without OwnerUUID, this falls back to the older name-based "Owner" key, converted to
            // a UUID string.
            s = PreYggdrasilConverter.func_187473_a(this.func_184102_h(), compound.func_74779_i("Owner"));
        }
        // An empty result leaves the owner unset, so the sheep stays wild.
        if (!s.isEmpty())
        {
            this.setOwnerId(UUID.fromString(s));
        }

        // Runs after the owner is restored so the rebuilt goals match the loaded tame state.
        this.setupTamedAI();
        // Cleared so the owner string cannot be reused as the parent id when ParentUUID is absent.
        s = "";
		if (compound.func_150297_b("ParentUUID", 8))
        s = compound.func_74779_i("ParentUUID");

        if (!s.isEmpty())
        {
            this.setOtherParent(UUID.fromString(s));
        }
    }
	
	/**
	 * Handles feeding, milking and spawn eggs in that order; anything unhandled goes to the
	 * vanilla sheep interaction.
	 */
	@Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
		if (stack != null)
		{
			// With advanced stats off, food is not handled here and passes on to the later checks
			// and the vanilla handler.
			if (Config.enableAdvancedStats)
			{
				if (this.getHunger() < foodMax - 0.5F) {
					// With wild breeding on, feeding never starts love mode, because love then
					// comes from the herd roll in func_70636_d; both branches here only feed.
					if (Config.enableWildBreeding) {
						if (func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())  {
							this.func_175505_a(player, stack);
							return true;
						} else if (func_70877_b(stack))  {
							this.func_175505_a(player, stack);
							return true;
						}
					} else {
						// With wild breeding off, an adult not already in love is fed and put in
						// love; others are just fed.
						if (func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())  {
							this.func_175505_a(player, stack);
							this.func_146082_f(player);
							return true;
						} else if (func_70877_b(stack))  {
							this.func_175505_a(player, stack);
							return true;
						}
					}
				}
				// An edible item reaches this only when hunger is already at least 49.5, because
				// the edible set equals the breeding set, so a full sheep refuses it and returns
				// false.
				if (this.isEdible(stack)) {
					if (this.getHunger() < foodMax - 0.5F) {
						this.func_175505_a(player, stack);
						return true;
					} else {
						return false;
					}
				}
			}
			// Milking: only for adults.
			if ((stack.func_77973_b() == Items.field_151133_ar) && !this.func_70631_g_())
			{
				// Needs sex 0 and an owner; for example, 5 stored units become 2 after one bucket,
				// and the next attempt returns false with no penalty.
				if ((this.getSex() == 0) && this.isTamed())
				{
					if (this.getCurMilk() > 2)
					{
						player.func_184185_a(SoundEvents.field_187564_an, 1.0F, 1.0F);
						this.setCurMilk(this.getCurMilk() - 3);
						// A single bucket is replaced in the hand; from a larger stack, one bucket
						// is used and the milk goes to the inventory or is dropped when the
						// inventory is full.
						if (stack.func_190916_E() - 1 == 0)
						{
							stack.func_190920_e(stack.func_190916_E() - 1);
							player.func_184611_a(hand, new ItemStack(ItemInit.BUCKET_FATTY_MILK));
						}
						else
						{
							stack.func_190920_e(stack.func_190916_E() - 1);
							if (!player.field_71071_by.func_70441_a(new ItemStack(ItemInit.BUCKET_FATTY_MILK)))
							{
								player.func_71019_a(new ItemStack(ItemInit.BUCKET_FATTY_MILK), false);
							}
						}
						return true;
					}
				}
				else
				{
					// A wrong sex or a wild sheep rejects milking with a sound and a loss of 3
					// happiness.
					player.func_184185_a(SoundEvents.field_187761_eI, 1.0F, 1.0F);
					this.setHappiness(this.getHappiness() - 3);
				}
				return false;
			}
		}
		// Spawn egg: creates a lamb bred from this sheep with itself, on the server only, yet
		// returns true on both sides so the client does not run other handling.
		if (stack != null && stack.func_77973_b() == Items.field_151063_bx)
        {
            if (!this.field_70170_p.field_72995_K)
            {
                Class <? extends Entity > oclass = EntityList.getClass(ItemMonsterPlacer.func_190908_h(stack));
                // Only an egg for exactly this class makes a lamb.
                if (oclass != null && this.getClass() == oclass)
                {
                    // Passing this as the mate makes the tamability and health averages use this
                    // sheep's own values twice.
                    EntityAgeable entityageable = this.func_90011_a(this);
                    if (entityageable != null)
                    {
                        entityageable.func_70873_a(childAge);
                        entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
                        this.field_70170_p.func_72838_d(entityageable);

                        if (stack.func_82837_s())
                        {
                            entityageable.func_96094_a(stack.func_82833_r());
                        }

                        // The egg is used up except in creative mode.
                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            stack.func_190920_e(stack.func_190916_E() - 1);
                        }
                    }
                }
            }
            return true;
        }
		if (!super.func_184645_a(player, hand))
		{
			return false;
		}
		return true;
    }
	
    /**
     * Marks the sheep sheared and makes 1..3 drops.
     */
    public List<ItemStack> onSheared(ItemStack item, net.minecraft.world.IBlockAccess world, BlockPos pos, int fortune)
    {
        this.func_70893_e(true);
        int i = 1 + this.field_70146_Z.nextInt(3);
		List<ItemStack> ret = new java.util.ArrayList<ItemStack>();

        for (int j = 0; j < i; ++j)
        {
			// Each tuft drop holds 1..3 tufts, so one shearing gives up to 9, with metadata 15
			// minus the colour index, the reversed order dye items use; otherwise each drop is one
			// wool block of the fleece colour.
			if (Config.woolSystem)
				ret.add(new ItemStack(ItemInit.WOOL_TUFT, 1 + this.field_70146_Z.nextInt(3), 15 - this.func_175509_cj().func_176765_a()));
			else
				ret.add(new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, this.func_175509_cj().func_176765_a()));
        }
        this.func_184185_a(SoundEvents.field_187763_eJ, 1.0F, 1.0F);
        return ret;
    }
	
    @Override
    protected void func_82160_b(boolean wasRecentlyHit, int lootingModifier)
    {
		super.func_82160_b(wasRecentlyHit, lootingModifier);
    }
	
    @Override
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
     * Ridden movement: applies only when a passenger exists and func_82171_bF accepts it;
     * otherwise normal AI movement runs with vertical input dropped.
     */
    public void func_191986_a(float strafe, float vertical, float forward)
    {
		Entity entity = this.func_184188_bt().isEmpty() ? null : this.func_184188_bt().get(0);

        // func_82171_bF confirms the passenger is a player, so entity is non-null below.
        if (this.func_184207_aI() && this.func_82171_bF())
        {
            this.field_70177_z = entity.field_70177_z;
            this.field_70126_B = this.field_70177_z;
            this.field_70125_A = entity.field_70125_A * 0.5F;
            this.func_70101_b(this.field_70177_z, this.field_70125_A);
            this.field_70761_aq = this.field_70177_z;
            this.field_70759_as = this.field_70177_z;
            this.field_70138_W = 1.0F;
            // A step height of 1 lets the ridden sheep walk up full blocks.
            this.field_70747_aH = this.func_70689_ay() * 0.1F;

            // Only the side that controls the rider drives the motion; the other side zeroes
            // motion and waits for position updates.
            if (this.func_184186_bw())
            {
                // With the base speed of 0.25 this gives 0.05625 per tick.
                float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() * 0.225F;

				if (this.boosting)
				{
					// The count is compared before it is incremented, so the sheep keeps boosting
					// until the old count exceeds totalBoostTime.
					if (this.boostTime++ > this.totalBoostTime)
					{
						this.boosting = false;
					}
					// Adds a sine-shaped bump over the boost: at its midpoint the sine is 1, so
					// 0.05625 becomes 0.05625 + 0.05625 * 1.15, about 0.121.
					f += f * 1.15F * MathHelper.func_76126_a((float)this.boostTime / this.totalBoostTime * (float)Math.PI);
				}

                this.func_70659_e(f);
                super.func_191986_a(0.0F, 0.0F, 1.0F);
            }
			else
			{
				// Motion is zeroed so this side does not move the sheep on its own.
				this.field_70159_w = 0.0D;
				this.field_70181_x = 0.0D;
				this.field_70179_y = 0.0D;
			}

            // Limb-swing animation: the horizontal distance moved, times 4 and capped at 1, is
            // eased in by 40% per tick.
            this.field_184618_aE = this.field_70721_aZ;
            double d1 = this.field_70165_t - this.field_70169_q;
            double d0 = this.field_70161_v - this.field_70166_s;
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
            // Restores the walking step height and the default air control.
            this.field_70138_W = 0.5F;
            this.field_70747_aH = 0.02F;
            super.func_191986_a(strafe, 0.0F, forward);
        }
    }
	
    /**
     * Starts a speed boost of random length.
	 *
	 * @return false if a boost is already running, true otherwise
     */
    public boolean boost()
    {
        // A boost already running is not restarted or extended.
        if (this.boosting)
        {
            return false;
        }
		this.boosting = true;
		this.boostTime = 0;
		// The length is a random 140..980 ticks.
		this.totalBoostTime = this.func_70681_au().nextInt(841) + 140;
        return true;
	}
	
    /**
     * Mated breeding. The mate is cast to the milkable interface, so it must implement it; lambs
     * get the stats rolled here, and their growing age is set by the caller.
     */
    @Override
    public EntitySheep func_90011_a(EntityAgeable ageable)
    {
        IEntityAdvancedMilkable entitysheep = (IEntityAdvancedMilkable)ageable;
		// Integer division truncates: parents with 3 and 2 give 2.
		int newTamability = (entitysheep.getTamability() + this.getTamability()) / 2;
		// A drift of 1 or 2 is subtracted only when neither parent has an owner, otherwise added;
		// 2 with both parents wild and a roll of 2 becomes 0.
		int randroll = this.field_70146_Z.nextInt(2) + 1;
		if (!this.isTame() && !entitysheep.isTame())
			newTamability -= randroll;
		else
			newTamability += randroll;
		// The clamp keeps tamability within -5..5, so getMaxTemper stays within 50..100.
		newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
		EntityImprovedSheep entitynewsheep;
		// A negative result yields a mouflon only if either parent is not exactly this class or
		// reversion is on, so two plain sheep always produce a plain sheep.
		if ((newTamability < 0) && (ageable.getClass() != EntityImprovedSheep.class || this.getClass() != EntityImprovedSheep.class || Config.reversion))
		{
			entitynewsheep = new EntityMouflon(this.field_70170_p);
		}
		else
		{
			entitynewsheep = new EntityImprovedSheep(this.field_70170_p);
		}
		// Every player within 9 blocks overwrites the owner in turn, so the last one listed owns
		// the lamb; with no player near, the lamb is wild.
		List<EntityPlayer> players = field_70170_p.<EntityPlayer>func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
		for (Entity e : players)
		{
			if (e != null)
			{
				entitynewsheep.setOwnerId(e.getPersistentID());
				entitynewsheep.setTamed(true);
			}
		}
		entitynewsheep.setTamability(newTamability);
		// Health: sum of the parents' base max health divided by 1.5, plus 0..0.5, rounded and
		// clamped to 10..15. Parents with 10 and 11 give 14 plus 0..0.5, which rounds to 14.
		if (Config.newHorseBreeding)
		{
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
            entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
			
			if ((entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() > 15.0D))
				entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
			if ((entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 10.0D))
				entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
			
			// Only a plain sheep lamb gets milk stats here; a mouflon lamb keeps the registered
			// default of 0.
			if (entitynewsheep.getClass() == EntityImprovedSheep.class)
			{
				// Parents with 5 and 8 average to 6; the one-in-three drift makes that 5, 6 or 7
				// before the 3..9 clamp.
				entitynewsheep.setMaxMilk((this.getMaxMilk() + entitysheep.getMaxMilk())/2);
				if (this.field_70146_Z.nextInt(3) == 0)
				{
					entitynewsheep.setMaxMilk(entitynewsheep.getMaxMilk() + (this.field_70146_Z.nextInt(3) - 1));
				}
				entitynewsheep.setMaxMilk(MathHelper.func_76125_a(entitynewsheep.getMaxMilk(), 3, 9));
				entitynewsheep.setMilkTimer(0);
				entitynewsheep.setCurMilk(0);
			}
		}
		else
		{
            // Without the new formula, health averages the two parents and a fresh 10..15 roll,
            // with no clamp.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.getModifiedMaxHealth();
            entitynewsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}
		// Without sexes, every lamb keeps the default sex 0.
		if (Config.enableSexes)
			entitynewsheep.setSex(this.field_70146_Z.nextInt(2));
		// Lambs start full and with neutral happiness.
		entitynewsheep.setHunger(foodMax);
		entitynewsheep.setHappiness(0);
        return (EntitySheep)entitynewsheep;
    }
	
    /**
     * Pregnancy birth: breeds from this sheep and the stats saved by getOtherParentData, so no
     * second entity is needed.
     */
    public EntitySheep createChild()
    {
		// The parentTamability, parentMaxHealth and parentMaxMilk fields are 0 unless
		// getOtherParentData or an NBT load set them.
		int newTamability = (this.parentTamability + this.getTamability()) / 2;
		int randroll = this.field_70146_Z.nextInt(2) + 1;
		// Unlike mated breeding, the drift direction depends only on whether this sheep has an
		// owner.
		if (this.isTame())
			newTamability += randroll;
		else
			newTamability -= randroll;
		newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
        IEntityAdvancedMilkable entitynewsheep;
		// A plain sheep gives a mouflon only with reversion on; any other class does so on any
		// negative result.
		if ((newTamability < 0) && (this.getClass() != EntityImprovedSheep.class || Config.reversion))
		{
			entitynewsheep = new EntityMouflon(this.field_70170_p);
		}
		else
		{
			entitynewsheep = new EntityImprovedSheep(this.field_70170_p);
		}
		// Owner rule matches the mated path: the last player listed within 9 blocks becomes owner.
		List<EntityPlayer> players = field_70170_p.<EntityPlayer>func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
		for (Entity e : players)
		{
			if (e != null)
			{
				entitynewsheep.setOwnerId(e.getPersistentID());
				entitynewsheep.setTamed(true);
			}
		}
		entitynewsheep.setTamability(newTamability);
        EntitySheep entityreturnsheep = (EntitySheep)entitynewsheep;
		if (Config.newHorseBreeding)
		{
            // Same formula and 10..15 clamp as the mated path: 12 + 12 gives 16, which is cut to
            // 15.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth;
            entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
			
			if ((entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() > 15.0D))
				entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
			if ((entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 10.0D))
				entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
			
			// Milk stats are set for either lamb class here, including a mouflon.
			entitynewsheep.setMaxMilk((this.getMaxMilk() + this.parentMaxMilk)/2);
			if (this.field_70146_Z.nextInt(3) == 0)
			{
				entitynewsheep.setMaxMilk(entitynewsheep.getMaxMilk() + (this.field_70146_Z.nextInt(3) - 1));
			}
			entitynewsheep.setMaxMilk(MathHelper.func_76125_a(entitynewsheep.getMaxMilk(), 3, 9));
			entitynewsheep.setMilkTimer(0);
			entitynewsheep.setCurMilk(0);
		}
		else
		{
            // Same three-way average as the mated path, using the stored parent health.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth + this.getModifiedMaxHealth();
            entityreturnsheep.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}
		if (Config.enableSexes)
			entitynewsheep.setSex(this.field_70146_Z.nextInt(2));
		entitynewsheep.setHunger(foodMax);
		entitynewsheep.setHappiness(0);
        return entityreturnsheep;
    }
	
	/**
	 * Null or any item outside the temptation set is not a breeding item.
	 */
	@Override
    public boolean func_70877_b(@Nullable ItemStack stack)
    {
        return stack != null && TEMPTATION_ITEMS.contains(stack.func_77973_b());
    }
	
    /**
     * Keeps the high 4 bits and replaces the low 4: a stored 0x35 with colour index 4 becomes
     * 0x34.
     */
    public void setNaturalColor(EnumDyeColor color)
    {
        byte b0 = this.field_70180_af.func_187225_a(NATURAL_COLOR).byteValue();
        this.field_70180_af.func_187227_b(NATURAL_COLOR, Byte.valueOf((byte)(b0 & 240 | color.func_176765_a() & 15)));
    }

    /**
     * Decodes only the low 4 bits written by setNaturalColor.
     */
    public EnumDyeColor getNaturalColor()
    {
        return EnumDyeColor.func_176764_b(this.field_70180_af.func_187225_a(NATURAL_COLOR).byteValue() & 15);
    }

	/**
	 * First spawn: rolls fleece colour, sex, milk capacity, lamb chance and health, then rebuilds
	 * goals to match.
	 */
	@Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
		super.func_180482_a(difficulty, livingdata);
        // The same colour becomes both the fleece and the natural colour.
        EnumDyeColor color = func_175510_a(this.field_70170_p.field_73012_v);
		this.func_175512_b(color);
        this.setNaturalColor(color);
		int randroll = this.field_70146_Z.nextInt(2);
		if (Config.enableSexes)
		{
			if (randroll == 1)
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
        // Two rolls of 0..3 sum to 0..6, so after the clamp capacity lands in 3..6, and any sum up
        // to 3 becomes 3.
        this.setMaxMilk(MathHelper.func_76125_a(this.field_70146_Z.nextInt(4) + this.field_70146_Z.nextInt(4), 3, 9));
        this.setCurMilk(this.getMaxMilk());
        this.setMilkTimer(0);
		// One spawn in five is a lamb, with old age restarted at 0 so getGrowthSize starts at 0.
		if (this.field_70146_Z.nextInt(5) == 0)
		{
			this.func_70873_a(childAge);
			this.setOldAge(0);
		}
        // Base max health 10..15, then full health.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getModifiedMaxHealth());
        this.func_70606_j(this.func_110138_aP());
		// Runs after the lamb roll, so a lamb gets only the panic goal.
		this.setupTamedAI();
		return livingdata;
    }
	
	/**
	 * Mates only with another EntityImprovedSheep or subclass, both in love, and of opposite sex
	 * unless sexes are disabled.
	 */
	@Override
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
        if (otherAnimal == this)
        {
            return false;
        }
        else if (!(otherAnimal instanceof EntityImprovedSheep))
        {
            return false;
        }
        else
        {
			IEntityAdvanced entitysheep = (IEntityAdvanced)otherAnimal;
            return this.func_70880_s() && otherAnimal.func_70880_s() && ((this.getSex() != entitysheep.getSex()) || !Config.enableSexes);
        }
    }
	
	/**
	 * Per-tick update: pregnancy, vanilla logic, milk, periodic herd and breeding checks, ageing
	 * and hunger, then healing.
	 */
	@Override
    public void func_70636_d()
    {
		// A pregnancy advances only while pregnancyTime is positive; from 1 it takes 10132 ticks
		// to reach pregnancyLength.
		if (Config.enablePregnancy && getPregnancyTime() > 0)
		{
			int pregnancy = getPregnancyTime();
			// pregnancyTime stays at or above the length after a birth, so one lamb is born per
			// tick until the litter ends. With litterSize 2 that is 2 or 3 lambs. A cancelled
			// event ends the pregnancy and the litter, and skips the parent update for that tick.
			if (pregnancy >= pregnancyLength)
			{
				EntityAgeable entityageable = this.createChild();
				BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, this, entityageable);
				if (MinecraftForge.EVENT_BUS.post(event))
				{
					//Reset the "inLove" state for the animals
					this.func_70873_a(6000);
					this.func_70875_t();
					this.setPregnancyTime(0);
					this.setLitterSpawned(0);
					return;
				}
				else
				{
					// A handler may replace or null out the child; a null child spawns nothing,
					// yet the litter count still advances below.
					entityageable = event.getChild();
					if (entityageable != null)
					{
						// After each birth the parent gets a 6000-tick breeding cooldown, and love
						// mode ends.
						this.func_70873_a(6000);
						this.func_70875_t();
						// The lamb's age is set after the child is built, so it starts as a child
						// at childAge.
						entityageable.func_70873_a(this.getChildAge());
						entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
						this.field_70170_p.func_72838_d(entityageable);

						Random random = this.func_70681_au();

						// Seven heart particles around the mother.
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

						// Experience of 1..7 is dropped only for owned sheep and when the mob loot
						// rule is on.
						if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot") && this.isTamed())
						{
							this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, random.nextInt(7) + 1));
						}
					}
					// With litterSize 2: the counter goes 0 to 1, then 1 to 2 unless the 35% roll
					// ends it, and a count of 2 ends the litter.
					if (this.getLitterSpawned() >= litterSize)
					{
						this.setPregnancyTime(0);
						this.setLitterSpawned(0);
					}
					else if ((this.getLitterSpawned() > 0) && (this.func_70681_au().nextInt(100) < 35))
					{
						// Chance that the litter ends early
						this.setPregnancyTime(0);
						this.setLitterSpawned(0);
					}
					else
					{
						this.setLitterSpawned(this.getLitterSpawned() + 1);
					}
				}
			}
			else
			{
				// One tick of gestation.
				this.setPregnancyTime(pregnancy + 1);
			}
		}
        // Vanilla updates run after any birth of this tick; the cancelled-event return skips them
        // for that tick.
        super.func_70636_d();
		// Capacity 6 adds 6 per tick, so one unit arrives about every 1667 ticks.
		this.setMilkTimer(this.getMilkTimer() + this.getMaxMilk());
		// The timer resets even when milk is full, so nothing builds up past capacity.
		if (this.getMilkTimer() >= 10000)
		{
			if (this.getCurMilk() < this.getMaxMilk())
				this.setCurMilk(this.getCurMilk() + 1);
            this.setMilkTimer(0);
		}
		groupTimer++;
		if (groupTimer >= 750)
		{
            // Rebuilding goals here lets growing up, taming and happiness changes take effect.
            this.setupTamedAI();
			Random random = this.func_70681_au();
            if (Config.enableAdvancedStats)
			{
				// The box search includes this sheep, so a lone sheep counts as 1.
				List<EntityAnimal> list = this.field_70170_p.func_72872_a(EntityImprovedSheep.class, this.func_174813_aQ().func_186662_g(9.0D));
				int breedchance = 0;
				// With a preferred size of 4: exactly 4 gives +50 and +3 happiness, 3 or 5 give
				// +25 and +1, at most 1 or at least 7 give -25 and lose 0 or 1 happiness, and 2 or
				// 6 change nothing.
				if (list.size() == this.getPreferedGroupSize())
				{
					breedchance = 50;
					this.setHappiness(this.getHappiness() + 3);
				}
				else if ((list.size() >= (this.getPreferedGroupSize() - 1)) && list.size() <= (this.getPreferedGroupSize() + 1))
				{
					breedchance = 25;
					this.setHappiness(this.getHappiness() + 1);
				}
				else if ((list.size() <= (this.getPreferedGroupSize() - 3)) || (list.size() >= (this.getPreferedGroupSize() + 3)))
				{
					breedchance = -25;
					this.setHappiness(this.getHappiness() - random.nextInt(2));
				}
				// Wild breeding needs 2..8 sheep nearby.
				if ((list.size() >= 2) && (list.size() <= (this.getPreferedGroupSize() + 4)) && (Config.enableWildBreeding))
				{
					// Only idle adults: not a child, not already in love, and no cooldown.
					if (!this.func_70631_g_() && !this.func_70880_s() && (this.func_70874_b() == 0))
					{
						// Happiness 20 in a herd of 4 gives 70, so the roll of 0..99 succeeds 71
						// times in 100.
						if ((this.getHappiness() + breedchance) >= random.nextInt(100))
						{
							this.func_146082_f(null);
						}
					}
				}
			}
			// The restart offset of 0..9 means the next check comes after 741..750 ticks.
			groupTimer = random.nextInt(10);
		}
        if (Config.enableAdvancedStats)
		{
			int i = this.getOldAge();
				i++;
			this.setOldAge(i);
			// The equality test fires on exactly one tick.
			if ((i == ageMax) && Config.enableOldAge)
			{
				this.func_70106_y();
			}
			// Drain per tick is (max health + milk capacity) / 50000: health 12 with capacity 6
			// loses 0.00036, so full hunger of 50 lasts about 139000 ticks.
			this.setHunger(this.getHunger() - ((this.func_110138_aP() + this.getMaxMilk()) / 50000.0F));
			//Do damage if starving
			if ((this.getHunger() <= 0.0F) && Config.enableStarvation)
			{
				// Starving deals 1 damage, then refills to 3 so the next hit comes only after
				// hunger drains again, and costs 10 happiness.
				this.func_70665_d(DamageSource.field_76366_f, 1.0F);
				this.setHunger(3.0F);
				this.setHappiness(this.getHappiness() - 10);
			}
		}
		//Healing
		if (!this.field_70170_p.field_72995_K && (this.field_70146_Z.nextInt(900) == 0) && this.field_70725_aQ == 0 && (this.getHunger() > 3.0F) && (this.func_110143_aJ() < this.func_110138_aP()))
		{
            // Each healing point costs 4 hunger; it runs on the server with a 1-in-900 chance per
            // tick, needs hunger above 3 and missing health, and is skipped while dying.
            this.func_70691_i(1.0F);
			this.setHunger(this.getHunger() - 4.0F);
		}
    }
	
    /**
     * Applies feeding effects, moves temper toward taming, then uses up one item unless the player
     * is in creative mode.
     */
    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
		if (Config.enableAdvancedStats)
		{
			float newHunger = 0.0F;
			int newHappiness = 5;
			// For real food, hunger and happiness rise by heal + heal * saturation: heal 5 with
			// saturation 0.6 adds 8.
			if (stack.func_77973_b() instanceof ItemFood)
			{
				ItemFood eatenFood = (ItemFood)stack.func_77973_b();
				newHunger = this.getHunger() + eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack);
				// newHappiness becomes the new total happiness, so a happier sheep gains temper
				// faster below.
				newHappiness = (int)(this.getHappiness() + eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack));
				this.setHunger(newHunger);
				this.setHappiness(newHappiness);
			}
			else
			{
				// Non-food items go through the grass-eating bonus instead: +4 hunger and +2
				// happiness, and newHappiness stays 5.
				this.func_70615_aA();
			}
			// Temper grows only while the sheep is wild and below its taming threshold.
			if (!this.isTame() && (this.getTemper() < this.getMaxTemper()))
			{
				// Tamability 0 gives a threshold of 75; with happiness 10 each feed adds 15..19,
				// so about 4 or 5 feedings tame it.
				this.increaseTemper(newHappiness + this.field_70146_Z.nextInt(5) + 5);
				
				// Reaching the threshold makes the feeding player owner and shows hearts;
				// otherwise one happy particle shows.
				if (this.getTemper() >= this.getMaxTemper())
				{
					this.setTamedBy(player);
					double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
					this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
					field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
					field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
					field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
				}
				else
				{
					double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
					this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
					field_70170_p.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
				}
			}
			else
			{
				double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
				this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
				field_70170_p.func_175688_a(EnumParticleTypes.SPELL, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
			}
		}
        // Runs even with advanced stats off.
        if (!player.field_71075_bZ.field_75098_d)
        {
            stack.func_190920_e(stack.func_190916_E() - 1);
        }
    }
	
    /**
     * Also reached from the grass-eating goal, so eating grass restores 4 hunger and 2 happiness
     * on top of the vanilla effect.
     */
    @Override
    public void func_70615_aA()
    {
		super.func_70615_aA();
		this.setHunger(this.getHunger() + 4.0F);
		this.setHappiness(this.getHappiness() + 2);
    }
	
    /**
     * 10 plus 0..2 plus 0..3, so 10..15, rolled fresh on every call.
     */
    private float getModifiedMaxHealth()
    {
        return 10.0F + this.field_70146_Z.nextInt(3) + this.field_70146_Z.nextInt(4);
    }
	
    @Override
    public int getSex()
    {
        return this.field_70180_af.func_187225_a(SEX).intValue();
    }
	
    @Override
    public void setSex(int sexIn)
    {
        this.field_70180_af.func_187227_b(SEX, Integer.valueOf(sexIn));
    }
	
    @Override
    public float getHunger()
    {
        return this.field_70180_af.func_187225_a(HUNGER).floatValue();
    }
	
    @Override
    public void setHunger(float hungerIn)
    {
		// Only the upper bound is enforced.
		if (hungerIn > foodMax)
		{
			hungerIn = foodMax;
		}
        this.field_70180_af.func_187227_b(HUNGER, Float.valueOf(hungerIn));
    }
	
    @Override
    public int getTamability()
    {
        return this.field_70180_af.func_187225_a(TAMABILITY).intValue();
    }
	
    @Override
    public void setTamability(int tamabilityIn)
    {
        this.field_70180_af.func_187227_b(TAMABILITY, Integer.valueOf(tamabilityIn));
    }
	
    @Override
    public int getHappiness()
    {
        return this.field_70180_af.func_187225_a(HAPPINESS).intValue();
    }
	
    /**
     * Any input outside -100..100 is clamped, so -150 is stored as -100.
     */
    @Override
    public void setHappiness(int happinessIn)
    {
		happinessIn = MathHelper.func_76125_a(happinessIn, -100, 100);
		if (happinessIn > 100)
			happinessIn = 100;
		if (happinessIn < -100)
			happinessIn = -100;
        this.field_70180_af.func_187227_b(HAPPINESS, Integer.valueOf(happinessIn));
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
	
    /**
     * Clamps the result into 0..getMaxTemper and returns the stored value.
     */
    @Override
    public int increaseTemper(int amount)
    {
        int i = MathHelper.func_76125_a(this.getTemper() + amount, 0, this.getMaxTemper());
        this.setTemper(i);
        return i;
    }
	
    /**
     * Tamability 5 needs 50 temper, 0 needs 75 and -5 needs 100.
     */
    @Override
    public int getMaxTemper()
    {
        return 75 - (this.getTamability() * 5);
    }
	
	/**
	 * isTame and isTamed both reduce to whether an owner id is stored.
	 */
	@Override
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
     * Stores the player's UUID as owner and always reports success.
     */
    @Override
    public boolean setTamedBy(EntityPlayer player)
    {
        this.setOwnerId(player.func_110124_au());
        this.setTamed(true);
        return true;
    }

    /**
     * Rebuilds the four swappable goals from the current age, owner, happiness and sex; callers
     * run it after loading, spawning and every herd check.
     */
    protected void setupTamedAI()
    {
        if (this.avoidEntity == null)
        {
            this.avoidEntity = new EntityAIAvoidEntity(this, EntityPlayer.class, 16.0F, 1.0D, 2.0D);
        }
        if (this.aiPanic == null)
        {
            this.aiPanic = new EntityAIPanic(this, 1.25D);
        }
        if (this.aiAttack == null)
        {
			this.aiAttack = new EntityAIAttackMelee(this, 1.75D, false);
        }
        if (this.aiHerd == null)
        {
            this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
        }
        // All four are removed first so re-adding never leaves duplicates from a previous call.
        this.field_70714_bg.func_85156_a(this.avoidEntity);
        this.field_70714_bg.func_85156_a(this.aiPanic);
        this.field_70714_bg.func_85156_a(this.aiAttack);
        this.field_70714_bg.func_85156_a(this.aiHerd);
        // A lamb gets only panic, and its herd goal stays removed until a later call after it
        // grows up.
        if (this.func_70631_g_())
		{
            this.field_70714_bg.func_75776_a(1, this.aiPanic);
			return;
		}
        // Adults keep the herd goal; an adult with an owner gets nothing further here.
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
		if (!this.isTame())
		{
			// Only the next line depends on this check; very unhappy wild sheep avoid players
			// within 16 blocks.
			if (this.getHappiness() <= -50)
			this.field_70714_bg.func_75776_a(6, this.avoidEntity);
            // The nearest sheep check runs for every wild adult.
            EntitySheep nearsheep = getClosestSheep(this, 16.0D);
			// A wild adult with a non-zero sex fights back unless the nearest sheep within 16
			// blocks is a lamb, in which case it panics; a sex-0 adult always panics.
			if (this.getSex() != 0 && (nearsheep == null || !nearsheep.func_70631_g_()))
			{
                this.field_70714_bg.func_75776_a(1, this.aiAttack);
			}
			else
			{
				this.field_70714_bg.func_75776_a(1, this.aiPanic);
			}
		}
    }
	
    /**
     * Returns the sheep nearest to entityIn among those within distance of this sheep's box,
     * excluding this one, or null if none.
     */
    @Nullable
    protected EntitySheep getClosestSheep(Entity entityIn, double distance)
    {
        double d0 = Double.MAX_VALUE;
        Entity entity = null;

        // The search box is grown around this sheep, while the distances are measured to entityIn.
        for (Entity entity1 : this.func_130014_f_().func_72872_a(EntitySheep.class, this.func_174813_aQ().func_186662_g(distance)))
        {
			if (entity1 != this)
			{
				// Squared distance; it is only compared, so the square root is skipped.
				double d1 = entity1.func_70092_e(entityIn.field_70165_t, entityIn.field_70163_u, entityIn.field_70161_v);

				if (d1 < d0)
				{
					entity = entity1;
					d0 = d1;
				}
			}
        }
        return (EntitySheep)entity;
    }
	
	@Override
    public int getOldAge()
    {
        return this.field_70180_af.func_187225_a(OLD_AGE).intValue();
    }
	
	@Override
    public void setOldAge(int age)
    {
        this.field_70180_af.func_187227_b(OLD_AGE, Integer.valueOf(age));
    }
	
	@Override
    public int getChildAge()
    {
		return childAge;
    }
	
	/**
	 * Fraction of the child period elapsed: for a child, childAge -48000 with old age 12000 gives
	 * -36000 / -48000 = 0.75, so the size is 0.25; adults return 1.
	 */
	@Override
    public float getGrowthSize()
    {
        if (this.func_70631_g_())
		{
			float growth = childAge + this.getOldAge();
			float ratio = growth / childAge;
			return 1.0F - ratio;
		}
        	return 1.0F;
    }
	
	/**
	 * Herd size that maximizes happiness and breeding chance in the periodic herd check.
	 */
	@Override
    public int getPreferedGroupSize()
    {
        return 4;
    }
	
	@Override
    public float getFoodMax()
    {
        return foodMax;
    }
	
    /**
     * Same set as the tempt goal and the breeding item check.
     */
    public boolean isEdible(ItemStack stack)
    {
        if (TEMPTATION_ITEMS.contains((stack.func_77973_b())))
		{
			return true;
		}
		return false;
    }
	
	@Override
    public boolean isEdible(EntityItem entityitem)
    {
        if (TEMPTATION_ITEMS.contains((entityitem.func_92059_d().func_77973_b())))
		{
			return true;
		}
		return false;
    }
	
	/**
	 * Plain field, not synced; only the server's tick logic and NBT use it.
	 */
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
	
    /**
     * Plain field, saved under "LitterSpawned".
     */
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
	 * Any hit costs 50 happiness before the damage is processed, even if the damage is then
	 * rejected; two hits from 0 reach -100 and enable player avoidance at the next goal rebuild.
	 */
	@Override
	public boolean func_70097_a(DamageSource damageSource, float amount)
	{
		this.setHappiness(this.getHappiness() - 50);
		return super.func_70097_a(damageSource, amount);
	}
	
	/**
	 * Melee hit used by the attack goal; returns whether the target accepted the damage.
	 */
	@Override
    public boolean func_70652_k(Entity entityIn)
    {
        // Base damage is the registered attack attribute, 2.
        float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        int i = 0;

        if (entityIn instanceof EntityLivingBase)
        {
            // Held-item enchantment bonuses apply only against living targets.
            f += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)entityIn).func_70668_bt());
            i += EnchantmentHelper.func_77501_a(this);
        }

        boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);

        if (flag)
        {
            if (i > 0 && entityIn instanceof EntityLivingBase)
            {
                ((EntityLivingBase)entityIn).func_70653_a(this, i * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                // The attacker's own horizontal motion is damped after applying knockback.
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }
			
            // Fire aspect sets the target alight for 4 seconds per level.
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

                // An axe in this sheep's hand against the item the player is actively using can
                // put that item on cooldown.
                if (itemstack != null && itemstack1 != null && itemstack.func_77973_b() instanceof ItemAxe && itemstack1.func_77973_b() == Items.field_185159_cQ)
                {
                    // The chance is 25% plus 5% per efficiency level.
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
	
	/**
	 * Records the mate's tamability, max health and milk capacity for a later createChild.
	 */
	@Override
    public void getOtherParentData(IEntityAdvanced parent)
	{
		if (parent instanceof EntityImprovedSheep)
		{
			EntityImprovedSheep otherParent = (EntityImprovedSheep)parent;
			this.parentTamability = otherParent.getTamability();
			this.parentMaxHealth = otherParent.func_110138_aP();
			this.parentMaxMilk = otherParent.getMaxMilk();
		}
		else
		{
			// With any other parent type, the sheep copies its own stats, so createChild breeds as
			// if from itself.
			this.parentTamability = this.getTamability();
			this.parentMaxHealth = this.func_110138_aP();
			this.parentMaxMilk = this.getMaxMilk();
		}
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
}
