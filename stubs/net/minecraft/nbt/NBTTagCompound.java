// Stand-in for Minecraft 1.12.2 (not the game's code): named values with the game's defaults for missing keys.
// Tag types: 1 byte (booleans are stored as bytes), 3 int, 5 float, 6 double, 8 string, 99 any number.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound
{
    private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

    /**
     * setInteger
     */
    public void func_74768_a(String key, int value)
    {
        this.tagMap.put(key, Integer.valueOf(value));
    }

    /**
     * setFloat
     */
    public void func_74776_a(String key, float value)
    {
        this.tagMap.put(key, Float.valueOf(value));
    }

    /**
     * setDouble
     */
    public void func_74780_a(String key, double value)
    {
        this.tagMap.put(key, Double.valueOf(value));
    }

    /**
     * setBoolean (kept as a byte)
     */
    public void func_74757_a(String key, boolean value)
    {
        this.tagMap.put(key, Byte.valueOf((byte)(value ? 1 : 0)));
    }

    /**
     * setString
     */
    public void func_74778_a(String key, String value)
    {
        this.tagMap.put(key, value);
    }

    /**
     * getInteger: 0 when missing or not a number.
     */
    public int func_74762_e(String key)
    {
        Object value = this.tagMap.get(key);
        return value instanceof Number ? ((Number)value).intValue() : 0;
    }

    /**
     * getFloat: 0 when missing or not a number.
     */
    public float func_74760_g(String key)
    {
        Object value = this.tagMap.get(key);
        return value instanceof Number ? ((Number)value).floatValue() : 0.0F;
    }

    /**
     * getDouble: 0 when missing or not a number.
     */
    public double func_74769_h(String key)
    {
        Object value = this.tagMap.get(key);
        return value instanceof Number ? ((Number)value).doubleValue() : 0.0D;
    }

    /**
     * getBoolean: false when missing.
     */
    public boolean func_74767_n(String key)
    {
        Object value = this.tagMap.get(key);
        return value instanceof Number && ((Number)value).byteValue() != 0;
    }

    /**
     * getString: "" when missing or not a string.
     */
    public String func_74779_i(String key)
    {
        Object value = this.tagMap.get(key);
        return value instanceof String ? (String)value : "";
    }

    /**
     * hasKey with a tag type.
     */
    public boolean func_150297_b(String key, int type)
    {
        int i = typeOf(this.tagMap.get(key));

        if (i == type)
        {
            return true;
        }
        else
        {
            return type == 99 && (i == 1 || i == 3 || i == 5 || i == 6);
        }
    }

    private static int typeOf(Object value)
    {
        if (value instanceof Byte)
        {
            return 1;
        }
        else if (value instanceof Integer)
        {
            return 3;
        }
        else if (value instanceof Float)
        {
            return 5;
        }
        else if (value instanceof Double)
        {
            return 6;
        }
        else if (value instanceof String)
        {
            return 8;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Prints the Java map form {key=1}; the game prints NBT text such as {key:1}.
     */
    @Override
    public String toString()
    {
        return this.tagMap.toString();
    }
}
