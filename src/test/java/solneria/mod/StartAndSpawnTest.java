/*
 * Spawns each of the mod's ten animal ids into the test world and checks what registration,
 * spawning and AI setup produced. After the world has started, the mod's items and animal classes
 * should be registered. Each spawn should roll the stats, biome-based variant and AI task set that
 * the Zoopedia getters and texture paths then report. Spawn positions are spread out along x or z.
 * The private tasks helper turns an entity's main AI list into a set of classes for the AI checks.
 */
package solneria.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.IEntityAdvancedMilkable;
import solneria.mod.entity.ai.EntityAIHerdMovement;
import solneria.mod.entity.passive.EntityImprovedHorse;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntityZorse;
import solneria.mod.init.ItemInit;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;

/**
 * The start registers everything, a spawn rolls each animal's stats and AI, and
 * the Zoopedia reads them.
 */
public class StartAndSpawnTest extends GameTest
{
    /**
     * The order must match the names array in the Zoopedia test, which is read by the same index.
     */
    private static final String[] IDS = {"wild_mooshroom", "mooshroom", "pig", "wild_boar", "sheep", "mouflon", "sanga", "african_aurochs", "horse", "zorse"};

    @Test
    void preInitRegistersTheItemsAndEveryAnimalWithAnEgg()
    {
        for (Item item : ItemInit.ITEMS)
        {
            // Every item in ItemInit.ITEMS must be the very instance the Forge item registry
            // returns for its own registry name.
            assertSame(item, net.minecraftforge.fml.common.registry.ForgeRegistries.ITEMS.getValue(item.getRegistryName()));
        }

        assertEquals(13, ItemInit.ITEMS.size());

        for (String id : IDS)
        {
            ResourceLocation key = new ResourceLocation("solneria", id);
            assertNotNull(EntityList.getClass(key), id);
            // field_75627_a is the spawn-egg map, so each animal id must have an egg as well as a
            // class.
            assertTrue(EntityList.field_75627_a.containsKey(key), id);
        }

        // EntityList.register replaces an earlier class for the same id, so this checks that zorse
        // ended up as EntityZorse.
        assertSame(EntityZorse.class, EntityList.getClass(new ResourceLocation("solneria", "zorse")));
    }

    @Test
    void aSpawnRollsFullHungerNoHappinessAndItsKindsRanges()
    {
        for (String id : IDS)
        {
            // Five spawns per kind give the random rolls some chance to hit both ends of each
            // range.
            for (int i = 0; i < 5; ++i)
            {
                Entity entity = this.spawn(id, i * 40.0D, 0.0D);
                IEntityAdvanced animal = (IEntityAdvanced)entity;
                assertEquals(animal.getFoodMax(), animal.getHunger(), id);
                assertEquals(0, animal.getHappiness(), id);
                assertTrue(animal.getSex() == 0 || animal.getSex() == 1, id);
                // A spawn is either an adult at age 0 or a child at exactly its kind's child age.
                assertTrue(((EntityAgeable)entity).func_70874_b() == 0 || ((EntityAgeable)entity).func_70874_b() == animal.getChildAge(), id);
                assertEquals(animal.getZoopediaMaxHealth(), animal.getZoopediaHealth(), id);
                int tamability = animal.getTamability();
                // Zorses roll tamability -5 or -4, and every other kind rolls 0 or 1.
                assertTrue(id.equals("zorse") ? tamability == -5 || tamability == -4 : tamability == 0 || tamability == 1, id);

                // Mooshroom ids are left out of the 3..9 milk range check.
                if (animal instanceof IEntityAdvancedMilkable && !id.contains("mooshroom"))
                {
                    int milk = ((IEntityAdvancedMilkable)animal).getMaxMilk();
                    assertTrue(milk >= 3 && milk <= 9, id + " milk " + milk);
                }
            }
        }

        EntityImprovedSheep sheep = this.spawn("sheep", 0.0D, 40.0D);
        // On a fresh sheep, func_175509_cj returns the same object as getNaturalColor.
        assertSame(sheep.func_175509_cj(), sheep.getNaturalColor());
        float sanga = ((IEntityAdvanced)this.spawn("sanga", 0.0D, 80.0D)).getZoopediaMaxHealth();
        assertTrue(sanga >= 20.0F && sanga <= 28.0F, "sanga health " + sanga);
    }

    @Test
    void aZorseTakesItsCoatAndMarkingFromTheBiome()
    {
        Biome forest = new Biome("forest");
        BiomeDictionary.addTypes(forest, BiomeDictionary.Type.FOREST);
        this.world.setBiome(forest);
        EntityZorse zorse = this.spawn("zorse", 0.0D, 0.0D);
        // The variant packs the coat in the low byte and the marking above bit 8. A FOREST biome
        // always gives coat 5 and a marking from 8 to 12.
        assertEquals(5, zorse.getHorseVariant() & 255);
        int marking = zorse.getHorseVariant() >> 8;
        assertTrue(marking >= 8 && marking <= 12);

        Biome cold = new Biome("cold");
        BiomeDictionary.addTypes(cold, BiomeDictionary.Type.COLD);
        this.world.setBiome(cold);
        // A COLD biome gives a fixed variant: 1286 = 5 << 8 | 6, so coat 6 and marking 5.
        assertEquals(1286, ((EntityZorse)this.spawn("zorse", 40.0D, 0.0D)).getHorseVariant());
    }

