/*
 * Spawns adult animals through GameTest, sets their stats directly, then ticks the world or calls
 * the entity's own save, load, hurt and attack methods. Each result is compared with numbers
 * worked out from the rules: the herd check's happiness change, death at the old-age limit, hunger
 * drain and its hot-dry term, starvation and healing, stats kept across save and load, and what
 * hits and attacks cost.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.passive.EntityImprovedMooshroom;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntitySanga;
import solneria.mod.entity.passive.EntityZorse;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

/**
 * The herd check, old age, hunger and starvation each tick; save and load; hurt
 * and attack.
 */
public class DailyLifeTest extends GameTest
{
    /**
     * Spawns herdSize adults 1.5 blocks apart along x at depth z, each at -60 happiness, ticks 750
     * times and returns the first one's happiness. Starting at -60 keeps any change clear of the
     * -100 floor seen in the hurt test, so the result minus -60 is the herd check's change.
     */
    private int happinessAfterHerdCheck(String id, int herdSize, double z)
    {
        IEntityAdvanced first = null;

        for (int i = 0; i < herdSize; ++i)
        {
            IEntityAdvanced animal = this.spawnAdult(id, i * 1.5D, z, 0);
            animal.setHappiness(-60);
            // Only the first animal is read; the rest are spawned as its herd.
            first = first == null ? animal : first;
        }

        this.tick(750);
        return first.getHappiness();
    }

    @Test
    void aHerdOfItsPreferredSizeRaisesHappinessAtTheHerdCheck()
    {
        // Callers put each herd 100 blocks further along z, apart from the others; a herd of the
        // preferred size (4 pigs, 4 sheep, 5 sanga, 6 horses) gives -60 + 3 = -57.
        assertEquals(-57, this.happinessAfterHerdCheck("pig", 4, 0.0D));
        assertEquals(-57, this.happinessAfterHerdCheck("sheep", 4, 100.0D));
        assertEquals(-57, this.happinessAfterHerdCheck("sanga", 5, 200.0D));
        assertEquals(-57, this.happinessAfterHerdCheck("horse", 6, 300.0D));
    }

    @Test
    void theHerdSizeBandsOfAPig()
    {
        // Pig bands around the preferred four: one short gives +1, two short gives 0, and a lone
        // pig loses 2.
        assertEquals(-59, this.happinessAfterHerdCheck("pig", 3, 0.0D), "one short of preferred");
        assertEquals(-60, this.happinessAfterHerdCheck("pig", 2, 100.0D), "two short changes nothing");
        assertEquals(-62, this.happinessAfterHerdCheck("pig", 1, 200.0D), "alone");
    }

    @Test
    void oldAgeKillsOnlyOnTheTickTheCounterReachesAgeMax()
    {
        EntityImprovedPig old = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        // Set to ageMax - 1, this counter lands on ageMax during the single tick, so this pig must
        // die; the second pig already starts at ageMax, so its counter never lands on it and it
        // lives.
        old.setOldAge(EntityImprovedPig.ageMax - 1);
        EntityImprovedPig past = this.spawnAdult("pig", 40.0D, 0.0D, 0);
        past.setOldAge(EntityImprovedPig.ageMax);
        this.tick(1);
        assertFalse(old.func_70089_S());
        assertTrue(past.func_70089_S());
    }

    @Test
    void hungerDrainsAndStarvationHurtsAndResetsHungerToThree()
    {
        EntityImprovedSheep sheep = this.spawnAdult("sheep", 0.0D, 0.0D, 0);
        sheep.setHunger(20.0F);
        this.tick(100);
        // The per-tick drain is (func_110138_aP() + max milk) / 50000, so 100 ticks cost that
        // times 100; a sum of 10 would drain 0.02.
        float drain = (sheep.func_110138_aP() + sheep.getMaxMilk()) / 50000.0F * 100.0F;
        assertEquals(20.0F - drain, sheep.getHunger(), 0.001F);

        float health = sheep.func_110143_aJ();
        // Hunger just above zero empties within one tick and starves the sheep: 1 damage, hunger
        // reset to 3, and happiness ending at -10.
        sheep.setHunger(0.0001F);
        this.tick(1);
        assertEquals(health - 1.0F, sheep.func_110143_aJ(), 0.001F);
        assertEquals(3.0F, sheep.getHunger(), 0.001F);
        assertEquals(-10, sheep.getHappiness());

        // About one tick in 900 a fed animal heals 1 for 4 hunger.
        sheep.setHunger(40.0F);
        // Over 18000 ticks, about 20 chances at one in 900, health must climb back, and hunger
        // must fall more than 3.9 below the plain drain, showing at least one heal spent its 4
        // hunger; 3.9 rather than 4 allows for float rounding.
        this.tick(18000);
        assertTrue(sheep.func_110143_aJ() > health - 1.0F);
        assertTrue(sheep.getHunger() < 40.0F - 18000 * drain / 100.0F - 3.9F);
    }

