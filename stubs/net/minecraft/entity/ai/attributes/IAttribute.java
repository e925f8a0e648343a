// Stand-in for Minecraft 1.12.2 (not the game's code): an attribute kind, known by its name.
package net.minecraft.entity.ai.attributes;

/**
 * Minecraft's also declares getShouldWatch and getParent.
 */
public interface IAttribute
{
    /**
     * getName
     */
    String func_111108_a();

    /**
     * clampValue
     */
    double func_111110_a(double value);

    /**
     * getDefaultValue
     */
    double func_111109_b();
}
