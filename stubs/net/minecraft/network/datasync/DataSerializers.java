// Stand-in for Minecraft 1.12.2 (not the game's code): the kinds of synced values the project uses.
package net.minecraft.network.datasync;

import java.util.UUID;

import com.google.common.base.Optional;

public class DataSerializers
{
    public static final DataSerializer<Byte> field_187191_a = new DataSerializer<Byte>()
    {
    };
    public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>()
    {
    };
    public static final DataSerializer<Float> field_187193_c = new DataSerializer<Float>()
    {
    };
    public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>()
    {
    };
    public static final DataSerializer<Optional<UUID>> field_187203_m = new DataSerializer<Optional<UUID>>()
    {
    };
}
