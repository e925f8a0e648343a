/*
 * Checks what tame animals give: a bucket or bowl used on a tame adult draws milk and hands back
 * the matching product, refusals leave milk and items untouched but may cost happiness, milk
 * refills on a timer up to its capacity, and shearing gives species-specific drops and blocks
 * further shearing until the animal grazes. Every action goes through GameTest's hold and use,
 * which put a stack in the player's main hand and right-click the animal.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.passive.EntityImprovedMooshroom;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntitySanga;
import solneria.mod.entity.passive.EntityWildMooshroom;
import solneria.mod.init.ItemInit;
import solneria.mod.util.Config;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

/**
 * Milking a tame sex-0 adult, refusals, refilling, and shearing with regrowth.
 */
public class MilkingAndShearingTest extends GameTest
{
    /**
     * Spawns an adult of the given sex at x = 2, near the player at the origin, and makes the
     * player its owner, since milking needs a tame animal.
     */
    private <T extends net.minecraft.entity.Entity> T tameCow(String id, int sex)
    {
        T animal = this.spawnAdult(id, 2.0D, 0.0D, sex);
        ((solneria.mod.entity.IEntityAdvanced)animal).setTamedBy(this.player);
        return animal;
    }

    @Test
    void aBucketOnATameSexZeroAdultTakesThreeMilk()
    {
        EntitySanga sanga = this.tameCow("sanga", 0);
        sanga.setCurMilk(5);
        this.hold(Items.field_151133_ar, 1);
        // A bucket takes 3 milk, 5 down to 2, and with a single bucket held the milk bucket takes
        // its place in the main hand.
        assertTrue(this.use(sanga));
        assertEquals(2, sanga.getCurMilk());
        assertSame(Items.field_151117_aB, this.player.func_184586_b(EnumHand.MAIN_HAND).func_77973_b());

        EntityImprovedSheep sheep = this.tameCow("sheep", 0);
        sheep.setCurMilk(3);
        ItemStack buckets = this.hold(Items.field_151133_ar, 2);
        // With two buckets held, one is used and the sheep's own fatty milk bucket goes into the
        // inventory instead.
        assertTrue(this.use(sheep));
        assertEquals(1, buckets.func_190916_E());
        assertTrue(this.player.field_71071_by.field_70462_a.stream().anyMatch(stack -> stack.func_77973_b() == ItemInit.BUCKET_FATTY_MILK));

        EntityImprovedMooshroom mooshroom = this.tameCow("mooshroom", 1);
        mooshroom.setCurMilk(2);
        ItemStack bowls = this.hold(Items.field_151054_z, 2);
        // A bowl works on a sex-1 mooshroom and takes 2 milk, leaving 0, with the stew put into
        // the inventory.
        assertTrue(this.use(mooshroom));
        assertEquals(0, mooshroom.getCurMilk());
        assertEquals(1, bowls.func_190916_E(), "the stew costs a bowl");
        assertTrue(this.player.field_71071_by.field_70462_a.stream().anyMatch(stack -> stack.func_77973_b() == Items.field_151009_A));

        EntityImprovedMooshroom cow = this.tameCow("mooshroom", 0);
        cow.setCurMilk(3);
        ItemStack mooshroomBuckets = this.hold(Items.field_151133_ar, 2);
        // A sex-0 mooshroom with 3 milk takes a bucket like the sanga.
        assertTrue(this.use(cow));
        assertEquals(1, mooshroomBuckets.func_190916_E(), "the milk costs a bucket");
    }

    @Test
    void milkingIsRefusedForTheWrongSexAnUntamedAnimalOrTooLittleMilk()
    {
        EntitySanga bull = this.tameCow("sanga", 1);
        bull.setCurMilk(9);
        ItemStack bucket = this.hold(Items.field_151133_ar, 1);
        // A sex-1 sanga refuses the bucket and loses 3 happiness; its 9 milk is untouched.
        assertFalse(this.use(bull));
        assertEquals(-3, bull.getHappiness());
        assertEquals(9, bull.getCurMilk());

        EntityImprovedSheep wild = this.spawnAdult("sheep", 40.0D, 0.0D, 0);
        wild.setCurMilk(9);
        // An untamed sheep refuses too, at the same 3 happiness cost.
        assertFalse(this.use(wild));
        assertEquals(-3, wild.getHappiness());

        EntityImprovedMooshroom dry = this.tameCow("mooshroom", 0);
        dry.setCurMilk(2);
        // With 2 milk, below the 3 a bucket takes, the refusal costs no happiness, and the bucket
        // still held from the first case is not used.
        assertFalse(this.use(dry));
        assertEquals(2, dry.getCurMilk());
        assertEquals(0, dry.getHappiness());
        assertEquals(1, bucket.func_190916_E());

        EntityWildMooshroom wildMooshroom = this.spawnAdult("wild_mooshroom", 80.0D, 0.0D, 0);
        wildMooshroom.setCurMilk(6);
        // The wild mooshroom, untamed here, refuses both the held bucket and a bowl, keeping its 6
        // milk.
        assertFalse(this.use(wildMooshroom));
        this.hold(Items.field_151054_z, 1);
        assertFalse(this.use(wildMooshroom));
        assertEquals(6, wildMooshroom.getCurMilk());
    }

