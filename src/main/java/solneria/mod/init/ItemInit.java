package solneria.mod.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

/**
 * The mod's own items. Each is added to ITEMS as it is made, and the start registers that list.
 */
public class ItemInit
{
    /**
     * This must be declared before the item fields. Static fields start in file order, so register
     * would otherwise add to a list not yet made.
     */
    public static final List<Item> ITEMS = new ArrayList<Item>();

    public static final Item ACORN = register("acorn");
    public static final Item ACORN_AUTUMN = register("acorn_autumn");
    public static final Item ACORN_DARK = register("acorn_dark");
    public static final Item ACORN_DYING = register("acorn_dying");
    public static final Item ACORN_FLOWERING = register("acorn_flowering");
    public static final Item ACORN_HELL = register("acorn_hell");
    public static final Item BAMBOO_SHOOT = register("bamboo_shoot");
    public static final Item EGG = register("egg");
    public static final Item EGG_DUCK = register("egg_duck");
    public static final Item PEAR = register("pear");
    public static final Item PERSIMMON = register("persimmon");
    /**
     * What milking a sheep gives.
     */
    public static final Item BUCKET_FATTY_MILK = register("bucket_fatty_milk");
    /**
     * Shorn from a sheep under the wool system; its metadata is 15 minus the colour's.
     */
    public static final Item WOOL_TUFT = register("wool_tuft");

    private static Item register(String name)
    {
        // One name serves func_77655_b and the registry path under the solneria domain, so a
        // repeated name would clash in registration.
        Item item = new Item().func_77655_b(name).setRegistryName("solneria", name);
        ITEMS.add(item);
        return item;
    }
}
