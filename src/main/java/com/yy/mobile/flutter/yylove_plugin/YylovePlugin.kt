/*
 * Tracks the host activity of a Flutter engine and watches its lifecycle to notice when that
 * activity stops while finishing. Each activity attach, fresh or after a configuration change,
 * stores the binding and registers this object as a lifecycle observer. Every activity detach, and
 * engine detach too, goes through clearActivity, which unregisters the observer and drops the
 * binding.
 */
package com.yy.mobile.flutter.yylove_plugin

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.embedding.engine.plugins.lifecycle.FlutterLifecycleAdapter
import io.flutter.plugin.common.BinaryMessenger

class YylovePlugin(): LifecycleObserver, FlutterPlugin, ActivityAware {
    companion object {
        private const val TAG = "YylovePlugin"
    }

    private var activityBinding: ActivityPluginBinding? = null
    private var messenger: BinaryMessenger? = null


    /**
     * Derived from the binding on each read, so it is null between a detach and the next attach.
     */
    private val currentActivity: Activity?
        get() {
            return activityBinding?.activity
        }


    private val activityLifecycle: Lifecycle?
        get() {
            return activityBinding?.run {
                FlutterLifecycleAdapter.getActivityLifecycle(this)
            }
        }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        attachMessenger(flutterPluginBinding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        detach(binding)
    }

    private fun attachMessenger(messenger: BinaryMessenger) {
        LoggerFacade.logDebug(TAG, "init")
        this.messenger = messenger
    }

    private fun detach(binding: FlutterPlugin.FlutterPluginBinding) {
        LoggerFacade.logDebug(TAG, "unInit")
        clearActivity()
    }

    override fun onDetachedFromActivity() {
        LoggerFacade.logDebug(TAG, "onDetachedFromActivity")
        clearActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        LoggerFacade.logDebug(TAG, "onReattachedToActivityForConfigChanges")
        // Replaces the binding dropped by onDetachedFromActivityForConfigChanges, so the rebuilt
        // activity is observed.
        this.activityBinding = binding
        activityLifecycle?.addObserver(this)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activityBinding = binding
        LoggerFacade.logDebug(TAG, "onAttachedToActivity")

        // Observing starts on every attach, fresh or after a configuration change.
        activityLifecycle?.addObserver(this)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        LoggerFacade.logDebug(TAG, "onDetachedFromActivityForConfigChanges")
        clearActivity()
    }

    private fun clearActivity() {
        // Must run before the binding is nulled, because activityLifecycle is read through
        // activityBinding; with no binding held this step does nothing.
        activityLifecycle?.removeObserver(this)
        activityBinding = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        LoggerFacade.logDebug(TAG, "Lifecycle onStop")
        // Only a stop of an activity that is finishing, not one merely moving to the background,
        // leads to the warning.
        currentActivity?.takeIf { it.isFinishing }?.let {
            LoggerFacade.logWarning(TAG, "onStop room detach")
        }
    }

}
