/*
 * Routes a report model to a handler chosen by its type field, and each handler only writes a
 * warning log under the service name.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ReportService
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.model.ReportAudioModel
import com.yy.mobile.gen.model.ReportBaseModel
import com.yy.mobile.gen.model.ReportPubicChatModel
import com.yy.mobile.gen.model.ReportType
import com.yy.mobile.gen.model.ReportUserModel

class ReportServiceImpl : ReportService() {
    override fun report(model: ReportBaseModel) {
        // Each branch casts the model to the class matching its type, so a model whose type and
        // class disagree throws ClassCastException. Any type not listed is ignored without
        // logging.
        when (model.type) {
            ReportType.publicChat -> {
                reportPublicChat(model as ReportPubicChatModel)
            }
            ReportType.user -> {
                reportUser(model as ReportUserModel)
            }
            ReportType.audio -> {
                reportAudio(model as ReportAudioModel)
            }
            else -> {
            }
        }
    }

    private fun reportPublicChat(model: ReportPubicChatModel) {
        LoggerFacade.logWarning(getServiceName(), "reportPublicChat $model")
    }

    /**
     * Logs a fixed message, so nothing from the model itself is recorded.
     */
    private fun reportUser(model: ReportUserModel) {
        LoggerFacade.logWarning(getServiceName(), "reportUser todo.")
    }

    private fun reportAudio(model: ReportAudioModel) {
        LoggerFacade.logWarning(getServiceName(), "reportAudio todo.")
    }
}
