/*
 * Checks that joining a love room posts a version check to a local HTTP server, and that a dialog
 * appears only when the answer marks the room incompatible. The server records each request as a
 * set of fields and replies with whatever answer the test has set.
 */
package com.yy.lite.plugin.love

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.sun.net.httpserver.HttpServer
import com.yy.infrastructure.nav.NavManager
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.yylite.baseapi.live.LiveChannelInfo
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.InetSocketAddress
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class LoveChannelVersionCheckHelperTest {
    class FakeLiveChannelFragment : Fragment()

    private val host = LoveHost.started()
    /**
     * Synchronized because the server thread appends while the test thread reads.
     */
    private val posted = Collections.synchronizedList(mutableListOf<Set<String>>())
    /**
     * Volatile because it is written on the test thread and read on the server thread.
     */
    @Volatile private var answer = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun serveAndEnterALiveChannelPage() {
        // Each request is recorded as one set made by splitting the method and the form body on &,
        // so field order does not matter: POST plus appVersion=7.1.0&sid=1001&ssid=1002 becomes
        // four entries.
        server.createContext("/speed/jiaoyou/liveCompatible") { exchange ->
            posted += (exchange.requestMethod + "&" + exchange.requestBody.readBytes().decodeToString()).split("&").toSet()
            val body = answer.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("love.http.hostmap", "app.service.example=127.0.0.1:${server.address.port}")
        // With the SNAPSHOT suffix set here, the tests can see it dropped, because the request
        // carries appVersion=7.1.0.
        shadowOf(host.app.packageManager).getInternalMutablePackageInfo(host.app.packageName).versionName = "7.1.0-SNAPSHOT"
        LoveChannelVersionCheckHelper.liveCompatibleSwitch = false
        host.unifyConfig.setConfig("liveLoveChannelCompatible", "1")
        NavManager.setCurrentFragment(FakeLiveChannelFragment())
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("love.http.hostmap")
    }

    /** Joins a love room and waits (bounded) until the plug-in's coroutines are done. */
    private fun joinLoveRoom(): AlertDialog? {
        host.channel.join(LiveChannelInfo(topSid = 1001, subSid = 1002, templateId = "268435460"), false)
        settle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    /**
     * Done when the Job of pluginScope has no child jobs left, meaning every coroutine the plug-in
     * launched has finished.
     */
    private fun settle() = awaitMain { LovePluginServiceManager.pluginScope.coroutineContext[Job]!!.children.none() }

    @Test
    fun incompatibleAnswerShowsDialogAndOkGoesToTheLiveTab() {
        answer = """{"code":0,"message":"","data":false}"""
        val dialog = joinLoveRoom()!!
        // topSid 1001 and subSid 1002 of the joined channel show up as sid and ssid.
        assertEquals(listOf(setOf("POST", "appVersion=7.1.0", "sid=1001", "ssid=1002")), posted)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertNull(NavManager.getCurrentFragment())
        assertEquals("live", host.bottomBar.selectedTab!!.tag)
    }

    @Test
    fun compatibleAnswerUnreadableBodyOrSwitchOffShowNoDialog() {
        answer = """{"code":0,"message":"","data":true}"""
        assertNull(joinLoveRoom())
        answer = "<html>busy</html>"
        assertNull(joinLoveRoom())
        // Both joins posted a request, so neither a true answer nor an unreadable body stops the
        // check; they only prevent the dialog.
        assertEquals(2, posted.size)

        LoveChannelVersionCheckHelper.liveCompatibleSwitch = false
        host.unifyConfig.setConfig("liveLoveChannelCompatible", "0")
        answer = """{"code":0,"message":"","data":false}"""
        assertNull(joinLoveRoom())
        // With config 0 no request is sent at all, so even a false answer cannot show a dialog.
        assertEquals(2, posted.size)
    }
}
