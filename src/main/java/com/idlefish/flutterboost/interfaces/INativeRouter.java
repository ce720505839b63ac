/*
 * Lets callers open a native container page by name with parameters, a request code and extra
 * options.
 */
package com.idlefish.flutterboost.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * Single entry point taking a context, page name, params, request code and an extra option map.
 */
public interface INativeRouter {
    void openContainer(Context context, String pageName, Map<String, Object> params, int requestCode, Map<String, Object> opt);
}
