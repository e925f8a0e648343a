// Stand-in for Forge 1.12.2 (not Forge's code): an event bus. register(listener) takes its @SubscribeEvent methods of
// one Event parameter; post hands the event to those whose parameter fits it, and answers whether it was cancelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<Object> listeners = new ArrayList<Object>();

    public void register(Object listener)
    {
        this.listeners.add(listener);
    }

    public void unregister(Object listener)
    {
        this.listeners.remove(listener);
    }

    public boolean post(Event event)
    {
        for (Object listener : new ArrayList<Object>(this.listeners))
        {
            // Unlike Forge, every fitting method runs in registration order, ignoring priority and
            // cancellation.
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        // A listener may be an instance of a class that is not public.
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new IllegalStateException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }

        return event.isCanceled();
    }
}
