/*
 * Checks the breeding path from end to end: two animals put in love by the shared player mate
 * through the AI, the carrier counts a pregnancy up to its length and gives birth, or the young
 * comes at once when pregnancy is off. It also covers litter sizes, a Forge BabyEntitySpawnEvent
 * listener cancelling or replacing the newborn, spawn eggs used on an animal, the func_70878_b
 * mate rules, and how func_90011_a inherits tamability, kind, health and milk. Several tests
 * change static pregnancy lengths and Config flags.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.passive.EntityAfricanAurochs;
import solneria.mod.entity.passive.EntityImprovedCow;
import solneria.mod.entity.passive.EntityImprovedHorse;
import solneria.mod.entity.passive.EntityImprovedMooshroom;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntityMouflon;
import solneria.mod.entity.passive.EntitySanga;
import solneria.mod.entity.passive.EntityWildBoar;
import solneria.mod.entity.passive.EntityWildMooshroom;
import solneria.mod.entity.passive.EntityZorse;
import solneria.mod.util.Config;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.init.Items;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Mating through the AI, pregnancy and birth, the spawn egg and mate choice, and
 * the inheritance rules they rest on.
 */
public class BreedingTest extends GameTest
{
    /**
     * This is set only by the test that registers a listener; dropListener unregisters it after
     * each test so that it cannot catch births in later tests.
     */
    private Object listener;

    @AfterEach
    void dropListener()
    {
        if (this.listener != null)
        {
            MinecraftForge.EVENT_BUS.unregister(this.listener);
        }
    }

    /**
     * Both animals are put in love through the same player, and the tests then tick so that the AI
     * does the mating itself.
     */
    private void pair(EntityAgeable mother, EntityAgeable father)
    {
        ((net.minecraft.entity.passive.EntityAnimal)mother).func_146082_f(this.player);
        ((net.minecraft.entity.passive.EntityAnimal)father).func_146082_f(this.player);
    }

    @Test
    void matedSangaCarryAndBearAYoungFromBothParentsStats()
    {
        // Setting the length on EntityImprovedCow also shortens the sanga's pregnancy, as the
        // birth within the 400 ticks run shows.
        EntityImprovedCow.pregnancyLength = 200;
        EntitySanga mother = this.spawnAdult("sanga", 0.0D, 0.0D, 0);
        EntitySanga father = this.spawnAdult("sanga", 5.0D, 0.0D, 1);

        // Both parents are put at the top of their ranges (tamability 5, max health 30, milk 6)
        // and both are owned, so the young can inherit each of these.
        for (EntitySanga parent : new EntitySanga[] {mother, father})
        {
            parent.setTamedBy(this.player);
            parent.setTamability(5);
            parent.setMaxMilk(6);
            parent.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30.0D);
        }

        this.pair(mother, father);
        this.tick(100);
        assertTrue(mother.getPregnancyTime() > 0, "the sex-0 parent carries");
        assertEquals(0, father.getPregnancyTime());
        // The further 300 ticks are more than the 200-tick pregnancy, so the birth has happened by
        // the checks below.
        this.tick(300);

        List<EntitySanga> young = this.others(EntitySanga.class, mother, father);
        assertEquals(1, young.size());
        EntitySanga calf = young.get(0);
        // Growing age has risen from childAge by fewer than the 300 ticks run, so the calf began
        // at childAge rather than as an adult.
        assertTrue(calf.func_70874_b() < EntitySanga.childAge + 300, "born at childAge");
        // Only the mate's stats, kept at mating, bring these to the top of their ranges.
        assertEquals(5, calf.getTamability());
        assertEquals(30.0D, calf.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
        assertTrue(calf.getMaxMilk() >= 5);
        // The owner is passed on from the tamed parents.
        assertEquals(this.player.func_110124_au(), calf.getOwnerId());
    }

    @Test
    void withPregnancyOffTheYoungIsBornAtOnce()
    {
        Config.enablePregnancy = false;
        EntityImprovedMooshroom mother = this.spawnAdult("mooshroom", 0.0D, 0.0D, 0);
        EntityImprovedMooshroom father = this.spawnAdult("mooshroom", 5.0D, 0.0D, 1);
        this.pair(mother, father);
        this.tick(100);
        // The young is counted as EntityWildMooshroom, meaning its tamability came out negative
        // with the parents left as spawned.
        assertEquals(1, this.others(EntityWildMooshroom.class, mother, father).size());
        // A positive growing age on both parents is their cooldown after breeding, and neither is
        // in love any more.
        assertTrue(mother.func_70874_b() > 0 && father.func_70874_b() > 0);
        assertFalse(mother.func_70880_s() || father.func_70880_s());
    }

