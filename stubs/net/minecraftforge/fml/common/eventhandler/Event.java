// Stand-in for Forge 1.12.2 (not Forge's code): an event; one whose class (or a superclass) is @Cancelable can be cancelled.
package net.minecraftforge.fml.common.eventhandler;

public class Event
{
    private boolean isCanceled;

    public Event()
    {
    }

    public boolean isCancelable()
    {
        for (Class<?> clazz = this.getClass(); clazz != null; clazz = clazz.getSuperclass())
        {
            if (clazz.isAnnotationPresent(Cancelable.class))
            {
                return true;
            }
        }

        return false;
    }

    public boolean isCanceled()
    {
        return this.isCanceled;
    }

    public void setCanceled(boolean cancel)
    {
        if (!this.isCancelable())
        {
            throw new UnsupportedOperationException("Attempted to call Event#setCanceled() on a non-cancelable event of type: " + this.getClass().getCanonicalName());
        }

        this.isCanceled = cancel;
    }
}
