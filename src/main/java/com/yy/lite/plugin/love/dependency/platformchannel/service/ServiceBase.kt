package com.yy.lite.plugin.love.dependency.platformchannel.service

/**
 * 服务基类
 */
abstract class ServiceBase : Service {
    /**
     * 服务创建时调用
     */
    override fun onCreate() {}
}
