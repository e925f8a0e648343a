/*
 * Defines a tameable cattle breed whose spawn, breeding and per-tick update all adjust stats kept
 * by the EntityImprovedCow base: sex, tamability, hunger, happiness, milk, age and health. A
 * natural spawn rolls those stats in func_180482_a. Mating with a partner goes through
 * func_90011_a, while a timed pregnancy in func_70636_d later calls createChild, using the other
 * parent's values stored on this animal. Both breeding paths blend the parents' stats, may yield
 * an EntityAfricanAurochs when inherited tamability turns negative, and mark the calf tamed to
 * nearby players. Each tick func_70636_d also refills milk, runs a periodic herd check and drains
 * hunger.
 */
package solneria.mod.entity.passive;

import solneria.mod.entity.IEntityAdvancedMilkable;
import solneria.mod.util.Config;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;

public class EntitySanga extends EntityImprovedCow
{
    /**
     * Counts ticks toward the next herd check in func_70636_d. Reaching 750 triggers the check,
     * after which it is reset to a random 0 to 9, so the gap between checks varies from 741 to 750
     * ticks.
     */
    private int groupTimer = 0;
    
    public EntitySanga(World worldIn)
    {
        super(worldIn);
    }
    
    @Override
    public String getZoopediaName()
    {
        return "Sanga";
    }
    
    /**
     * Initialize this creature.
     */
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        // The base setup runs first, so every stat set below overrides whatever it chose for that
        // stat.
        super.func_180482_a(difficulty, livingdata);
        int randroll = this.field_70146_Z.nextInt(2);
        
        // Sex is rolled only when Config.enableSexes is on; otherwise the value left by the base
        // setup stands.
        if (Config.enableSexes)
        {
            if (randroll == 1)
            {
                this.field_70180_af.func_187227_b(SEX, 1);
            }
            else
            {
                this.field_70180_af.func_187227_b(SEX, 0);
            }
            
            randroll = this.field_70146_Z.nextInt(2);
        }
        
        // Starting tamability is 0 or 1 with equal odds, from a fresh roll.
        randroll = this.field_70146_Z.nextInt(2);
        
        if (randroll == 1)
        {
            this.field_70180_af.func_187227_b(TAMABILITY, 1);
        }
        else
        {
            this.field_70180_af.func_187227_b(TAMABILITY, 0);
        }
        
        this.setHunger(foodMax);
        this.setHappiness(0);
        // Two rolls of 0-4 and 0-5 sum to 0-9, and the clamp lifts 0-2 up to 3, so max milk is 3
        // to 9, with low sums piling up at 3. The animal starts with a full udder and the refill
        // timer at zero.
        this.setMaxMilk(MathHelper.func_76125_a(this.field_70146_Z.nextInt(5) + this.field_70146_Z.nextInt(6), 3, 9));
        this.setCurMilk(this.getMaxMilk());
        this.setMilkTimer(0);
        
        // One spawn in five is a calf: growing age is set to childAge and old age restarts at 0.
        if (this.field_70146_Z.nextInt(5) == 0)
        {
            this.func_70873_a(childAge);
            this.setOldAge(0);
        }
        
