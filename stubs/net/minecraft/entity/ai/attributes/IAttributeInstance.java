// Stand-in for Minecraft 1.12.2 (not the game's code): one entity's value of an attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttributeInstance
{
    /**
     * getAttribute
     */
    IAttribute func_111123_a();

    /**
     * getBaseValue
     */
    double func_111125_b();

    /**
     * setBaseValue
     */
    void func_111128_a(double baseValue);

    /**
     * getAttributeValue: the base value, clamped by the attribute.
     */
    double func_111126_e();
}
