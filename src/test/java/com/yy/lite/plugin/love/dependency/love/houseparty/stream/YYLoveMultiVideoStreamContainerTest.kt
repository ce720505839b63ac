/*
 * Checks how the video stream container lays out and drives the multi-video view inside the act
 * platform view. layout shows the room, sends Flutter's seat rectangles and the uid on each seat
 * through FlutterMediaEvent, and returns the container. The tests then check positions in pixels,
 * uid seats, the hollow masks added for setVideoHollowRect, play status events to HostMediaEvent,
 * and pausing with the activity lifecycle. With seven seats a mask component is added; other seat
 * counts get none. Each test builds its own activity, shared by showRoom and the act view, and
 * destroys it after.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.YYLoveMultiVideoMaskComponent
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.model
import com.yy.lite.plugin.love.showRoom
import com.yy.mobile.gen.model.VideoStreamState
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi.AudienceMultiVideoView
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus.VideoPlayStatusEventHandler
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** At xxhdpi one dp is three pixels. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xxhdpi")
class YYLoveMultiVideoStreamContainerTest {

    /**
     * The controller is set up once per test instance; both the act view and the room are built on
     * its activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    /** The act platform view, built through the engine's registry as Dart does. */
    private val act = LoveHost.started().engine().platformViewsController.registry
        .getFactory("love_act_view").create(activity.get(), 1, hashMapOf<String, Any>()).view as FrameLayout

    @After
    fun leaveRoom() {
        // Destroying the activity takes the room down, so the next test starts without it.
        activity.destroy()
    }

    /**
     * Rectangles are in dp, as Flutter sends them; the container converts them to pixels.
     */
    private fun rect(left: Double, top: Double, width: Double, height: Double) =
        hashMapOf<String, Any>("left" to left, "top" to top, "width" to width, "height" to height)

    /**
     * The whole seat list is sent each time, so seats missing from a later call count as empty.
     * Number lets both Int and Long uids through.
     */
    private fun users(vararg uidBySeat: Pair<Int, Number>) =
        callDart(MEDIA_EVENT, "onUpdateVideoUserInfos", ArrayList(uidBySeat.map { (seat, uid) -> hashMapOf("index" to seat, "uid" to uid) })).value

    /** The room shown, then Flutter's seats (each 100 x 120 dp, 10 dp apart) and who sits on them. */
    private fun layout(seatCount: Int, vararg uidBySeat: Pair<Int, Number>): YYLoveMultiVideoStreamContainer {
        val room = showRoom(activity)
        // Seat i gets left 10 * i dp, top 20 dp and size 100 x 120 dp.
        callDart(MEDIA_EVENT, "onUpdateVideoLocationInfos",
            ArrayList((0 until seatCount).map { hashMapOf("index" to it, "rect" to rect(10.0 * it, 20.0, 100.0, 120.0)) })).value
        // Seats are sent before users, so uids are mapped onto known seats.
        users(*uidBySeat)
        return room.childFragmentManager.findFragmentById(R.id.love_channel_stream) as YYLoveMultiVideoStreamContainer
    }

    /** Seats in px, uids on their seats, the mask over the seats, play status back to Flutter. */
    @Test
    fun sevenSeatsStartStreamsWithMaskAndReportPlayStatus() {
        val events = listenDart("com.yy.flutterchannel.HostMediaEvent")
        // The second uid exceeds the Int range, so it arrives as a Long.
        val container = layout(7, 0 to 1001, 3 to 5_000_000_000L)

        // The multi-video view is the act view's first child; masks are added after it.
        val video = act.getChildAt(0) as AudienceMultiVideoView
        assertTrue(video.isStarted)
        // Traced at 3 px per dp: left 10 * i dp becomes 30 * i px, top 20 becomes 60, width 100
        // becomes 300 and height 120 becomes 360.
        assertEquals((0 until 7).map { listOf(30 * it, 60, 300, 360) },
            video.videoPositions.map { listOf(it.x, it.y, it.width, it.height) })
        // Both uids are keyed as Long, so the Int 1001 is widened on the way in.
        assertEquals(mapOf(1001L to 0, 5_000_000_000L to 3), video.uidSeats)
        assertTrue(container.childFragmentManager.findFragmentById(R.id.love_video_bg_mask) is YYLoveMultiVideoMaskComponent)

        // Remembered so the mask added next can be told apart from the views already there.
        val maskCount = act.childCount
        callDart("com.yy.flutterchannel.Media", "setVideoHollowRect", model("VideoHollowRect", "rect" to rect(30.0, 20.0, 100.0, 120.0), "radius" to 8.0))
        // The mask is added asynchronously on the main looper, so the test waits for the child
        // count to grow.
        awaitMain { act.childCount > maskCount }
        val mask = act.getChildAt(act.childCount - 1).layoutParams as FrameLayout.LayoutParams
        // The hollow rect at 30, 20 dp of size 100 x 120 becomes margins 90, 60 and size 300 x 360
        // px.
        assertEquals(listOf(90, 60, 300, 360), listOf(mask.leftMargin, mask.topMargin, mask.width, mask.height))

        // Play status comes from the stream SDK's handler instance; the container must have
        // subscribed to it.
        VideoPlayStatusEventHandler.getInstance().onVideoPlayStatusChanged(StreamEntity(1001L), VideoPlayStatus.PLAYING)
        awaitMain { events.isNotEmpty() }
        // PLAYING is reported as the arrive state with the uid as a Long.
        assertEquals(event("onVideoStreamInfoUpdate", mapOf("state" to VideoStreamState.arrive.ordinal, "uid" to 1001L)), events.last())
    }

    /** Video pauses while the room is stopped and plays again when it resumes. */
    @Test
    fun videoPausesOnStopAndPlaysOnResume() {
        layout(7, 0 to 1001)
        val video = act.getChildAt(0) as AudienceMultiVideoView
        // pause().stop() disables video, and restart().resume() enables it again on the same view.
        activity.pause().stop()
        assertFalse(video.isVideoEnable)
        activity.restart().resume()
        assertTrue(video.isVideoEnable)
    }

    /** A mask component whose view was rebuilt still adds a mask per rect, and removes them all when destroyed. */
    @Test
    fun rebuiltMaskViewAddsMasksAndDestroyRemovesEach() {
        val masks = layout(7, 0 to 1001).childFragmentManager
        val component = masks.findFragmentById(R.id.love_video_bg_mask)!!
        // Detaching and attaching the mask component rebuilds its view while the fragment instance
        // survives.
        masks.beginTransaction().detach(component).commitNow()
        masks.beginTransaction().attach(component).commitNow()

        val count = act.childCount
        // Two rects, 30 and 140 dp from the left, add two separate masks.
        for (left in listOf(30.0, 140.0)) {
            callDart("com.yy.flutterchannel.Media", "setVideoHollowRect", model("VideoHollowRect", "rect" to rect(left, 20.0, 100.0, 120.0), "radius" to 8.0))
        }
        // Both adds are asynchronous, so the wait holds until exactly two new children appear.
        awaitMain { act.childCount == count + 2 }

        // Removing the component takes away every mask it added, bringing the act view back to its
        // count before.
        masks.beginTransaction().remove(component).commitNow()
        assertEquals(count, act.childCount)
    }

    /** Only 7 seats get the mask; a guest who left is stopped and, like any unknown uid, has seat -1. */
    @Test
    fun otherSeatCountHasNoMaskAndLeftGuestIsStopped() {
        // With four seats there is no mask component, so its id finds no fragment.
        val container = layout(4, 0 to 1001, 1 to 1002)
        assertNull(container.childFragmentManager.findFragmentById(R.id.love_video_bg_mask))

        // Sending only seat 0 drops 1002 from the seats and stops that guest's stream.
        users(0 to 1001)

        val video = act.getChildAt(0) as AudienceMultiVideoView
        // The four seat positions from layout stay in place when only the users change.
        assertEquals(4, video.videoPositions.size)
        assertEquals(mapOf(1001L to 0), video.uidSeats)
        // Lookups answer -1 for a uid with no seat, whether it left or was never seated.
        assertEquals(listOf(0, -1), listOf(1001L, 1002L).map { video.updateVideoSeatCallback.getSeatByUid(it) })
    }

    private companion object {
        const val MEDIA_EVENT = "com.yy.flutterchannel.FlutterMediaEvent"
    }
}
