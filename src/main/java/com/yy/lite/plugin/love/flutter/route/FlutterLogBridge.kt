/*
 * Routes every FlutterBoost log message to MLog at info level, keeping its tag.
 */
package com.yy.lite.plugin.love.flutter.route

import com.idlefish.flutterboost.BoostLog
import com.yy.base.logger.MLog

/**
 * FlutterBoost's log sink: its messages go to MLog.
 */
class FlutterLogBridge : BoostLog.LogSink {
    override fun log(tag: String, msg: String) {
        MLog.info(tag, msg)
    }
}
