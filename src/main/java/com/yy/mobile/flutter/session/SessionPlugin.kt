package com.yy.mobile.flutter.session

import androidx.annotation.NonNull
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** SessionPlugin */
class SessionPlugin: FlutterPlugin, MethodCallHandler {
  companion object {
  }

  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel

  override fun onAttachedToEngine(@NonNull flutterPluginBinding: FlutterPluginBinding) {
    // The channel name must match the one used on the Dart side, or calls never arrive here.
    channel = MethodChannel(flutterPluginBinding.getFlutterEngine().getDartExecutor(), "session_plugin")
    channel.setMethodCallHandler(this)
  }

  /**
   * Every call must be answered exactly once; unknown names get notImplemented, which the Dart
   * side sees as a MissingPluginException.
   */
  override fun onMethodCall(@NonNull call: MethodCall, @NonNull result: Result) {
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    } else {
      result.notImplemented()
    }
  }

  override fun onDetachedFromEngine(@NonNull binding: FlutterPluginBinding) {
    // Stops delivery after engine detach; channel is lateinit, so this throws if attach never ran.
    channel.setMethodCallHandler(null)
  }
}
