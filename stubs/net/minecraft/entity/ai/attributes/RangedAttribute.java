// Stand-in for Minecraft 1.12.2 (not the game's code): an attribute whose values are kept within min..max.
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute
{
    private final double minimumValue;
    private final double maximumValue;

    public RangedAttribute(IAttribute parentIn, String unlocalizedNameIn, double defaultValue, double minimumValueIn, double maximumValueIn)
    {
        super(parentIn, unlocalizedNameIn, defaultValue);
        this.minimumValue = minimumValueIn;
        this.maximumValue = maximumValueIn;
    }

    /**
     * setDescription
     */
    public RangedAttribute func_111117_a(String descriptionIn)
    {
        // Drops the description; the game stores it.
        return this;
    }

    @Override
    public double func_111110_a(double value)
    {
        return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
    }
}
