/*
 * Bridges media queries and events between the plugin and the platform channel. It answers video
 * stream state queries from the SDK's play status, and it posts hollow-rect layout requests on the
 * plugin EventBus. It also relays voice volume events outward as VolumeInfoEvent. Construction
 * runs onCreate, which subscribes to volume events and keeps that subscription in a
 * CompositeDisposable. The capture and render volume display toggles have empty bodies.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.base.logger.MLog
import com.yy.lite.plugin.love.EventBus
import com.yy.lite.plugin.love.dependency.love.volume.VoiceVolumeEventArgs
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.hollow.HollowRectHolder
import com.yy.mobile.gen.MediaChannelHandler
import com.yy.mobile.gen.HostMediaEventChannel
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.AudioVolumeInfo
import com.yy.mobile.gen.model.VideoHollowRect
import com.yy.mobile.gen.model.VideoStreamInfo
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MediaApiImpl : MediaChannelHandler {
    private val tag = "MediaApi"
    /**
     * Holds the subscriptions created in onCreate and is assigned once, during construction.
     */
    private var disposable: CompositeDisposable? = null

    init {
        // Because this runs in init, volume forwarding starts as soon as an instance exists.
        onCreate()
    }

    private fun onCreate(){
        MLog.info(tag, "onCreate")
        val compositeDisposable = CompositeDisposable()
        compositeDisposable.addAll(registerAudioVolumeEvent())
        disposable = compositeDisposable
    }

    override fun enableCaptureVolumeDisplay(enable: Boolean?) {
    }

    override fun enableRenderVolumeDisplay(enable: Boolean?) {
    }

    override fun getVideoStreamInfo(uid: Long?, cb: FlyCallback<VideoStreamInfo>?) {
        //get Video Stream status
        val videoPlayStatusInfo = uid?.let {
            // A null uid skips this lookup, so the status is null and the when below maps it to
            // stop.
            VideoPlayStatusEventHandler.getInstance().getVideoPlayStatus(it)
        }

        // PLAYING maps to arrive and LOADING maps to loading. Any other status, or null, maps to
        // stop.
        val videoStreamState = when (videoPlayStatusInfo) {
            VideoPlayStatus.PLAYING -> {
                VideoStreamState.arrive
            }
            VideoPlayStatus.LOADING -> {
                VideoStreamState.loading
            }
            else -> {
                VideoStreamState.stop
            }
        }
        MLog.info(tag, "getLiveInfo result: $videoStreamState")
        // The callback gets the uid exactly as passed in, so it may be null.
        cb?.onSuccess(VideoStreamInfo(videoStreamState, uid))
    }

    override fun setVideoHollowRect(rect: VideoHollowRect?) {
        // A non-null rect is wrapped in HollowRectHolder before posting. A null rect leaves null,
        // and that null is what gets passed to post.
        val videoHollowRect = rect?.let { HollowRectHolder(it) }
        EventBus.getDefault().post(videoHollowRect)
    }

    /**
     * Forwards voice volume events with a positive volume as volume info events.
     */
    private fun registerAudioVolumeEvent(): Disposable {
        // The filter drops zero and negative volumes. throttleFirst then passes the first event of
        // each 1000 ms window and drops the rest of that window, whichever uid they come from. For
        // example, events at 0, 300 and 1200 ms let only 0 and 1200 through. Delivery then moves
        // to the main thread.
        return EventBus.getDefault().observeEvent(VoiceVolumeEventArgs::class.java)
            .filter(Predicate<VoiceVolumeEventArgs> { it.volume > 0 })
            .throttleFirst(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<VoiceVolumeEventArgs> {
                override fun accept(volumeEvent: VoiceVolumeEventArgs) {
                    MLog.debug(tag, "onAudioVolumeEvent:$volumeEvent")
                    // Each event that passes becomes one AudioVolumeInfo of uid and volume, with
                    // the volume converted to Long.
                    FlyEventBus.fire(HostMediaEventChannel.VolumeInfoEvent(
                        AudioVolumeInfo(
                            volumeEvent.uid,
                            volumeEvent.volume.toLong()
                        )
                    ))
                }
            })
    }
}
