// Stand-in for the live SDK's event dispatcher.
package com.yy.mobile.sdkwrapper.yylive;

import com.yy.mobile.dispatcher.ClassAnnotation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posting an event calls, on the poster's thread, every {@link ClassAnnotation} method of the
 * registered objects whose one parameter accepts the event.
 */
public final class LiveHandler {
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();

    private LiveHandler() {
    }

    public static void register(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    public static void post(Object event) {
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                ClassAnnotation annotation = method.getAnnotation(ClassAnnotation.class);
                if (annotation == null || method.getParameterTypes().length != 1
                        || !annotation.eventClass().isInstance(event)
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.invoke(receiver, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
