/*
 * Follows YylovePlugin through activity lifecycles by watching stdout for its "onStop room detach"
 * line. The first test attaches the room activity through showRoom. The second attaches it by hand
 * and passes it through a configuration-change detach and reattach.
 */
package com.yy.mobile.flutter.yylove_plugin

import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.captureStdout
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.showRoom
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class YylovePluginTest {

    /** The plugin follows the room's activity; only a finishing activity's stop detaches the room. */
    @Test
    fun finishingRoomActivityStopDetachesRoom() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        showRoom(activity)
        // A pause and stop of an activity that is not finishing must print no detach line.
        assertFalse(captureStdout { activity.pause().stop() }.contains("onStop room detach"))
        // The activity is restarted and resumed, then finish is called, so the next stop is a
        // finishing one.
        activity.restart().resume().get().finish()
        assertTrue(captureStdout { activity.pause().stop() }.contains("onStop room detach"))
    }

    /** As the engine does on a configuration change: detached, then reattached, the plugin still follows the activity. */
    @Test
    fun reattachedAfterConfigChangeStillFollowsTheActivity() {
        LoveHost.started()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val plugin = YylovePlugin()
        plugin.onAttachedToActivity { activity.get() }
        plugin.onDetachedFromActivityForConfigChanges()
        plugin.onReattachedToActivityForConfigChanges { activity.get() }
        // Finish is called only after the reattach, so the detach line shows that the plugin still
        // watches the activity after the detach for configuration changes.
        activity.get().finish()
        assertTrue(captureStdout { activity.pause().stop() }.contains("onStop room detach"))
    }
}
