// Stand-in for Forge 1.12.2 (not Forge's code): an event bus. register(object) finds its public @SubscribeEvent methods
// that take one Event (for a Class, its public static ones); post calls those whose parameter fits the event, in the
// order registered, skipping the rest once the event is cancelled (unless they receive cancelled events), and returns
// whether the event was cancelled.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class EventBus
{
    private final List<EventBus.Listener> listeners = new ArrayList<EventBus.Listener>();

    public synchronized void register(Object target)
    {
        boolean isStatic = target instanceof Class;
        Class<?> clazz = isStatic ? (Class<?>)target : target.getClass();

        for (Method method : clazz.getMethods())
        {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);

            if (subscribe == null || Modifier.isStatic(method.getModifiers()) != isStatic)
            {
                continue;
            }

            Class<?>[] parameters = method.getParameterTypes();

            if (parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0]))
            {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take exactly one Event");
            }

            // A listener may be an instance of a class that is not public.
            method.setAccessible(true);
            this.listeners.add(new EventBus.Listener(target, isStatic ? null : target, method, parameters[0], subscribe.receiveCanceled()));
        }
    }

    public synchronized void unregister(Object target)
    {
        List<EventBus.Listener> kept = new ArrayList<EventBus.Listener>();

        for (EventBus.Listener listener : this.listeners)
        {
            if (listener.owner != target)
            {
                kept.add(listener);
            }
        }

        this.listeners.clear();
        this.listeners.addAll(kept);
    }

    public boolean post(Event event)
    {
        List<EventBus.Listener> snapshot;

        synchronized (this)
        {
            snapshot = new ArrayList<EventBus.Listener>(this.listeners);
        }

        for (EventBus.Listener listener : snapshot)
        {
            if (!listener.eventType.isInstance(event) || (event.isCanceled() && !listener.receiveCanceled))
            {
                continue;
            }

            try
            {
                listener.method.invoke(listener.instance, event);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();

                if (cause instanceof RuntimeException)
                {
                    throw (RuntimeException)cause;
                }
                else if (cause instanceof Error)
                {
                    throw (Error)cause;
                }

                throw new IllegalStateException(cause);
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        }

        return event.isCancelable() && event.isCanceled();
    }

    private static final class Listener
    {
        final Object owner;
        final Object instance;
        final Method method;
        final Class<?> eventType;
        final boolean receiveCanceled;

        Listener(Object owner, Object instance, Method method, Class<?> eventType, boolean receiveCanceled)
        {
            this.owner = owner;
            this.instance = instance;
            this.method = method;
            this.eventType = eventType;
            this.receiveCanceled = receiveCanceled;
        }
    }
}
