/*
 * Builds one ActPlatformView per Flutter request. It casts the creation arguments, decoded by
 * StandardMessageCodec, to a map and passes a builder that fetches the act bar container from the
 * live channel service.
 */
package com.yy.lite.plugin.love.dependency.actview

import android.content.Context
import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.LovePluginServiceManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

/**
 * 特效view注册工厂类
 */
class ActViewFactory(private val messenger: BinaryMessenger) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    private val TAG = "ActViewFactory"

    override fun create(context: Context, id: Int, args: Any?): PlatformView {
        MLog.debug(TAG, "create view")
        // The builder runs only when getView creates the shared layout; it yields null when the
        // live channel service is absent.
        return ActPlatformView(context, messenger, id, args as Map<String, Any>?) {
            LovePluginServiceManager.liveChannelService?.getActBarContainerView()
        }
    }
}
