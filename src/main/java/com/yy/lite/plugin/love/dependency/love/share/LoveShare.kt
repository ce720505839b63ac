/*
 * Builds and sends a share of the current live room. showShare launches a coroutine on the Default
 * dispatcher and asks the live API provider's share dialog for a platform. It then passes the
 * request from buildShareRequest, with a new ShareResultListener, to the share service.
 * buildShareRequest fills the url, title, image and text from the compere uid, the current channel
 * info and the avatar url. A missing platform or share service only logs an error.
 */
package com.yy.lite.plugin.love.dependency.love.share

import androidx.fragment.app.FragmentManager
import com.yy.base.logger.MLog
import com.yy.base.share.SharePlatform
import com.yy.base.share.ShareRequest
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.lite.plugin.love.utils.ImageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoveShare {
    companion object {

        fun showShare(childFragmentManager: FragmentManager,avatarUrl:String) {
            // showShare returns before the dialog is shown, and the outcome reaches only
            // ShareResultListener and the log.
            CoroutineScope(Dispatchers.Default).launch {
                val liveApiProviderLiveData = LovePluginServiceManager.loveLiveService?.getLiveApiProviderLiveData()
                val iLiveApiProvider = liveApiProviderLiveData?.value
                // A null service, a null provider value or a null returned platform all end in the
                // error log below.
                val platform = iLiveApiProvider?.showShareDialog()
                if (platform != null) {
                    val shareRequest = buildShareRequest(platform, avatarUrl)
                    if (LovePluginServiceManager.shareService != null) {
                        LovePluginServiceManager.shareService?.share(shareRequest, ShareResultListener())
                    } else {
                        MLog.error("LoveShareApi", "share fail platform null")
                    }
                }else{
                    MLog.error("LoveShareApi", "share fail platform null")
                }
            }

        }

        fun buildShareRequest( platform: SharePlatform, avatarUrl: String): ShareRequest {
            // This is null when UserInfoService is not found, and the uid is then left out of the
            // share url.
            val compereUid = ServiceChannelHolder
                .getService()
                .getService(UserInfoService::class.java)?.compereUid
            val imageUrl = avatarUrl
            MLog.info(
                "LoveShareApi", "getShareModel called onUsersInfoCallback compereUid :"
                    + compereUid + " ; imageUrl:" + imageUrl
            )
            val channelInfo = LovePluginServiceManager.liveChannelService?.currentChannelInfo

            // Fall back to the channel logo when no usable image url is available, else to no image
            var channelLogo = if (!ImageUtils.isImageFile(imageUrl))
                channelInfo?.channelLogo ?: "" else imageUrl
            if (channelLogo.contains("media.cdn.example")) {
                if (ImageUtils.isImageFile(imageUrl)) {
                    channelLogo = "$channelLogo?imageview/4/0/w/60/h/60/blur/1"
                }
            }

            // The room id is topASid, or subSid when topASid is 0: topASid 0 with subSid 123 gives
            // 123. Without channel info it stays null and is written as "null" into both the text
            // and the url.
            var position: Long? = null
            if(channelInfo != null && channelInfo.topASid == 0L) {
                position = channelInfo.subSid
            } else if(channelInfo != null) {
                position = channelInfo.topASid
            }

            val platformRequest = ShareRequest()
            platformRequest.plateform = platform
            val title: String = "颜艺俱佳，心动现场等你来pick"
            var shareText: String = "快来房间[" + position + "]牵手你最喜欢的主播吧"
            // The uid parameter is added only for a positive compere uid; a null, zero or negative
            // uid gives the roomId-only url.
            if (compereUid != null && compereUid > 0) {
                platformRequest.url = String.format(
                    "http://share.example/cg_sharepage/#/room?uid=%s&roomId=%s", compereUid,
                    position
                )
            } else
                platformRequest.url =
                    String.format("http://share.example/cg_sharepage/#/room?roomId=%s", position)
            platformRequest.title = title
            platformRequest.imageUrl = channelLogo
            platformRequest.text = shareText.toString()
            return platformRequest
        }
    }
}
