/*
 * Drives the Service method channel against the host's protocol recorder. subscribeApp and
 * unsubscribeApp change its set of subscribed app ids, and sendSvcData hands it a packet. Data and
 * channel-state changes that the protocol reports come back as ServiceEvent events. JUnit makes a
 * new instance for each test, so LoveHost.started() and listenDart in the fields run again for
 * every test, before anything is sent.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.service

import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.model
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceApiHandlerTest {
    private val host = LoveHost.started()
    private val events = listenDart("com.yy.flutterchannel.ServiceEvent")

    @Test
    fun subscribedAppDataGoesBothWays() {
        // The current channel's ids differ from the sid 1 and subSid 2 of the packet sent below,
        // so the incoming event shows which pair it takes.
        host.channel.setCurrentChannelInfo(LiveChannelInfo(topSid = 87654321, subSid = 87654322))
        callDart(SERVICE, "subscribeApp", arrayListOf(7, 8)).value
        assertTrue(host.protocol.subscribedApps.containsAll(listOf(7, 8)))
        val out = byteArrayOf(1, 2)
        callDart(SERVICE, "sendSvcData", model("ServiceData", "sid" to 1, "subSid" to 2, "appId" to 7, "data" to out)).value
        val sent = host.protocol.sentData.last()
        // The very array passed in reaches the protocol, not a copy of it.
        assertSame(out, sent.data)
        // appId 7, sid 1 and subSid 2 come straight from the ServiceData model.
        assertEquals("7 1 2", "${sent.appId} ${sent.sid} ${sent.subSid}")

        val incoming = byteArrayOf(3)
        host.protocol.receive(7, incoming)
        awaitMain { events.isNotEmpty() }
        // The event carries the current channel's ids, 87654321 and 87654322, not the 1 and 2 of
        // the last send, with every number as a Long and the same byte array.
        assertEquals(listOf(event("onServiceData", mapOf("sid" to 87654321L, "subSid" to 87654322L, "appId" to 7L, "data" to incoming))), events)
    }

    @Test
    fun unsubscribedDataIsDroppedAndStateCodesMapToStates() {
        callDart(SERVICE, "subscribeApp", arrayListOf(5)).value
        callDart(SERVICE, "unsubscribeApp", arrayListOf(5)).value
        assertTrue(5 !in host.protocol.subscribedApps)
        // App 5 is no longer subscribed, so this packet must give no event; an onServiceData entry
        // would break the exact list checked below.
        host.protocol.receive(5, byteArrayOf(1))

        // init, connecting, ready, reconnecting, error, connected; an unknown code is error
        listOf(0, 1, 2, 3, 4, 5, 9).forEach { host.protocol.changeChannelState(it) }
        awaitMain { events.size >= 7 }
        // Seven state changes give seven events: codes 0 to 5 pass through unchanged, and 9
        // becomes 4.
        assertEquals(listOf(0, 1, 2, 3, 4, 5, 4).map { event("onServiceStateChanged", it) }, events)
    }

    private companion object {
        const val SERVICE = "com.yy.flutterchannel.Service"
    }
}
