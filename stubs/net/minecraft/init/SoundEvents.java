// Stand-in for Minecraft 1.12.2 (not the game's code): the sounds the project names (never played).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/**
 * Events are built here from their names rather than fetched, as in Minecraft, from the sound
 * registry.
 */
public class SoundEvents
{
    public static final SoundEvent field_187558_ak = sound("entity.cow.ambient");
    public static final SoundEvent field_187562_am = sound("entity.cow.hurt");
    public static final SoundEvent field_187560_al = sound("entity.cow.death");
    public static final SoundEvent field_187566_ao = sound("entity.cow.step");
    public static final SoundEvent field_187564_an = sound("entity.cow.milk");
    public static final SoundEvent field_187711_cp = sound("entity.generic.eat");
    public static final SoundEvent field_187784_dt = sound("entity.mooshroom.shear");
    public static final SoundEvent field_187697_dL = sound("entity.pig.ambient");
    public static final SoundEvent field_187703_dN = sound("entity.pig.hurt");
    public static final SoundEvent field_187700_dM = sound("entity.pig.death");
    public static final SoundEvent field_187709_dP = sound("entity.pig.step");
    public static final SoundEvent field_187761_eI = sound("entity.sheep.hurt");
    public static final SoundEvent field_187763_eJ = sound("entity.sheep.shear");

    private static SoundEvent sound(String name)
    {
        return new SoundEvent(new ResourceLocation(name));
    }
}