    @Test
    void aCarrierAlreadyPregnantKeepsHerPregnancyAndHerFirstMatesStats()
    {
        EntityImprovedPig sow = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        EntityImprovedPig boar = this.spawnAdult("pig", 2.0D, 0.0D, 1);
        NBTTagCompound compound = new NBTTagCompound();
        sow.func_189511_e(compound);
        // The sow starts already pregnant, with a stored first-mate tamability of 4, before she
        // mates with a boar of -5.
        compound.func_74768_a("PregnancyTime", 500);
        compound.func_74768_a("ParentTamability", 4);
        sow.func_70020_e(compound);
        boar.setTamability(-5);
        this.pair(sow, boar);
        this.tick(100);
        assertTrue(sow.func_70874_b() > 0 && !sow.func_70880_s() && !boar.func_70880_s(), "they mated");
        // Pregnancy time counts up one per tick: 500 plus the 100 ticks run gives 600, so the new
        // mating neither reset nor restarted it.
        assertEquals(600, sow.getPregnancyTime());
        sow.func_189511_e(compound);
        // The stored value is still 4 and not the new boar's -5.
        assertEquals(4, compound.func_74762_e("ParentTamability"));
    }

    @Test
    void aPigLitterHoldsThreeToFiveAndASheepLitterTwoOrThree()
    {
        EntityImprovedPig.pregnancyLength = 5;
        EntityImprovedPig sow = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        // With a length of 5 and a time of 1, birth comes within a few ticks, well inside the 20
        // run.
        sow.setPregnancyTime(1);
        this.tick(20);
        int piglets = this.others(EntityImprovedPig.class, sow).size();
        assertTrue(piglets >= 3 && piglets <= 5, "piglets " + piglets);
        // Giving birth puts the pregnancy time back to 0.
        assertEquals(0, sow.getPregnancyTime());

        EntityImprovedSheep.pregnancyLength = 5;
        EntityImprovedSheep ewe = this.spawnAdult("sheep", 40.0D, 0.0D, 0);
        ewe.setPregnancyTime(1);
        this.tick(20);
        List<EntityImprovedSheep> lambs = this.others(EntityImprovedSheep.class, ewe);
        assertTrue(lambs.size() == 2 || lambs.size() == 3, "lambs " + lambs.size());
        // Young born of a pregnancy keep their kind's health of 10..15.
        assertTrue(this.others(EntityImprovedPig.class, sow).get(0).func_110138_aP() <= 15.0F);
        assertTrue(lambs.get(0).func_110138_aP() <= 15.0F);
    }

    @Test
    void aListenerCanCancelOrReplaceTheBirth()
    {
        final EntitySanga replacement = new EntitySanga(this.world);
        this.listener = new Object()
        {
            @SubscribeEvent
            public void onBirth(BabyEntitySpawnEvent event)
            {
                // A negative happiness on parent A cancels the birth; otherwise the newborn is
                // swapped for the prepared sanga.
                if (((IEntityAdvanced)event.getParentA()).getHappiness() < 0)
                {
                    event.setCanceled(true);
                }
                else
                {
                    event.setChild(replacement);
                }
            }
        };
        MinecraftForge.EVENT_BUS.register(this.listener);
        // A cow-family length of 5 makes the sanga entry below reach its length straight away.
        EntityImprovedCow.pregnancyLength = 5;

        // A cancelled birth ends the pregnancy, and the carrier goes on living: its cooldown
        // counts down.
        String[] carriers = {"sanga", "pig", "sheep", "wild_mooshroom", "horse"};
        // Each carrier is given its kind's full length, so its birth event fires within the 10
        // ticks run.
        int[] lengths = {5, EntityImprovedPig.pregnancyLength, EntityImprovedSheep.pregnancyLength, EntityWildMooshroom.pregnancyLength, EntityImprovedHorse.pregnancyLength};

        for (int i = 0; i < carriers.length; ++i)
        {
            EntityAgeable cancelled = this.spawnAdult(carriers[i], i * 40.0D, 0.0D, 0);
            ((IEntityAdvanced)cancelled).setHappiness(-10);
            ((IEntityAdvanced)cancelled).setPregnancyTime(lengths[i]);
            this.tick(10);
            // Only young of the carrier's own class are counted, and there must be none.
            assertEquals(0, this.others(cancelled.getClass(), cancelled).size(), carriers[i]);
            assertEquals(0, ((IEntityAdvanced)cancelled).getPregnancyTime(), carriers[i]);
            assertTrue(cancelled.func_70874_b() < 6000, carriers[i]);
        }

        EntitySanga replaced = this.spawnAdult("sanga", 200.0D, 0.0D, 0);
        // This sanga keeps the happiness it spawned with, so the listener replaces its newborn
        // instead of cancelling it.
        replaced.setPregnancyTime(1);
        this.tick(10);
        assertTrue(this.world.field_72996_f.contains(replacement));
        // The replacement is added to the world and made young, even though it was created as an
        // ordinary entity.
        assertTrue(isChild(replacement));
    }

