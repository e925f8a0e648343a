/*
 * Checks a pig's riding and its two deaths. A saddled, full pig lets the player mount, then walks
 * along the rider's yaw at a fixed fraction of its speed, and a boost speeds it up, one at a time.
 * Dying drops the saddle, and lightning replaces the pig with a zombie pigman that keeps its name.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.passive.EntityImprovedPig;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.DamageSource;

/**
 * Riding a saddled pig, and lightning.
 */
public class PigTest extends GameTest
{
    @Test
    void aPlayerRidesAndSteersASaddledPigAndABoostSpeedsItUp()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 1.0D, 0.0D, 0);
        pig.func_70900_e(true);
        this.hold(Items.field_151146_bM, 1);
        // Fed and full, the pig leaves the click to its saddle.
        pig.setHunger(EntityImprovedPig.foodMax);
        assertTrue(this.use(pig));
        assertSame(this.player, pig.func_184179_bs());

        // The pig takes the rider's yaw of 90; over 20 ticks the expected distance is 20 × 0.25 ×
        // 0.225 = 1.125 blocks toward -x, with z staying 0.
        this.player.field_70177_z = 90.0F;
        double startX = pig.field_70165_t;
        this.tick(20);
        assertEquals(90.0F, pig.field_70177_z);
        double walked = startX - pig.field_70165_t;
        // Ridden speed is 0.225 of the movement speed (0.25) a tick, toward -x at yaw 90.
        assertEquals(20 * 0.25D * 0.225D, walked, 0.01D);
        assertEquals(0.0D, pig.field_70161_v, 0.01D);

        // The first boost starts, a second call while it lasts returns false, and the next 20
        // ticks must cover more than the unboosted 1.125.
        assertTrue(pig.func_184762_da());
        assertFalse(pig.func_184762_da(), "a second boost is refused while boosting");
        double boostedStart = pig.field_70165_t;
        this.tick(20);
        assertTrue(boostedStart - pig.field_70165_t > walked);
    }

    @Test
    void aSaddledPigDropsItsSaddleOnDeath()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        pig.func_70900_e(true);
        // 100 damage kills the pig, and the only item entity left must be the saddle.
        pig.func_70097_a(DamageSource.field_76377_j, 100.0F);
        List<EntityItem> drops = this.others(EntityItem.class);
        assertEquals(1, drops.size());
        assertSame(Items.field_151141_av, drops.get(0).func_92059_d().func_77973_b());
    }

    @Test
    void lightningTurnsAPigIntoAZombiePigmanWithItsName()
    {
        EntityImprovedPig pig = this.spawnAdult("pig", 0.0D, 0.0D, 0);
        pig.func_96094_a("Wilbur");
        // The bolt must kill the pig and leave exactly one pigman, named like the pig and holding
        // the item checked below.
        pig.func_70077_a(new EntityLightningBolt(this.world, 0.0D, 64.0D, 0.0D, false));
        assertFalse(pig.func_70089_S());
        List<EntityPigZombie> pigmen = this.others(EntityPigZombie.class);
        assertEquals(1, pigmen.size());
        assertEquals("Wilbur", pigmen.get(0).func_95999_t());
        assertSame(Items.field_151010_B, pigmen.get(0).func_184582_a(EntityEquipmentSlot.MAINHAND).func_77973_b());
    }
}
