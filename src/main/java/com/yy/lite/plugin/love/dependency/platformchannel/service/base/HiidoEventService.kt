package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.model.HiidoReportEventInfo

/**
 * hiido埋点
 */
abstract class HiidoEventService : ServiceBase() {
    /**
     * 普通的事件上报
     */
    abstract fun reportEvent(reportEvent: HiidoReportEventInfo?)

    /**
     * 用于计算时间的事件
     */
    abstract fun reportValue(time: Number)
}
