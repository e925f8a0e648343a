// Stand-in for Minecraft 1.12.2 (not the game's code): an item that can be eaten, with heal amount and saturation.
package net.minecraft.item;

public class ItemFood extends Item
{
    private final int healAmount;
    private final float saturationModifier;
    private final boolean isWolfsFavoriteMeat;

    public ItemFood(int amount, float saturation, boolean isWolfFood)
    {
        this.healAmount = amount;
        this.saturationModifier = saturation;
        this.isWolfsFavoriteMeat = isWolfFood;
    }

    /**
     * getHealAmount
     */
    public int func_150905_g(ItemStack stack)
    {
        return this.healAmount;
    }

    /**
     * getSaturationModifier
     */
    public float func_150906_h(ItemStack stack)
    {
        return this.saturationModifier;
    }
}
