/*
 * A fragment that hosts one multi-video view. When its view is created, it makes an
 * AudienceMultiVideoView, wraps it in a VideoStreamManager together with the host activity, and
 * registers it with ActPlatformView. It then initialises the manager from the location and user
 * lists given to newInstance. Later user-list updates and the stop, resume and destroy-view
 * callbacks are forwarded to that manager. The manager exists only from onViewCreated on, so calls
 * that arrive earlier are dropped by the null-safe calls.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.actview.ActPlatformView
import com.yy.lite.plugin.love.flutter.route.BaseComponent
import com.yy.mobile.gen.model.VideoLocationInfo
import com.yy.mobile.gen.model.VideoUserInfo
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView

class YYLoveMultiVideoStreamComponent:BaseComponent() {
    private var streamManager: VideoStreamManager?=null

    companion object Factory {
        private const val TAG = "YYLoveMultiVideoStreamComponent"

        /**
         * The lists are stored in plain properties rather than in fragment arguments, so only
         * instances built here carry them into onViewCreated.
         */
        fun newInstance(locationInfos: List<VideoLocationInfo>, userInfos: List<VideoUserInfo>?): YYLoveMultiVideoStreamComponent {
            MLog.info(TAG, "newInstance this")
            return YYLoveMultiVideoStreamComponent().apply {
                this.locationInfos = locationInfos
                this.userInfos = userInfos
            }
        }
    }

    private var locationInfos: List<VideoLocationInfo>?=null

    private var userInfos: List<VideoUserInfo>?=null

    private var cache: HashMap<*, *>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        MLog.info(TAG, "onCreate this:%d", hashCode())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        MLog.info(TAG, "onCreateView this:%d", hashCode())
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.lv_love_multi_video_stream_component, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MLog.info(TAG, "onViewCreated this:%d", hashCode())
        super.onViewCreated(view, savedInstanceState)
        val audienceMultiVideoView = AudienceMultiVideoView(view.context)

        // The manager is created before the null check on locationInfos, so it exists and receives
        // lifecycle calls even when initialisation is skipped.
        streamManager = VideoStreamManager(audienceMultiVideoView, activity)
        MLog.info(TAG, "audienceMultiVideoView setBackgroundResource")
        audienceMultiVideoView.setBackgroundResource(R.drawable.love_default_channel_bg)
        ActPlatformView.addVideoView(audienceMultiVideoView)
        locationInfos?.let {
            // streamManager was assigned just above, so the non-null assertion holds here.
            initStreamManager(streamManager!!, it, userInfos)
        } ?: MLog.error(TAG, "initVideoStreamManager error! location must be not null.")
    }


    private fun initStreamManager(streamManager: VideoStreamManager, locationInfos: List<VideoLocationInfo>, userInfos: List<VideoUserInfo>?) {
        MLog.debug(TAG, "initVideoStreamManager")
        streamManager.init(locationInfos, userInfos)
    }

    /**
     * 重新设置视频流位置信息
     */
    fun updateUserPositions(userInfos: List<VideoUserInfo>?) {
        MLog.debug(TAG, "onVideoUserPositionInfoChanged")
        // An update that comes before onViewCreated, while streamManager is still null, is
        // dropped; only the debug line is logged.
        streamManager?.onVideoUserInfoNotify(userInfos)
    }

    override fun onStop() {
        super.onStop()
        MLog.info(TAG, "onStop this:%d", hashCode())
        streamManager?.onPause()
    }

    override fun onResume() {
        super.onResume()
        streamManager?.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MLog.info(TAG, "onDestroyView this:%d", hashCode())
        // The manager is torn down together with the view rather than in onDestroy, which matches
        // its creation in onViewCreated.
        streamManager?.onDestroy()
        clearCache()
    }

    override fun clearCache() {
        cache?.clear()
    }

}
