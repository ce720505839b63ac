package com.idlefish.flutterboost.a;

import android.content.Context;

import java.util.Map;

/**
 * Single entry point taking a context, page name, params, request code and an extra option map.
 */
public interface _53_az {
    void _53_ais(Context context, String pageName, Map<String, Object> params, int requestCode, Map<String, Object> opt);
}
