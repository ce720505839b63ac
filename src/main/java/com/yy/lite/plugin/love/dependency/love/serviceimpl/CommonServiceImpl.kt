/*
 * Serves the room's common actions by calling the host's live API provider, read afresh on every
 * call, and stores compere data in the UserInfoService from ServiceChannelHolder. Every call does
 * nothing when the provider or the service is missing.
 */
package com.yy.lite.plugin.love.dependency.love.serviceimpl

import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.CommonService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService

/**
 * The room's common actions: the room can be minimised, the top "more" sheet opened, the
 * keyboard height read and the current compere kept.
 */
class CommonServiceImpl : CommonService() {

    private val liveApiProvider
        get() = LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value

    override fun roomMinimize() {
        liveApiProvider?.minimizeRoom()
    }

    override fun showTopMoreSheet() {
        liveApiProvider?.showTopMoreSheet()
    }

    /**
     * Stores the compere in UserInfoService, where share and the web page read it.
     */
    override fun updateCompere(uid: Long, avatarUrl: String) {
        // If UserInfoService is not registered, the values are not stored anywhere.
        ServiceChannelHolder.getService().getService(UserInfoService::class.java)?.apply {
            compereUid = uid
            compereAvatarUrl = avatarUrl
        }
    }

    /**
     * The host chat input's keyboard height; 0 when unknown.
     */
    override fun getKeyboardHeight(): Double {
        // A height of 300 comes back as 300.0.
        return (liveApiProvider?.chatController?.keyboardHeightLiveData?.value ?: 0).toDouble()
    }
}