    @Test
    void milkRefillsOverTicksUpToTheCapacity()
    {
        EntitySanga sanga = this.tameCow("sanga", 0);
        sanga.setMaxMilk(5);
        sanga.setCurMilk(4);
        // Timer at 0 and capacity 5: 5 a tick reaches 10000 after 2000 ticks, the extra 10 cover
        // the boundary, and the second run shows milk stops at the capacity.
        sanga.setMilkTimer(0);
        // The timer gains the capacity each tick and gives one milk at 10000: every 2000 ticks.
        this.tick(2010);
        assertEquals(5, sanga.getCurMilk());
        this.tick(2010);
        assertEquals(5, sanga.getCurMilk());
    }

    @Test
    void shearedMooshroomsGiveRedMushroomsAndRegrowByGrazing()
    {
        EntityImprovedMooshroom tame = this.spawnAdult("mooshroom", 0.0D, 0.0D, 0);
        assertTrue(tame.isShearable(null, this.world, new BlockPos(tame)));
        // One shearing gives 2 to 4 stacks of the mushroom item, after which shearing is refused
        // until func_70615_aA, the grazing call, restores it.
        List<ItemStack> drops = tame.onSheared(null, this.world, new BlockPos(tame), 0);
        assertTrue(drops.size() >= 2 && drops.size() <= 4);
        assertTrue(drops.stream().allMatch(stack -> stack.func_77973_b() == Item.func_150898_a(Blocks.field_150337_Q)));
        assertFalse(tame.isShearable(null, this.world, new BlockPos(tame)));
        tame.func_70615_aA();
        assertTrue(tame.isShearable(null, this.world, new BlockPos(tame)));

        EntityWildMooshroom wild = this.spawnAdult("wild_mooshroom", 40.0D, 0.0D, 0);
        // The wild mooshroom gives 1 or 2 stacks.
        int wildDrops = wild.onSheared(null, this.world, new BlockPos(wild), 0).size();
        assertTrue(wildDrops == 1 || wildDrops == 2);
    }

    @Test
    void sheepGiveWoolOrTuftsOfTheirColourAndRegrowByGrazing()
    {
        EntityImprovedSheep sheep = this.spawnAdult("sheep", 0.0D, 0.0D, 0);
        // Colour 4 must come back as tufts with metadata 11, 1 to 9 tufts summed over all stacks.
        sheep.func_175512_b(EnumDyeColor.func_176764_b(4));
        int tufts = 0;

        for (ItemStack stack : sheep.onSheared(null, this.world, new BlockPos(sheep), 0))
        {
            assertSame(ItemInit.WOOL_TUFT, stack.func_77973_b());
            assertEquals(11, stack.func_77960_j());
            tufts += stack.func_190916_E();
        }

        assertTrue(tufts >= 1 && tufts <= 9);
        assertFalse(sheep.isShearable(null, this.world, new BlockPos(sheep)));
        sheep.func_70615_aA();
        assertTrue(sheep.isShearable(null, this.world, new BlockPos(sheep)));
        // A lamb that grazes grows by 60 seconds.
        sheep.func_70873_a(-2000);
        sheep.func_70615_aA();
        assertEquals(-800, sheep.func_70874_b());

        // With the wool system off, shearing gives the wool block item with metadata equal to the
        // colour, 4; GameTest turns the setting back on after each test.
        Config.woolSystem = false;
        for (ItemStack stack : sheep.onSheared(null, this.world, new BlockPos(sheep), 0))
        {
            assertSame(Item.func_150898_a(Blocks.field_150325_L), stack.func_77973_b());
            assertEquals(4, stack.func_77960_j());
        }
    }
}
