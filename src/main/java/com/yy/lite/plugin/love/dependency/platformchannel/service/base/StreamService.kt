/*
 * Adds no abstract methods to ServiceBase, only a fixed service name that can be overridden.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 视频流服务，无对外api
 */
abstract class StreamService : ServiceBase() {
    open fun getServiceName(): String {
        return "StreamService"
    }
}
