package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.dependency.love.callFromDart
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.YYLoveMultiVideoMaskComponent
import com.yy.lite.plugin.love.dependency.love.idleUntil
import com.yy.lite.plugin.love.dependency.love.showRoom
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class YYLoveMultiVideoStreamContainerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @After
    fun leaveRoom() {
        activity.destroy()
    }

    private fun rect(left: Double, top: Double, width: Double, height: Double) =
        hashMapOf<String, Any>("left" to left, "top" to top, "width" to width, "height" to height)

    private fun seats(count: Int) = ArrayList((0 until count).map {
        hashMapOf<String, Any>("index" to it, "rect" to rect(10.0 * it, 20.0, 100.0, 120.0))
    })

    private fun users(vararg uidBySeat: Pair<Int, Number>) = ArrayList(uidBySeat.map { (seat, uid) ->
        hashMapOf<String, Any>("index" to seat, "uid" to uid)
    })

    /** The act platform view, built through the engine's registry as Dart does. */
    private fun actView() = LoveHost.started().engine().platformViewsController.registry
        .getFactory("love_act_view").create(activity.get(), 1, hashMapOf<String, Any>()).view as FrameLayout

    private fun layout(seatCount: Int, vararg uidBySeat: Pair<Int, Number>): YYLoveMultiVideoStreamContainer {
        val room = showRoom(activity)
        callFromDart(MEDIA_EVENT, "onUpdateVideoLocationInfos", seats(seatCount))
        LoveHost.idle()
        callFromDart(MEDIA_EVENT, "onUpdateVideoUserInfos", users(*uidBySeat))
        LoveHost.idle()
        return room.childFragmentManager.findFragmentById(R.id.love_channel_stream) as YYLoveMultiVideoStreamContainer
    }

    /** Job 7: seats in px, uids on their seats, the mask over the seats, play status back to Flutter. */
    @Test
    fun sevenSeatsStartStreamsWithMaskAndReportPlayStatus() {
        val act = actView()
        val events = ArrayList<Any?>()
        LoveHost.started().engine().dartExecutor.listenFromDart("com.yy.flutterchannel.HostMediaEvent", null) { events.add(it) }

        val container = layout(7, 0 to 1001, 3 to 5_000_000_000L)

        val video = act.getChildAt(0) as AudienceMultiVideoView
        assertTrue(video.isStarted)
        assertEquals((0 until 7).map { listOf(30 * it, 60, 300, 360) },
            video.videoPositions.map { listOf(it.x, it.y, it.width, it.height) })
        assertEquals(mapOf(1001L to 0, 5_000_000_000L to 3), video.uidSeats)
        assertTrue(container.childFragmentManager.findFragmentById(R.id.love_video_bg_mask) is YYLoveMultiVideoMaskComponent)

        val maskCount = act.childCount
        callFromDart("com.yy.flutterchannel.Media", "setVideoHollowRect",
            hashMapOf("flyConcreteType" to "VideoHollowRect", "rect" to rect(30.0, 20.0, 100.0, 120.0), "radius" to 8.0))
        idleUntil { act.childCount > maskCount }
        val mask = act.getChildAt(act.childCount - 1).layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(90, 60, 300, 360), listOf(mask.leftMargin, mask.topMargin, mask.width, mask.height))

        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(1001L), VideoPlayStatus.PLAYING)
        LoveHost.idle()
        assertEquals(mapOf("eventName" to "onVideoStreamInfoUpdate", "eventData" to mapOf("state" to VideoStreamState.arrive.ordinal, "uid" to 1001L)),
            events.last())
    }

    /** Only 7 seats get the mask; a guest who left is stopped and, like any unknown uid, has seat -1. */
    @Test
    fun otherSeatCountHasNoMaskAndLeftGuestIsStopped() {
        val act = actView()
        val container = layout(4, 0 to 1001, 1 to 1002)
        assertNull(container.childFragmentManager.findFragmentById(R.id.love_video_bg_mask))

        callFromDart(MEDIA_EVENT, "onUpdateVideoUserInfos", users(0 to 1001))
        LoveHost.idle()

        val video = act.getChildAt(0) as AudienceMultiVideoView
        assertEquals(4, video.videoPositions.size)
        assertEquals(mapOf(1001L to 0), video.uidSeats)
        assertEquals(listOf(0, -1), listOf(1001L, 1002L).map { video.updateVideoSeatCallback.getSeatByUid(it) })
    }

    companion object {
        const val MEDIA_EVENT = "com.yy.flutterchannel.FlutterMediaEvent"
    }
}
