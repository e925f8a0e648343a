package solneria.mod.util;

/**
 * The mod's settings. Every animal reads these static fields directly, so a change applies to all
 * of them at once.
 */
public class Config
{
    public static boolean enableAdvancedStats = true;
    /**
     * When this is off, two animals of the same sex may mate.
     */
    public static boolean enableSexes = true;
    /**
     * When this is off, the young is born at mating and both parents start their cooldown.
     */
    public static boolean enablePregnancy = true;
    public static boolean enableWildBreeding = true;
    public static boolean enableOldAge = true;
    public static boolean enableStarvation = true;
    /**
     * When this is off, a young's health is the mean of both parents' and a fresh 10..15 roll, not
     * their sum over 1.5.
     */
    public static boolean newHorseBreeding = true;
    /**
     * With reversion on, two plain domestic parents can also give the wild kind.
     */
    public static boolean reversion = false;
    public static boolean woolSystem = true;
}
