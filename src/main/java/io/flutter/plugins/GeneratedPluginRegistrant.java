/*
 * Registers three plugins on the given engine, in the listed order. Adding a plugin to the
 * engine's plugin registry attaches it to that engine, so each one can set up its channels before
 * registerWith returns.
 */
package io.flutter.plugins;

import com.yy.mobile.flutter.dreamer_base_plugin.DreamerBasePlugin;
import com.yy.mobile.flutter.session.SessionPlugin;
import com.yy.mobile.flutter.yylove_plugin.YylovePlugin;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Adds the app's Flutter plugins to an engine; the engine calls it by reflection when it is built.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new DreamerBasePlugin());
        flutterEngine.getPlugins().add(new SessionPlugin());
        flutterEngine.getPlugins().add(new YylovePlugin());
    }
}
