/*
 * Receives video user and location list updates from the platform channel. Each list is cached in
 * VideoStreamConfigStore and then posted on the plugin EventBus, wrapped in VideoUserList or
 * VideoLocationList. The store is written before the post, so a subscriber that reads the store
 * sees the new list.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.VideoStreamConfigStore
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.event.VideoLocationList
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.event.VideoUserList
import com.yy.mobile.gen.MediaEventHandler.VideoInfoListener
import com.yy.mobile.gen.model.VideoLocationInfo
import com.yy.mobile.gen.model.VideoUserInfo

class MediaEventHandler : VideoInfoListener{
    private val tag = "DreamerMediaEventHandler"

    override fun onVideoUserInfosUpdate(userInfoList: MutableList<out VideoUserInfo>?) {
        MLog.debug(tag, "updateVideoUserPositionInfos post event $userInfoList")
        // The incoming list replaces any earlier one as is, including null.
        VideoStreamConfigStore.videoUserInfoList = userInfoList
        EventBus.getDefault().post(VideoUserList(userInfoList))
    }

    override fun onVideoLocationInfosUpdate(locationInfoList: MutableList<out VideoLocationInfo>?) {
        MLog.debug(tag, "updateMultiVideoStreamLayer $locationInfoList")
        // The store is updated before the post, as for user infos above.
        VideoStreamConfigStore.videoLocationInfoList = locationInfoList
        EventBus.getDefault().post(VideoLocationList(locationInfoList))
    }
}
