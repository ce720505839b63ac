/*
 * Defines three log levels, each taking a source object, a format string and arguments.
 */
package com.yy.mobile.flutter.dreamer_base_plugin.logger

interface Logger {

    fun logDebug(obj: Any, format: String, vararg args: Any)

    fun logWarning(obj: Any, format: String, vararg args: Any)

    fun logError(obj: Any, format: String, vararg args: Any)
}