    @Test
    void aSpawnEggOfExactlyTheAnimalsClassMakesAYoungOne()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 2.0D, 0.0D, 0);
        // The stack holds 2 eggs so that a second use stays possible and the count after the first
        // use can be checked.
        ItemStack egg = this.hold(Items.field_151063_bx, 2);
        ItemMonsterPlacer.func_185078_a(egg, new ResourceLocation("solneria", "pig"));
        assertTrue(this.use(pig));
        List<EntityImprovedPig> young = this.others(EntityImprovedPig.class, pig);
        assertEquals(1, young.size());
        assertEquals(EntityImprovedPig.childAge, young.get(0).func_70874_b());
        // One egg is used up, leaving 1 of the 2.
        assertEquals(1, egg.func_190916_E());

        EntityWildBoar boar = this.spawnAdult("wild_boar", 40.0D, 0.0D, 0);
        assertTrue(this.use(boar));
        // The count is still 1: the egg names the pig, and the boar's class is not exactly that
        // class, so using the egg on the boar adds no young.
        assertEquals(1, this.others(EntityImprovedPig.class, pig, boar).size());
    }

    @Test
    void canMateWithOnlyWithinTheFamilyBothInLoveAndOfDifferentSex()
    {
        EntityImprovedMooshroom cow = this.spawnAdult("mooshroom", 0.0D, 0.0D, 0);
        EntityWildMooshroom bull = this.spawnAdult("wild_mooshroom", 2.0D, 0.0D, 1);
        EntityImprovedMooshroom heifer = this.spawnAdult("mooshroom", 4.0D, 0.0D, 0);
        EntitySanga sanga = this.spawnAdult("sanga", 6.0D, 0.0D, 1);
        // Being of the same family and of different sexes is not enough while neither animal is in
        // love.
        assertFalse(cow.func_70878_b(bull), "not in love");
        this.pair(cow, bull);
        heifer.func_146082_f(this.player);
        sanga.func_146082_f(this.player);
        // A tame and a wild mooshroom count as one family, and the check holds in both directions.
        assertTrue(cow.func_70878_b(bull) && bull.func_70878_b(cow));
        assertFalse(cow.func_70878_b(heifer), "same sex");
        assertFalse(cow.func_70878_b(sanga) || sanga.func_70878_b(cow), "other family");
        // An animal can never mate with itself, even while in love.
        assertFalse(cow.func_70878_b(cow));
        Config.enableSexes = false;
        // With sexes turned off, two females in love can mate.
        assertTrue(cow.func_70878_b(heifer));
    }

    @Test
    void tamabilityAveragesRollsAndClampsAndPicksTheWildKind()
    {
        EntityImprovedPig sow = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        EntityImprovedPig boar = this.spawnAdult("pig", 2.0D, 0.0D, 1);
        sow.setTamability(3);
        boar.setTamability(-2);
        // (3 - 2) / 2 truncates to 0; untamed parents take 1 or 2 off, a tame one adds 1 or 2.
        EntityImprovedPig piglet = (EntityImprovedPig)sow.func_90011_a(boar);
        assertTrue(piglet.getTamability() == -1 || piglet.getTamability() == -2);
        assertSame(EntityImprovedPig.class, piglet.getClass(), "two plain pigs stay pigs without reversion");
        sow.setTamedBy(this.player);
        int tame = ((EntityImprovedPig)sow.func_90011_a(boar)).getTamability();
        // From the averaged 0, the tamed sow's roll adds 1 or 2.
        assertTrue(tame == 1 || tame == 2);

        sow.setTamability(5);
        boar.setTamability(5);
        // (5 + 5) / 2 = 5, and the tame roll brings it to 6 or 7, which is held to 5.
        assertEquals(5, ((EntityImprovedPig)sow.func_90011_a(boar)).getTamability(), "clamped to 5");

        // Clearing the owner makes the sow untamed again, so the roll now takes 1 or 2 off.
        sow.setOwnerId(null);
        sow.setTamability(-5);
        boar.setTamability(-5);
        // -5 minus 1 or 2 gives -6 or -7, which is held to -5.
        assertEquals(-5, ((EntityImprovedPig)sow.func_90011_a(boar)).getTamability(), "clamped to -5");
        Config.reversion = true;
        // With reversion on, two plain pigs whose young comes out negative give the wild boar.
        assertSame(EntityWildBoar.class, sow.func_90011_a(boar).getClass());
        Config.reversion = false;
        EntityWildBoar wild = this.spawnAdult("wild_boar", 4.0D, 0.0D, 1);
        wild.setTamability(-5);
        assertSame(EntityWildBoar.class, sow.func_90011_a(wild).getClass(), "a subclass parent gives the wild kind");

        EntityImprovedSheep ewe = this.spawnAdult("sheep", 40.0D, 0.0D, 0);
        EntityMouflon ram = this.spawnAdult("mouflon", 42.0D, 0.0D, 1);
        ewe.setTamability(-5);
        ram.setTamability(-5);
        assertSame(EntityMouflon.class, ewe.func_90011_a(ram).getClass());
        EntitySanga cow = this.spawnAdult("sanga", 80.0D, 0.0D, 0);
        EntityAfricanAurochs bull = this.spawnAdult("african_aurochs", 82.0D, 0.0D, 1);
        cow.setTamability(-5);
        bull.setTamability(-5);
        assertSame(EntityAfricanAurochs.class, cow.func_90011_a(bull).getClass());
        EntityImprovedHorse mare = this.spawnAdult("horse", 160.0D, 0.0D, 0);
        mare.setTamability(-5);
        assertSame(EntityZorse.class, mare.func_90011_a(this.spawnAdult("zorse", 162.0D, 0.0D, 1)).getClass());
        EntityWildMooshroom wildCow = this.spawnAdult("wild_mooshroom", 120.0D, 0.0D, 0);
        wildCow.setTamability(2);
        // Bred with itself: (2 + 2) / 2 = 2, and the untamed roll leaves 1 or 0, both at least 0,
        // so the young is the tame mooshroom.
        assertSame(EntityImprovedMooshroom.class, wildCow.func_90011_a(wildCow).getClass(), "0 or more gives the tame mooshroom");
    }

    @Test
    void healthAndMilkAreInheritedWithNewHorseBreedingOnAndOff()
    {
        EntityImprovedSheep ewe = this.spawnAdult("sheep", 0.0D, 0.0D, 0);
        EntityImprovedSheep ram = this.spawnAdult("sheep", 2.0D, 0.0D, 1);
        ewe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        ram.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(12.0D);
        ewe.setMaxMilk(9);
        ram.setMaxMilk(9);
        ewe.setTamedBy(this.player);
        // (12 + 12) / 1.5 = 16 is held to 15; milk 9 and 9 stay at 8..9 and start empty.
        EntityImprovedSheep lamb = (EntityImprovedSheep)ewe.func_90011_a(ram);
        assertEquals(15.0D, lamb.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b());
        // Milk of 9 and 9 gives a young with a maximum of 8 or 9.
        assertTrue(lamb.getMaxMilk() >= 8 && lamb.getMaxMilk() <= 9);
        assertEquals(0, lamb.getCurMilk());

        Config.newHorseBreeding = false;
        // The mean of 12, 12 and a fresh 10..15 roll.
        double health = ewe.func_90011_a(ram).func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
        // The mean of 12, 12 and 10 is 34 / 3, about 11.33, and the mean of 12, 12 and 15 is 13;
        // these are the bounds checked.
        assertTrue(health >= 34.0D / 3.0D && health <= 13.0D, "health " + health);
    }
}
