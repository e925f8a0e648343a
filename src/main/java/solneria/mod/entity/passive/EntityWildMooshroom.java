/*
 * Defines a wild mooshroom whose extra stats (sex, hunger, happiness, tamability, milk, age,
 * shearing and owner) live in synced data parameters. These are registered in func_70088_a, saved
 * in func_70014_b and restored in func_70037_a. Each tick, func_70636_d advances pregnancy, milk,
 * group checks, aging, hunger drain and occasional healing, and roughly every 750 ticks it calls
 * setupTamedAI to swap the panic, herd and avoid tasks to match age, ownership and happiness.
 * Player feeding in func_184645_a goes through func_175505_a, which raises hunger, happiness and
 * temper until the feeding player becomes owner. Children come from func_90011_a, or from
 * getOtherParentData followed by createChild; both average the parents' stats and pick an improved
 * or wild mooshroom by the sign of the resulting tamability.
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
import solneria.mod.entity.ai.EntityAIMushroomGrazer;
import solneria.mod.util.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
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
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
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
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.storage.loot.LootTableList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

/**
 * EntityWildMooshroom
 * 
 * Wild variant of the mooshroom
 * 
 */
public class EntityWildMooshroom extends EntityMooshroom implements IEntityAdvancedMilkable {

	/**
	 * Optional owner UUID; absent means unowned, and isTame and isTamed read only this key. Every
	 * key in this group must be registered with a default in func_70088_a before it is read or
	 * written.
	 */
	private static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187203_m);

	/**
	 * Tick counter raised in func_70636_d while advanced stats are on; it is compared with ageMax
	 * and used by getGrowthSize.
	 */
	private static final DataParameter<Integer> OLD_AGE = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	/**
	 * Holds 0 or 1, rolled at spawn and for children only when Config.enableSexes is set;
	 * func_70878_b requires partners to differ unless sexes are disabled.
	 */
	private static final DataParameter<Integer> SEX = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	/**
	 * Clamped to -5..5 when a child is made; its sign picks the child's class, and each point
	 * lowers getMaxTemper by 5.
	 */
	private static final DataParameter<Integer> TAMABILITY = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	/**
	 * Float hunger, capped at foodMax by setHunger but allowed to go below zero until the
	 * starvation check resets it to 3.
	 */
	private static final DataParameter<Float> HUNGER = EntityDataManager.<Float>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187193_c);
	private static final DataParameter<Integer> HAPPINESS = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	/**
	 * MAXMILK is both the cap for CURMILK and the per-tick step added to MILK_TIMER, so a value of
	 * 0 means no milk is ever produced.
	 */
	private static final DataParameter<Integer> MAXMILK = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> CURMILK = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);
	private static final DataParameter<Integer> MILK_TIMER = EntityDataManager.<Integer>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187192_b);

	/**
	 * Set true by onSheared and cleared by func_70615_aA; while true, isShearable returns false.
	 */
	private static final DataParameter<Boolean> SHEARED = EntityDataManager.<Boolean>func_187226_a(EntityWildMooshroom.class, DataSerializers.field_187198_h);

	/**
	 * These task objects are kept in fields so setupTamedAI can remove the same instances before
	 * adding them back.
	 */
	private EntityAIAvoidEntity<EntityPlayer> avoidEntity;
	private EntityAIPanic aiPanic;
	private EntityAIHerdMovement aiHerd;
	/**
	 * Not synced or range-checked on load; feeding raises it through increaseTemper, which clamps
	 * it to 0..getMaxTemper, and reaching the max makes the feeding player owner.
	 */
	protected int temper;
	/**
	 * Partner stats copied by getOtherParentData and saved to NBT, so createChild can use them at
	 * birth even if the partner is gone.
	 */
	private int parentTamability;
	private float parentMaxHealth;
	private int parentMaxMilk;
	/**
	 * 0 means not pregnant; any positive value is advanced by one per tick in func_70636_d until
	 * it reaches pregnancyLength.
	 */
	private int pregnancyTime;
	/**
	 * Counts ticks toward 750 and is then reset to a random 0..9, so group checks run every 741 to
	 * 750 ticks.
	 */
	private int groupTimer = 0;

	/**
	 * Shared, mutable tuning values in ticks or hunger units; childAge is negative because a child
	 * becomes an adult when its age counts up to 0.
	 */
	public static int pregnancyLength = 18000;
	public static float foodMax = 50.0F;
	public static int ageMax = 528000;
	public static int childAge = -36000;

	public EntityWildMooshroom(World worldIn) {
		super(worldIn);
		// Passes the 0.8 by 1.2 body size to the inherited sizing call.
		this.func_70105_a(0.8F, 1.2F);
	}

	@Override
	public String getZoopediaName() {
		return "Wild Mooshroom";
	}

	@Override
	public float getZoopediaHealth() {
		return this.func_110143_aJ();
	}

	@Override
	public float getZoopediaMaxHealth() {
		return this.func_110138_aP();
	}

	public static void registerFixesCow(DataFixer fixer) {
		// Registers this class with the given data fixer through the inherited static helper.
		EntityLiving.func_189752_a(fixer, EntityWildMooshroom.class);
	}

	/**
	 * Initialise the AI tasks, including herd movement and tempting with wheat
	 */
	protected void func_184651_r() {
		// Lower numbers run at higher priority. aiPanic and aiHerd are stored in fields as well as
		// added here because setupTamedAI later removes and re-adds exactly these instances.
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.aiPanic = new EntityAIPanic(this, 1.75D);
		this.aiHerd = new EntityAIHerdMovement(this, 1.0D);
		this.field_70714_bg.func_75776_a(1, this.aiPanic);
		this.field_70714_bg.func_75776_a(2, this.aiHerd);
		// The mate task is given the mooshroom class, while the follow-parent task is given the
		// cow class; the four priority-9 tasks share one priority.
		this.field_70714_bg.func_75776_a(3, new EntityAIImprovedMate(this, 1.0D, EntityMooshroom.class));
		this.field_70714_bg.func_75776_a(4, new EntityAITempt(this, 1.0D, Items.field_151015_O, false));
		this.field_70714_bg.func_75776_a(7, new EntityAIImprovedFollowParent(this, 1.25D, EntityCow.class));
		this.field_70714_bg.func_75776_a(9, new EntityAIItemSearch(this, 1.0D));
		this.field_70714_bg.func_75776_a(9, new EntityAIEatGrass(this));
		this.field_70714_bg.func_75776_a(9, new EntityAIGrainEater(this));
		this.field_70714_bg.func_75776_a(9, new EntityAIMushroomGrazer(this));
		this.field_70714_bg.func_75776_a(10, new EntityAIWander(this, 1.0D));
		this.field_70714_bg.func_75776_a(11, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		this.field_70714_bg.func_75776_a(12, new EntityAILookIdle(this));
		this.field_70715_bh.func_75776_a(2, new EntityAIHurtByTarget(this, true));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		// Base health 10 is replaced at spawn by getModifiedMaxHealth (10..15) and, for children,
		// by the breeding formulas.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.20000000298023224D);
		// The attack damage attribute is not set up by default on this class, so it is registered
		// first; this lets the lookup that follows find it, and func_70652_k reads its value of 2.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
	}

	/**
	 * The sound getters return fixed SoundEvents entries; the step sound plays at volume 0.15, and
	 * func_70599_aP sets the overall volume to 0.4.
	 */
	protected SoundEvent func_184639_G() {
		return SoundEvents.field_187558_ak;
	}

	protected SoundEvent getHurtSound() {
		return SoundEvents.field_187562_am;
	}

	protected SoundEvent func_184615_bR() {
		return SoundEvents.field_187560_al;
	}

	protected void func_180429_a(BlockPos pos, Block blockIn) {
		this.func_184185_a(SoundEvents.field_187566_ao, 0.15F, 1.0F);
	}

	protected float func_70599_aP() {
		return 0.4F;
	}

	@Nullable
	protected ResourceLocation func_184647_J() {
		return LootTableList.field_186399_G;
	}

	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		// The stack may be null here, so every item check below sits inside the null guard.
		ItemStack stack = player.func_184586_b(hand);

		//Breeding
		if (stack != null) {
			// With advanced stats on, breeding food is checked first, then other edible food, then
			// the bucket; anything not returned falls through to the bowl and bucket refusal and
			// then the spawn-egg handling.
			if (Config.enableAdvancedStats) {

				// Breeding food is taken only while hunger is below 49.5 (foodMax minus 0.5); a
				// full animal skips to the edible check.
				if (this.getHunger() < foodMax - 0.5F) { //Breed if has the right food
					if (Config.enableWildBreeding) {
						// This condition is false only for a breeding item given to an adult not
						// already in love; in every other case the item is simply eaten when it is
						// a breeding item.
						if (!this.func_70877_b(stack) || this.func_70631_g_() || this.func_70880_s()) {
							if (this.func_70877_b(stack)) {
								this.func_175505_a(player, stack);
								return true;
							}
						} else {
							// With wild breeding on, feeding only eats the item, and love comes
							// from the group check in func_70636_d.
							this.func_175505_a(player, stack);
							return true;
						}
					} else {
						if (!this.func_70877_b(stack) || this.func_70631_g_() || this.func_70880_s()) {
							if (this.func_70877_b(stack)) {
								this.func_175505_a(player, stack);
								return true;
							}
						} else {
							// With wild breeding off, the player's feeding both consumes the item
							// and puts the animal in love.
							this.func_175505_a(player, stack);
							this.func_146082_f(player);
							return true;
						}
					}

				}

				// Other edibles are eaten only while hunger is below 49.5; a full animal returns
				// false and the item is kept.
				if (this.isEdible(stack)) {
					if (this.getHunger() < foodMax - 0.5F) {
						this.func_175505_a(player, stack);
						return true;
					} else {
						return false;
					}
				}

				// A non-creative player using a bucket on an adult gets no milk here: a non-zero
				// sex also plays the hurt sound and costs 3 happiness, and false is returned
				// either way.
				if (stack.func_77973_b() == Items.field_151133_ar && !player.field_71075_bZ.field_75098_d && !this.func_70631_g_()) {
					if (this.getSex() != 0) {
						player.func_184185_a(SoundEvents.field_187562_am, 1.0F, 1.0F);
						this.setHappiness(this.getHappiness() - 3);
					}
					return false;
				}
			}

			// Bowls and buckets that reach this point are refused, so the inherited mooshroom
			// handler never receives them.
			if (stack.func_77973_b() == Items.field_151054_z || stack.func_77973_b() == Items.field_151133_ar) {
				return false;
			}
		}

		// Every stack except a spawn egg, including an empty hand, goes to the inherited handler.
		if ((stack == null || stack.func_77973_b() != Items.field_151063_bx)) {
			return super.func_184645_a(player, hand);
		}

		// The spawn egg is handled only on the server, and only when the egg's entity class is
		// exactly this class.
		if (!this.field_70170_p.field_72995_K)
		{
			Class<? extends Entity> oclass = EntityList.getClass(ItemMonsterPlacer.func_190908_h(stack));

			if (oclass != null && this.getClass() == oclass) {
				// The child is built with this animal as both parents, so its tamability is this
				// animal's value shifted by 1 or 2.
				EntityAgeable entityageable = this.func_90011_a(this);

				if (entityageable != null) {
					// The child starts at childAge (-36000) at this animal's position, takes the
					// stack's custom name if it has one, and the egg is used up only for
					// non-creative players.
					entityageable.func_70873_a(childAge);
					entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
					this.field_70170_p.func_72838_d(entityageable);

					if (stack.func_82837_s()) {
						entityageable.func_96094_a(stack.func_82833_r());
					}

					if (!player.field_71075_bZ.field_75098_d) {
						stack.func_190920_e(stack.func_190916_E() - 1);
					}
				}
			}
		}

		// Returns true even on the client or when the egg's class differs, so the interaction
		// counts as handled.
		return true;
	}

	/**
	 * Creates a child of this animal on breeding
	 * 
	 * If child is being bred to tameable entities then there is a chance they will produce that type
	 */
	public EntityMooshroom func_90011_a(EntityAgeable ageable)
	{
		// The partner must implement IEntityAdvancedMilkable; any other type makes this cast throw
		// ClassCastException.
		IEntityAdvancedMilkable entitycow = (IEntityAdvancedMilkable)ageable;
		IEntityAdvancedMilkable entitynewcow;
		// Integer division truncates toward zero: parents 3 and -2 give 0, and if neither is owned
		// 1 or 2 is subtracted, giving -1 or -2 and therefore a wild child.
		int newTamability = (entitycow.getTamability() + this.getTamability())/2;
		int randroll = field_70146_Z.nextInt(2) + 1;

		if (!this.isTame() && !entitycow.isTame()) {
			newTamability = newTamability - randroll;
		}else {
			newTamability = newTamability + randroll;
		}

		// After clamping to -5..5, a value of 0 or more yields an EntityImprovedMooshroom and a
		// negative value yields a wild one.
		newTamability = MathHelper.func_76125_a(newTamability, -5, 5);

		if (newTamability >= 0) {
			entitynewcow = new EntityImprovedMooshroom(this.field_70170_p);
		}else {
			entitynewcow = new EntityWildMooshroom(this.field_70170_p);
		}

		//Tame them to players if nearby
		List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0));

		// Each player within 9 blocks is set as owner in turn, so the last one in the list's order
		// is kept; with no player in range the child stays unowned.
		for (Entity e : players) {
			if (e != null) {
				entitynewcow.setOwnerId(e.getPersistentID());
				entitynewcow.setTamed(true);
			}
		}

		entitynewcow.setTamability(newTamability);

		if (Config.newHorseBreeding) {

			// Example: parent health 10 and 12 sum to 22, and 22 / 1.5 = 14.67; adding 0..0.5
			// rounds to 15. The result is then clamped to 10..15.
			double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
			entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));

			if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() > 15.0D)
			{
				entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
			}

			if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() < 10.0D)
			{
				entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(10.0D);
			}

			// The milk cap averages the parents (4 and 7 give 5), shifts by -1, 0 or +1 with a 1
			// in 3 chance, and is clamped to 0..9; the child starts with empty milk and a zeroed
			// timer.
			entitynewcow.setMaxMilk((this.getMaxMilk() + entitycow.getMaxMilk())/2);
			if (this.field_70146_Z.nextInt(3) == 0) {
				entitynewcow.setMaxMilk((entitynewcow.getMaxMilk() + this.field_70146_Z.nextInt(3) - 1));
			}
			entitynewcow.setMaxMilk(MathHelper.func_76125_a(entitynewcow.getMaxMilk(), 0, 9));
			entitynewcow.setMilkTimer(0);
			entitynewcow.setCurMilk(0);

		}else{

			// Takes the mean of both parents' max health and a fresh 10..15 roll, for example (12
			// + 10 + 14) / 3 = 12; milk stats are not set in this branch.
			double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.getModifiedMaxHealth();
			entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}

		if (Config.enableSexes) {
			entitynewcow.setSex(this.field_70146_Z.nextInt(2));
		}
		// Children start at full hunger and neutral happiness.
		entitynewcow.setHunger(EntityWildMooshroom.foodMax);
		entitynewcow.setHappiness(0);
		return (EntityMooshroom)entitynewcow;
	}

	/**
	 * Returns the eye height
	 */
	public float func_70047_e() {
		// Children use their current height as eye height; adults use 1.3.
		return this.func_70631_g_() ? this.field_70131_O : 1.3F;
	}

	/**
	 * Returns 0 if male, 1 if female
	 */
	public int getSex() {
		return this.field_70180_af.<Integer>func_187225_a(SEX).intValue();
	}

	/**
	 * Sets sex parameter - 0 if male, 1 if female
	 * 
	 * @param sexIn
	 */
	public void setSex(int sexIn) {
		this.field_70180_af.func_187227_b(SEX, sexIn);
	}

	/**
	 * Returns current hunger level
	 * 
	 * Hunger level decreases over time, increases when eating to a max
	 */
	public float getHunger() {
		return this.field_70180_af.<Float>func_187225_a(HUNGER).floatValue();
	}

	/**
	 * Sets hunger level
	 * 
	 * @param hungerIn
	 */
	public void setHunger(float hungerIn) {
		// Only the upper bound is enforced here; negative values pass through, and func_70636_d
		// handles hunger at or below zero.
		if (hungerIn > foodMax) {
			hungerIn = EntityWildMooshroom.foodMax;
		}
		this.field_70180_af.func_187227_b(HUNGER, hungerIn);
	}

	/**
	 * Returns tamability level
	 * 
	 * Tamability level determines the animal's chance of developing a positive or negative association with player interaction
	 * Tamability level also effects temper, genetic inheritance and some other things
	 */
	public int getTamability() {
		return this.field_70180_af.<Integer>func_187225_a(TAMABILITY).intValue();
	}

	/**
	 * Sets tamability level
	 * 
	 * @param tamabilityIn
	 */
	public void setTamability(int tamabilityIn) {
		this.field_70180_af.func_187227_b(TAMABILITY, tamabilityIn);
	}

	/**
	 * Returns happiness level
	 * 
	 * Happiness drops when hurt or starving and rises when fed, to a max of +100 / -100
	 */
	public int getHappiness() {
		return this.field_70180_af.<Integer>func_187225_a(HAPPINESS).intValue();
	}

	/**
	 * Sets happiness level, clamped between -100 and 100
	 * 
	 * @param happinessIn
	 */
	public void setHappiness(int happinessIn) {
		// For example, two hits from 0 happiness in func_70097_a (minus 50 each) reach -100, and
		// further hits stay at -100.
		happinessIn = MathHelper.func_76125_a(happinessIn, -100, 100);

		if (happinessIn > 100)
		{
			happinessIn = 100;
		}

		if (happinessIn < -100)
		{
			happinessIn = -100;
		}

		this.field_70180_af.func_187227_b(HAPPINESS, happinessIn);
	}

	/**
	 * Returns maximum milk capacity
	 * 
	 * Max milk capacity is affected by genetics
	 */
	public int getMaxMilk() {
		return this.field_70180_af.<Integer>func_187225_a(MAXMILK).intValue();
	}

	/**
	 * Sets maximum milk capacity
	 * 
	 * @param maxMilkIn
	 */
	public void setMaxMilk(int maxMilkIn) {
		this.field_70180_af.func_187227_b(MAXMILK, maxMilkIn);
	}

	/**
	 * Sets current milk level
	 * 
	 * @param curMilkIn
	 */
	public void setCurMilk(int curMilkIn) {
		this.field_70180_af.func_187227_b(CURMILK, curMilkIn);
	}

	/**
	 * Returns current milk level
	 * 
	 * If this reaches the max milk capacity it stops producing more and doesn't overfill
	 */
	public int getCurMilk() {
		return this.field_70180_af.<Integer>func_187225_a(CURMILK).intValue();
	}

	/**
	 * Sets the timer for next milk production
	 * 
	 * @param milkTimerIn
	 */
	public void setMilkTimer(int milkTimerIn) {
		this.field_70180_af.func_187227_b(MILK_TIMER, milkTimerIn);
	}

	/**
	 * Returns the timer for next milk production
	 */
	public int getMilkTimer() {
		return this.field_70180_af.<Integer>func_187225_a(MILK_TIMER).intValue();
	}

	/**
	 * Random max health between 10 and 15
	 */
	private float getModifiedMaxHealth() {
		// Sums 10, a roll of 0..2 and a roll of 0..3, giving 10..15; 12 and 13 are the likeliest,
		// each arising from 3 of the 12 combinations.
		return 10.0F + this.field_70146_Z.nextInt(3) + this.field_70146_Z.nextInt(4);
	}

	@Nullable
	@Override
	public UUID getOwnerId() {
		// An absent owner becomes null, which isTame treats as unowned.
		return field_70180_af.func_187225_a(OWNER_UNIQUE_ID).orNull();

	}

	@Override
	public void setOwnerId(@Nullable UUID uniqueId) {
		field_70180_af.func_187227_b(OWNER_UNIQUE_ID, Optional.fromNullable(uniqueId));
	}

	public int getTemper() {
		return this.temper;
	}

	public void setTemper(int temperIn) {
		this.temper = temperIn;
	}

	/**
	 * Clamps to 0..getMaxTemper before storing and returns the stored value, so a negative amount
	 * can lower temper but never below 0.
	 */
	public int increaseTemper(int amount) {
		int i = MathHelper.func_76125_a(this.getTemper() + amount, 0,  this.getMaxTemper());
		this.setTemper(i);
		return i;
	}

	/**
	 * Max temper value - lower for more tamable animals
	 */
	public int getMaxTemper() {
		// Tamability 0 gives 80; across the breeding range of -5..5 the max runs from 105 down to
		// 55.
		return 80 - this.getTamability()*5;
	}

	public boolean isTame()
	{
		// Tame state comes from the owner id alone; no separate flag is stored, so setTamed leaves
		// the state unchanged.
		return getOwnerId() != null;
	}

	public boolean isTamed()
	{
		return getOwnerId() != null;
	}

	public void setTamed(boolean tamed)
	{
	}

	public boolean setTamedBy(EntityPlayer player)
	{
		// Stores the player's UUID as owner and always reports success.
		this.setOwnerId(player.func_110124_au());
		this.setTamed(true);
		return true;
	}

	/**
	 * Called at spawn, after NBT load and on each group tick; removing the three stored tasks
	 * before re-adding them keeps repeated calls from stacking duplicates.
	 */
	protected void setupTamedAI()
	{
		// avoidEntity is first created here; the other two are normally set by func_184651_r, and
		// these checks cover the case where they are still null.
		if (this.avoidEntity == null)
		{
			this.avoidEntity = new EntityAIAvoidEntity(this, EntityPlayer.class, 16.0F, 1.0D, 2.0D);
		}

		if (this.aiPanic == null)
		{
			this.aiPanic = new EntityAIPanic(this, 1.75D);
		}

		if (this.aiHerd == null)
		{
			this.aiHerd = new EntityAIHerdMovement(this, 1.0D);
		}

		this.field_70714_bg.func_85156_a(this.avoidEntity);
		this.field_70714_bg.func_85156_a(this.aiPanic);
		this.field_70714_bg.func_85156_a(this.aiHerd);

		// Children keep only panic. Adults get herding, and unowned adults also panic and, once
		// happiness is -50 or lower, avoid players within 16 blocks; owned adults get neither.
		if (this.func_70631_g_())
		{
			this.field_70714_bg.func_75776_a(1, this.aiPanic);
			return;
		}else {

			this.field_70714_bg.func_75776_a(2, this.aiHerd);

			if (!this.isTame())
			{
				if (this.getHappiness() <= -50)
				{
					this.field_70714_bg.func_75776_a(5, this.avoidEntity);
				}
				this.field_70714_bg.func_75776_a(1, this.aiPanic);
			}
		}
	}

	/**
	 * Sets up the dataWatcher, which syncs data between the server and client
	 * Used for variables that need to sync between client and server like sex, tamability, and happiness
	 */
	protected void func_70088_a() {
		// The inherited keys are registered first; each key below then gets its default, and
		// hunger stays at 0 until onInitialSpawn or NBT sets it.
		super.func_70088_a();
		this.field_70180_af.func_187214_a(OLD_AGE, Integer.valueOf(0));  
		this.field_70180_af.func_187214_a(SEX, Integer.valueOf(0));  
		this.field_70180_af.func_187214_a(HUNGER, Float.valueOf(0.0F));  
		this.field_70180_af.func_187214_a(HAPPINESS, Integer.valueOf(0));  
		this.field_70180_af.func_187214_a(TAMABILITY, Integer.valueOf(0));  	
		this.field_70180_af.func_187214_a(MAXMILK, Integer.valueOf(0));    
		this.field_70180_af.func_187214_a(SHEARED, Boolean.valueOf(false));  
		this.field_70180_af.func_187214_a(CURMILK, Integer.valueOf(0));  
		this.field_70180_af.func_187214_a(MILK_TIMER, Integer.valueOf(0));
		this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.<UUID>absent());
	}

	/*
	 * Saved variables - save and load from nbt files
	 */
	public void func_70014_b(NBTTagCompound compound) {
		// Current milk is saved under "MilkCapacity" and the cap under "MilkMaxCapacity"; the
		// owner is written only when one is set.
		super.func_70014_b(compound);
		compound.func_74768_a("OldAge", this.getOldAge());
		compound.func_74757_a("Sheared", this.getSheared());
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

		if (this.getOwnerId() != null) {
			compound.func_74778_a("OwnerUUID", this.getOwnerId().toString());
		}
	}

	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// Loading goes through the setters, so stored hunger above foodMax or happiness outside
		// -100..100 is clamped.
		this.setOldAge(compound.func_74762_e("OldAge"));
		this.setSheared(compound.func_74767_n("Sheared"));
		this.setCurMilk(compound.func_74762_e("MilkCapacity"));
		this.setMaxMilk(compound.func_74762_e("MilkMaxCapacity"));
		this.setMilkTimer(compound.func_74762_e("MilkTimer"));
		this.setSex(compound.func_74762_e("Sex"));
		this.setHunger(compound.func_74760_g("Hunger"));
		this.setTamability(compound.func_74762_e("Tamability"));
		this.setHappiness(compound.func_74762_e("Happiness"));
		this.setTemper(compound.func_74762_e("Temper"));
		this.parentTamability = compound.func_74762_e("ParentTamability");
		this.parentMaxHealth = compound.func_74760_g("ParentMaxHealth");
		this.parentMaxMilk = compound.func_74762_e("ParentMaxMilk");
		this.pregnancyTime = compound.func_74762_e("PregnancyTime");

		String s;

		// A string "OwnerUUID" tag takes precedence; otherwise the "Owner" value is passed to
		// PreYggdrasilConverter, and an empty result leaves the animal unowned.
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

		// Tasks are rebuilt after ownership and happiness are restored, so the task set matches
		// the loaded state.
		this.setupTamedAI();
	}

	/**
	 * Will return true if both are in love and the partner has a different sex, or sexes are disabled
	 */
	public boolean func_70878_b(EntityAnimal otherAnimal) {
		// Mating requires a different animal that is a wild or improved mooshroom, both animals in
		// love, and opposite sexes unless sexes are disabled.
		if (otherAnimal == this) {
			return false;
		} else if (!(otherAnimal instanceof EntityWildMooshroom) && !(otherAnimal instanceof EntityImprovedMooshroom)) {
			return false;
		} else {
			IEntityAdvanced entitycow = (IEntityAdvanced)otherAnimal;
			return (this.func_70880_s() && otherAnimal.func_70880_s() && (this.getSex() != entitycow.getSex() || !Config.enableSexes));
		}
	}

	@Override
	@Nullable
	/**
	 * Initial egg stats - called on spawn, not when breeding
	 * 
	 * Randomises sex, age, milk capacity and health
	 */
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata) {
		
		super.func_180482_a(difficulty, livingdata);
		
		int randroll;
		
		randroll = this.field_70146_Z.nextInt(2);

		// Sex is a 50/50 roll only when sexes are enabled; otherwise the registered default of 0
		// stays.
		if (Config.enableSexes) {
			if (randroll == 1) {
				this.field_70180_af.func_187227_b(SEX, Integer.valueOf(1));
			} else {
				this.field_70180_af.func_187227_b(SEX, Integer.valueOf(0));
			}
			randroll = this.field_70146_Z.nextInt(2);
		}

		//Random milk capacity between 0 and 6, starting full
		this.setHunger(EntityWildMooshroom.foodMax);
		this.setHappiness(0);
		// Two rolls of 0..3 give a cap of 0..6, and current milk starts at that cap.
		this.setMaxMilk(this.field_70146_Z.nextInt(4) + this.field_70146_Z.nextInt(4));
		this.setCurMilk(this.getMaxMilk());
		this.setMilkTimer(0);

		if (this.field_70146_Z.nextInt(5) == 0) { //20% chance to start out as a calf
			this.func_70873_a(EntityWildMooshroom.childAge);
			// The age counter restarts, so getGrowthSize begins at 0 for the calf.
			this.setOldAge(0);
		}
		// Health is rolled at 10..15, and current health is filled to the new maximum.
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getModifiedMaxHealth());
		this.func_70606_j(this.func_110138_aP());

		// Runs after the calf roll, so a calf gets only the child task set.
		this.setupTamedAI();

		return livingdata;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		//If attacked cow becomes scared
		this.setHappiness(this.getHappiness() - 50);

		// Happiness drops before the inherited handler runs, so the 50-point loss applies even
		// when that call returns false.
		return super.func_70097_a(source, amount);
	}

	public boolean func_70652_k(Entity entityIn) {
		// Damage starts from the attack attribute plus the held item's enchantment bonus against
		// the target's creature type.
		float f = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		int i = 0;

		if (entityIn instanceof EntityLivingBase) {
			f += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)entityIn).func_70668_bt());
			i += EnchantmentHelper.func_77501_a(this);
		}

		// Everything below runs only when the target accepted the damage.
		boolean flag = entityIn.func_70097_a(DamageSource.func_76358_a(this), f);

		if (flag) {
			// A knockback level i pushes the target by i * 0.5 along this animal's facing and cuts
			// this animal's horizontal motion to 60%.
			if (i > 0 && entityIn instanceof EntityLivingBase) {
				((EntityLivingBase)entityIn).func_70653_a(this, i * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
				this.field_70159_w *= 0.6D;
				this.field_70179_y *= 0.6D;
			}

			// A fire enchantment level j sets the target burning for j * 4.
			int j = EnchantmentHelper.func_90036_a(this);

			if (j > 0) {
				entityIn.func_70015_d(j * 4);
			}

			if (entityIn instanceof EntityPlayer) {
				EntityPlayer entityplayer = (EntityPlayer)entityIn;
				ItemStack itemstack = this.func_184614_ca();
				ItemStack itemstack1 = entityplayer.func_184587_cr() ? entityplayer.func_184607_cu() : null;

				// When this animal holds an axe and the player is actively using the checked item,
				// there is a 0.25 chance plus 0.05 per enchantment level (0.35 at level 2) that
				// the item gets a 100-tick cooldown and a status byte is sent.
				if (itemstack != null && itemstack1 != null && itemstack.func_77973_b() instanceof ItemAxe && itemstack1.func_77973_b() == Items.field_185159_cQ) {
					float f1 = 0.25F + EnchantmentHelper.func_185293_e(this) * 0.05F;

					if (this.field_70146_Z.nextFloat() < f1) {
						entityplayer.func_184811_cZ().func_185145_a(Items.field_185159_cQ, 100);
						this.field_70170_p.func_72960_a(entityplayer, (byte)30);
					}
				}
			}

			// Applies post-hit enchantment effects between this animal and the target.
			this.func_174815_a(this, entityIn);
		}

		return flag;
	}

	public void func_70636_d() {
		
		//PREGNANCY
		if (Config.enablePregnancy) {
			if (this.getPregnancyTime() > 0) {

				int pregnancy = this.getPregnancyTime();

				// At pregnancyLength (18000 ticks) the child comes from createChild, so the stored
				// parent data must already be set.
				if (pregnancy >= EntityWildMooshroom.pregnancyLength) {
					EntityAgeable entityageable = this.createChild();
					
					BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, this, entityageable);
					// If the BabyEntitySpawnEvent is cancelled, nothing spawns; the mother still
					// gets age 6000, leaves love and stops being pregnant.
					if (MinecraftForge.EVENT_BUS.post(event)) {
						//Reset the "inLove" state for the animals
						this.func_70873_a(6000);
						this.func_70875_t();
						this.setPregnancyTime(0);
						
						return;
					}else {
						// A listener may replace the child or set it to null; a null child only
						// ends the pregnancy.
						entityageable = event.getChild();
					
						if (entityageable != null) 
						{
							this.func_70873_a(6000);
							this.func_70875_t();
		
							// The child starts at getChildAge (-36000) at the mother's position,
							// and seven heart particles appear around her.
							entityageable.func_70873_a(this.getChildAge());
							entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
							this.field_70170_p.func_72838_d(entityageable);
							Random random = this.func_70681_au();
		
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
		
							// Experience of 1..7 drops only for owned mothers while the doMobLoot
							// rule is on.
							if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot") && this.isTame())
							{
								this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, random.nextInt(7) + 1));
							}

						}
						this.setPregnancyTime(0);
					}
				}else {
					this.setPregnancyTime(pregnancy + 1);
				}
			}
		}

		//END PREGNANCY

		super.func_70636_d();

		//MILK PRODUCTION

		this.setMilkTimer(this.getMilkTimer() + this.getMaxMilk());
		// The timer grows by the milk cap each tick, so a cap of 5 adds one milk every 2000 ticks
		// until current milk reaches the cap; the timer resets even when the store is full.
		if (this.getMilkTimer() >= 10000) {
			if (this.getCurMilk() < this.getMaxMilk()) {
				this.setCurMilk(this.getCurMilk() + 1);
			}
			this.setMilkTimer(0);
		}
		//MILK PRODUCTION END

		groupTimer += 1;

		// Besides the AI refresh, this is the only place wild breeding starts.
		if (groupTimer >= 750) {
			//Occasionally update AI
			this.setupTamedAI();
			Random random = this.func_70681_au();

			if (Config.enableAdvancedStats) {
				// Counts wild mooshrooms in a box grown by 9 around this one. Against the
				// preferred size 5: exactly 5 gives +50 and 3 happiness, 4 or 6 give +25 and 1
				// happiness, 2 or fewer or 8 or more give -25 and lose 0 or 1 happiness, and 3 or
				// 7 change nothing.
				List<EntityAnimal> list = this.field_70170_p.<EntityAnimal>func_72872_a(EntityWildMooshroom.class, this.func_174813_aQ().func_186662_g(9.0D));
				int breedchance = 0;
				if (list.size() == this.getPreferedGroupSize()) {
					breedchance = 50;
					this.setHappiness(this.getHappiness() + 3);
				}else if (list.size() >= this.getPreferedGroupSize() - 1 && list.size() <= this.getPreferedGroupSize() + 1) {
					breedchance = 25;
					this.setHappiness(this.getHappiness() + 1);
				}else if (list.size() <= this.getPreferedGroupSize() - 3 || list.size() >= this.getPreferedGroupSize() + 3) {
					breedchance = -25;
					this.setHappiness(this.getHappiness() - random.nextInt(2));
				}

				// Needs 2 to 9 in range and an adult not in love with age 0. It succeeds when
				// happiness plus the bonus is at least a 0..99 roll; for example, happiness 0 with
				// 5 nearby succeeds on 51 of 100 rolls.
				if (list.size() >= 2 && list.size() <= this.getPreferedGroupSize() + 4) {
					if ((Config.enableWildBreeding) && !this.func_70631_g_() && !this.func_70880_s() && this.func_70874_b() == 0) {	
						if (this.getHappiness() + breedchance >= (random.nextInt(100))) {
							this.func_146082_f(null);
						}
					}
				}
			}
			groupTimer = random.nextInt(10);
		}

		if (Config.enableAdvancedStats) {
			// Age counts only while advanced stats are on; death needs enableOldAge and happens on
			// the tick the counter equals ageMax (528000).
			int i = this.getOldAge();
			++ i;
			this.setOldAge(i);
			if (i == EntityWildMooshroom.ageMax && Config.enableOldAge) {
				this.func_70106_y();
			}

			// Drain per tick is (max health + milk cap) / 50000; 10 health with a cap of 5 costs
			// 0.0003 per tick, so 50 hunger lasts about 166,667 ticks.
			this.setHunger(this.getHunger() - (((this.func_110138_aP() + this.getMaxMilk())/50000.0F)));

			// Starvation deals 1 damage, resets hunger to 3 and costs 10 happiness, so it repeats
			// each time hunger drains back to zero.
			if (this.getHunger() <= 0.0F && Config.enableStarvation) {
				this.func_70665_d(DamageSource.field_76366_f, 1.0F);
				this.setHunger(3.0F);
				this.setHappiness(this.getHappiness() - (10));
			}			
		}

		//Heal occasionally if well fed
		if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(900) == 0 && this.field_70725_aQ == 0 && this.getHunger() > 3.0F && this.func_110143_aJ() < this.func_110138_aP()) {
			// On the server only, a 1 in 900 roll per tick heals 1 and costs 4 hunger, provided
			// the death counter is 0, hunger is above 3 and the animal is hurt.
			this.func_70691_i(1.0F);
			this.setHunger(this.getHunger() - 4.0F);
		}
	}

	protected void func_175505_a(EntityPlayer player, ItemStack stack) {

		if (Config.enableAdvancedStats) {
			float newHunger = 0.0F;
			// A non-food item leaves newHappiness at 5, which still feeds the temper step below.
			int newHappiness = 5;
			if (stack.func_77973_b() instanceof ItemFood)
			{
				ItemFood eatenFood = ((ItemFood)stack.func_77973_b());

				// Food adds a + a*b to both hunger and happiness, where a and b are the two values
				// read from ItemFood; a = 5 and b = 0.6 add 8. The happiness cast truncates.
				newHunger = this.getHunger() + eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack);
				newHappiness = (int) (this.getHappiness() + eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack));
				this.setHunger(newHunger);
				this.setHappiness(newHappiness);
			}else {
				// A non-food item goes through func_70615_aA instead: +4 hunger, +1 happiness and
				// mushrooms restored.
				this.func_70615_aA();
			}

			//Temper / Taming effects
			if (!this.isTame() && this.getTemper() < this.getMaxTemper()) {

				// Temper rises by newHappiness plus 5..9. For a non-food item that is 10..14, so
				// an unowned animal with max 80 is owned after six to eight feedings. With food,
				// newHappiness is the total happiness, so a negative value can lower temper,
				// though never below 0.
				this.increaseTemper(newHappiness + this.field_70146_Z.nextInt(5) + 5);

				if (this.getTemper() >= this.getMaxTemper())
				{
					// Reaching max temper makes the feeding player owner, with a sound and three
					// heart particles; below the max a single happy particle shows.
					this.setTamedBy(player);
					double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
					this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
					this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
					this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
					this.field_70170_p.func_175688_a(EnumParticleTypes.HEART, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);

				}else {
					double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
					double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
					this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
					this.field_70170_p.func_175688_a(EnumParticleTypes.VILLAGER_HAPPY, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
				}
			}else {
				// Owned animals, and those whose temper is already at the max, show a spell
				// particle instead.
				double d0 = this.field_70146_Z.nextGaussian() * 0.025D;
				double d1 = this.field_70146_Z.nextGaussian() * 0.025D;
				double d2 = this.field_70146_Z.nextGaussian() * 0.025D;
				this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
				this.field_70170_p.func_175688_a(EnumParticleTypes.SPELL, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, d0, d1, d2);
			}
		}
		
		// For non-creative players the stack shrinks by one even when advanced stats are off.
		if (!player.field_71075_bZ.field_75098_d) {
			stack.func_190920_e(stack.func_190916_E() - 1);
		}
	}

	/**
	 * Called when eating grass - restores the mushrooms and feeds the animal
	 */
	public void func_70615_aA() {
		// Grazing restores the mushrooms, so a sheared animal can be sheared again after it eats.
		this.setSheared(false);
		this.setHunger(this.getHunger() + 4.0F);
		this.setHappiness(this.getHappiness() + 1);
	}

	/**
	 * Add or remove items to customise what food the animal will eat
	 * 
	 * If a food is eaten, the animal gets tamed a little bit more
	 */
	public boolean isEdible (ItemStack stack) {
		// Compares the stack's item against a fixed list, including one block item obtained
		// through Item.func_150898_a; every other item is not edible.
		if (stack.func_77973_b() == Items.field_151025_P 
				|| stack.func_77973_b() == Items.field_151034_e 
				|| stack.func_77973_b() == Items.field_151172_bF 
				|| stack.func_77973_b() == Items.field_151102_aT 
				|| stack.func_77973_b() == Items.field_151120_aE 
				|| stack.func_77973_b() == Items.field_185164_cV 
				|| stack.func_77973_b() == Items.field_151015_O 
				|| stack.func_77973_b() == Items.field_151153_ao 
				|| stack.func_77973_b() == Items.field_151150_bK
				|| stack.func_77973_b() == Items.field_151127_ba
				|| stack.func_77973_b() == Items.field_151060_bw
				|| stack.func_77973_b() == Items.field_151102_aT
				|| stack.func_77973_b() == Item.func_150898_a(Blocks.field_150338_P)) {
			return true;
		}

		return false;
	}

	/**
	 * Add or remove items to customise what food the animal will eat
	 * 
	 * If a food is eaten, the animal gets tamed a little bit more
	 */
	public boolean isEdible (EntityItem entityitem) {
		// Uses the same list as the ItemStack overload, read from the dropped entity's stack.
		if (entityitem.func_92059_d().func_77973_b() == Items.field_151025_P 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151034_e 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151172_bF 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151102_aT 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151120_aE
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151015_O 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_185164_cV 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151153_ao 
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151150_bK
				|| entityitem.func_92059_d().func_77973_b() == Item.func_150898_a(Blocks.field_150338_P)
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151127_ba
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151060_bw
				|| entityitem.func_92059_d().func_77973_b() == Items.field_151102_aT
				) {
			return true;
		}

		return false;
	}

	/**
	 * Returns age in ticks
	 * 
	 * When it reaches age max it dies of old age, if old age is enabled
	 */
	public int getOldAge() {
		return this.field_70180_af.<Integer>func_187225_a(OLD_AGE).intValue();
	}

	/**
	 * Sets its age
	 * 
	 * @param age
	 */
	public void setOldAge(int age) {
		this.field_70180_af.func_187227_b(OLD_AGE, Integer.valueOf(age));
	}

	/**
	 * Returns the starting age of a child in negative ticks
	 * 
	 * When 0 it grows into an adult - can breed when this is the case
	 */
	public int getChildAge() {
		return EntityWildMooshroom.childAge;
	}

	/**
	 * Returns the forseeable growth size
	 * 
	 * Grows with age
	 */
	public float getGrowthSize() {
		// For a child the ratio is (childAge + oldAge) / childAge; oldAge 9000 gives -27000 /
		// -36000 = 0.75, so the size is 0.25. Adults return 1.
		if (this.func_70631_g_()) {
			float growth =  (EntityWildMooshroom.childAge) + this.getOldAge() ;
			float ratio = growth / (EntityWildMooshroom.childAge);
			return 1.0F - ratio;
		}else {
			return 1.0F;
		}
	}

	/**
	 * Returns the prefered group size - affects mating desire
	 * 
	 * Breeding chance is upped if number is 1 above or below this number, and a lot if equal to this number
	 * Breeding chance is also slightly down if 3 or more above/below this figure
	 */
	public int getPreferedGroupSize() {
		// Fixed at 5; the group check in func_70636_d measures nearby counts against it.
		return 5;
	}

	/**
	 * Returns food maximum
	 */
	public float getFoodMax() {
		return EntityWildMooshroom.foodMax;
	}

	/**
	 * Returns pregnancy time in ticks
	 * 0 = not pregnant or birthing
	 */
	public int getPregnancyTime() {
		return this.pregnancyTime;
	}

	/**
	 * Sets pregnancy time in ticks
	 */
	public void setPregnancyTime(int age) {
		this.pregnancyTime = age;
	}

	/**
	 * Grab another parent entity before making a child
	 * 
	 * @param parent
	 */
	public void getOtherParentData(IEntityAdvanced parent) {
		// Copies tamability, max health and milk cap from a wild or improved mooshroom partner;
		// any other partner makes this animal store its own values instead.
		if (parent instanceof EntityImprovedMooshroom) {
			EntityImprovedMooshroom otherParent = (EntityImprovedMooshroom)parent;
			this.parentTamability = otherParent.getTamability();
			this.parentMaxHealth = otherParent.func_110138_aP();
			this.parentMaxMilk = otherParent.getMaxMilk();
		}else if (parent instanceof EntityWildMooshroom) {
			EntityWildMooshroom otherParent = (EntityWildMooshroom)parent;
			this.parentTamability = otherParent.getTamability();
			this.parentMaxHealth = otherParent.func_110138_aP();
			this.parentMaxMilk = otherParent.getMaxMilk();
		}else {
			this.parentTamability = this.getTamability();
			this.parentMaxHealth = this.func_110138_aP();
			this.parentMaxMilk = this.getMaxMilk();
		}
	}

	/**
	 * Run the code that creates a child
	 */
	public EntityMooshroom createChild() {
		// Uses the stored partner data, which is 0 if getOtherParentData was never called or
		// loaded. Only this animal's ownership decides the shift: owned adds 1 or 2, unowned
		// subtracts it. Parents 4 and 1 average 2, so an unowned mother gives 0 or 1, still an
		// improved mooshroom.
		int newTamability = (this.parentTamability + this.getTamability())/2;
		int randroll = field_70146_Z.nextInt(2) + 1;

		if (this.isTame()) {
			newTamability = newTamability + randroll;
		}else {
			newTamability = newTamability - randroll;
		}
		
		IEntityAdvancedMilkable entitynewcow;

		newTamability = MathHelper.func_76125_a(newTamability, -5, 5);

		if (newTamability >= 0) {
			entitynewcow = new EntityImprovedMooshroom(this.field_70170_p);
		}else {
			entitynewcow = new EntityWildMooshroom(this.field_70170_p);
		}

		//Tame them to players if nearby
		List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0));

		// As in func_90011_a, the last player in range ends up as owner.
		for (Entity e : players) {
			if (e != null) {
				entitynewcow.setOwnerId(e.getPersistentID());
				entitynewcow.setTamed(true);
			}
		}

		entitynewcow.setTamability(newTamability);

		if (Config.newHorseBreeding) { //Inherits from both parents with a small random variation
			// Same rounding formula as func_90011_a, but using the stored partner health and
			// clamped to 12..18; 14 and 13 give 27 / 1.5 = 18, which stays 18 after the random add
			// and clamp.
			double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth;
			entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));

			if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() > 18.0D)
			{
				entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(18.0D);
			}

			if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() < 12.0D)
			{
				entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
			}

			// The milk cap averages with the stored partner cap, with the same 1 in 3 shift and
			// 0..9 clamp.
			entitynewcow.setMaxMilk((this.getMaxMilk() + this.parentMaxMilk)/2);
			if (this.field_70146_Z.nextInt(3) == 0) {
				entitynewcow.setMaxMilk((entitynewcow.getMaxMilk() + this.field_70146_Z.nextInt(3) - 1));
			}
			entitynewcow.setMaxMilk(MathHelper.func_76125_a(entitynewcow.getMaxMilk(), 0, 9));
			entitynewcow.setMilkTimer(0);
			entitynewcow.setCurMilk(0);

		}else{ //Averages both parents and a random roll
			// Mean of this animal's max health, the stored partner health and a fresh 10..15 roll;
			// milk stats are left unset here.
			double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth + this.getModifiedMaxHealth();
			entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
		}

		if (Config.enableSexes) {
			entitynewcow.setSex(this.field_70146_Z.nextInt(2));
		}
		entitynewcow.setHunger(EntityWildMooshroom.foodMax);
		entitynewcow.setHappiness(0);

		return (EntityMooshroom)entitynewcow;
	}

	/**
	 * Is the mooshroom shearable? false if sheared or a child, true otherwise
	 */
	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
		return !this.getSheared() && !this.func_70631_g_();
	}

	/**
	 * Returns if it has been sheared
	 */
	public boolean getSheared() {
		return this.field_70180_af.<Boolean>func_187225_a(SHEARED).booleanValue();
	}

	/**
	 * Sets shearing state
	 */
	public void setSheared(boolean shearedIn) {
		this.field_70180_af.func_187227_b(SHEARED, Boolean.valueOf(shearedIn));
	}

	/**
	 * Shearing drops one or two red mushrooms
	 */
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		// Drops 1 or 2 single-item stacks and marks the animal sheared until func_70615_aA
		// restores it.
		int j = 1 + this.field_70146_Z.nextInt(2);

		List<ItemStack> ret = new ArrayList<ItemStack>();
		for (int i = 0; i < j; ++i) {
			ret.add(new ItemStack(Blocks.field_150337_Q));
		}

		this.setSheared(true);
		this.func_184185_a(SoundEvents.field_187784_dt, 1.0F, 1.0F);
		return ret;
	}
}
