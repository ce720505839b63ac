/*
 * Checks the Media channel's two sources. getVideoStreamInfo answers from the play state that
 * VideoPlayStatusEventHandler last saw for each uid. Audio volume batches posted on LiveHandler
 * reach Dart as onVolumeInfoUpdate only while a room is shown and resumed, at most once a second
 * on the computation scheduler. The test clock replaces that scheduler first, so time moves only
 * when the test advances it.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.showRoom
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity
import com.yy.mobile.sdkwrapper.yylive.LiveHandler
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioRenderVolumeInfoEventArgs
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioRenderVolumeInfoEventArgs.VolumeInfo
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MediaApiImplTest {

    @Test
    fun streamInfoFromPlayStatusAndVolumesWhileTheRoomIsResumed() {
        // the one-a-second throttle runs on this clock, set before the plug-in starts
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val events = listenDart("com.yy.flutterchannel.HostMediaEvent")
        // PLAYING maps to arrive and LOADING to loading; a uid never reported, 3000000000, answers
        // stop, and each state goes out as its ordinal.
        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(10001), VideoPlayStatus.PLAYING)
        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(20002), VideoPlayStatus.LOADING)
        assertEquals(info(VideoStreamState.arrive, 10001), callDart(MEDIA, "getVideoStreamInfo", 10001).value)
        assertEquals(info(VideoStreamState.loading, 20002), callDart(MEDIA, "getVideoStreamInfo", 20002).value)
        assertEquals(info(VideoStreamState.stop, 3000000000L), callDart(MEDIA, "getVideoStreamInfo", 3000000000L).value)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        LiveHandler.post(volumes(VolumeInfo("10001", 50))) // no room yet
        showRoom(activity)
        // From this first batch in the shown room, only 10001 at volume 60 is expected; 20002 at
        // volume 0 does not appear.
        LiveHandler.post(volumes(VolumeInfo("20002", 0), VolumeInfo("10001", 60)))
        LiveHandler.post(volumes(VolumeInfo("20002", 70))) // within the second
        // The room is paused before the second has passed, so neither 70 nor the 80 posted after
        // the clock advance may appear.
        activity.pause()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        LiveHandler.post(volumes(VolumeInfo("20002", 80))) // room paused
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(event("onVolumeInfoUpdate", mapOf("uid" to 10001L, "volume" to 60L))), events)
    }

    /**
     * Builds the expected answer: the state's ordinal and the uid as a Long.
     */
    private fun info(state: VideoStreamState, uid: Long) = mapOf("state" to state.ordinal, "uid" to uid)

    /**
     * The batch total is the sum of its entries' volumes, for example 0 + 60 = 60.
     */
    private fun volumes(vararg infos: VolumeInfo) = AudioRenderVolumeInfoEventArgs(infos.sumOf { it.volume() }, infos.toList())

    private companion object {
        const val MEDIA = "com.yy.flutterchannel.Media"
    }
}
