// Stand-in for Minecraft 1.12.2 (not the game's code): the items the project names; foods carry their heal amount and saturation.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemMonsterPlacer;

/**
 * Fresh instances rather than registry entries; the egg, shield, saddle, sword, buckets and
 * carrot-on-a-stick are plain items, not Minecraft's specialised subclasses.
 */
public class Items
{
    public static final Item field_151015_O = named(new Item(), "wheat");
    public static final Item field_151025_P = named(new ItemFood(5, 0.6F, false), "bread");
    public static final Item field_151034_e = named(new ItemFood(4, 0.3F, false), "apple");
    public static final Item field_151172_bF = named(new ItemFood(3, 0.6F, false), "carrots");
    public static final Item field_151174_bG = named(new ItemFood(1, 0.3F, false), "potato");
    public static final Item field_185164_cV = named(new ItemFood(1, 0.6F, false), "beetroot");
    public static final Item field_151102_aT = named(new Item(), "sugar");
    public static final Item field_151120_aE = named(new Item(), "reeds");
    public static final Item field_151153_ao = named(new ItemFood(4, 1.2F, false), "appleGold");
    public static final Item field_151150_bK = named(new ItemFood(6, 1.2F, false), "carrotGolden");
    public static final Item field_151127_ba = named(new ItemFood(2, 0.3F, false), "melon");
    public static final Item field_151060_bw = named(new Item(), "speckledMelon");
    public static final Item field_151110_aK = named(new Item(), "egg");
    public static final Item field_151078_bh = named(new ItemFood(4, 0.1F, true), "rottenFlesh");
    public static final Item field_151146_bM = named(new Item(), "carrotOnAStick");
    public static final Item field_151133_ar = named(new Item(), "bucket");
    public static final Item field_151117_aB = named(new Item(), "milk");
    public static final Item field_151054_z = named(new Item(), "bowl");
    public static final Item field_151009_A = named(new ItemFood(6, 0.6F, false), "mushroomStew");
    public static final Item field_151063_bx = named(new ItemMonsterPlacer(), "monsterPlacer");
    public static final Item field_185159_cQ = named(new Item(), "shield");
    public static final Item field_151141_av = named(new Item(), "saddle");
    public static final Item field_151010_B = named(new Item(), "swordGold");
    public static final Item field_151147_al = named(new ItemFood(3, 0.3F, true), "porkchopRaw");
    public static final Item field_151157_am = named(new ItemFood(8, 0.8F, true), "porkchopCooked");
    public static final Item field_151082_bd = named(new ItemFood(3, 0.3F, true), "beefRaw");
    public static final Item field_151083_be = named(new ItemFood(8, 0.8F, true), "beefCooked");
    public static final Item field_151076_bf = named(new ItemFood(2, 0.3F, true), "chickenRaw");
    public static final Item field_151077_bg = named(new ItemFood(6, 0.6F, true), "chickenCooked");
    public static final Item field_179561_bm = named(new ItemFood(2, 0.3F, true), "muttonRaw");
    public static final Item field_179557_bn = named(new ItemFood(6, 0.8F, true), "muttonCooked");
    public static final Item field_179558_bo = named(new ItemFood(3, 0.3F, true), "rabbitRaw");
    public static final Item field_179559_bp = named(new ItemFood(5, 0.6F, true), "rabbitCooked");
    /**
     * Same values for every metadata, raw cod's; Minecraft's fish item varies them by fish type.
     */
    public static final Item field_151115_aP = named(new ItemFood(2, 0.1F, false), "fish");
    /**
     * Likewise fixed at cooked cod's values, where Minecraft's cooked salmon heals 6 with
     * saturation 0.8.
     */
    public static final Item field_179566_aV = named(new ItemFood(5, 0.6F, false), "cookedFish");

    private static Item named(Item item, String name)
    {
        return item.func_77655_b(name);
    }
}
