package solneria.mod.entity;

/**
 * An advanced animal that gives milk.
 */
public interface IEntityAdvancedMilkable extends IEntityAdvanced
{
    int getMaxMilk();

    void setMaxMilk(int maxMilkIn);

    /**
     * EntityImprovedCow's bucket takes 3 of this per milking.
     */
    void setCurMilk(int curMilkIn);

    void setMilkTimer(int milkTimerIn);
}
