package solneria.mod.entity.passive;

import com.google.common.base.Optional;
import com.google.common.collect.Sets;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.IEntityAdvancedHorse;
import solneria.mod.entity.ai.EntityAIGrainEater;
import solneria.mod.entity.ai.EntityAIHerdMovement;
import solneria.mod.entity.ai.EntityAIImprovedFollowParent;
import solneria.mod.entity.ai.EntityAIImprovedMate;
import solneria.mod.entity.ai.EntityAIItemSearch;
import solneria.mod.util.Config;

import java.util.ArrayList;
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
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIEatGrass;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWander;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Domestic horse with synced sex, hunger, happiness, tamability, old-age, owner and variant data.
 * Feeding builds temper until the feeder becomes owner, and a pregnancy yields one foal. Breeding
 * can produce an EntityZorse when the foal's tamability goes negative. EntityZorse extends this
 * class.
 */
public class EntityImprovedHorse extends AbstractHorse implements IEntityAdvancedHorse, IShearable
{
    private static final DataParameter<Integer> OLD_AGE = EntityDataManager.<Integer>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> SEX = EntityDataManager.<Integer>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> TAMABILITY = EntityDataManager.<Integer>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> HUNGER = EntityDataManager.<Float>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187193_c);
    private static final DataParameter<Integer> HAPPINESS = EntityDataManager.<Integer>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187192_b);
    private static final DataParameter<Optional<UUID>> OWNER_UNIQUE_ID = EntityDataManager.<Optional<UUID>>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187203_m);
    /**
     * The low byte is the coat and the second byte the marking, as in EntityZorse.
     */
    private static final DataParameter<Integer> VARIANT = EntityDataManager.<Integer>func_187226_a(EntityImprovedHorse.class, DataSerializers.field_187192_b);
    /**
     * Items that the horse accepts as food. They also decide breeding items (func_70877_b) and
     * edibility (isEdible).
     */
    private static final Set<Item> TEMPTATION_ITEMS = Sets.<Item>newHashSet(Items.field_151015_O, Items.field_151034_e, Items.field_151172_bF, Items.field_151102_aT, Items.field_151120_aE, Items.field_151025_P, Items.field_151153_ao, Items.field_151150_bK);
    /**
     * HORSE_TEXTURES and HORSE_TEXTURES_ABBR are parallel and must both keep 7 entries. That count
     * matches nextInt(7) in func_180482_a and % 7 in setHorseTexturePaths.
     */
    private static final String[] HORSE_TEXTURES = new String[] {"solneria:textures/entity/horse/horse_white.png", "solneria:textures/entity/horse/horse_creamy.png", "solneria:textures/entity/horse/horse_chestnut.png", "solneria:textures/entity/horse/horse_brown.png", "solneria:textures/entity/horse/horse_black.png", "solneria:textures/entity/horse/horse_gray.png", "solneria:textures/entity/horse/horse_darkbrown.png"};
    private static final String[] HORSE_TEXTURES_ABBR = new String[] {"hwh", "hcr", "hch", "hbr", "hbl", "hgr", "hdb"};
    /**
     * The marking arrays are parallel with 5 entries, matching nextInt(5) and % 5. Entry 0 means
     * no marking: no texture and an empty abbreviation.
     */
    private static final String[] HORSE_MARKING_TEXTURES = new String[] {null, "solneria:textures/entity/horse/horse_markings_white.png", "solneria:textures/entity/horse/horse_markings_whitefield.png", "solneria:textures/entity/horse/horse_markings_whitedots.png", "solneria:textures/entity/horse/horse_markings_blackdots.png"};
    private static final String[] HORSE_MARKING_TEXTURES_ABBR = new String[] {"", "wo_", "wmo", "wdo", "bdo"};
    /**
     * A plain field with no sync. It is persisted only through NBT.
     */
    protected int temper;
    /**
     * Created lazily in setupTamedAI, the only place that adds or removes it.
     */
    private EntityAIAvoidEntity<EntityPlayer> avoidEntity;
    private EntityAIPanic aiPanic;
    private EntityAIHerdMovement aiHerd;
    /**
     * Ticks since the last herd check. After each check it restarts at 0..9, so the checks of
     * different horses drift apart.
     */
    private int groupTimer = 0;
    
    /**
     * These are ticks, shared by every horse. 24000 is one in-game day, so a pregnancy lasts one
     * day, young last four days (-96000) and the age limit is thirty days.
     */
    public static int pregnancyLength = 24000;
    /**
     * This is the cap in setHunger and the fill level for spawns and newborns. The feeding
     * threshold is derived from it (foodMax - 0.5). It is static, so a change affects every horse.
     */
    public static float foodMax = 80.0F;
    /**
     * Compared with == in func_70636_d, so lowering it below a horse's current counter means that
     * horse never reaches it.
     */
    public static int ageMax = 720000;
    /**
     * Must stay non-zero, because getGrowthSize divides by it.
     */
    public static int childAge = -96000;
    /**
     * createChild reads these two fields in place of a second horse's tamability and max health.
     */
    private int parentTamability;
    private float parentMaxHealth;
    /**
     * 0 means not pregnant. Any positive value counts up to pregnancyLength in func_70636_d.
     */
    private int pregnancyTime;
    private String texturePrefix;
    /**
     * getVariantTexturePaths returns this same array, so holders of it see later rebuilds in
     * place.
     */
    private final String[] horseTexturesArray = new String[3];
    /**
     * The variant the texture paths were built from, so that a changed variant rebuilds them.
     */
    private int textureVariant;
    
    public EntityImprovedHorse(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.3964844F, 1.6F);
    }
    
    @Override
    public String getZoopediaName()
    {
        return "Horse";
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
     * aiPanic and aiHerd are kept in fields so setupTamedAI can remove them and re-add them at a
     * priority that suits the current state. Mating and following look for any AbstractHorse;
     * func_70878_b then keeps mating within the EntityImprovedHorse family.
     */
    @Override
    protected void func_184651_r()
    {
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.aiPanic = new EntityAIPanic(this, 1.25D);
        this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
        this.field_70714_bg.func_75776_a(1, this.aiPanic);
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
        this.field_70714_bg.func_75776_a(3, new EntityAIImprovedMate(this, 1.0D, AbstractHorse.class));
        this.field_70714_bg.func_75776_a(6, new EntityAIImprovedFollowParent(this, 1.1D, AbstractHorse.class));
        this.field_70714_bg.func_75776_a(7, new EntityAIItemSearch(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIEatGrass(this));
        this.field_70714_bg.func_75776_a(7, new EntityAIGrainEater(this));
        this.field_70714_bg.func_75776_a(8, new EntityAIWander(this, 1.0D));
        this.field_70714_bg.func_75776_a(9, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(10, new EntityAILookIdle(this));
        this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, true));
    }
    
    @Override
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Registered here so func_70652_k can read it, base 2.0. Max health, speed and jump
        // strength come from AbstractHorse and are rolled in func_180482_a.
        this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(2.0D);
    }
    
    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
        // Defaults until NBT or spawn setup: sex 0, hunger 0, happiness 0, tamability 0, no owner
        // and variant 0 (a white coat without markings).
        this.field_70180_af.func_187214_a(OLD_AGE, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(SEX, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(HUNGER, Float.valueOf(0.0F));
        this.field_70180_af.func_187214_a(HAPPINESS, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(TAMABILITY, Integer.valueOf(0));
        this.field_70180_af.func_187214_a(OWNER_UNIQUE_ID, Optional.<UUID>absent());
        this.field_70180_af.func_187214_a(VARIANT, Integer.valueOf(0));
        this.setPregnancyTime(0);
    }
    
    @Override
    public void func_70014_b(NBTTagCompound compound)
    {
        // Temper, pregnancy time and the stored parent values are plain fields, not synced data,
        // so NBT is their only persistence.
        super.func_70014_b(compound);
        // Each key here must match the name and type read back in func_70037_a.
        compound.func_74768_a("OldAge", this.getOldAge());
        compound.func_74768_a("PregnancyTime", this.getPregnancyTime());
        compound.func_74768_a("Sex", this.getSex());
        compound.func_74776_a("Hunger", this.getHunger());
        compound.func_74768_a("Tamability", this.getTamability());
        compound.func_74768_a("Happiness", this.getHappiness());
        compound.func_74768_a("Temper", this.getTemper());
        compound.func_74768_a("ParentTamability", this.parentTamability);
        compound.func_74776_a("ParentMaxHealth", this.parentMaxHealth);
        compound.func_74768_a("Variant", this.getHorseVariant());
        
        // The owner is written only when present. On read, a missing key falls through to the
        // legacy "Owner" name.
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
        this.setPregnancyTime(compound.func_74762_e("PregnancyTime"));
        this.setSex(compound.func_74762_e("Sex"));
        this.setHunger(compound.func_74760_g("Hunger"));
        this.setTamability(compound.func_74762_e("Tamability"));
        this.setHappiness(compound.func_74762_e("Happiness"));
        // setTemper does not clamp, so a stored temper above getMaxTemper loads unchanged. Only
        // increaseTemper applies the 0..getMaxTemper range.
        this.setTemper(compound.func_74762_e("Temper"));
        // The stored mate values are restored so that a pregnancy running across a reload still
        // has the other parent for createChild.
        this.parentTamability = compound.func_74762_e("ParentTamability");
        this.parentMaxHealth = compound.func_74760_g("ParentMaxHealth");
        this.setHorseVariant(compound.func_74762_e("Variant"));
        String s;

        // Tag type 8 is a string. Without OwnerUUID, the legacy "Owner" value is converted through
        // PreYggdrasilConverter, and an empty result leaves the horse without an owner.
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
            // A non-empty string that is not a valid UUID makes UUID.fromString throw
            // IllegalArgumentException.
            this.setOwnerId(UUID.fromString(s));
        }

        // Runs after the owner is restored so the owner-dependent tasks match the loaded state.
        this.setupTamedAI();
    }
    
    @Override
    public boolean func_184645_a(EntityPlayer player, EnumHand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        
        if (stack != null)
        {
            // With advanced stats off, this whole feeding block is skipped. Food then reaches only
            // the egg check and super.
            if (Config.enableAdvancedStats)
            {
                // Feeding breeding items works only below foodMax - 0.5, which is 79.5 with
                // foodMax 80.
                if (this.getHunger() < foodMax - 0.5F)
                {
                    if (Config.enableWildBreeding)
                    {
                        // With wild breeding on, feeding never puts the horse in love. Pairing
                        // then comes from the herd check in func_70636_d.
                        if (this.func_70877_b(stack))
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                    }
                    else
                    {
                        // Without wild breeding, an adult not already in love is fed and put in
                        // love by this player.
                        if (this.func_70877_b(stack) && !this.func_70631_g_() && !this.func_70880_s())
                        {
                            this.func_175505_a(player, stack);
                            this.func_146082_f(player);
                            return true;
                        }
                        
                        // A foal, or a horse already in love, is still fed here but is not put in
                        // love.
                        if (this.func_70877_b(stack))
                        {
                            this.func_175505_a(player, stack);
                            return true;
                        }
                    }
                }
                
                // A full horse refuses edible items: false is returned and nothing is consumed.
                if (this.isEdible(stack))
                {
                    if (this.getHunger() < foodMax - 0.5F)
                    {
                        this.func_175505_a(player, stack);
                        return true;
                    }
                    
                    return false;
                }
            }
        }

        if (stack != null && stack.func_77973_b() == Items.field_151063_bx)
        {
            if (!this.field_70170_p.field_72995_K)
            {
                Class <? extends Entity > oclass = EntityList.getClass(ItemMonsterPlacer.func_190908_h(stack));

                // Only an egg whose class equals this horse's exact class spawns a foal, which
                // starts at childAge. Other eggs do nothing, yet true is still returned on both
                // sides.
                if (oclass != null && this.getClass() == oclass)
                {
                    // Passing this horse as its own mate makes both parents the same horse. The
                    // tamability mean is its own value, the class test sees only its own class,
                    // and the health sum is double its own base.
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

                        if (!player.field_71075_bZ.field_75098_d)
                        {
                            stack.func_190920_e(stack.func_190916_E() - 1);
                        }
                    }
                }
            }

            return true;
        }
        
        return super.func_184645_a(player, hand);
    }
    
    @Override
    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        // Throws ClassCastException if the mate does not implement IEntityAdvanced.
        IEntityAdvanced otherHorse = (IEntityAdvanced)ageable;
        
        // Foal tamability is the parents' mean truncated toward zero. It moves 1 or 2 down if
        // neither parent has an owner and 1 or 2 up otherwise, then is clamped to -5..5. Example:
        // parents 1 and 0 give 0, and with no owners -1 or -2.
        int newTamability = (otherHorse.getTamability() + this.getTamability()) / 2;
        int randroll = 1 + this.field_70146_Z.nextInt(2);
        
        if (!this.isTame() && !otherHorse.isTame())
        {
            newTamability -= randroll;
        }
        else
        {
            newTamability += randroll;
        }
        
        newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
        IEntityAdvanced entitynewhorse;
        
        // A negative result gives an EntityZorse when either parent's class is not exactly
        // EntityImprovedHorse (a zorse counts as different), or when Config.reversion is set. Two
        // plain EntityImprovedHorse parents otherwise stay horses.
        if (newTamability < 0 && (ageable.getClass() != EntityImprovedHorse.class || this.getClass() != EntityImprovedHorse.class || Config.reversion))
        {
            entitynewhorse = new EntityZorse(this.field_70170_p);
        }
        else
        {
            entitynewhorse = new EntityImprovedHorse(this.field_70170_p);
        }
        
        // Every player within 9 blocks is set as owner in turn, so the last one in the list keeps
        // it. With nobody near, the foal has no owner.
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
        
        for (Entity player : players)
        {
            if (player != null)
            {
                entitynewhorse.setOwnerId(player.getPersistentID());
                entitynewhorse.setTamed(true);
            }
        }
        
        entitynewhorse.setTamability(newTamability);
        
        if (Config.newHorseBreeding)
        {
            // Sum of both parents' base max health, divided by 1.5, plus 0 to under 0.5, then
            // rounded and clamped to 15..30. Example: 20 and 22 give 28 plus noise, so 28 or 29.
            // 24 and 26 give 33.3, cut to 30.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
            entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
            
            if (entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() > 30.0D)
            {
                entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
            }
            
            if (entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() < 15.0D)
            {
                entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
            }
        }
        else
        {
            // Mean of both parents and a fresh func_110267_cL() roll, not rounded.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.func_110267_cL();
            // This branch applies no 15..30 clamp.
            entitynewhorse.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
        }
        
        AbstractHorse entityreturnhorse = (AbstractHorse)entitynewhorse;
        // The foal's health is filled to its new max health.
        entityreturnhorse.func_70606_j(entityreturnhorse.func_110138_aP());
        
        // With sexes off the foal keeps the default sex 0 from func_70088_a.
        if (Config.enableSexes)
        {
            entitynewhorse.setSex(this.field_70146_Z.nextInt(2));
        }
        
        // Newborns start full at foodMax and with happiness 0.
        entitynewhorse.setHunger(foodMax);
        entitynewhorse.setHappiness(0);
        // The foal is returned without being positioned or spawned. Callers such as the egg branch
        // above do both.
        return entityreturnhorse;
    }
    
    /**
     * Foal for the pregnancy path. It follows func_90011_a, but the other parent is represented by
     * parentTamability and parentMaxHealth stored in getOtherParentData, and only this horse's
     * owner decides the tamability roll.
     */
    public AbstractHorse createChild()
    {
        // Both stored parent values stay 0 until getOtherParentData runs or NBT supplies them.
        // With parentMaxHealth 0 and an own base of 24, the new-breeding path gives 24 / 1.5 = 16
        // plus noise, which rounds to 16.
        int newTamability = (this.parentTamability + this.getTamability()) / 2;
        int randroll = 1 + this.field_70146_Z.nextInt(2);
        
        if (this.isTame())
        {
            newTamability += randroll;
        }
        else
        {
            newTamability -= randroll;
        }
        
        newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
        IEntityAdvanced entitynewhorse;
        
        // Only this horse's class is checked here, since the other parent is no longer at hand.
        if (newTamability < 0 && (this.getClass() != EntityImprovedHorse.class || Config.reversion))
        {
            entitynewhorse = new EntityZorse(this.field_70170_p);
        }
        else
        {
            entitynewhorse = new EntityImprovedHorse(this.field_70170_p);
        }
        
        // The same 9-block ownership rule as in func_90011_a: the last player in the list becomes
        // owner.
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
        
        for (Entity player : players)
        {
            if (player != null)
            {
                entitynewhorse.setOwnerId(player.getPersistentID());
                entitynewhorse.setTamed(true);
            }
        }
        
        entitynewhorse.setTamability(newTamability);
        AbstractHorse entityreturnhorse = (AbstractHorse)entitynewhorse;
        
        if (Config.newHorseBreeding)
        {
            // Same rounding and 15..30 clamp as func_90011_a.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth;
            entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
            
            if (entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() > 30.0D)
            {
                entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
            }
            
            if (entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 15.0D)
            {
                entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
            }
        }
        else
        {
            // Mean of this horse's value, the stored parent value and a fresh func_110267_cL()
            // roll.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth + this.func_110267_cL();
            entityreturnhorse.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
        }
        
        entityreturnhorse.func_70606_j(entityreturnhorse.func_110138_aP());
        
        if (Config.enableSexes)
        {
            entitynewhorse.setSex(this.field_70146_Z.nextInt(2));
        }
        
        entitynewhorse.setHunger(foodMax);
        entitynewhorse.setHappiness(0);
        return entityreturnhorse;
    }
    
    @Override
    public boolean func_70877_b(@Nullable ItemStack stack)
    {
        // A null stack is never a breeding item.
        return stack != null && TEMPTATION_ITEMS.contains(stack.func_77973_b());
    }
    
    /**
     * Initialize this creature. It does not call super, so the whole spawn state is rolled here;
     * EntityZorse in turn overrides this wholly.
     */
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        // Sex is a coin flip when sexes are on.
        int randroll = this.field_70146_Z.nextInt(2);
        
        if (Config.enableSexes)
        {
            if (randroll == 1)
            {
                this.setSex(1);
            }
            else
            {
                this.setSex(0);
            }
        }
        
        // Spawned horses start with tamability 0 or 1, so a fresh spawn is never negative.
        randroll = this.field_70146_Z.nextInt(2);
        
        if (randroll == 1)
        {
            this.setTamability(1);
        }
        else
        {
            this.setTamability(0);
        }
        
        this.setHunger(foodMax);
        this.setHappiness(0);
        
        // One spawn in five starts as a foal with old-age count 0.
        if (this.field_70146_Z.nextInt(5) == 0)
        {
            this.func_70873_a(childAge);
            this.setOldAge(0);
        }
        
        // Coat 0..6 in the low byte and marking 0..4 in the second byte. In Java, << binds
        // tighter than |.
        this.setHorseVariant(this.field_70146_Z.nextInt(7) | this.field_70146_Z.nextInt(5) << 8);
        
        // Fresh rolls from AbstractHorse, then current health is filled to max health.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.func_110267_cL());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(this.func_110203_cN());
        this.func_110148_a(field_110271_bv).func_111128_a(this.func_110245_cM());
        this.func_70606_j(this.func_110138_aP());
        // Runs after the foal roll, so a horse that spawns as a foal gets the child task set
        // straight away.
        this.setupTamedAI();
        return livingdata;
    }
    
    @Override
    public boolean func_70878_b(EntityAnimal otherAnimal)
    {
        // Mates only with another EntityImprovedHorse or subclass (a zorse counts), both in love,
        // and of different sex unless Config.enableSexes is off.
        if (otherAnimal == this)
        {
            return false;
        }
        else if (otherAnimal instanceof EntityImprovedHorse)
        {
            IEntityAdvanced otherHorse = (IEntityAdvanced)otherAnimal;
            return this.func_70880_s() && otherAnimal.func_70880_s() && (this.getSex() != otherHorse.getSex() || !Config.enableSexes);
        }
        else
        {
            return false;
        }
    }
    
    @Override
    public void func_70636_d()
    {
        // The counter goes up by one each tick from 1 until it reaches pregnancyLength. At 0 it
        // stays idle. A horse carries a single foal.
        if (Config.enablePregnancy && this.getPregnancyTime() > 0)
        {
            // With Config.enablePregnancy off, a positive counter is left as it is. It resumes
            // counting when the option is on again.
            int pregnancy = this.getPregnancyTime();
            
            if (pregnancy >= pregnancyLength)
            {
                // The foal is built before the event is posted. A cancelled birth leaves it
                // unspawned and discarded.
                EntityAgeable entityageable = this.createChild();
                BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, this, entityageable);
                // A Forge listener may cancel the birth, or replace or null the foal through the
                // event.
                // A cancelled birth ends the pregnancy and returns before super.func_70636_d, so
                // nothing else runs this tick.
                if (MinecraftForge.EVENT_BUS.post(event))
                {
                    // The cancelled path sets the same 6000 age and reset as a normal birth, so a
                    // cancelled birth and a real one leave the mother alike.
                    this.func_70873_a(6000);
                    this.func_70875_t();
                    this.setPregnancyTime(0);
                    return;
                }
                
                entityageable = event.getChild();
                
                if (entityageable != null)
                {
                    this.func_70873_a(6000);
                    this.func_70875_t();
                    // getChildAge is used rather than the field directly, so a subclass that
                    // overrides it sets its own starting age for the foal.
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
                    
                    // A tame mother with doMobLoot on also drops an orb of 1..7 experience.
                    if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot") && this.isTame())
                    {
                        this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, random.nextInt(7) + 1));
                    }
                }
                
                // The pregnancy ends even when a listener nulled the foal. In that case the mother
                // gets neither the 6000 age nor the reset from the normal path.
                this.setPregnancyTime(0);
            }
            else
            {
                this.setPregnancyTime(pregnancy + 1);
            }
        }
        
        super.func_70636_d();
        // The counter advances after super.func_70636_d on every call, including calls where
        // advanced stats are off.
        this.groupTimer++;
        
        // Runs about every 750 calls. Resetting to 0..9 rather than 0 makes the next run come
        // after 741 to 750 calls. It also rebuilds the AI, so growing up, gaining an owner or a
        // change in happiness takes effect here.
        if (this.groupTimer >= 750)
        {
            // The AI is rebuilt on this schedule whether or not advanced stats are on. After the
            // horse gains an owner or grows up, its tasks can stay stale for up to 750 calls.
            this.setupTamedAI();
            Random random = this.func_70681_au();
            
            if (Config.enableAdvancedStats)
            {
                // Counts every AbstractHorse in this horse's box grown by 8 blocks, itself
                // included.
                List<AbstractHorse> list = this.field_70170_p.func_72872_a(AbstractHorse.class, this.func_174813_aQ().func_186662_g(8.0D));
                int breedchance = 0;
                
                // With preferred size 6: exactly 6 gives breed chance 50 and +3 happiness, 5 or 7
                // give 25 and +1, and 3 or fewer or 9 or more give -2. Counts of 4 and 8 change
                // nothing.
                if (list.size() == this.getPreferedGroupSize())
                {
                    breedchance = 50;
                    this.setHappiness(this.getHappiness() + 3);
                }
                else if (list.size() >= this.getPreferedGroupSize() - 1 && list.size() <= this.getPreferedGroupSize() + 1)
                {
                    breedchance = 25;
                    this.setHappiness(this.getHappiness() + 1);
                }
                else if (list.size() <= this.getPreferedGroupSize() - 3 || list.size() >= this.getPreferedGroupSize() + 3)
                {
                    this.setHappiness(this.getHappiness() - 2);
                }
                
                // Wild love needs 2 to 12 counted, an adult not already in love, and a growing age
                // of 0. It succeeds when happiness plus chance is at least nextInt(100). Example:
                // happiness 10 with chance 25 succeeds 36 times in 100.
                if (list.size() >= 2 && list.size() <= this.getPreferedGroupSize() * 2 && Config.enableWildBreeding && !this.func_70631_g_() && !this.func_70880_s() && this.func_70874_b() == 0)
                {
                    // Negative happiness can block wild love entirely. Happiness -30 with chance
                    // 25 gives -5, which no nextInt(100) result can meet. A sum of 99 or more
                    // always succeeds.
                    if (this.getHappiness() + breedchance >= random.nextInt(100))
                    {
                        this.func_146082_f(null);
                    }
                }
            }
            
            this.groupTimer = random.nextInt(10);
        }
        
        if (Config.enableAdvancedStats)
        {
            // The counter advances only while Config.enableAdvancedStats is on. Foals and adults
            // both count, and getGrowthSize reads this same counter, so with advanced stats off a
            // foal's growth size does not advance.
            int i = this.getOldAge();
            ++i;
            this.setOldAge(i);
            
            // Old-age death fires only when the counter equals ageMax exactly, so a loaded value
            // already past 720000 never triggers it.
            if (i == ageMax && Config.enableOldAge)
            {
                this.func_70106_y();
            }
            
            // Hunger falls by max health / 50000 per call. At max health 25 that is 0.0005, so a
            // full 80 lasts 160000 calls.
            this.setHunger(this.getHunger() - this.func_110138_aP() / 50000.0F);
            
            // Starvation deals 1 damage and refills hunger to 3, so the next hit comes only after
            // that buffer drains (6000 calls at max health 25).
            if (this.getHunger() <= 0.0F && Config.enableStarvation)
            {
                this.func_70665_d(DamageSource.field_76366_f, 1.0F);
                this.setHunger(3.0F);
                // Each starvation hit costs 10 happiness on top of the damage.
                this.setHappiness(this.getHappiness() - 10);
            }
        }
        
        // Server side only, about once in 900 calls, and not while dying: healing 1 point costs 4
        // hunger and requires more than 3.
        if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(900) == 0 && this.field_70725_aQ == 0 && this.getHunger() > 3.0F && this.func_110143_aJ() < this.func_110138_aP())
        {
            this.func_70691_i(1.0F);
            // The guard only needs hunger above 3, so healing can leave it below zero. Example:
            // 3.5 drops to -0.5, which the starvation check then meets on its next run.
            this.setHunger(this.getHunger() - 4.0F);
        }
    }
    
    @Override
    protected void func_175505_a(EntityPlayer player, ItemStack stack)
    {
        if (Config.enableAdvancedStats)
        {
            float newHunger = 0.0F;
            int newHappiness = 5;
            
            // Food value is heal plus heal times saturation. It is added to hunger, capped by
            // setHunger, and to happiness, truncated. Other items count as grass instead.
            if (stack.func_77973_b() instanceof ItemFood)
            {
                ItemFood eatenFood = (ItemFood)stack.func_77973_b();
                // Example: heal 4 with saturation 0.3 adds 5.2. Happiness is truncated after the
                // sum, so 10 becomes 15 and -10 becomes -4, not -5.
                newHunger = this.getHunger() + (eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack));
                newHappiness = (int)(this.getHappiness() + (eatenFood.func_150905_g(stack) + eatenFood.func_150905_g(stack) * eatenFood.func_150906_h(stack)));
                this.setHunger(newHunger);
                this.setHappiness(newHappiness);
            }
            else
            {
                // Any other item counts as grass: +4 hunger and +1 happiness through
                // func_70615_aA. newHappiness stays 5 for the temper step.
                this.func_70615_aA();
            }
            
            // Temper grows by newHappiness plus 5 to 9. For ItemFood, newHappiness is the horse's
            // whole happiness after eating, and for other items it stays 5. Reaching getMaxTemper
            // makes this player the owner.
            if (!this.isTame() && this.getTemper() < this.getMaxTemper())
            {
                // The step follows the horse's happiness after eating. A result of 20 adds 25 to
                // 29. At -40 the step is -35 to -31, and increaseTemper stops temper at 0.
                this.increaseTemper(newHappiness + this.field_70146_Z.nextInt(5) + 5);
                
                if (this.getTemper() >= this.getMaxTemper())
                {
                    // Taming sets the owner but leaves panic in place until the next setupTamedAI,
                    // which runs from func_70636_d or on load.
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
                double velX = this.field_70146_Z.nextGaussian() * 0.025D;
                double velY = this.field_70146_Z.nextGaussian() * 0.025D;
                double velZ = this.field_70146_Z.nextGaussian() * 0.025D;
                this.func_184185_a(SoundEvents.field_187711_cp, 1.0F, (this.field_70146_Z.nextFloat() - this.field_70146_Z.nextFloat()) * 0.2F + 1.0F);
                this.field_70170_p.func_175688_a(EnumParticleTypes.SPELL, this.field_70165_t + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, this.field_70163_u + 0.5D + this.field_70146_Z.nextFloat() * this.field_70131_O, this.field_70161_v + this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F - this.field_70130_N, velX, velY, velZ);
            }
        }
        
        // The stack shrinks by one on every feed, also with advanced stats off, unless
        // player.field_71075_bZ.field_75098_d is set.
        if (!player.field_71075_bZ.field_75098_d)
        {
            stack.func_190920_e(stack.func_190916_E() - 1);
        }
    }
    
    @Override
    public void func_70615_aA()
    {
        this.setHunger(this.getHunger() + 4.0F);
        this.setHappiness(this.getHappiness() + 1);
    }
    
    /**
     * Returns the synced variant: the low byte is the coat and the second byte the marking.
     */
    public int getHorseVariant()
    {
        return this.field_70180_af.func_187225_a(VARIANT).intValue();
    }
    
    public void setHorseVariant(int variant)
    {
        this.field_70180_af.func_187227_b(VARIANT, Integer.valueOf(variant));
    }
    
    @SideOnly(Side.CLIENT)
    private void setHorseTexturePaths()
    {
        // The low byte modulo 7 picks the plain coat, and the second byte modulo 5 picks the
        // marking. Marking 0 has no texture and an empty abbreviation. The third layer, armour,
        // stays empty.
        int variant = this.getHorseVariant();
        // Example: variant 258 has low byte 2 and second byte 1, so coat index 2 and marking index
        // 1 build the prefix "horse/hchwo_". Masking before the modulo keeps both indices
        // non-negative, so any int variant, even a negative or loaded one, maps to a valid entry.
        int textureIndex = (variant & 255) % 7;
        int markingIndex = ((variant & 65280) >> 8) % 5;
        this.horseTexturesArray[0] = HORSE_TEXTURES[textureIndex];
        this.horseTexturesArray[1] = HORSE_MARKING_TEXTURES[markingIndex];
        this.horseTexturesArray[2] = null;
        this.texturePrefix = "horse/" + HORSE_TEXTURES_ABBR[textureIndex] + HORSE_MARKING_TEXTURES_ABBR[markingIndex];
        this.textureVariant = variant;
    }
    
    /**
     * The cache key of the layered texture, such as "horse/hchwo_" for a chestnut coat with white
     * markings.
     */
    @SideOnly(Side.CLIENT)
    public String getHorseTexture()
    {
        // Paths are built on the first client request and rebuilt whenever the synced variant
        // has changed since.
        if (this.texturePrefix == null || this.textureVariant != this.getHorseVariant())
        {
            this.setHorseTexturePaths();
        }
        
        return this.texturePrefix;
    }
    
    @SideOnly(Side.CLIENT)
    public String[] getVariantTexturePaths()
    {
        if (this.texturePrefix == null || this.textureVariant != this.getHorseVariant())
        {
            this.setHorseTexturePaths();
        }
        
        return this.horseTexturesArray;
    }
    
    /**
     * Nothing in the project gives a horse anything to shear, so shears always find it not
     * shearable.
     */
    @Override
    public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos)
    {
        return false;
    }
    
    @Override
    public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune)
    {
        return new ArrayList<ItemStack>();
    }
    
    @Override
    public int getSex()
    {
        return this.field_70180_af.func_187225_a(SEX).intValue();
    }
    
    @Override
    public void setSex(int sexIn)
    {
        // Any int is accepted. func_70878_b compares sexes only for inequality, so values other
        // than 0 and 1 can still pair with each other.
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
        // Hunger is capped at foodMax. There is no lower bound, so it can go negative.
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
        // No clamp applies here. Breeding limits the value to -5..5 and spawning gives 0 or 1, but
        // a loaded value is kept as stored.
        this.field_70180_af.func_187227_b(TAMABILITY, Integer.valueOf(tamabilityIn));
    }
    
    @Override
    public int getHappiness()
    {
        return this.field_70180_af.func_187225_a(HAPPINESS).intValue();
    }
    
    @Override
    public void setHappiness(int happinessIn)
    {
        // Happiness is always stored within -100..100.
        happinessIn = MathHelper.func_76125_a(happinessIn, -100, 100);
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
    
    @Override
    public int increaseTemper(int amount)
    {
        // Temper always stays within 0..getMaxTemper().
        int i = MathHelper.func_76125_a(this.getTemper() + amount, 0, this.getMaxTemper());
        this.setTemper(i);
        return i;
    }
    
    /**
     * The taming ceiling is AbstractHorse's func_190676_dC, 100 for a horse. EntityZorse
     * overrides func_190676_dC, so its own ceiling is the one taming uses.
     */
    @Override
    public int getMaxTemper()
    {
        return this.func_190676_dC();
    }
    
    @Override
    public boolean isTame()
    {
        // Ownership is the only tame state: isTame and isTamed both read the owner id.
        return this.getOwnerId() != null;
    }
    
    @Override
    public boolean isTamed()
    {
        return this.getOwnerId() != null;
    }
    
    /**
     * Tame state follows only the owner id, so this setter changes nothing. Calling it with false
     * does not untame a horse; only setOwnerId(null) does that.
     */
    @Override
    public void setTamed(boolean tamed)
    {
    }
    
    @Override
    public boolean setTamedBy(EntityPlayer player)
    {
        this.setOwnerId(player.func_110124_au());
        this.setTamed(true);
        // Always reports success. The owner is replaced even when the horse already has one.
        return true;
    }
    
    /**
     * Removes the three switchable tasks and re-adds what the current state calls for, so
     * repeated calls leave no duplicates. Children get panic only. Adults get herding. Adults
     * without an owner also panic, and avoid players at happiness -50 or below. Adults with an
     * owner get neither panic nor avoidance.
     */
    protected void setupTamedAI()
    {
        // The null checks let this run before or after func_184651_r. avoidEntity is only ever
        // created here.
        if (this.avoidEntity == null)
        {
            this.avoidEntity = new EntityAIAvoidEntity<EntityPlayer>(this, EntityPlayer.class, 16.0F, 1.0D, 2.0D);
        }
        
        if (this.aiPanic == null)
        {
            this.aiPanic = new EntityAIPanic(this, 1.25D);
        }
        
        if (this.aiHerd == null)
        {
            this.aiHerd = new EntityAIHerdMovement(this, 1.25D);
        }
        
        this.field_70714_bg.func_85156_a(this.avoidEntity);
        this.field_70714_bg.func_85156_a(this.aiPanic);
        this.field_70714_bg.func_85156_a(this.aiHerd);
        
        if (this.func_70631_g_())
        {
            // A foal gets panic at priority 1 but no herding; herding is added only once it is an
            // adult.
            this.field_70714_bg.func_75776_a(1, this.aiPanic);
            return;
        }
        
        // Herding goes back in at priority 2, the same slot that func_184651_r uses.
        this.field_70714_bg.func_75776_a(2, this.aiHerd);
        
        if (!this.isTame())
        {
            // One hit from happiness 0 lands at exactly -50, since func_70097_a subtracts 50.
            // That is enough to add avoidance on the next rebuild.
            if (this.getHappiness() <= -50)
            {
                this.field_70714_bg.func_75776_a(6, this.avoidEntity);
            }
            
            this.field_70714_bg.func_75776_a(1, this.aiPanic);
        }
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
     * Foal scale from 0 at birth to 1. 1 - (childAge + oldAge)/childAge equals oldAge / 96000, so
     * 24000 gives 0.25. This relies on oldAge starting at 0 for a foal.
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
        else
        {
            return 1.0F;
        }
    }
    
    /**
     * Horses keep to small herds; 6 is the herd size this horse is happiest in.
     */
    @Override
    public int getPreferedGroupSize()
    {
        return 6;
    }
    
    @Override
    public float getFoodMax()
    {
        return foodMax;
    }
    
    public boolean isEdible(ItemStack stack)
    {
        // Same rule as func_70877_b, but stack must not be null here.
        return TEMPTATION_ITEMS.contains(stack.func_77973_b());
    }
    
    @Override
    public boolean isEdible(EntityItem entityitem)
    {
        // Uses the same set as the stack overload, read from the dropped item's stack.
        return TEMPTATION_ITEMS.contains(entityitem.func_92059_d().func_77973_b());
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
    
    /**
     * Called when the mob is attacked.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount)
    {
        // Every damage call costs 50 happiness before super decides whether the damage applies.
        // From 0, one hit reaches -50, which adds player avoidance at the next setupTamedAI for an
        // adult without an owner.
        this.setHappiness(this.getHappiness() - 50);
        return super.func_70097_a(damageSource, amount);
    }
    
    @Override
    public boolean func_70652_k(Entity entityIn)
    {
        // Reads the attribute registered in func_110147_ax, whose base is 2.0.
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
            if (i > 0 && entityIn instanceof EntityLivingBase)
            {
                ((EntityLivingBase)entityIn).func_70653_a(this, i * 0.5F, MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(this.field_70177_z * 0.017453292F));
                // Horizontal motion is cut to 60 percent only when a knockback bonus was applied.
                this.field_70159_w *= 0.6D;
                this.field_70179_y *= 0.6D;
            }

            int j = EnchantmentHelper.func_90036_a(this);

            if (j > 0)
            {
                // Sets the target on fire for 4 times j.
                entityIn.func_70015_d(j * 4);
            }

            if (entityIn instanceof EntityPlayer)
            {
                EntityPlayer entityplayer = (EntityPlayer)entityIn;
                ItemStack itemstack = this.func_184614_ca();
                ItemStack itemstack1 = entityplayer.func_184587_cr() ? entityplayer.func_184607_cu() : null;

                if (itemstack != null && itemstack1 != null && itemstack.func_77973_b() instanceof ItemAxe && itemstack1.func_77973_b() == Items.field_185159_cQ)
                {
                    // Chance is 0.25 plus 0.05 per level from func_185293_e. A hit puts
                    // Items.field_185159_cQ on a cooldown of 100.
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
     * Stores the mate's values for createChild, which runs later without a reference to the mate.
     * A mate outside the EntityImprovedHorse family makes this horse count its own values for
     * both parents.
     */
    @Override
    public void getOtherParentData(IEntityAdvanced parent)
    {
        if (parent instanceof EntityImprovedHorse)
        {
            EntityImprovedHorse otherParent = (EntityImprovedHorse)parent;
            this.parentTamability = otherParent.getTamability();
            // The mate's max health is copied at the moment of mating; later changes to the mate
            // do not reach the foal.
            this.parentMaxHealth = otherParent.func_110138_aP();
        }
        else
        {
            // Example: own tamability 3 with no usable mate makes the createChild mean 3, before
            // the roll of 1 or 2.
            this.parentTamability = this.getTamability();
            this.parentMaxHealth = this.func_110138_aP();
        }
    }
}
