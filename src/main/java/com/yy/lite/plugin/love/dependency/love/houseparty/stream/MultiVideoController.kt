/*
 * Wraps an AudienceMultiVideoView and turns a VideoLayout into the position records that view
 * takes. initVideoViews builds one array of video positions and an optional seat position from the
 * layout, then passes them with the layout background to the view in one call. Every other method
 * only logs and forwards its arguments to the view.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.content.Context

import com.yy.base.logger.MLog
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoPositionInfo

class MultiVideoController(private val multiVideoView: AudienceMultiVideoView) {
    private val context: Context = multiVideoView.context

    init {
        MLog.info(TAG, "init MultiVideoController, multiVideoView = [$multiVideoView]")
    }

    fun initVideoViews(param: VideoLayout) {
        multiVideoView.initVideoView(this.context,
                buildVideoPositions(param),
                buildSeatPosition(param),
                param.background
        )
    }

    /**
     * The output array has the same length as layout.positions, and a null entry stays null at the
     * same index, so the indices line up. For example, positions [A, null, C] give [infoA, null,
     * infoC], and each info carries its source mIndex.
     */
    private fun buildVideoPositions(layoutInfo: VideoLayout): Array<VideoPositionInfo?> {
        val videoPositions = arrayOfNulls<VideoPositionInfo>(layoutInfo.positions.size)
        var i = 0
        val len = layoutInfo.positions.size
        while (i < len) {
            layoutInfo.positions[i]?.let {
                val videoPosition = VideoPositionInfo(it.mX, it.mY, it.mWidth, it.mHeight)
                videoPosition.index = it.mIndex
                videoPositions[i] = videoPosition
                MLog.info(TAG, "getVideoPositions: $videoPosition")
            }
            i++
        }
        return videoPositions
    }

    /**
     * Returns null when the layout has no bgPosition; unlike the video positions, no index is
     * copied here.
     */
    private fun buildSeatPosition(layoutInfo: VideoLayout):VideoPositionInfo?{
        return layoutInfo.bgPosition?.let {
            VideoPositionInfo(it.mX, it.mY, it.mWidth, it.mHeight)
        }
    }

    fun updateSeatVideo(uid: Long, seat: Int) {
        MLog.info(TAG, "updateSeatVideo called with: uid = $uid, seat = $seat")
        multiVideoView.updateVideoIndex(uid, seat)
    }

    /**
     * Pausing and resuming only toggle video through setVideoEnable and do not release the view,
     * so onResume can follow onPause any number of times.
     */
    fun onPause() {
        MLog.info(TAG, "onPause called")
        multiVideoView.setVideoEnable(false)
    }

    fun onResume() {
        MLog.info(TAG, "onResume called")
        multiVideoView.setVideoEnable(true)
    }

    fun release() {
        MLog.info(TAG, "release called")
        multiVideoView.release()
    }

    fun stopVideoByUid(uid: Long) {
        MLog.info(TAG, "stopVideoByUid called with: uid " + uid)
        multiVideoView.stopVideoByUid(uid)
    }

    companion object Factory {
        private const val TAG = "MultiVideoController"
    }
}
