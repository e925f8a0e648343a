package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntitySanga;
import solneria.mod.util.Config;

import org.junit.jupiter.api.Test;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

/**
 * Right-click feeding raises hunger and happiness and tames at the temper ceiling.
 */
public class FeedingTest extends GameTest
{
    @Test
    void feedingRaisesHungerAndHappinessAndTamesAtTheCeiling()
    {
        // Spawned 2 from the player, who stands at the origin.
        EntityImprovedPig pig = this.spawnAdult("pig", 2.0D, 0.0D, 0);
        pig.setHunger(10.0F);
        ItemStack carrots = this.hold(Items.field_151172_bF, 5);
        assertTrue(this.use(pig));
        // A carrot heals 3 with saturation 0.6: 3 + 1.8 hunger and 4 happiness.
        assertEquals(14.8F, pig.getHunger(), 0.001F);
        assertEquals(4, pig.getHappiness());
        assertEquals(4, carrots.func_190916_E());
        // Temper rises by an amount from a range, so only 9 to 13 is checked. Below the ceiling no
        // owner is set.
        assertTrue(pig.getTemper() >= 9 && pig.getTemper() <= 13);
        assertNull(pig.getOwnerId());

        // Temper is capped at the ceiling, and reaching it makes the feeder the owner.
        pig.setTemper(pig.getMaxTemper() - 1);
        assertTrue(this.use(pig));
        assertEquals(pig.getMaxTemper(), pig.getTemper());
        assertEquals(this.player.func_110124_au(), pig.getOwnerId());
    }

    @Test
    void aFullAnimalRefusesFoodAndNothingIsConsumed()
    {
        EntitySanga sanga = this.spawnAdult("sanga", 2.0D, 0.0D, 1);
        // At foodMax the food is refused: false, the stack is unchanged and happiness stays 0.
        sanga.setHunger(EntitySanga.foodMax);
        ItemStack wheat = this.hold(Items.field_151015_O, 3);
        assertFalse(this.use(sanga));
        assertEquals(3, wheat.func_190916_E());
        assertEquals(0, sanga.getHappiness());

        // Just under the mark it still eats; creative players keep their stack.
        sanga.setHunger(EntitySanga.foodMax - 0.6F);
        this.player.field_71075_bZ.field_75098_d = true;
        assertTrue(this.use(sanga));
        assertEquals(3, wheat.func_190916_E());
    }

    @Test
    void withWildBreedingOffABreedingItemPutsAnAdultInLove()
    {
        // Wild breeding is on by default: feeding a wild adult fills it but does not put it in
        // love.
        EntityImprovedSheep fedWild = this.spawnAdult("sheep", 2.0D, 0.0D, 0);
        fedWild.setHunger(10.0F);
        this.hold(Items.field_151015_O, 2);
        assertTrue(this.use(fedWild));
        assertFalse(fedWild.func_70880_s());

        // restoreSettings turns wild breeding back on after this test.
        Config.enableWildBreeding = false;
        EntityImprovedSheep fed = this.spawnAdult("sheep", 40.0D, 0.0D, 0);
        fed.setHunger(10.0F);
        assertTrue(this.use(fed));
        assertTrue(fed.func_70880_s());

        // In the cooldown after a birth, the love from feeding ends at the next tick.
        fed.func_70875_t();
        // A positive age of 6000 is the cooldown after a birth.
        fed.func_70873_a(6000);
        this.hold(Items.field_151015_O, 1);
        assertTrue(this.use(fed));
        this.tick(1);
        assertFalse(fed.func_70880_s());
    }
}
