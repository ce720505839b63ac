/*
 * A container fragment that keeps two child fragments in step with the video layout: a
 * YYLoveMultiVideoStreamComponent in love_multi_video_view_container and, for one seat count, a
 * YYLoveMultiVideoMaskComponent in love_video_bg_mask. When its view is created, it installs the
 * screenshot hooks and builds the children from the layout already held in VideoStreamConfigStore.
 * It then subscribes to VideoLocationList and VideoUserList events. A layout event rebuilds the
 * stream child only when its lists differ from the last ones applied, while user events go to the
 * current child.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.yy.lite.plugin.love.DisposableUtils
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.love.volume.AudioVolumeRepository
import com.yy.lite.plugin.love.dependency.love.screenshot.ScreenShotBusiness
import com.yy.lite.plugin.love.dependency.love.screenshot.ScreenShotCondition
import com.yy.lite.plugin.love.dependency.love.screenshot.ScreenShotEngine
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.YYLoveMultiVideoMaskComponent
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.event.VideoLocationList
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.event.VideoUserList
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.model.VideoLocationInfo
import com.yy.mobile.gen.model.VideoUserInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

class YYLoveMultiVideoStreamContainer:Fragment() {

    private var streamComponent: YYLoveMultiVideoStreamComponent?=null
    private var maskComponent: YYLoveMultiVideoMaskComponent? = null
    private var currentParams: VideoViewParams? = null
    private var cache: HashMap<*, *>? = null

    private val disposables = CompositeDisposable()

    companion object Factory {
        private const val TAG = "YYLoveMultiVideoStreamContainer"
        fun newInstance(): YYLoveMultiVideoStreamContainer {
            LoggerFacade.logDebug(TAG, "newInstance this")
            return YYLoveMultiVideoStreamContainer()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LoggerFacade.logDebug(TAG, "onCreate this:%d", hashCode())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LoggerFacade.logDebug(TAG, "onCreateView this:%d", hashCode())
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.lv_love_multi_video_stream_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LoggerFacade.logDebug(TAG, "onViewCreated this:%d", hashCode())
        super.onViewCreated(view, savedInstanceState)
        this.initEventListeners()
        // The layout already in the store is applied before subscribing, so a stored layout is
        // shown without waiting for a new event.
        this.initMultiVideoComponentIfNeeded()
        subscribeLayoutEvents()
        subscribeUserPositionEvents()
    }

    private fun addMaskComponent() {
        val transaction = childFragmentManager.beginTransaction()
        val fragment = YYLoveMultiVideoMaskComponent.newInstance()
        transaction.replace(R.id.love_video_bg_mask, fragment)
        // commitAllowingStateLoss lets the transaction run even after state has been saved.
        // Because replace swaps out any mask already in the container, repeated calls leave a
        // single mask.
        transaction.commitAllowingStateLoss()
        this.maskComponent = fragment
    }

    private fun removeMaskComponent() {
        // Does nothing when no mask was ever added; the reference is kept after removal.
        this.maskComponent?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
                    .commitAllowingStateLoss()
        }
    }

    private fun initEventListeners() {

        /** 截图引擎 */
        val loveBusinessManager = LoveBusinessManager.getInstance()
        // When ScreenShotBusiness is not registered with LoveBusinessManager, neither the engine
        // nor the condition is set.
        val screenShotBusiness = loveBusinessManager.getBusiness(ScreenShotBusiness::class.java)
        if (screenShotBusiness != null) {
            val screenShotEngine = object : ScreenShotEngine {

            }
            screenShotBusiness.setScreenShotEngine(screenShotEngine)
        }


        /** 截图时机 */
        val business = loveBusinessManager.getBusiness(ScreenShotBusiness::class.java)
        if (business != null) {
            val screenShotCondition = object : ScreenShotCondition {

            }
            business.setScreenShotCondition(screenShotCondition)
        }
    }

    override fun onResume() {
        super.onResume()
        //开始进行声音检测
        AudioVolumeRepository.startListen()
    }

    override fun onPause() {
        super.onPause()
        //结束声音检测
        AudioVolumeRepository.stopListen()
    }

    override fun onStop() {
        super.onStop()
        LoggerFacade.logDebug(TAG, "onStop this:" + this.hashCode())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LoggerFacade.logDebug(TAG, "onDestroyView this:" + this.hashCode())
        clearCache()
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerFacade.logDebug(TAG, "onDestroy this:" + this.hashCode())
        // Ends both event subscriptions, then releases the store that onViewCreated and the layout
        // events read their lists from.
        DisposableUtils.disposeIfNeeded(this.disposables)
        VideoStreamConfigStore.release()
    }

    private fun subscribeLayoutEvents() {
        // throttleFirst passes the first event in each 1000 ms window and drops the rest. For
        // example, events at 0, 400 and 1200 ms are handled at 0 and 1200 ms, so a second layout
        // arriving within that second is lost. Handling runs on the main thread because it commits
        // fragment transactions.
        this.disposables.add(EventBus.getDefault().observeEvent(VideoLocationList::class.java)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: VideoLocationList ->
                    val locationInfoList = event.locationInfos
                    // Only the location list comes from the event; the user list is read from the
                    // store at handling time.
                    val videoUserInfoList = VideoStreamConfigStore.videoUserInfoList
                    // A null list counts as 0 seats, which removes the mask but leaves the current
                    // stream child in place.
                    val size = locationInfoList?.size ?: 0
                    LoggerFacade.logDebug(TAG, "onMultiStreamLayInfoEventReceiver size:$size")
                    //更新蒙版布局
                    updateMaskForSeatCount(size)
                    //应用视频流数据
                    locationInfoList?.let {
                        updateVideoComponent(VideoViewParams(it, videoUserInfoList))
                    }
                })
    }

    private fun initMultiVideoComponentIfNeeded() {
        LoggerFacade.logDebug(TAG, "initMultiVideoComponentIfNeeded")
        val locationInfoList = VideoStreamConfigStore.videoLocationInfoList
        locationInfoList?.let {
            updateMaskForSeatCount(it.size)
            updateVideoComponent(VideoViewParams(it, VideoStreamConfigStore.videoUserInfoList))
        }
    }


    private fun updateMaskForSeatCount(seatCount: Int) {
        // Only a count of exactly 7 shows the mask; any other count, including 0, removes it.
        if (seatCount == 7) {
            this.addMaskComponent()
        } else {
            this.removeMaskComponent()
        }
    }

    private fun updateVideoComponent(params: VideoViewParams)  {
        // Compares with VideoViewParams.equals, that is by list contents, so an event that repeats
        // the same lists does not recreate the child and its video view.
        if (params != this.currentParams){
            LoggerFacade.logWarning(TAG, "updateMultiVideoComponentIfNeed do it.")
            this.addMultiVideoComponent(params.locationInfos, params.videoUserPositions)
            this.currentParams = params
        } else{
            LoggerFacade.logWarning(TAG, "updateMultiVideoComponentIfNeed do nothing.")
        }
    }

    private fun addMultiVideoComponent(locationInfos: List<VideoLocationInfo>, videoUserPositions: List<VideoUserInfo>?) {
        // Each call builds a new component. replace removes the previous one, whose view
        // destruction tears down its manager, and streamComponent then points at the new instance.
        val fragment = YYLoveMultiVideoStreamComponent.newInstance(locationInfos, videoUserPositions)
        val transaction = this.childFragmentManager.beginTransaction()
        transaction.replace(R.id.love_multi_video_view_container, fragment)
        transaction.commitAllowingStateLoss()
        this.streamComponent = fragment
    }

    private fun subscribeUserPositionEvents() {
        this.disposables.add(EventBus.getDefault().observeEvent(VideoUserList::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event: VideoUserList ->
                    LoggerFacade.logDebug(TAG, "onVideoUserPositionInfoEvent")
                    // Goes to the latest stream child; nothing happens when none has been added
                    // yet.
                    streamComponent?.updateUserPositions(event.userInfos)
                }
        )
    }

    /**
     * Holds the lists last applied. equals and hashCode are structural, so two params built from
     * equal location lists and both with null user lists are equal, and updateVideoComponent skips
     * them.
     */
    class VideoViewParams(val locationInfos: List<VideoLocationInfo>, val videoUserPositions: List<VideoUserInfo>?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VideoViewParams) return false

            if (locationInfos != other.locationInfos) return false
            if (videoUserPositions != other.videoUserPositions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = locationInfos.hashCode()
            // A null user list contributes 0, which stays consistent with equals, where two null
            // lists are equal.
            result = 31 * result + (videoUserPositions?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "VideoViewInitParams(locationInfo=" + locationInfos + ", videoUserPos=" + videoUserPositions + ')'
        }
    }

    fun clearCache() {
        cache?.clear()
    }
}
