package com.idlefish.flutterboost.a;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterSplashView;

import java.util.Map;

/**
 * Gives access to an Activity and a FlutterSplashView. Whether any returned value may be null is
 * not fixed here.
 */
public interface _53_ay {
    Activity _53_ahq();
    FlutterSplashView _53_ahr();

    void _53_ahs(Map<String, Object> result);

    String _53_ahv();
    Map<String, Object> _53_ahw();

    void _53_ahx();
    void _53_ahy();
}