    @Test
    void theAiSetFollowsAgeSexAndTaming()
    {
        for (int i = 0; i < 10; ++i)
        {
            EntityImprovedPig pig = this.spawn("pig", i * 40.0D, 0.0D);
            Set<Class<?>> tasks = tasks(pig);

            // Children panic but neither herd nor attack.
            if (isChild(pig))
            {
                assertTrue(tasks.contains(EntityAIPanic.class) && !tasks.contains(EntityAIHerdMovement.class) && !tasks.contains(EntityAIAttackMelee.class));
            }
            else
            {
                // Untamed males attack, females panic.
                assertEquals(pig.getSex() != 0, tasks.contains(EntityAIAttackMelee.class));
                assertEquals(pig.getSex() == 0, tasks.contains(EntityAIPanic.class));
                assertTrue(tasks.contains(EntityAIHerdMovement.class));
            }
        }

        EntityImprovedPig unhappy = this.spawnAdult("pig", 0.0D, 40.0D, 0);
        NBTTagCompound compound = new NBTTagCompound();
        // The compound is filled from the pig's current save data. Only Happiness is overwritten,
        // and reading it back rebuilds the AI from the changed values.
        unhappy.func_189511_e(compound);
        compound.func_74768_a("Happiness", -50);
        unhappy.func_70020_e(compound);
        assertTrue(tasks(unhappy).contains(EntityAIAvoidEntity.class));

        // The compound still holds Happiness -50, so setting an owner must remove the avoid task
        // even for an unhappy pig.
        compound.func_74778_a("OwnerUUID", this.player.func_110124_au().toString());
        unhappy.func_70020_e(compound);
        Set<Class<?>> tamed = tasks(unhappy);
        assertFalse(tamed.contains(EntityAIAvoidEntity.class) || tamed.contains(EntityAIPanic.class) || tamed.contains(EntityAIAttackMelee.class));
    }

    @Test
    void theZoopediaShowsNameHealthTexturesAndTemperCeiling()
    {
        String[] names = {"Wild Mooshroom", "Mooshroom", "Pig", "Wild Boar", "Sheep", "Mouflon", "Sanga", "African Aurochs", "Horse", "Zorse"};

        for (int i = 0; i < IDS.length; ++i)
        {
            EntityLiving entity = this.spawn(IDS[i], i * 40.0D, 0.0D);
            IEntityAdvanced animal = (IEntityAdvanced)entity;
            assertEquals(names[i], animal.getZoopediaName());
            // Health is set below the maximum so that getZoopediaHealth is shown to follow current
            // health rather than max health.
            entity.func_70606_j(3.0F);
            assertEquals(3.0F, animal.getZoopediaHealth());
            assertEquals(entity.func_110138_aP(), animal.getZoopediaMaxHealth());
        }

        EntityZorse zorse = this.spawn("zorse", 0.0D, 40.0D);
        zorse.setHorseVariant(1286);
        // Variant 1286 (coat 6, marking 5) selects the dark-brown coat and the first stripe
        // marking.
        assertEquals("solneria:textures/entity/horse/zorse_darkbrown.png", zorse.getVariantTexturePaths()[0]);
        assertEquals("solneria:textures/entity/horse/horse_markings_stripes_0.png", zorse.getVariantTexturePaths()[1]);
        assertTrue(zorse.getHorseTexture().startsWith("horse/zdbst0"));
        // With tamability -5 or -4, the zorse's max temper is 175 or 170.
        assertEquals(150 - zorse.getTamability() * 5, zorse.getMaxTemper());
        assertFalse(zorse.func_190677_dK());

        EntityImprovedHorse horse = this.spawn("horse", 40.0D, 40.0D);
        // 2 | 1 << 8 = 258: coat 2 maps to chestnut and marking 1 maps to white.
        horse.setHorseVariant(2 | 1 << 8);
        assertTrue(horse.getVariantTexturePaths()[0].endsWith("chestnut.png"));
        assertTrue(horse.getVariantTexturePaths()[1].endsWith("white.png"));
        assertEquals(horse.func_190676_dC(), horse.getMaxTemper());
    }

    /**
     * Only the main task list is read, not the target tasks in field_70715_bh. The set keeps
     * presence only, so duplicate task classes collapse to one.
     */
    private static Set<Class<?>> tasks(EntityLiving entity)
    {
        Set<Class<?>> classes = new HashSet<Class<?>>();

        for (EntityAITasks.EntityAITaskEntry entry : entity.field_70714_bg.field_75782_a)
        {
            EntityAIBase action = entry.field_75733_a;
            classes.add(action.getClass());
        }

        return classes;
    }
}
