/*
 * Runs multi-seat audience video. init registers a play status listener and builds a VideoLayout
 * from location infos: pixel positions per slot, a full-screen background, and each slot's [x, y]
 * copied into VideoStreamConfigStore. It then hands the layout to a MultiVideoController, starts
 * the view, and applies the first seat list. Each seat list update first stops streams of guests
 * who left, using lastGuestUids, then rebuilds the uid-to-seat map that the view's seat callback
 * reads. Play status changes are republished as VideoStreamInfo events on FlyEventBus.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.app.Activity
import android.graphics.Bitmap

import com.yy.base.logger.MLog
import com.yy.base.utils.FP
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.utils.BitmapResourceUtils
import com.yy.lite.plugin.love.utils.ScreenInfo
import com.yy.lite.plugin.love.utils.dip2pixAccurate
import com.yy.mobile.gen.HostMediaEventChannel
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.VideoLocationInfo
import com.yy.mobile.gen.model.VideoStreamInfo
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.gen.model.VideoUserInfo
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoManager
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.callback.UpdateVideoSeatCallback
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity
import com.yy.videoplayer.videoview.VideoPosition

import tv.athena.util.image.ImageConfig

/**
 * 1. Manage the life cycle of video stream
 * 2. Manage video stream state processing
 */
