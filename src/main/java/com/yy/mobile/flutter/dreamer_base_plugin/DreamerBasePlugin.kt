/*
 * Registers a Flutter plugin whose engine attach and detach callbacks each write one debug line
 * through the shared logger facade.
 */
package com.yy.mobile.flutter.dreamer_base_plugin

import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger

class DreamerBasePlugin : FlutterPlugin {
    companion object {
    }

    /**
     * Passed as the source object of each log line.
     */
    private val tag = "DreamerBasePlugin"

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        initPlugin(flutterPluginBinding.binaryMessenger)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        disposePlugin()
    }

    private fun initPlugin(messenger: BinaryMessenger) {
        // Nothing is written unless LoggerFacade has a delegate.
        LoggerFacade.logDebug(tag, "init")
    }

    private fun disposePlugin() {
        LoggerFacade.logDebug(tag, "unInit")

    }
}
