// Stand-in for Minecraft 1.12.2 (not the game's code): an attribute with name and default value.
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute
{
    private final IAttribute parent;
    private final String unlocalizedName;
    private final double defaultValue;
    private boolean shouldWatch;

    protected BaseAttribute(IAttribute parentIn, String unlocalizedNameIn, double defaultValueIn)
    {
        this.parent = parentIn;
        this.unlocalizedName = unlocalizedNameIn;
        this.defaultValue = defaultValueIn;

        if (unlocalizedNameIn == null)
        {
            throw new IllegalArgumentException("Name cannot be null!");
        }
    }

    @Override
    public String func_111108_a()
    {
        return this.unlocalizedName;
    }

    @Override
    public double func_111109_b()
    {
        return this.defaultValue;
    }

    /**
     * setShouldWatch
     */
    public BaseAttribute func_111112_a(boolean shouldWatchIn)
    {
        // The flag is stored, but this stub has no getter for it, unlike the game's
        // getShouldWatch.
        this.shouldWatch = shouldWatchIn;
        return this;
    }

    @Override
    public int hashCode()
    {
        return this.unlocalizedName.hashCode();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof IAttribute && this.unlocalizedName.equals(((IAttribute)other).func_111108_a());
    }
}
