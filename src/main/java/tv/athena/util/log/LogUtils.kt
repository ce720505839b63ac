/*
 * Forwards each message to MLog.info under the caller's tag.
 */
package tv.athena.util.log

import com.yy.base.logger.MLog

/**
 * Logs msg as it is; it is never used as a format.
 */
object LogUtils {
    fun log(tag: String, msg: String) {
        MLog.info(tag, msg)
    }
}
