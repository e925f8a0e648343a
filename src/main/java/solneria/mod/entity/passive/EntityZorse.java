/*
 * Defines a horse-type mount whose spawn setup rolls sex, a low starting tamability, hunger,
 * health, field_111263_d and jump strength, then picks a coat-and-marking variant from the biome.
 * The variant int packs a coat index in its low byte and a marking index in the next byte. On the
 * client, setHorseTexturePaths decodes it into texture paths and a prefix string, built on first
 * request and cached in texturePrefix and zorseTexturesArray.
 */
package solneria.mod.entity.passive;

import solneria.mod.entity.IEntityAdvancedHorse;
import solneria.mod.util.Config;

import javax.annotation.Nullable;

import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.common.IShearable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityZorse extends EntityImprovedHorse implements IInventoryChangedListener, IJumpingMount, IEntityAdvancedHorse, IShearable
{
    /**
     * Ranged attribute used for jump strength: default 0.7, limited to 0..2.
     */
    private static final IAttribute JUMP_STRENGTH = (new RangedAttribute(null, "horse.jumpStrength", 0.7D, 0.0D, 2.0D)).func_111117_a("Jump Strength").func_111112_a(true);
    /**
     * ZORSE_TEXTURES and ZORSE_TEXTURES_ABBR are parallel and indexed by coat index 0-6. The two
     * marking arrays are parallel too, with 13 entries indexed 0-12, where index 0 has a null path
     * and an empty abbreviation.
     */
    private static final String[] ZORSE_TEXTURES = new String[] {"solneria:textures/entity/horse/zorse_white.png", "solneria:textures/entity/horse/zorse_creamy.png", "solneria:textures/entity/horse/zorse_chestnut.png", "solneria:textures/entity/horse/zorse_brown.png", "solneria:textures/entity/horse/zorse_black.png", "solneria:textures/entity/horse/zorse_gray.png", "solneria:textures/entity/horse/zorse_darkbrown.png"};
    private static final String[] COLT_TEXTURES_ABBR = new String[] {"zcwh", "zccr", "zcch", "zcbr", "zcbl", "zcgr", "zcdb"};
    private static final String[] ZORSE_TEXTURES_ABBR = new String[] {"zwh", "zcr", "zch", "zbr", "zbl", "zgr", "zdb"};
    private static final String[] ZORSE_MARKING_TEXTURES = new String[] {null, "solneria:textures/entity/horse/horse_markings_white.png", "solneria:textures/entity/horse/horse_markings_whitefield.png", "solneria:textures/entity/horse/horse_markings_whitedots.png", "solneria:textures/entity/horse/horse_markings_blackdots.png", "solneria:textures/entity/horse/horse_markings_stripes_0.png", "solneria:textures/entity/horse/horse_markings_stripes_1.png", "solneria:textures/entity/horse/horse_markings_stripes_2.png", "solneria:textures/entity/horse/horse_markings_stripes_3.png", "solneria:textures/entity/horse/horse_markings_stripes_4.png", "solneria:textures/entity/horse/horse_markings_stripes_5.png", "solneria:textures/entity/horse/horse_markings_stripes_6.png", "solneria:textures/entity/horse/horse_markings_stripes_7.png"};
    private static final String[] ZORSE_MARKING_TEXTURES_ABBR = new String[] {"", "wo_", "wmo", "wdo", "bdo", "st0", "st1", "st2", "st3", "st4", "st5", "st6", "st7"};
    /**
     * These are static, so a change to any of them applies to every zorse instance.
     */
    public static int pregnancyLength = 24000;
    public static float foodMax = 80.0F;
    public static int ageMax = 720000;
    public static int childAge = -96000;
    private String texturePrefix;
    /**
     * Holds the coat path, the marking path and a third slot that setHorseTexturePaths sets to
     * null; getVariantTexturePaths returns this array itself.
     */
    private final String[] zorseTexturesArray = new String[3];
    
    public EntityZorse(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(1.3964844F, 1.6F);
        this.field_70178_ae = false;
        this.field_70138_W = 1.0F;
        this.func_110226_cD();
    }
    
    @Override
    public String getZoopediaName()
    {
        return "Zorse";
    }

    @Override
    protected void func_70088_a()
    {
        super.func_70088_a();
    }

    @Override
    public int func_190676_dC()
    {
        // Falls by 5 per tamability point: the spawn values -5 and -4 give 175 and 170.
        return 150 - this.getTamability() * 5;
    }

    @Override
    public float func_110267_cL()
    {
        // Returns 15 plus rolls of 0-7 and 0-8, so 15 to 30; each call rolls anew, and
        // func_180482_a uses one call to seed the health attribute.
        return 15.0F + this.field_70146_Z.nextInt(8) + this.field_70146_Z.nextInt(9);
    }
    
    @SideOnly(Side.CLIENT)
    private void setHorseTexturePaths()
    {
        // Example: variant 1286 is 0x506, so the low byte 6 picks coat index 6 and the next byte 5
        // picks marking index 5. The modulo keeps indexes inside the 7- and 13-entry arrays even
        // for larger bytes.
        int variant = this.getHorseVariant();
        int textureIndex = (variant & 255) % 7;
        int markingIndex = ((variant & 65280) >> 8) % 13;
        String texture = null;
        this.zorseTexturesArray[0] = ZORSE_TEXTURES[textureIndex];
        this.zorseTexturesArray[1] = ZORSE_MARKING_TEXTURES[markingIndex];
        this.zorseTexturesArray[2] = texture;
        this.texturePrefix = "horse/" + ZORSE_TEXTURES_ABBR[textureIndex] + ZORSE_MARKING_TEXTURES_ABBR[markingIndex] + texture;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String getHorseTexture()
    {
        // The prefix is built on the first client request; later calls return the cached value.
        if (this.texturePrefix == null)
        {
            this.setHorseTexturePaths();
        }
        
        return this.texturePrefix;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public String[] getVariantTexturePaths()
    {
        if (this.texturePrefix == null)
        {
            this.setHorseTexturePaths();
        }
        
        return this.zorseTexturesArray;
    }
    
    @Override
    @Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        // Sex is rolled only when Config.enableSexes is on.
        int randroll = this.field_70146_Z.nextInt(2);
        
        if (Config.enableSexes)
        {
            if (randroll == 1)
            {
                this.setSex(1);
            }
            else
            {
                this.setSex(0);
            }
            
            randroll = this.field_70146_Z.nextInt(2);
        }
        
        // Starting tamability is -4 or -5 with equal odds, from a fresh roll.
        randroll = this.field_70146_Z.nextInt(2);
        
        if (randroll == 1)
        {
            this.setTamability(-4);
        }
        else
        {
            this.setTamability(-5);
        }
        
        this.setHunger(foodMax);
        this.setHappiness(0);
        
        // One spawn in five is a foal: growing age is set to childAge and old age restarts at 0.
        if (this.field_70146_Z.nextInt(5) == 0)
        {
            this.func_70873_a(childAge);
            this.setOldAge(0);
        }
        
        // Bases for health, field_111263_d and JUMP_STRENGTH come from their roll methods, and
        // then current health is set to the rolled maximum.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(this.func_110267_cL());
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(this.func_110203_cN());
        this.func_110148_a(JUMP_STRENGTH).func_111128_a(this.func_110245_cM());
        this.func_70606_j(this.func_110138_aP());
        this.setupTamedAI();
        
        // Texture paths are built here only when the world is client-side.
        if (this.field_70170_p.field_72995_K)
        {
            this.setHorseTexturePaths();
        }
        
        // Sets the variant from the biome; the returned coat index is not kept.
        this.getBiomeHorseType();
        return livingdata;
    }
    
    @Override
    public boolean func_190677_dK()
    {
        return false;
    }
    
    public int getBiomeHorseType()
    {
        // + binds before << and << before |, so the roll plus 8 or 6 lands in the marking byte.
        // Forest is checked before cold, so a biome tagged with both gets coat 5 with marking 8 to
        // 12. Cold alone always gives 1286, which is coat 6 with marking 5. Any other biome gives
        // coat 1 with marking 6 to 10.
        Biome biome = this.field_70170_p.func_180494_b(new BlockPos(this));
        
        if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.FOREST))
        {
            this.setHorseVariant(5 | this.field_70146_Z.nextInt(5) + 8 << 8);
            return 5;
        }
        else if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.COLD))
        {
            this.setHorseVariant(1286);
            return 6;
        }
        else
        {
            this.setHorseVariant(1 | this.field_70146_Z.nextInt(5) + 6 << 8);
            return 1;
        }
    }
}
