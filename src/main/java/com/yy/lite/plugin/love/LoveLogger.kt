/*
 * Adapts the plugin Logger interface onto MLog, mapping the debug, warning and error calls one to
 * one.
 */
package com.yy.lite.plugin.love

import com.yy.base.logger.MLog
import com.yy.mobile.flutter.dreamer_base_plugin.logger.Logger

class LoveLogger : Logger {
    /**
     * 调试日志
     */
    override fun logDebug(obj: Any, format: String, vararg args: Any) {
        // The spread operator passes the varargs on as separate format arguments, not as a single
        // array.
        MLog.debug(obj,format,*args)
    }

    /**
     * 警告日志
     */
    override fun logWarning(obj: Any, format: String, vararg args: Any) {
        MLog.warn(obj,format,*args)
    }

    /**
     * 错误日志
     */
    override fun logError(obj: Any, format: String, vararg args: Any) {
        MLog.error(obj,format,*args)
    }
}
