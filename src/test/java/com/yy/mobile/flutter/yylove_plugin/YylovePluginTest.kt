package com.yy.mobile.flutter.yylove_plugin

import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.dependency.love.showRoom
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class YylovePluginTest {

    /** Job 18: the plugin follows the room's activity; only a finishing activity's stop detaches the room. */
    @Test
    fun finishingRoomActivityStopDetachesRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        showRoom(activity)
        val log = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(log, true))
        try {
            activity.pause().stop()
            assertFalse(log.toString().contains("onStop room detach"))
            activity.restart().resume().get().finish()
            activity.pause().stop()
            assertTrue(log.toString().contains("onStop room detach"))
        } finally {
            System.setOut(stdout)
        }
    }
}
