/*
 * Declares a single callback, onEngineReady, for code waiting on an engine.
 */
package com.yy.lite.plugin.love.flutter.engine

interface EngineListener {

    fun onEngineReady()
}
