// Stand-in for the host plug-in framework: a plain IPluginManager that returns what was registered with it.
package com.yy.android.small.pluginbase;

import java.util.HashMap;
import java.util.Map;

public class InMemoryPluginManager implements IPluginManager {
    private final Map<Class<?>, Object> registered = new HashMap<>();

    public <T> void register(Class<T> type, T value) {
        registered.put(type, value);
    }

    @Override
    public Object query(Class<?> type) {
        return registered.get(type);
    }
}
