// Stand-in for Minecraft 1.12.2 (not the game's code): the attribute map living entities use.
package net.minecraft.entity.ai.attributes;

public class AttributeMap extends AbstractAttributeMap
{
}
