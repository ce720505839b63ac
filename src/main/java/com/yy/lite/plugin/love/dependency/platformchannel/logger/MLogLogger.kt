/*
 * Implements the logger channel handler by passing each item's tag and message to MLog at the same
 * level: warn, info, error, verbose or debug.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.logger

import com.yy.base.logger.MLog
import com.yy.mobile.gen.LoggerChannelHandler
import com.yy.mobile.gen.model.LoggerItem

class MLogLogger : LoggerChannelHandler {
    override fun warn(item: LoggerItem?) {
        // A null item is dropped and no log line is written. The other four levels follow the same
        // rule.
        if (item != null) {
            MLog.warn(item.tag, item.msg)
        }
    }

    override fun info(item: LoggerItem?) {
        if (item != null) {
            MLog.info(item.tag, item.msg)
        }
    }

    override fun error(item: LoggerItem?) {
        if (item != null) {
            MLog.error(item.tag, item.msg)
        }
    }

    override fun verbose(item: LoggerItem?) {
        if (item != null) {
            MLog.verbose(item.tag, item.msg)
        }
    }

    override fun debug(item: LoggerItem?) {
        if (item != null) {
            MLog.debug(item.tag, item.msg)
        }
    }
}
