/*
 * Declares one abstract report operation that takes a ReportBaseModel. getServiceName returns a
 * fixed name that subclasses may override.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.model.ReportBaseModel

/**
 * 数据上报服务
 */
abstract class ReportService : ServiceBase() {
    /**
     * 服务名称
     */
    open fun getServiceName(): String {
        return "ReportService"
    }

    /**
     * 上报数据
     * @param model ReportBaseModel
     */
    abstract fun report(model: ReportBaseModel)
}
