/*
 * Checks that terminate disconnects the plug-in from the host. Before terminate, joining a love
 * room and leaving it fires the template listener, and a seats event from Dart fills
 * VideoStreamConfigStore. After terminate, the same join, a keyboard height change and the same
 * seats event must reach nothing.
 */
package com.yy.lite.plugin.love

import android.app.Activity
import android.content.Intent
import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.dependency.love.LiveTemplateLife
import com.yy.lite.plugin.love.dependency.love.TemplateLifecycleListener
import com.yy.lite.plugin.love.dependency.love.houseparty.stream.VideoStreamConfigStore
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Its own class: after terminate the plug-in stays torn down for the rest of the JVM. */
@RunWith(RobolectricTestRunner::class)
class PluginEntryPointTerminateTest {

    @Test
    fun terminateClearsListenersAndDisposesChannelsWithoutRecursion() {
        val host = LoveHost.started()
        val calls = mutableListOf<String>()
        LiveTemplateLife.addLifecycleListener(object : TemplateLifecycleListener {
            override fun onTemplateStart() { calls += "start" }
            override fun onTemplateDestroy() { calls += "destroy" }
        })
        // Records what native code sends to Dart on this channel; it must stay empty after
        // terminate.
        val keyboard = listenDart("flutter_keyboard_visibility")
        val love = LiveChannelInfo(topSid = 1, subSid = 2, templateId = "268435460")
        PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_START"), Robolectric.buildActivity(Activity::class.java).get(), null)
        host.channel.join(love, false)
        host.channel.currentTemplateId.value = "268435460"
        host.channel.leave()
        // Proves the listener works before terminate, so the unchanged list later shows that
        // terminate removed it.
        assertEquals(listOf("start", "destroy"), calls)
        sendSeats()
        assertNotNull(VideoStreamConfigStore.videoUserInfoList)

        PluginEntryPoint.INSTANCE.terminate(host.pluginManager)

        host.channel.join(love, false)
        host.channel.currentTemplateId.value = "268435460"
        assertEquals(listOf("start", "destroy"), calls)
        (host.liveApi.chatController as HostLiveChatController).keyboardHeightLiveData.value = 400
        assertEquals(listOf<Any?>(), keyboard)
        // Cleared first, so a seats handler still alive after terminate would show up as a
        // non-null list.
        VideoStreamConfigStore.videoUserInfoList = null
        sendSeats()
        assertNull(VideoStreamConfigStore.videoUserInfoList)
    }

    /**
     * Sends one seat, index 0 with uid 7, as Dart would on the media event channel.
     */
    private fun sendSeats() =
        callDart("com.yy.flutterchannel.FlutterMediaEvent", "onUpdateVideoUserInfos", arrayListOf(hashMapOf("index" to 0, "uid" to 7)))
}
