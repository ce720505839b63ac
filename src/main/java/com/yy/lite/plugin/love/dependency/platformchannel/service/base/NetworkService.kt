/*
 * Declares network reachability: subclasses return the current state and take listeners that are
 * told when it changes. Only getServiceName has a body, a fixed name that subclasses may override.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.model.ReachabilityInfo

/**
 * 网络检测服务，用于监听网络切换状态回调，便于更新UI状态，网络异常提醒
 */
abstract class NetworkService : ServiceBase() {
    /**
     * 服务名称
     */
    open fun getServiceName(): String {
        return "NetworkService"
    }

    /**
     * 获取当前网络可用状态
     * @return 当前网络状态信息
     */
    abstract fun getReachability(): ReachabilityInfo

    /**
     * 添加网络变化回调
     * @param listener ReachabilityListener
     */
    abstract fun addReachabilityListener(listener: ReachabilityListener)

    /**
     * Callers implement this and register it through addReachabilityListener to be passed each new
     * ReachabilityInfo.
     */
    interface ReachabilityListener {
        /**
         * 网络状态变化回调
         * @param available 当前网络状态信息
         */
        fun onReachabilityChanged(available: ReachabilityInfo)
    }
}
