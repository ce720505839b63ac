package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 业务监控服务
 */
abstract class MetricsService : ServiceBase() {
    /**
     * 开始记录业务事件
     */
    abstract fun start()

    /**
     * 停止记录
     */
    abstract fun stop()

    /**
     * 记录业务事件
     * @param eventTime 事件发生时间
     * @param name 自定义的事件名称
     */
    abstract fun recordEvent(eventTime: Long, name: String)

    /**
     * 获取开始到结束的耗时
     */
    abstract fun getDuration(): Double
}
