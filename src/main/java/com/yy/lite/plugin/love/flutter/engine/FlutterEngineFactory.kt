/*
 * Builds, caches and destroys a FlutterEngine that is shared through FlutterEngineCache under a
 * string id. getOrCreateEngine first cancels any queued destroyRunnable on the main thread. It
 * then returns the engine cached under the id, or builds a new one whose AOT library and ICU paths
 * point into the plugin's armeabi-v7a native library directory. destroyFlutterEngine runs only
 * through DestroyRunnable and only ever handles the default id "engine_love_id". resetAsset clears
 * extracted assets, and only in debuggable builds.
 */
package com.yy.lite.plugin.love.flutter.engine

import android.content.Context
import com.yy.android.small.plugin.PluginManager
import com.yy.base.env.RuntimeContext
import com.yy.base.logger.MLog
import com.yy.base.taskexecutor.YYTaskExecutor
import com.yy.lite.plugin.love.utils.AssetUtils
import io.flutter.Log
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.util.PathUtils
import java.io.File

/**
 * 默认的FlutterEngine创建工厂
 */
object FlutterEngineFactory {
    init {
        // Runs once, on first access to the object, before any engine is created. It sets the
        // Flutter log level to 0 whenever MLog reports a level above debug.
        if (MLog.isLogLevelAboveDebug()) {
            Log.setLogLevel(0)
        }
    }

    /**
     * 延时销毁引擎的任务
     */
    private val destroyRunnable: Runnable =
        DestroyRunnable

    /**
     * The new engine is put into FlutterEngineCache under cacheId. Later calls find it there
     * instead of starting a second engine.
     */
    private fun createEngine(context: Context, cacheId: String): FlutterEngine {
        val appLibPath = PluginManager.getLibraryPath("67") +
                File.separator + "armeabi-v7a/libapp.so"
        val icuLibPath =
            PluginManager.getLibraryPath("67") + File.separator + "armeabi-v7a/libflutter.so"
        MLog.debug(
            "FlutterEngineFactory",
            "createEngine appLibPath:$appLibPath cacheId:$cacheId"
        )
        val args = mutableListOf(
            "--aot-shared-library-name=$appLibPath",
            "--icu-native-lib-path=$icuLibPath"
        ).toTypedArray()
        val flutterEngine = FlutterEngine(
            context,
            args
        )
        FlutterEngineCache.getInstance().put(cacheId, flutterEngine)
        return flutterEngine
    }

    private fun getCachedEngine(cacheId: String): FlutterEngine? {
        return FlutterEngineCache.getInstance()[cacheId]
    }

    fun getOrCreateEngine(context: Context, cacheId: String = "engine_love_id"): FlutterEngine {
        MLog.info("FlutterEngineFactory", "getOrCreateEngine cacheId:$cacheId")
        // A destroy queued on the main thread is removed first. Without this, the engine handed
        // back here could be destroyed later while it is still in use.
        YYTaskExecutor.removeRunnableFromMainThread(destroyRunnable)
        var engine: FlutterEngine? = getCachedEngine(cacheId)
        if (engine == null) {
            engine = createEngine(context, cacheId)
        }
        return engine
    }
    private fun destroyFlutterEngine() {
        MLog.info("FlutterEngineFactory", "destroyFlutterEngine really")
        val flutterEngine: FlutterEngine? = FlutterEngineCache.getInstance()["engine_love_id"]
        if (flutterEngine != null) {
            // The engine leaves the cache before destroy. A later getOrCreateEngine then builds a
            // fresh engine instead of returning a destroyed one. Engines cached under ids other
            // than "engine_love_id" are left untouched.
            FlutterEngineCache.getInstance().remove("engine_love_id")
            flutterEngine.destroy()
        }
    }

    private object DestroyRunnable : Runnable {
        override fun run() {
            destroyFlutterEngine()
        }
    }

    fun resetAsset(context: Context) {
        MLog.info(
            "FlutterEngineFactory",
            "resetFlutterAsset"
        )
        // In non-debuggable builds the method only logs and returns, so the data directory is left
        // as it is.
        if (!RuntimeContext.sIsDebuggable) {
            return
        }
        val dataDirectory = PathUtils.getDataDirectory(context)
        AssetUtils.resetAssets(dataDirectory)
    }
}
