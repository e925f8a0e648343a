package solneria.mod;

import solneria.mod.entity.passive.EntityImprovedCow;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntityWildMooshroom;
import solneria.mod.util.Config;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * Does the game's part for the tests: starts the mod once, makes a fresh world with a player, and
 * spawns animals from EntityList by their ids. Settings changed by a test are put back after it.
 */
public abstract class GameTest
{
    /**
     * Static, so preInit runs once for all tests in the JVM, and its registrations are shared.
     */
    private static boolean started;
    protected World world;
    protected EntityPlayer player;

    @BeforeEach
    void startGame()
    {
        if (!started)
        {
            new Main().preInit(new FMLPreInitializationEvent());
            started = true;
        }

        // A new world for each test, so entities from earlier tests never take part.
        this.world = new World();
        // The name "Player" is what the old-owner-name test converts.
        this.player = new EntityPlayer(this.world, "Player");
        this.player.func_70012_b(0.0D, 64.0D, 0.0D, 0.0F, 0.0F);
        this.world.func_72838_d(this.player);
    }

    @AfterEach
    void restoreSettings()
    {
        // Config fields and pregnancy lengths are static, so a change made in one test would carry
        // into the next. These are the values the tests take as default.
        Config.enableAdvancedStats = true;
        Config.enableSexes = true;
        Config.enablePregnancy = true;
        Config.enableWildBreeding = true;
        Config.enableOldAge = true;
        Config.enableStarvation = true;
        Config.newHorseBreeding = true;
        Config.reversion = false;
        Config.woolSystem = true;
        EntityImprovedPig.pregnancyLength = 7666;
        EntityImprovedSheep.pregnancyLength = 10133;
        EntityImprovedCow.pregnancyLength = 18000;
        EntityWildMooshroom.pregnancyLength = 18000;
    }

    /**
     * Spawns the animal registered as solneria:name at x, z, as the game does: by its id, then
     * onInitialSpawn.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Entity> T spawn(String name, double x, double z)
    {
        // The cast needs a living entity registered under that id; any other entity throws
        // ClassCastException.
        EntityLiving entity = (EntityLiving)EntityList.func_188429_b(new ResourceLocation("solneria", name), this.world);
        entity.func_70012_b(x, 64.0D, z, 0.0F, 0.0F);
        entity.func_180482_a(new DifficultyInstance(), null);
        this.world.func_72838_d(entity);
        return (T)entity;
    }

    /**
     * Spawns an adult of the given sex: the state is set through a save and load, so the
     * animal's AI is rebuilt for it as after a reload.
     */
    protected <T extends Entity> T spawnAdult(String name, double x, double z, int sex)
    {
        // Writing and then reading the full state changes only Age and Sex and keeps the rest of
        // the spawn state. Age 0 makes an adult.
        T entity = this.spawn(name, x, z);
        NBTTagCompound compound = new NBTTagCompound();
        entity.func_189511_e(compound);
        compound.func_74768_a("Age", 0);
        compound.func_74768_a("Sex", sex);
        entity.func_70020_e(compound);
        return entity;
    }

    protected void tick(int ticks)
    {
        for (int i = 0; i < ticks; ++i)
        {
            this.world.func_72939_s();
        }
    }

    protected ItemStack hold(Item item, int count)
    {
        ItemStack stack = new ItemStack(item, count);
        // The returned stack is the one in the hand, so tests read its count after use.
        this.player.func_184611_a(EnumHand.MAIN_HAND, stack);
        return stack;
    }

    protected boolean use(Entity animal)
    {
        return ((EntityLiving)animal).func_184645_a(this.player, EnumHand.MAIN_HAND);
    }

    /**
     * The living animals of a class in the world, the given ones left out.
     */
    protected <T extends Entity> java.util.List<T> others(Class<T> entityClass, Entity... known)
    {
        java.util.List<T> found = new java.util.ArrayList<T>();

        for (Entity entity : this.world.field_72996_f)
        {
            // Only living entities are counted, and the known ones are left out by equals.
            if (entityClass.isInstance(entity) && entity.func_70089_S() && !java.util.Arrays.asList(known).contains(entity))
            {
                found.add(entityClass.cast(entity));
            }
        }

        return found;
    }

    protected static boolean isChild(Entity entity)
    {
        return ((EntityAgeable)entity).func_70631_g_();
    }
}
