/*
 * Checks when the plug-in sends onModuleEnter and onModuleLeave on BaseBizEvent as the host
 * channel's live data change. Entry needs START and a channel whose template is LOVE, either
 * through the template id or through onChannelChanged. Leaving, a sub-channel switch and DESTROY
 * each send a leave once the module was entered. A template set before START waits for START. Each
 * test starts from a left channel and a destroyed plug-in, set up in @Before.
 */
package com.yy.lite.plugin.love.dependency.love

import android.app.Activity
import android.content.Intent
import com.yy.lite.plugin.love.PluginEntryPoint
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTemplateLifeTest {
    private val host = LoveHost.started()
    /**
     * The activity is only built, never set up; mainEntry is given it without showing any room.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * The channel info carries the LOVE template, which onChannelChanged uses to decide on entry.
     */
    private val love = LiveChannelInfo(topSid = 1001, subSid = 1002, templateId = LOVE)
    private lateinit var events: List<Any?>

    @Before
    fun leaveAndDestroy() {
        host.channel.join(love, true)
        host.channel.leave()
        entry("PLUGIN_LOVE_DESTROY")
        events = listenDart("com.yy.flutterchannel.BaseBizEvent")
    }

    private fun entry(action: String) = PluginEntryPoint.INSTANCE.mainEntry(Intent(action), activity, null)

    @Test
    fun joinAndLoveTemplateAfterStartEnterTheModuleAndLeaveLeavesIt() {
        entry("PLUGIN_LOVE_START")
        host.channel.join(love, false)
        // Setting the template after the join is what enters the module; the join alone sends
        // nothing.
        host.channel.currentTemplateId.value = LOVE
        host.channel.leave()
        assertEquals(listOf(ENTER, LEAVE), events)
    }

    @Test
    fun otherTemplateStartsNothingAndChannelChangedWithLoveTemplateEnters() {
        entry("PLUGIN_LOVE_START")
        host.channel.join(love, false)
        // Any template value other than LOVE enters nothing, and the leave that follows sends
        // nothing either, since a leave is sent only after an enter.
        host.channel.currentTemplateId.value = "33554516"
        host.channel.leave()
        assertEquals(listOf<Any?>(), events)

        host.channel.join(love, false)
        // Publishing the channel with a LOVE template through onChannelChanged enters without a
        // separate template update.
        host.channel.onChannelChanged.value = love
        assertEquals(listOf(ENTER), events)
    }

    @Test
    fun subChannelSwitchLeavesTheModule() {
        entry("PLUGIN_LOVE_START")
        host.channel.join(love, false)
        host.channel.currentTemplateId.value = LOVE
        // Joining the same top channel with a different sub channel counts as leaving the module.
        host.channel.join(love.copy(subSid = 1003), true)
        assertEquals(listOf(ENTER, LEAVE), events)
    }

    @Test
    fun destroyWhileLiveLeavesTheModuleAndNextStartEntersAgain() {
        entry("PLUGIN_LOVE_START")
        host.channel.join(love, false)
        host.channel.currentTemplateId.value = LOVE
        // DESTROY while inside the module sends a leave, and after START the template must be set
        // again before the next enter.
        entry("PLUGIN_LOVE_DESTROY")
        entry("PLUGIN_LOVE_START")
        host.channel.currentTemplateId.value = LOVE
        assertEquals(listOf(ENTER, LEAVE, ENTER), events)
    }

    @Test
    fun templateBeforeStartWaitsForStart() {
        host.channel.join(love, false)
        // A LOVE template seen before START sends nothing until START, which then enters at once.
        host.channel.currentTemplateId.value = LOVE
        assertEquals(listOf<Any?>(), events)
        entry("PLUGIN_LOVE_START")
        assertEquals(listOf(ENTER), events)
    }

    private companion object {
        /**
         * The template id that marks the love module; the second test uses a different id as the
         * negative case.
         */
        const val LOVE = "268435460"
        // ModuleType love
        val ENTER = event("onModuleEnter", 0)
        /**
         * Leave carries the same module value as enter.
         */
        val LEAVE = event("onModuleLeave", 0)
    }
}
