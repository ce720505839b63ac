// Stand-in for the host plug-in framework's manager: hands the plug-in what the host registered.
package com.yy.android.small.pluginbase;

public interface IPluginManager {
    /** The object registered for this type, or null. */
    Object query(Class<?> type);
}