    @Test
    void aSangaDrainsLessInAHotDryBiome()
    {
        // plainDrain is measured first so the desert run is compared with this same animal's rate.
        EntitySanga plain = this.spawnAdult("sanga", 0.0D, 0.0D, 0);
        plain.setHunger(20.0F);
        this.tick(1000);
        float plainDrain = 20.0F - plain.getHunger();

        Biome desert = new Biome("desert");
        // The biome must carry both HOT and DRY for the lower drain; it is set on the world before
        // the second 1000 ticks.
        BiomeDictionary.addTypes(desert, BiomeDictionary.Type.HOT, BiomeDictionary.Type.DRY);
        this.world.setBiome(desert);
        plain.setHunger(20.0F);
        this.tick(1000);
        // The hot term takes 6 off the numerator: 6 / 50000 a tick.
        assertEquals(plainDrain - 0.12F, 20.0F - plain.getHunger(), 0.01F);
    }

    @Test
    void everyStatTheOwnerAndThePregnancySurviveASaveAndLoad()
    {
        // Sex 1 goes in through spawnAdult, and each stat gets a different value, so a field read
        // back into the wrong stat would show.
        EntitySanga sanga = this.spawnAdult("sanga", 0.0D, 0.0D, 1);
        sanga.setTamedBy(this.player);
        sanga.setHunger(12.5F);
        sanga.setHappiness(-42);
        sanga.setTamability(-3);
        sanga.setTemper(17);
        sanga.setOldAge(1234);
        sanga.setMaxMilk(7);
        sanga.setCurMilk(4);
        sanga.setPregnancyTime(321);
        NBTTagCompound compound = new NBTTagCompound();
        sanga.func_189511_e(compound);

        // The copy is made from the registered id, as GameTest's spawn does, and then reads the
        // saved tag.
        EntitySanga loaded = (EntitySanga)EntityList.func_188429_b(new ResourceLocation("solneria", "sanga"), this.world);
        loaded.func_70020_e(compound);
        assertEquals(1, loaded.getSex());
        assertEquals(12.5F, loaded.getHunger());
        assertEquals(-42, loaded.getHappiness());
        assertEquals(-3, loaded.getTamability());
        assertEquals(17, loaded.getTemper());
        assertEquals(1234, loaded.getOldAge());
        assertEquals(7, loaded.getMaxMilk());
        assertEquals(4, loaded.getCurMilk());
        assertEquals(321, loaded.getPregnancyTime());
        // The owner comes back as the player's UUID.
        assertEquals(this.player.func_110124_au(), loaded.getOwnerId());

        EntityZorse zorse = this.spawnAdult("zorse", 40.0D, 0.0D, 1);
        // 1286 is only a value to compare; tamability, never set here, must come back equal to the
        // value the zorse spawned with.
        zorse.setHorseVariant(1286);
        zorse.setTamedBy(this.player);
        zorse.setPregnancyTime(99);
        NBTTagCompound horse = new NBTTagCompound();
        zorse.func_189511_e(horse);
        EntityZorse loadedZorse = (EntityZorse)EntityList.func_188429_b(new ResourceLocation("solneria", "zorse"), this.world);
        loadedZorse.func_70020_e(horse);
        assertEquals(1286, loadedZorse.getHorseVariant());
        assertEquals(99, loadedZorse.getPregnancyTime());
        assertEquals(zorse.getTamability(), loadedZorse.getTamability());
        assertEquals(this.player.func_110124_au(), loadedZorse.getOwnerId());
    }

