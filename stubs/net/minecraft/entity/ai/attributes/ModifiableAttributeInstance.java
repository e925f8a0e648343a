// Stand-in for Minecraft 1.12.2 (not the game's code): an attribute value (no modifiers: value = clamped base value).
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance implements IAttributeInstance
{
    private final IAttribute genericAttribute;
    private double baseValue;

    public ModifiableAttributeInstance(IAttribute genericAttributeIn)
    {
        this.genericAttribute = genericAttributeIn;
        this.baseValue = genericAttributeIn.func_111109_b();
    }

    @Override
    public IAttribute func_111123_a()
    {
        return this.genericAttribute;
    }

    @Override
    public double func_111125_b()
    {
        return this.baseValue;
    }

    @Override
    public void func_111128_a(double baseValue)
    {
        this.baseValue = baseValue;
    }

    @Override
    public double func_111126_e()
    {
        // Only the clamped base value here; the game applies the instance's modifiers before
        // clamping.
        return this.genericAttribute.func_111110_a(this.baseValue);
    }
}
