/*
 * Drives the mod's animal AI through whole world ticks and checks what the animals end up doing: a
 * stray walks back to its herd, a young one follows its parent, a hungry animal picks edible
 * dropped items over inedible ones, a sheep grazes only a fully grown crop, a sheared mooshroom
 * eats a mushroom to regrow, and a hungry pig roots grass into dirt. Each test spawns adults with
 * spawnAdult, sets hunger, age or blocks, runs ticks with tick or tickUntilChanged, and then
 * asserts on positions, blocks and stats. Young animals are made by writing childAge into the
 * saved "Age" tag and loading the tag back.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.passive.EntityImprovedMooshroom;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntitySanga;

import org.junit.jupiter.api.Test;

import net.minecraft.block.BlockCrops;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

/**
 * The mod's AI tasks, run by the world's ticks.
 */
public class AITest extends GameTest
{
    /**
     * Ticks until the block at pos is no longer the given one, at most the given ticks, and
     * returns the ticks run; the grazing tasks start on a random roll, so they get many chances.
     */
    private int tickUntilChanged(BlockPos pos, net.minecraft.block.Block block, int most)
    {
        // The count covers only ticks actually run, because the rooting test uses it to work out
        // how much hunger drained before the grass turned.
        int ticks = 0;

        // The loop stops at the first tick after which the block differs, or after most ticks if
        // it never changes.
        while (ticks < most && this.world.func_180495_p(pos).func_177230_c() == block)
        {
            this.world.func_72939_s();
            ++ticks;
        }

        return ticks;
    }

    @Test
    void aStrayWalksBackToItsHerdAndAYoungOneFollowsItsParent()
    {
        // Three sanga 2 blocks apart at x 0, 2 and 4 form the herd, and the fourth at x 20 sits 16
        // beyond the nearest of them.
        EntitySanga member = this.spawnAdult("sanga", 0.0D, 0.0D, 0);
        this.spawnAdult("sanga", 2.0D, 0.0D, 0);
        this.spawnAdult("sanga", 4.0D, 0.0D, 0);
        EntitySanga stray = this.spawnAdult("sanga", 20.0D, 0.0D, 0);
        this.tick(200);
        assertTrue(stray.field_70165_t < 10.0D, "stray at " + stray.field_70165_t);
        // The check uses exact equality, so a member already inside its herd must not move at all
        // in those ticks.
        assertEquals(0.0D, member.field_70165_t, "a member within the herd stays put");

        // The lamb starts 6 blocks from the ewe and far from the sanga, so the ewe is the only
        // parent it could be following.
        EntityImprovedSheep ewe = this.spawnAdult("sheep", 100.0D, 0.0D, 0);
        EntityImprovedSheep lamb = this.spawnAdult("sheep", 106.0D, 0.0D, 0);
        // Writing the entity out, setting Age to childAge and reading the tag back turns a freshly
        // spawned adult into a young one.
        NBTTagCompound compound = new NBTTagCompound();
        lamb.func_189511_e(compound);
        compound.func_74768_a("Age", EntityImprovedSheep.childAge);
        lamb.func_70020_e(compound);
        this.tick(200);
        // Since this is a squared distance, a bound of 16 means the lamb is within 4 blocks of the
        // ewe.
        assertTrue(lamb.func_70068_e(ewe) <= 16.0D, "lamb at " + lamb.field_70165_t);
    }

