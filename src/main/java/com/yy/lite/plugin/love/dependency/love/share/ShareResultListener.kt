/*
 * Receives the result of a share started by LoveShare.showShare. Only completion has an effect:
 * onComplete logs the platform name and then a numeric channel code taken from that name. onError
 * and onCancel have empty bodies, so failed or cancelled shares leave no log entry here.
 */
package com.yy.lite.plugin.love.dependency.love.share

import com.yy.base.logger.MLog
import com.yy.base.share.BasePlatform
import com.yy.base.share.BasePlatformActionListener
import com.yy.base.share.SharePlatform

class ShareResultListener : BasePlatformActionListener {
    override fun onComplete(
        platform: BasePlatform?,
        action: Int,
        result: HashMap<String, Any>?
    ) {
        // When no platform is passed, the safe call makes this log "null" as the name.
        MLog.info("LoveShareApi", "onItemShareClick onComplete " + platform?.name)
        // QQ, Wechat, WechatMoments and QZone map to codes "1" to "4"; any other or null platform
        // gets "known". The code is only logged.
        val channel = if (platform?.name == SharePlatform.QQ.name) {
            "1"
        } else if (platform?.name == SharePlatform.Wechat.name) {
            "2"
        } else if (platform?.name == SharePlatform.WechatMoments.name) {
            "3"
        } else if (platform?.name == SharePlatform.QZone.name) {
            "4"
        } else {
            "known"
        }
        MLog.debug("LoveShareApi", "shrChl: $channel")
    }

    override fun onError(platform: BasePlatform?, action: Int, throwable: Throwable?) {
    }

    override fun onCancel(platform: BasePlatform?, action: Int) {
    }

}