    @Test
    void theOtherParentIsSavedApartFromTheOwner()
    {
        // mate is a fresh random UUID that no entity in the world has.
        UUID mate = UUID.randomUUID();
        EntityImprovedPig pig = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        EntityImprovedSheep sheep = this.spawnAdult("sheep", 40.0D, 0.0D, 0);
        pig.setTamedBy(this.player);
        sheep.setTamedBy(this.player);
        NBTTagCompound pigTag = new NBTTagCompound();
        NBTTagCompound sheepTag = new NBTTagCompound();
        pig.func_189511_e(pigTag);
        sheep.func_189511_e(sheepTag);
        EntityImprovedPig loadedPig = new EntityImprovedPig(this.world);
        EntityImprovedSheep loadedSheep = new EntityImprovedSheep(this.world);
        loadedPig.func_70020_e(pigTag);
        loadedSheep.func_70020_e(sheepTag);
        // Without a ParentUUID key the loaded animals have no other parent, although they have an
        // owner.
        assertNull(loadedPig.getOtherParent());
        assertNull(loadedSheep.getOtherParent());

        // After ParentUUID is added and the tag is read again, the other parent is mate while the
        // owner stays the player, so the two are kept under separate keys.
        pigTag.func_74778_a("ParentUUID", mate.toString());
        sheepTag.func_74778_a("ParentUUID", mate.toString());
        loadedPig.func_70020_e(pigTag);
        loadedSheep.func_70020_e(sheepTag);
        assertEquals(this.player.func_110124_au(), loadedPig.getOwnerId());
        assertEquals(this.player.func_110124_au(), loadedSheep.getOwnerId());
        assertEquals(mate, loadedPig.getOtherParent());
        assertEquals(mate, loadedSheep.getOtherParent());
    }

    @Test
    void anOldOwnerNameIsConvertedOnLoad()
    {
        // For each of six species, the tag gets an Owner string equal to the name GameTest gives
        // the player; on load it must resolve to that player's UUID.
        for (String id : new String[] {"wild_mooshroom", "mooshroom", "pig", "sheep", "sanga", "horse"})
        {
            Entity animal = this.spawnAdult(id, 0.0D, 0.0D, 0);
            NBTTagCompound compound = new NBTTagCompound();
            animal.func_189511_e(compound);
            compound.func_74778_a("Owner", "Player");
            animal.func_70020_e(compound);
            assertEquals(this.player.func_110124_au(), ((IEntityAdvanced)animal).getOwnerId(), id);
        }
    }

    @Test
    void everyHitCostsFiftyHappinessAndAnAttackHurtsByTheAttackDamage()
    {
        EntityImprovedMooshroom mooshroom = this.spawnAdult("mooshroom", 0.0D, 0.0D, 0);
        // Each hit costs 50: one gives -50, and two more would reach -150 but stop at -100.
        mooshroom.func_70097_a(DamageSource.field_76377_j, 1.0F);
        assertEquals(-50, mooshroom.getHappiness());
        mooshroom.func_70097_a(DamageSource.field_76377_j, 1.0F);
        mooshroom.func_70097_a(DamageSource.field_76377_j, 1.0F);
        assertEquals(-100, mooshroom.getHappiness(), "happiness is held at -100");

        EntitySanga sanga = this.spawnAdult("sanga", 4.0D, 0.0D, 0);
        float health = sanga.func_110143_aJ();
        // This damage source is refused, the call returns false and health is unchanged, yet the
        // sanga still loses 50 happiness, so the cost does not depend on the damage landing.
        assertFalse(sanga.func_70097_a(DamageSource.field_76367_g, 3.0F));
        assertEquals(health, sanga.func_110143_aJ());
        assertEquals(-50, sanga.getHappiness());

        // The sex-1 pig's attack must succeed and take exactly 2 health from the sheep.
        EntityImprovedPig pig = this.spawnAdult("pig", 8.0D, 0.0D, 1);
        EntityLiving target = this.spawnAdult("sheep", 9.0D, 0.0D, 0);
        float before = target.func_110143_aJ();
        assertTrue(pig.func_70652_k(target));
        assertEquals(before - 2.0F, target.func_110143_aJ(), 0.001F);
    }
}
