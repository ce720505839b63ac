package com.yy.lite.plugin.love.dependency.platformchannel.service

/**
 * 上层注册服务接口
 */
interface Service {
    /**
     * 服务创建时调用
     */
    fun onCreate()
}