    @Test
    void aHungryAnimalWalksToEdibleFoodAndEatsIt()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        pig.setHunger(10.0F);
        // The carrots lie 5 blocks away and the bucket only 3, so the pig has to pass over the
        // nearer inedible item to reach food.
        EntityItem carrots = new EntityItem(this.world, 5.0D, 64.0D, 0.0D, new ItemStack(Items.field_151172_bF, 2));
        EntityItem bucket = new EntityItem(this.world, 3.0D, 64.0D, 0.0D, new ItemStack(Items.field_151133_ar, 1));
        this.world.func_72838_d(carrots);
        this.world.func_72838_d(bucket);
        this.tick(200);
        // An emptied stack together with a dead item entity shows that both carrots were eaten.
        assertEquals(0, carrots.func_92059_d().func_190916_E());
        assertFalse(carrots.func_70089_S());
        assertTrue(bucket.func_70089_S());
        // Both carrots together must give 8; if max health is 15, 200 ticks of drain come to 200 ×
        // 15 / 50000 = 0.06, inside the 0.1 allowed.
        assertEquals(10.0F + 8.0F, pig.getHunger(), 0.1F);
    }

    @Test
    void aHungrySheepEatsAFullyGrownCropOnly()
    {
        EntityImprovedSheep sheep = this.spawnAdult("sheep", 0.5D, 0.5D, 0);
        sheep.setHunger(10.0F);
        // The sheep is shorn first so that the last assertion can show that eating the crop regrew
        // its wool.
        sheep.func_70893_e(true);
        BlockPos grown = new BlockPos(1, 64, 0);
        BlockPos young = new BlockPos(-1, 64, 0);
        // Age 7 is the top stage of this crop, so only this block counts as grown; the age-3 block
        // the same distance away must be left alone.
        this.world.func_175656_a(grown, ((BlockCrops)Blocks.field_150464_aj).func_185528_e(7));
        this.world.func_175656_a(young, ((BlockCrops)Blocks.field_150464_aj).func_185528_e(3));
        // The 30000-tick ceiling gives the random start roll plenty of chances; the returned count
        // is not needed here.
        this.tickUntilChanged(grown, Blocks.field_150464_aj, 30000);
        assertSame(Blocks.field_150350_a, this.world.func_180495_p(grown).func_177230_c());
        assertSame(Blocks.field_150464_aj, this.world.func_180495_p(young).func_177230_c());
        assertFalse(sheep.func_70892_o(), "grazing regrows the wool");
    }

    @Test
    void aShearedMooshroomGrazesAMushroomAndGrowsItsOwnBack()
    {
        EntityImprovedMooshroom mooshroom = this.spawnAdult("mooshroom", 0.5D, 0.5D, 0);
        // The mooshroom is marked sheared so that regrowing is the change under test.
        mooshroom.setSheared(true);
        BlockPos feet = new BlockPos(mooshroom);
        this.world.func_175656_a(feet, Blocks.field_150337_Q.func_176223_P());
        this.tickUntilChanged(feet, Blocks.field_150337_Q, 30000);
        // An eaten mushroom leaves air behind, and the mooshroom counts as no longer sheared.
        assertSame(Blocks.field_150350_a, this.world.func_180495_p(feet).func_177230_c());
        assertFalse(mooshroom.getSheared());
    }

    @Test
    void aHungryPigRootsTheGrassUnderItIntoDirt()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 0.5D, 0.5D, 0);
        pig.setHunger(40.0F);
        BlockPos below = new BlockPos(pig).func_177977_b();
        this.world.func_175656_a(below, Blocks.field_150349_c.func_176223_P());
        // The returned tick count feeds the expected hunger below, since drain builds up every
        // tick until the grass turns.
        int ticks = this.tickUntilChanged(below, Blocks.field_150349_c, 30000);
        assertSame(Blocks.field_150346_d, this.world.func_180495_p(below).func_177230_c());
        // Rooting feeds 4, against the drain of max health / 50000 a tick.
        assertEquals(44.0F - ticks * pig.func_110138_aP() / 50000.0F, pig.getHunger(), 0.05F);

        // A full piglet, which rolls to graze 1 in 50 ticks, leaves the grass alone.
        EntityImprovedPig full = this.spawnAdult("pig", 40.5D, 0.5D, 0);
        NBTTagCompound compound = new NBTTagCompound();
        full.func_189511_e(compound);
        compound.func_74768_a("Age", EntityImprovedPig.childAge);
        full.func_70020_e(compound);
        BlockPos grass = new BlockPos(full).func_177977_b();
        this.world.func_175656_a(grass, Blocks.field_150349_c.func_176223_P());
        // At 1 in 50, 1000 ticks give about 20 graze rolls, so grass still standing afterwards
        // shows that a full animal does not root.
        this.tick(1000);
        assertSame(Blocks.field_150349_c, this.world.func_180495_p(grass).func_177230_c());
    }
}
