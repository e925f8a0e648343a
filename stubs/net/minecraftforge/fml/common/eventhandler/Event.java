// Stand-in for Forge 1.12.2 (not Forge's code): an event that a listener may cancel.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean canceled;

    public boolean isCanceled()
    {
        return this.canceled;
    }

    /**
     * Any event can be canceled here; Forge throws for events not marked cancelable.
     */
    public void setCanceled(boolean cancel)
    {
        this.canceled = cancel;
    }
}
