/*
 * Forwards hiido events and the heartbeat product id to the StatisticApi registered in the
 * plug-in's PluginApis, dropping them when that API is absent.
 */
package com.yy.lite.plugin.love.dependency.love.serviceimpl

import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.HiidoEventService
import com.yy.mobile.gen.model.HiidoReportEventInfo
import com.yy.yylite.plugin.apis.StatisticApi

/**
 * Hands hiido events and the heartbeat product id to the host's statistics service.
 */
class HiidoStatisticsServiceImpl : HiidoEventService() {

    private val statisticApi: StatisticApi?
        get() = LovePluginServiceManager.pluginApis.get(StatisticApi::class.java) as StatisticApi?

    override fun reportEvent(reportEvent: HiidoReportEventInfo?) {
        // A null event is ignored.
        reportEvent?.let {
            statisticApi?.reportEvent(it.event, it.label, it.map)
        }
    }

    override fun setHeartStatProdId(prodId: Number) {
        // toLong truncates, so 12.7 becomes 12.
        statisticApi?.setHeartbeatProductId(prodId.toLong())
    }
}
