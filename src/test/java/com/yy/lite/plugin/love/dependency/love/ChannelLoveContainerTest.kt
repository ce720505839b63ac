/*
 * Checks the room fragment as the host shows it. showRoom builds and adds the room while stdout is
 * captured, then the test looks at the background image, the stream child fragment, the debug log
 * line and the FlutterView on top. It also checks that three businesses are registered with the
 * room's activity. Removing the room must unregister the user card business and detach the
 * FlutterView from the shared engine.
 */
package com.yy.lite.plugin.love.dependency.love

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.yy.lite.plugin.love.R
import com.yy.lite.plugin.love.captureStdout
import com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.LoveStreamMaskBusiness
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.YYLoveMultiVideoStreamContainer
import com.yy.lite.plugin.love.dependency.love.lovebusiness.LoveBusinessManager
import com.yy.lite.plugin.love.dependency.love.screenshot.ScreenShotBusiness
import com.yy.lite.plugin.love.dependency.love.usercard.UserCardFragment
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.showRoom
import io.flutter.embedding.android.FlutterView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelLoveContainerTest {

    /** Background, stream container and Flutter page shown; businesses attached, then destroyed. */
    @Test
    fun roomShowsItsLayersAndDestroysItsBusinesses() {
        lateinit var room: ChannelLoveContainer
        // The log is captured only while the room is built, which is when the stream container
        // writes its onCreate line.
        val log = captureStdout { room = showRoom() }
        val root = room.view as ViewGroup
        // The background container holds the ImageView as its first child.
        val bg = root.findViewById<ViewGroup>(R.id.love_channel_bg)!!.getChildAt(0) as ImageView
        val default = BitmapFactory.decodeResource(room.resources, R.drawable.love_default_channel_bg)
        // Matching one pixel against the decoded default drawable shows the default background is
        // used when the channel gives none.
        assertEquals(default.getPixel(0, 0), (bg.drawable as BitmapDrawable).bitmap.getPixel(0, 0))
        val stream = room.childFragmentManager.findFragmentById(R.id.love_channel_stream)
        assertTrue(stream is YYLoveMultiVideoStreamContainer)
        // the plug-in's debug lines reach MLog at debug level, their arguments formatted
        assertTrue(log.contains("D/YYLoveMultiVideoStreamContainer: onCreate this:${stream.hashCode()}"))
        // The FlutterView is the last child, so it draws above the background and the stream
        // layers.
        val page = root.getChildAt(root.childCount - 1) as FlutterView
        assertSame(LoveHost.started().engine(), page.attachedFlutterEngine)
        // The business manager is a process-wide instance, so registrations outlive a single room
        // unless the room removes them.
        val businesses = LoveBusinessManager.getInstance()
        for (type in listOf(LoveStreamMaskBusiness::class.java, ScreenShotBusiness::class.java, UserCardFragment::class.java)) {
            // Each business is bound to the room's activity, and the !! fails here if one was
            // never registered.
            assertSame(room.requireActivity(), businesses.getBusiness(type)!!.activity)
        }

        // Removing the room runs its destroy path synchronously through commitNow.
        room.fragmentManager!!.beginTransaction().remove(room).commitNow()

        // After destroy the business lookup answers null, so a later room registers afresh.
        assertNull(businesses.getBusiness(UserCardFragment::class.java))
        // The view is detached, while the engine, which belongs to the host, is left for the next
        // room.
        assertNull(page.attachedFlutterEngine)
    }
}
