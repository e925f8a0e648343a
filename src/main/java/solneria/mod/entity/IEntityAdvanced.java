/*
 * Describes the stats and per-kind constants that the mod's AI tasks read through a cast. The
 * tasks compare getHunger with getFoodMax to decide hunger and filter dropped items with isEdible.
 * EntityAIImprovedMate runs pregnancy through getPregnancyTime, getOtherParentData and
 * setPregnancyTime, and sets a newborn's age from getChildAge.
 */
package solneria.mod.entity;

import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.Sets;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

/**
 * An animal with sex, hunger, happiness, tamability, temper, old age and pregnancy.
 */
public interface IEntityAdvanced
{
    /**
     * Raw and cooked meats, which the omnivores eat.
     */
    Set<Item> MEAT = Sets.newHashSet(Items.field_151147_al, Items.field_151157_am, Items.field_151082_bd, Items.field_151083_be, Items.field_151076_bf, Items.field_151077_bg, Items.field_179561_bm, Items.field_179557_bn, Items.field_179558_bo, Items.field_179559_bp, Items.field_151115_aP, Items.field_179566_aV);

    String getZoopediaName();

    float getZoopediaHealth();

    float getZoopediaMaxHealth();

    int getSex();

    void setSex(int sexIn);

    float getHunger();

    void setHunger(float hungerIn);

    int getTamability();

    void setTamability(int tamabilityIn);

    int getHappiness();

    void setHappiness(int happinessIn);

    /**
     * Null while the animal has no owner. In EntityImprovedCow, isTame and isTamed both just test
     * this for non-null.
     */
    @Nullable
    UUID getOwnerId();

    void setOwnerId(@Nullable UUID uniqueId);

    int getTemper();

    void setTemper(int temperIn);

    /**
     * In EntityImprovedCow the sum is clamped to 0..getMaxTemper, stored, and the stored value
     * returned.
     */
    int increaseTemper(int amount);

    int getMaxTemper();

    boolean isTame();

    boolean isTamed();

    void setTamed(boolean tamed);

    boolean setTamedBy(EntityPlayer player);

    int getOldAge();

    void setOldAge(int age);

    int getChildAge();

    /**
     * In EntityImprovedCow this is 1.0 for adults and a fraction for young animals, computed from
     * getOldAge and getChildAge.
     */
    float getGrowthSize();

    int getPreferedGroupSize();

    float getFoodMax();

    boolean isEdible(EntityItem entityitem);

    int getPregnancyTime();

    void setPregnancyTime(int age);

    /**
     * Keeps the mate's stats for a birth that comes later, when the mate may be gone.
     */
    void getOtherParentData(IEntityAdvanced parent);

    IAttributeInstance getEntityAttribute(IAttribute attribute);
}
