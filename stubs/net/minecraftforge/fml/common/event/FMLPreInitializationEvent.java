// Stand-in for Forge 1.12.2 (not Forge's code): the pre-init start-up event handed to a mod (carries nothing here).
package net.minecraftforge.fml.common.event;

public class FMLPreInitializationEvent
{
    public FMLPreInitializationEvent()
    {
    }
}
