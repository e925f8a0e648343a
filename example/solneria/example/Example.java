package solneria.example;

import solneria.mod.Main;
import solneria.mod.entity.IEntityAdvanced;
import solneria.mod.entity.IEntityAdvancedMilkable;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Does the game's part and no more: makes a stand-in world and a player, hands the mod its
 * pre-init event, spawns a herd of each registered animal by its id, ticks the world as many
 * times as the first argument says (default 0) and prints one line per living animal.
 */
public class Example
{
    public static void main(String[] args)
    {
        // A missing first argument means 0 ticks. A value that is not an int throws
        // NumberFormatException, and a negative one skips the tick loop.
        int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        World world = new World();
        EntityPlayer player = new EntityPlayer(world, "Player");
        player.func_70012_b(0.0D, 64.0D, -20.0D, 0.0F, 0.0F);
        world.func_72838_d(player);
        new Main().preInit(new FMLPreInitializationEvent());

        // Each kind gets a herd of four, its herds 64 blocks apart so that they do not count each
        // other.
        double x = 0.0D;

        // Each kind's herd starts 64 blocks further along x than the last, so the third kind in
        // this order starts at x 128.
        for (ResourceLocation id : new ArrayList<ResourceLocation>(EntityList.func_180124_b()))
        {
            // The four animals of a herd stand 2 blocks apart, at x, x+2, x+4 and x+6.
            for (int i = 0; i < 4; ++i)
            {
                // The cast throws ClassCastException for any registered id whose entity is not an
                // EntityLiving.
                EntityLiving animal = (EntityLiving)EntityList.func_188429_b(id, world);
                animal.func_70012_b(x + i * 2.0D, 64.0D, 0.0D, 0.0F, 0.0F);
                // This call comes before func_72838_d, since EntityImprovedCow leaves hunger at 0
                // until func_180482_a fills it.
                animal.func_180482_a(new DifficultyInstance(), null);
                world.func_72838_d(animal);
            }

            x += 64.0D;
        }

        for (int i = 0; i < ticks; ++i)
        {
            world.func_72939_s();
        }

        // The loop walks a copy of field_72996_f rather than the world's own list.
        List<Entity> entities = new ArrayList<Entity>(world.field_72996_f);

        for (Entity entity : entities)
        {
            // The player and any entity without the advanced stats are skipped, as are entities
            // for which func_70089_S is false.
            if (entity instanceof IEntityAdvanced && entity.func_70089_S())
            {
                IEntityAdvanced animal = (IEntityAdvanced)entity;
                String milk = animal instanceof IEntityAdvancedMilkable ? " milk=" + ((IEntityAdvancedMilkable)animal).getMaxMilk() : "";
                // The age comes from a cast to EntityAgeable, which every IEntityAdvanced printed
                // here must be.
                System.out.println(EntityList.func_191301_a(entity) + " " + animal.getZoopediaName() + ": sex=" + animal.getSex() + " hunger=" + animal.getHunger() + " happiness=" + animal.getHappiness() + " tamability=" + animal.getTamability() + milk + " age=" + ((EntityAgeable)entity).func_70874_b() + " health=" + animal.getZoopediaHealth() + "/" + animal.getZoopediaMaxHealth());
            }
        }
    }
}
