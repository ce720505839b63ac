/*
 * Lists the events a container forwards: create, appear, disappear, destroy, back press,
 * permission, intent and activity results, container results, and the two memory-pressure
 * callbacks.
 */
package com.idlefish.flutterboost.interfaces;

import android.content.Intent;

import java.util.Map;

/**
 * Declares eleven callbacks. This interface fixes no call order between them and holds no state.
 */
public interface IOperateSyncer {
    void onCreate();
    void onAppear();
    void onDisappear();
    void onDestroy();
    void onBackPressed();
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    void onNewIntent(Intent intent);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onContainerResult(int requestCode, int resultCode, Map<String, Object> result);
    void onTrimMemory(int level);
    void onLowMemory();
}
