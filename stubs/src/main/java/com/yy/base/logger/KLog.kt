// Stand-in for the host app's Kotlin logger: lazy messages, printed through MLog.
package com.yy.base.logger

object KLog {
    fun d(tag: String, msg: () -> String) = MLog.debug(tag, msg())

    fun i(tag: String, msg: () -> String) = MLog.info(tag, msg())

    fun e(tag: String, t: Throwable, msg: () -> String) = MLog.error(tag, msg(), t)
}
