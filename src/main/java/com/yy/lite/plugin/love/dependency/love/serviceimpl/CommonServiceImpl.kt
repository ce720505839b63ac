package com.yy.lite.plugin.love.dependency.love.serviceimpl

import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.MetricsService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService

/**
 * The room's common actions: start minimises the room, stop opens the top "more" sheet,
 * getDuration is the keyboard height and recordEvent keeps the current compere.
 */
class CommonServiceImpl : MetricsService() {

    private val liveApiProvider
        get() = LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value

    override fun start() {
        liveApiProvider?.minimizeRoom()
    }

    override fun stop() {
        liveApiProvider?.showTopMoreSheet()
    }

    /**
     * Stores the compere in UserInfoService, where share and the web page read it.
     */
    override fun recordEvent(uid: Long, avatarUrl: String) {
        ServiceChannelHolder.getService().getService(UserInfoService::class.java)?.apply {
            userId = uid
            userName = avatarUrl
        }
    }

    /**
     * The host chat input's keyboard height; 0 when unknown.
     */
    override fun getDuration(): Double {
        return (liveApiProvider?.chatController?.keyboardHeightLiveData?.value ?: 0).toDouble()
    }
}
