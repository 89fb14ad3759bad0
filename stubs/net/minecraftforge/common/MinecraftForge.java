// Stand-in for Forge 47's MinecraftForge and its event bus.
package net.minecraftforge.common;

import java.lang.reflect.*;
import java.util.*;

public class MinecraftForge {
    public static final EventBus EVENT_BUS = new EventBus();

    public static class EventBus {
        private final List<Method> listeners = new ArrayList<>();

        public void register(Class<?> type) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(net.minecraftforge.eventbus.api.SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                    listeners.add(method);
                }
            }
        }

        /**
         * Throws reflection errors and returns nothing; Forge's post returns whether the event got
         * cancelled.
         */
        public void post(Object event) throws ReflectiveOperationException {
            for (Method listener : listeners) {
                if (listener.getParameterTypes()[0].isInstance(event)) {
                    listener.invoke(null, event);
                }
            }
        }
    }
}