class VideoStreamManager (
    private val mAudienceMultiVideoView: AudienceMultiVideoView,
    private val mActivity: Activity?
) : VideoPlayStatusListener {
    /** Uid of participants of last time */
    private val lastGuestUids = ArrayList<Long>()
    /**
     * Uid/seatIndex corresponding to participants
     * Matched with the position of the mic
     */
    private val videoUidSeatMap = HashMap<Long, Int>()
    /**
     * Created in setupMultiVideo. Until init runs it is null, and every ?. call on it, such as
     * pause, resume or stopping a guest's video, does nothing.
     */
    private var streamController: MultiVideoController? = null
    private var isStarted = false

    /**
     * @param locationInfos position/size information of the video areas
     * @param videoUserInfos mic seat info
     */
    fun init(locationInfos: List<VideoLocationInfo>,
             videoUserInfos: List<VideoUserInfo>?){
        MLog.info(TAG, "init mActivity:$mActivity")
        // Registered before the view starts, so status changes fired during start reach
        // onPlayStatusChanged. onDestroy removes it again.
        VideoPlayStatusEventHandler.getInstance().addVideoPlayStatusListener(this)
        setupMultiVideo(configMultiVideoParams(locationInfos))
        // Runs after the controller exists and the view is started, so the updateSeatVideo calls
        // made while handling the list reach the controller.
        onVideoUserInfoNotify(videoUserInfos)
    }

    /** Handle updated video mic seat info */
    fun onVideoUserInfoNotify(videoUserInfos: List<VideoUserInfo>?){
        MLog.info(TAG, "onNotify argument: $videoUserInfos")
        // A null list is ignored, leaving the previous seat map and guest list unchanged.
        if(videoUserInfos != null){
            handleUserInfoList(videoUserInfos)
        }
    }

    fun onDestroy(){
        MLog.info(TAG, "onDestroy")
        streamController?.release()
        isStarted = false
        VideoPlayStatusEventHandler.getInstance().removeVideoPlayStatusListener(this)
    }

    fun onPause(){
        streamController?.onPause()
    }

    fun onResume(){
        streamController?.onResume()
    }

    /**
     * Set up video configuration
     * @param layout video layout configuration
     */
    private fun setupMultiVideo(layout: VideoLayout) {
        // Set before start so the view can ask which seat a uid belongs to. The answer comes from
        // videoUidSeatMap and is -1 for an unknown uid.
        mAudienceMultiVideoView.setUpdateVideoSeatCallback(object : UpdateVideoSeatCallback {
            override fun getSeatByUid(uid: Long): Int {
                val seat = getSeat(uid)
                MLog.info(TAG, "getSeatByUid called with: uid = $uid, seat: $seat")
                return seat
            }
        })
        streamController = MultiVideoController(mAudienceMultiVideoView)
        streamController?.initVideoViews(layout)
        AudienceVideoManager.getInstance().setVideoNeedMixture(false)
        mAudienceMultiVideoView.start()
    }

    private fun updateGuestSeatVideo(videoUserInfoList: List<VideoUserInfo>) {
        // The map is rebuilt from scratch on each update, so a uid missing from the new list loses
        // its seat and getSeat returns -1 for it.
        videoUidSeatMap.clear()
        for (user in videoUserInfoList) {
            MLog.debug(TAG, "updateGuestSeatVideo $user")
            val uid = user.uid
            val index = user.index.toInt()
            videoUidSeatMap[uid] = index
            streamController?.updateSeatVideo(uid, index)
        }
    }

    private fun handleUserInfoList(videoUserInfoList: List<VideoUserInfo>) {
        MLog.info(
            TAG,
            "OnVideoDatingKeyInfoUpdate: mVideoUidSeatMap = $videoUidSeatMap"
        )

        val guestUids = videoUserInfoList.map { it.uid }
        // Guests who left are stopped, by comparison with lastGuestUids, before the seat map is
        // rebuilt. All uids are passed in here; the non-positive ones are dropped inside.
        stopVideoWhenGuestLeave(guestUids)

        updateGuestSeatVideo(videoUserInfoList)
    }

    private fun getSeat(uid: Long): Int{
        return videoUidSeatMap[uid]?: -1
    }

    private fun findRemovedGuests(guestUids: List<Long>): List<Long>{
        // Compares the previous guest list with the new one using value equality on uids.
        val diffGuests = FP.diffBy(UidEquality(), lastGuestUids, guestUids)
        // Of the uids FP.diffBy returns, only those in lastGuestUids are kept. For example, with
        // previous [5, 7] and new [7, 9], uid 9 can never be in the result because it was not a
        // previous guest.
        val removedGuestUids = FP.filter(
            FP.Pred<Long> { uid -> return@Pred lastGuestUids.contains(uid) },
            diffGuests
        )
        return removedGuestUids
    }

    private fun stopVideoWhenGuestLeave(guestUids: List<Long>) {
        MLog.info(TAG, "stopVideoWhenGuestLeaveIfNeeded: guestUids.size=${FP.size(guestUids)}")

        // Only positive uids are valid guests
        val validGuestUids = ArrayList<Long>()
        // For example, [0, 5, -1] leaves [5].
        for (guest in guestUids) {
            if (guest > 0) {
                validGuestUids.add(guest)
            }
        }

        // With no previous guests, as on the first update, nothing is stopped and the new list is
        // only recorded.
        if (!FP.empty(lastGuestUids)) {
            val gotoOfflineGuests = findRemovedGuests(validGuestUids)
            if (!FP.empty(gotoOfflineGuests)) {
                MLog.info(TAG, "stopVideoWhenGuestLeaveIfNeeded, has removedGuests size:%d",
                    gotoOfflineGuests.size)
                for (guest in gotoOfflineGuests) {
                    stopVideo(guest)
                }
            } else {
                MLog.info(TAG, "stopVideoWhenGuestLeaveIfNeeded, no stream unbinded")
            }
        }

        // The stored list is replaced by this call's valid uids, so the next call compares against
        // them.
        lastGuestUids.clear()
        lastGuestUids.addAll(validGuestUids)
        MLog.debug(TAG, "stopVideoWhenGuestLeaveIfNeeded: mLastGuestUids.size=${lastGuestUids.size}")
    }

    private fun stopVideo(uid: Long) {
        MLog.info(TAG, "stopVideo called with: uid = [$uid]")
        streamController?.stopVideoByUid(uid)
    }

    /**
     * @param configInfo video location info
     * @return video layout configuration
     */
    private fun configMultiVideoParams(configInfo: List<VideoLocationInfo>?): VideoLayout {
        // Background bitmap
        val videoBgBitmap = BitmapResourceUtils.getCachedDrawable(
            R.drawable.love_default_channel_bg,
            ImageConfig.bigARGBImageConfig()
        ).bitmap
        MLog.debug(TAG, "configMultiVideoParams videoBgBitmap:$videoBgBitmap")

        // A null list still gives one slot, and an empty list gives zero. Each info's index must
        // lie within [0, size) to be stored in positions.
        val videoAreaSize = configInfo?.size ?: 1
        val videoPlayerLayout = VideoLayout(videoAreaSize)
        configInfo?.forEach {
            val videoPositionInfo = VideoPosition()
            videoPositionInfo.mIndex = it.index.toInt()
            val rect = it.rect
            // Rect edges and sizes are converted with dip2pixAccurate against the shared
            // ScreenInfo before they go into the position.
            videoPositionInfo.mX = dip2pixAccurate(ScreenInfo.getInstance(), rect.left)
            videoPositionInfo.mY = dip2pixAccurate(ScreenInfo.getInstance(), rect.top)
            videoPositionInfo.mWidth = dip2pixAccurate(ScreenInfo.getInstance(), rect.width)
            videoPositionInfo.mHeight = dip2pixAccurate(ScreenInfo.getInstance(), rect.height)
            // Slots are filled by info.index, not by list order, so a slot with no matching info
            // stays null.
            videoPlayerLayout.positions[it.index.toInt()] = videoPositionInfo
            MLog.debug(TAG, "VideoLocationInfo index:${it.index}, location:${it}")
        }

        val screenWidth = ScreenInfo.getInstance().realWidth
        val screenHeight = ScreenInfo.getInstance().realHeight
        // The background covers the full real screen from (0, 0) with index 0, independent of the
        // video slots.
        setVideoBg(videoPlayerLayout, screenWidth, screenHeight, videoBgBitmap)
        MLog.info(
            TAG, "configMultiVideoParams :${videoPlayerLayout.positions.joinToString {
                if(it != null) "{${it.mIndex}, ${it.mWidth}, ${it.mHeight}, ${it.mX}, ${it.mY}}"
                else "null"
            }}"
        )
        // Only mX and mY of each non-null slot are saved. For example, a slot at index 1 with mX
        // 40 and mY 120 is stored as [40, 120].
        saveVideoLocations(videoPlayerLayout)
        return videoPlayerLayout
    }

    private fun setVideoBg(videoLayout: VideoLayout, screenW: Int, screenH: Int, videoBgBitmap: Bitmap?) {
        MLog.info(TAG, "setVideoBg screenW:$screenW screenH:$screenH")
        val position = VideoPosition()
        position.mIndex = 0
        position.mX = 0
        position.mY = 0
        position.mWidth = screenW
        position.mHeight = screenH
        videoLayout.bgPosition = position
        videoLayout.background = videoBgBitmap
    }

    private fun saveVideoLocations(videoLayout: VideoLayout){
        // Indices are visited in ascending order, which fits the insert-at-index rule of
        // setVideoLocation when slots are filled without gaps.
        for(index in 0 until videoLayout.positions.size){
            videoLayout.positions[index]?.let {
                val location: IntArray = intArrayOf(it.mX, it.mY)
                VideoStreamConfigStore.setVideoLocation(index, location)
            }
        }
    }

    override fun onPlayStatusChanged(stream: StreamEntity?, status: VideoPlayStatus?) {
        // LOADING maps to loading and PLAYING maps to arrive. A null status and every other status
        // map to stop.
        val state = when(status){
            null -> {
                VideoStreamState.stop
            }
            VideoPlayStatus.LOADING -> {
                VideoStreamState.loading
            }
            VideoPlayStatus.PLAYING -> {
                VideoStreamState.arrive
            }
            else -> {
                VideoStreamState.stop
            }
        }
        // A null stream is reported with uid 0.
        val currentUid = stream?.uid ?: 0L
        MLog.info(TAG, "onPlayStatusChanged state:$state; uid:$currentUid")
        FlyEventBus.fire(
            HostMediaEventChannel.VideoStreamInfoEvent(
                VideoStreamInfo(state, currentUid)
            )
        )
    }

    private class UidEquality: FP.Eq<Long>(){
        /**
         * Kotlin == on Long? compares values, so two nulls count as equal and boxed Longs with the
         * same value match.
         */
        override fun eq(l1: Long?, l2: Long?): Boolean {
            return l1 == l2
        }
    }

    companion object {
        private const val TAG = "MultiVideoStreamManager"
    }
}
