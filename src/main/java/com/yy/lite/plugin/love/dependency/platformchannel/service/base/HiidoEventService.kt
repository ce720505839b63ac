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
     * 设置心跳的product id
     */
    abstract fun setHeartStatProdId(prodId: Number)
}
