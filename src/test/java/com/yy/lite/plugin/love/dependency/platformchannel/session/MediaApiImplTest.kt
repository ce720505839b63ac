package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.lite.plugin.love.dependency.love.volume.AudioVolumeRepository
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.mobile.gen.awaitMain
import com.yy.mobile.gen.callDart
import com.yy.mobile.gen.event
import com.yy.mobile.gen.listenDart
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity
import com.yy.mobile.sdkwrapper.yylive.LiveHandler
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioRenderVolumeInfoEventArgs
import com.yy.mobile.sdkwrapper.yylive.event.audio.AudioRenderVolumeInfoEventArgs.VolumeInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaApiImplTest {

    @Test
    fun streamInfoFromPlayStatusAndVolumesWhileTheRoomIsResumed() {
        LoveHost.started()
        val events = listenDart("com.yy.flutterchannel.HostMediaEvent")
        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(10001), VideoPlayStatus.PLAYING)
        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(20002), VideoPlayStatus.LOADING)
        assertEquals(info(VideoStreamState.arrive, 10001), callDart(MEDIA, "getVideoStreamInfo", 10001).value)
        assertEquals(info(VideoStreamState.loading, 20002), callDart(MEDIA, "getVideoStreamInfo", 20002).value)
        assertEquals(info(VideoStreamState.stop, 3000000000L), callDart(MEDIA, "getVideoStreamInfo", 3000000000L).value)

        LiveHandler.post(volumes(VolumeInfo("10001", 60)))
        AudioVolumeRepository.startListen()
        LiveHandler.post(volumes(VolumeInfo("20002", 0), VolumeInfo("10001", 60)))
        LiveHandler.post(volumes(VolumeInfo("20002", 70))) // within a second of the last one
        AudioVolumeRepository.stopListen()
        LiveHandler.post(volumes(VolumeInfo("20002", 80)))
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(event("onVolumeInfoUpdate", mapOf("uid" to 10001L, "volume" to 60L))), events)
    }

    private fun info(state: VideoStreamState, uid: Long) = mapOf("state" to state.ordinal, "uid" to uid)

    private fun volumes(vararg infos: VolumeInfo) = AudioRenderVolumeInfoEventArgs(infos.sumOf { it.volume() }, infos.toList())

    private companion object {
        const val MEDIA = "com.yy.flutterchannel.Media"
    }
}
