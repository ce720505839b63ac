package com.yy.lite.plugin.love.flutter.route

import com.idlefish.flutterboost._53_ac
import com.yy.base.logger.MLog

/**
 * FlutterBoost's log sink: its messages go to MLog.
 */
class FlutterLogBridge : _53_ac.LogSink {
    override fun log(tag: String, msg: String) {
        MLog.info(tag, msg)
    }
}
