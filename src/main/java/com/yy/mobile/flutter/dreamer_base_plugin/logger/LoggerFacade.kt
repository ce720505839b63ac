/*
 * Forwards each log call unchanged to a replaceable delegate, so code in several plugins logs
 * through one shared object.
 */
package com.yy.mobile.flutter.dreamer_base_plugin.logger

/**
 * @ClassName LoggerFacade
 * @Description 统一的日志接口
 *
 */
object LoggerFacade: Logger {
    /**
     * While null, every call is silently dropped.
     */
    var delegate: Logger? = null

    override fun logDebug(obj: Any, format: String, vararg args: Any) {
        delegate?.logDebug(obj, format, *args)
    }

    override fun logWarning(obj: Any, format: String, vararg args: Any) {
        delegate?.logWarning(obj, format, *args)
    }

    override fun logError(obj: Any, format: String, vararg args: Any) {
        delegate?.logError(obj, format, *args)
    }
}
