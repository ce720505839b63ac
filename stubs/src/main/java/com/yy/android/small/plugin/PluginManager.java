// Stand-in for the host plug-in framework's plug-in registry: where a plug-in's native libraries lie.
package com.yy.android.small.plugin;

import com.yy.base.env.RuntimeContext;

import java.io.File;

public class PluginManager {

    /** The folder the host unpacks the native libraries of plug-in pluginId into. */
    public static String getLibraryPath(String pluginId) {
        return new File(RuntimeContext.sApplicationContext.getFilesDir(), "plugins/" + pluginId + "/lib").getPath();
    }
}
