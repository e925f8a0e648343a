/*
 * Registers the mod's items and animals when Forge delivers the pre-init event. Every item in
 * ItemInit.ITEMS goes into the item registry first. Then ten animal kinds go through
 * registerAnimal, which takes a fresh numeric id from nextEntityId on each call.
 */
package solneria.mod;

import solneria.mod.entity.passive.EntityAfricanAurochs;
import solneria.mod.entity.passive.EntityImprovedHorse;
import solneria.mod.entity.passive.EntityImprovedMooshroom;
import solneria.mod.entity.passive.EntityImprovedPig;
import solneria.mod.entity.passive.EntityImprovedSheep;
import solneria.mod.entity.passive.EntityMouflon;
import solneria.mod.entity.passive.EntitySanga;
import solneria.mod.entity.passive.EntityWildBoar;
import solneria.mod.entity.passive.EntityWildMooshroom;
import solneria.mod.entity.passive.EntityZorse;
import solneria.mod.init.ItemInit;

import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * The mod's start. Forge hands it the pre-init event, and it registers the items and every animal
 * with an id and a spawn egg.
 */
@Mod(modid = Main.MODID, name = "Solneria", version = "1.0")
public class Main
{
    public static final String MODID = "solneria";
    /**
     * Per-mod entity id counter, starting at 0 and rising by one per registration. The ten animals
     * below get ids 0 to 9 in call order, so reordering the calls changes which id each animal
     * gets.
     */
    private int nextEntityId = 0;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        for (Item item : ItemInit.ITEMS)
        {
            ForgeRegistries.ITEMS.register(item);
        }

        // Each name serves both as the path of the registry id under MODID
        // (solneria:wild_mooshroom here) and as the entity name. The two numbers are the spawn
        // egg's two colours.
        this.registerAnimal(EntityWildMooshroom.class, "wild_mooshroom", 0x8A1B14, 0x6B5A4A);
        this.registerAnimal(EntityImprovedMooshroom.class, "mooshroom", 0xA00F10, 0xB7B7B7);
        this.registerAnimal(EntityImprovedPig.class, "pig", 0xF0A5A2, 0xDB635F);
        this.registerAnimal(EntityWildBoar.class, "wild_boar", 0x5B4433, 0x2F2219);
        this.registerAnimal(EntityImprovedSheep.class, "sheep", 0xE7E7E7, 0xFFB5B5);
        this.registerAnimal(EntityMouflon.class, "mouflon", 0x7A4E2D, 0xD9C7A8);
        this.registerAnimal(EntitySanga.class, "sanga", 0xB5652B, 0xF1E3CF);
        this.registerAnimal(EntityAfricanAurochs.class, "african_aurochs", 0x3A2418, 0x8C6A4F);
        this.registerAnimal(EntityImprovedHorse.class, "horse", 0xC09E7D, 0xEEE500);
        this.registerAnimal(EntityZorse.class, "zorse", 0xF2F2F2, 0x222222);
    }

    /**
     * Every animal is tracked within 80 blocks and updated every third tick, as the game's own
     * animals are.
     */
    private void registerAnimal(Class<? extends Entity> entityClass, String name, int eggPrimary, int eggSecondary)
    {
        // The post-increment hands over the current id before bumping the counter, so the first
        // call uses 0 and the next one 1.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, name), entityClass, name, this.nextEntityId++, this, 80, 3, true, eggPrimary, eggSecondary);
    }
}