        // The health attribute base comes from getModifiedMaxHealth (20 to 28), and the next line
        // sets current health to that maximum, so the animal spawns unhurt.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.getModifiedMaxHealth());
        this.func_70606_j(this.func_110138_aP());
        this.setupTamedAI();
        return livingdata;
    }

    @Override
    public EntityCow func_90011_a(EntityAgeable ageable)
    {
        // The partner must implement IEntityAdvancedMilkable; any other EntityAgeable makes this
        // cast throw ClassCastException.
        IEntityAdvancedMilkable entitycow = (IEntityAdvancedMilkable) ageable;
        // Calf tamability is the integer mean of both parents, then moved by 1 or 2: down when
        // both parents are wild, up when either is tame. Example: parents at 3 and 0 give 1, and
        // two wild parents then yield 0 or -1. The clamp below keeps the result in -5..5.
        int newTamability = (entitycow.getTamability() + this.getTamability()) / 2;
        int randroll = this.field_70146_Z.nextInt(2) + 1;
        
        if (!this.isTame() && !entitycow.isTame())
        {
            newTamability = newTamability - randroll;
        }
        else
        {
            newTamability = newTamability + randroll;
        }
        
        newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
        IEntityAdvancedMilkable entitynewcow;
        
        // A negative tamability yields an aurochs only if a parent's class is not exactly
        // EntitySanga, or if Config.reversion is on. Two plain EntitySanga parents without
        // reversion always yield an EntitySanga.
        if (newTamability < 0 && (ageable.getClass() != EntitySanga.class || this.getClass() != EntitySanga.class || Config.reversion))
        {
            entitynewcow = new EntityAfricanAurochs(this.field_70170_p);
        }
        else
        {
            entitynewcow = new EntitySanga(this.field_70170_p);
        }
        
        // Each player within 9 blocks of this parent's box is set as owner in turn, so the last
        // one listed owns the tamed calf. With no player near, owner and tamed flag are left
        // untouched.
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
        
        for (Entity player : players)
        {
            if (player != null)
            {
                entitynewcow.setOwnerId(player.getPersistentID());
                entitynewcow.setTamed(true);
            }
        }
        
        entitynewcow.setTamability(newTamability);
        
        if (Config.newHorseBreeding)
        {
            // Example: parents with 24 and 26 health sum to 50. Dividing by 1.5 gives 33.3, adding
            // up to 0.5 rounds to 33 or 34, and the clamp below cuts that to 30. Results always
            // land between 20 and 30.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
            entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
            
            if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() > 30.0D)
            {
                entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
            }
            
            if (entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111125_b() < 20.0D)
            {
                entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
            }
            
            // Milk capacity is the parents' integer mean, shifted by -1, 0 or +1 one time in
            // three, then clamped to 3..6. A calf bred this way therefore never exceeds 6, while a
            // spawned animal can reach 9. The calf starts with an empty udder.
            entitynewcow.setMaxMilk((this.getMaxMilk() + entitycow.getMaxMilk()) / 2);
            
            if (this.field_70146_Z.nextInt(3) == 0)
            {
                entitynewcow.setMaxMilk(entitynewcow.getMaxMilk() + this.field_70146_Z.nextInt(3) - 1);
            }
            
            entitynewcow.setMaxMilk(MathHelper.func_76125_a(entitynewcow.getMaxMilk(), 3, 6));
            entitynewcow.setMilkTimer(0);
            entitynewcow.setCurMilk(0);
        }
        else
        {
            // Without Config.newHorseBreeding, health is the unclamped mean of both parents and a
            // fresh 20-28 roll, and milk capacity is not set here.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + ageable.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.getModifiedMaxHealth();
            entitynewcow.getEntityAttribute(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
        }
        
        if (Config.enableSexes)
        {
            entitynewcow.setSex(this.field_70146_Z.nextInt(2));
        }
        
        // Hunger starts full and happiness at zero on both breeding paths.
        entitynewcow.setHunger(foodMax);
        entitynewcow.setHappiness(0);
        return (EntityCow)entitynewcow;
    }
    
    /**
     * Returns 20 plus two 0-4 rolls, so 20 to 28 with 24 most likely; each call rolls anew.
     */
    private float getModifiedMaxHealth()
    {
        return 20.0F + this.field_70146_Z.nextInt(5) + this.field_70146_Z.nextInt(5);
    }
    
    @Override
    public EntityCow createChild()
    {
        // Mirrors func_90011_a for a pregnancy birth, reading the other parent from
        // parentTamability, parentMaxHealth and parentMaxMilk stored on this animal. The
        // tamability shift depends only on whether this animal is tame, and the aurochs check
        // looks only at this animal's own class.
        int newTamability = (this.parentTamability + this.getTamability()) / 2;
        int randroll = this.field_70146_Z.nextInt(2) + 1;
        
        if (this.isTame())
        {
            newTamability = newTamability + randroll;
        }
        else
        {
            newTamability = newTamability - randroll;
        }
        
        newTamability = MathHelper.func_76125_a(newTamability, -5, 5);
        IEntityAdvancedMilkable entitynewcow;
        
        if (newTamability < 0 && (this.getClass() != EntitySanga.class || Config.reversion))
        {
            entitynewcow = new EntityAfricanAurochs(this.field_70170_p);
        }
        else
        {
            entitynewcow = new EntitySanga(this.field_70170_p);
        }
        
        List<EntityPlayer> players = this.field_70170_p.func_72872_a(EntityPlayer.class, this.func_174813_aQ().func_186662_g(9.0D));
        
        for (Entity player : players)
        {
            if (player != null)
            {
                entitynewcow.setOwnerId(player.getPersistentID());
                entitynewcow.setTamed(true);
            }
        }
        
        entitynewcow.setTamability(newTamability);
        // Casting to EntityCow requires both EntitySanga and EntityAfricanAurochs to be EntityCow
        // subclasses. The health attribute is reached through that cast here, rather than through
        // the interface as in func_90011_a.
        EntityCow entityreturncow = (EntityCow)entitynewcow;
        
        if (Config.newHorseBreeding)
        {
            // The same 20..30 health rule and 3..6 milk rule as in func_90011_a, with
            // parentMaxHealth and parentMaxMilk standing for the other parent.
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth;
            entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(Math.round(healthSum / 1.5D + this.field_70146_Z.nextDouble() * 0.5D));
            
            if (entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() > 30.0D)
            {
                entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
            }
            
            if (entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() < 20.0D)
            {
                entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20.0D);
            }
            
            entitynewcow.setMaxMilk((this.getMaxMilk() + this.parentMaxMilk) / 2);
            
            if (this.field_70146_Z.nextInt(3) == 0)
            {
                entitynewcow.setMaxMilk(entitynewcow.getMaxMilk() + this.field_70146_Z.nextInt(3) - 1);
            }
            
            entitynewcow.setMaxMilk(MathHelper.func_76125_a(entitynewcow.getMaxMilk(), 3, 6));
            entitynewcow.setMilkTimer(0);
            entitynewcow.setCurMilk(0);
        }
        else
        {
            double healthSum = this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b() + this.parentMaxHealth + this.getModifiedMaxHealth();
            entityreturncow.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(healthSum / 3.0D);
        }
        
        if (Config.enableSexes)
        {
            entitynewcow.setSex(this.field_70146_Z.nextInt(2));
        }
        
        entitynewcow.setHunger(foodMax);
        entitynewcow.setHappiness(0);
        return entityreturncow;
    }

    @Override
    public void func_70636_d()
    {
        // Once set, the pregnancy counter rises by one per tick until it reaches pregnancyLength.
        // At that point the child is built and the counter is cleared. With Config.enablePregnancy
        // off, the counter is ignored.
        if (Config.enablePregnancy && this.getPregnancyTime() > 0)
        {
            int pregnancy = this.getPregnancyTime();
            
            if (pregnancy >= pregnancyLength)
            {
                EntityAgeable entityageable = this.createChild();
                BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(this, this, entityageable);
                // A Forge listener may cancel the birth, or replace or null the child through the
                // event.
                // A cancelled birth ends the pregnancy and returns before super.func_70636_d, so
                // nothing else runs this tick.
                if (MinecraftForge.EVENT_BUS.post(event))
                {
                    this.func_70873_a(6000);
                    this.func_70875_t();
                    this.setPregnancyTime(0);
                    return;
                }
                
                // A listener may have replaced or nulled the child. A null child still clears the
                // pregnancy below, but nothing spawns.
                entityageable = event.getChild();
                
                if (entityageable != null)
                {
                    this.func_70873_a(6000);
                    this.func_70875_t();
                    // The newborn gets this animal's child age and appears at the mother's
                    // position with zero yaw and pitch.
                    entityageable.func_70873_a(this.getChildAge());
                    entityageable.func_70012_b(this.field_70165_t, this.field_70163_u, this.field_70161_v, 0.0F, 0.0F);
                    this.field_70170_p.func_72838_d(entityageable);
                    Random random = this.func_70681_au();
                    
                    // Seven heart particles spawn at random points within the mother's width on
                    // each side and from 0.5 to 0.5 plus her height above her feet, each with a
                    // small Gaussian drift.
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
                    
                    // An experience orb worth 1 to 7 spawns only when the doMobLoot game rule is
                    // on and the mother is tame.
                    if (this.field_70170_p.func_82736_K().func_82766_b("doMobLoot") && this.isTame())
                    {
                        this.field_70170_p.func_72838_d(new EntityXPOrb(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v, random.nextInt(7) + 1));
                    }
                }
                
                this.setPregnancyTime(0);
            }
            else
            {
                this.setPregnancyTime(pregnancy + 1);
            }
        }
        
        super.func_70636_d();
        // Each tick adds max milk to the timer, and every 10000 gains one unit of milk. Example:
        // max milk 5 needs 2000 ticks per unit, so higher-capacity animals refill faster. The
        // timer resets to 0 even when the udder is already full.
        this.setMilkTimer(this.getMilkTimer() + this.getMaxMilk());
        
        if (this.getMilkTimer() >= 10000)
        {
            if (this.getCurMilk() < this.getMaxMilk())
            {
                this.setCurMilk(this.getCurMilk() + 1);
            }
            
            this.setMilkTimer(0);
        }
        
        this.groupTimer++;
        
        if (this.groupTimer >= 750)
        {
            this.setupTamedAI();
            Random random = this.func_70681_au();
            
            if (Config.enableAdvancedStats)
            {
                // The herd is every EntityImprovedCow within 8 blocks. Matching
                // getPreferedGroupSize exactly gives +3 happiness and a 50 breed bonus. Being
                // within one gives +1 and 25. Being off by 3 or more may cost 1 happiness, and
                // being off by exactly 2 changes nothing.
                List<EntityAnimal> list = this.field_70170_p.func_72872_a(EntityImprovedCow.class, this.func_174813_aQ().func_186662_g(8.0D));
                int breedchance = 0;
                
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
                    this.setHappiness(this.getHappiness() - random.nextInt(2));
                }
                
                // Wild breeding needs a herd of 2 up to twice the preferred size,
                // Config.enableWildBreeding, passing the func_70631_g_, func_70880_s and
                // func_70874_b checks, and happiness plus bonus at least a 0-99 roll. When all
                // hold, func_146082_f is called with no player.
                if (list.size() >= 2 && list.size() <= this.getPreferedGroupSize() * 2 && Config.enableWildBreeding && !this.func_70631_g_() && !this.func_70880_s() && this.func_70874_b() == 0 && this.getHappiness() + breedchance >= random.nextInt(100))
                {
                    this.func_146082_f(null);
                }
            }
            
            this.groupTimer = random.nextInt(10);
        }
        
        if (Config.enableAdvancedStats)
        {
            // Old age rises by one per tick, and func_70106_y is called only on the tick it equals
            // ageMax while Config.enableOldAge is on.
            int i = this.getOldAge();
            ++i;
            this.setOldAge(i);
            
            if (i == ageMax && Config.enableOldAge)
            {
                this.func_70106_y();
            }
            
            // Each tick hunger drops by (func_110138_aP + max milk + biome term + strength) /
            // 50000, and a biome tagged HOT but not WET lowers that sum by 6. Example: 25 + 5 + 0
            // + 0 = 30 drains 0.0006 per tick, or 0.72 over 1200 ticks.
            int hunger = 0;
            Biome biome = this.field_70170_p.func_180494_b(new BlockPos(this));
            
            if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.HOT) && !BiomeDictionary.hasType(biome, BiomeDictionary.Type.WET))
            {
                hunger = hunger - 6;
            }
            
            this.setHunger(this.getHunger() - (this.func_110138_aP() + this.getMaxMilk() + hunger + this.getStrength()) / 50000.0F);
            
            // At zero hunger with Config.enableStarvation, the animal takes 1 damage from
            // field_76366_f, has hunger reset to 3 and loses 10 happiness. The next hit comes only
            // after those 3 points drain again.
            if (this.getHunger() <= 0.0F && Config.enableStarvation)
            {
                this.func_70665_d(DamageSource.field_76366_f, 1.0F);
                this.setHunger(3.0F);
                this.setHappiness(this.getHappiness() - 10);
            }
        }
        
        // Runs on the server only, with a 1 in 900 chance per tick. It requires field_70725_aQ at
        // 0, hunger above 3 and func_110143_aJ below func_110138_aP, and then func_70691_i gets 1
        // at a cost of 4 hunger.
        if (!this.field_70170_p.field_72995_K && this.field_70146_Z.nextInt(900) == 0 && this.field_70725_aQ == 0 && this.getHunger() > 3.0F && this.func_110143_aJ() < this.func_110138_aP())
        {
            this.func_70691_i(1.0F);
            this.setHunger(this.getHunger() - 4.0F);
        }
    }
    
    /**
     * Called when the mob is attacked.
     */
    @Override
    public boolean func_70097_a(DamageSource damageSource, float amount)
    {
        // Every hit costs 50 happiness, including one from field_76367_g, which is then refused by
        // returning false before the base class sees it.
        this.setHappiness(this.getHappiness() - 50);
        if (damageSource == DamageSource.field_76367_g)
            return false;
        return super.func_70097_a(damageSource, amount);
    }
}
