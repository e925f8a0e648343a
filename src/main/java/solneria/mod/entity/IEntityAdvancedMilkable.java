package solneria.mod.entity;

/**
 * An advanced animal that gives milk.
 */
public interface IEntityAdvancedMilkable extends IEntityAdvanced
{
    int getMaxMilk();

    void setMaxMilk(int In);

    void setCurMilk(int In);

    void setMilkTimer(int In);
}
