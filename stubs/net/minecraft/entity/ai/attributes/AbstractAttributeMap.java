// Stand-in for Minecraft 1.12.2 (not the game's code): an entity's attributes, found by attribute name.
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AbstractAttributeMap
{
    private final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

    /**
     * getAttributeInstance, by the attribute's name; null when not registered.
     */
    public IAttributeInstance func_111151_a(IAttribute attribute)
    {
        return this.attributesByName.get(attribute.func_111108_a());
    }

    /**
     * registerAttribute: an attribute name can be registered once; again throws.
     */
    public IAttributeInstance func_111150_b(IAttribute attribute)
    {
        if (this.attributesByName.containsKey(attribute.func_111108_a()))
        {
            throw new IllegalArgumentException("Attribute is already registered: " + attribute.func_111108_a());
        }

        IAttributeInstance instance = new ModifiableAttributeInstance(attribute);
        this.attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }

    /**
     * getAllAttributes
     */
    public Collection<IAttributeInstance> func_111146_a()
    {
        return Collections.unmodifiableCollection(this.attributesByName.values());
    }
}
