/*
 * Describes a screen hosting a Flutter view: its activity and splash view, its URL and parameters,
 * finishing with a result map, and notifications when shown or hidden.
 */
package com.idlefish.flutterboost.interfaces;

import android.app.Activity;

import com.idlefish.flutterboost.containers.FlutterSplashView;

import java.util.Map;

/**
 * Gives access to an Activity and a FlutterSplashView. Whether any returned value may be null is
 * not fixed here.
 */
public interface IFlutterViewContainer {
    Activity getContextActivity();
    FlutterSplashView getBoostFlutterView();

    void finishContainer(Map<String, Object> result);

    String getContainerUrl();
    Map<String, Object> getContainerUrlParams();

    void onContainerShown();
    void onContainerHidden();
}
