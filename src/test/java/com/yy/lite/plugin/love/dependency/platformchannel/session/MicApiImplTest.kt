/*
 * Drives the Mic and Microphone channels against the host's channel and login. The calls answer
 * from the current mic list and the logged-in user. Mic-list changes and posted MicStateUpdateInfo
 * come back as MicEvent and MicrophoneEvent events. Order matters: the empty list set while logged
 * out is handled before the listeners attach, so it is not recorded, and the user logs in before
 * the seats are filled.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import android.util.SparseArray
import com.yy.lite.bizapiwrapper.service.live.ChannelMicStateListInfo
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.mobile.sdkwrapper.yylive.LiveHandler
import com.yy.mobile.sdkwrapper.yylive.mic.event.MicStateUpdateInfo
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MicApiImplTest {
    private val host = LoveHost.started()

    @Test
    fun micAndMicrophoneAnswerAndHostMicChangesComeBack() {
        // a mic list while logged out comes first: the invitation later still names the user then logged in
        host.login.logout()
        host.channel.channelMicStateListLiveData.value = ChannelMicStateListInfo(SparseArray())
        LoveHost.idle()
        val micEvents = listenDart("com.yy.flutterchannel.MicEvent")
        val microphoneEvents = listenDart("com.yy.flutterchannel.MicrophoneEvent")
        // The top sid 87654321 set here is the sid carried by every mic event below.
        host.channel.setCurrentChannelInfo(LiveChannelInfo(topSid = 87654321))
        host.login.login(10001, "ticket", "cookie", "token")

        assertEquals(false, callDart(MICROPHONE, "isMicOpen").value)
        assertEquals(0, callDart(MICROPHONE, "openMic").value) // success
        assertEquals(mapOf("isProhibited" to true, "reason" to "由于您在频道内违规，已被禁止说话"),
            callDart(MICROPHONE, "getMicProhibitedInfo").value)
        assertEquals(0, callDart(MIC, "getMicMode").value) // free
        assertEquals(emptyList<Long>(), callDart(MIC, "getChorusList").value)

        // Seat 0 holds 20002 and seat 1 the logged-in 10001; the chorus list follows seat order,
        // 20002 then 10001.
        val seats = SparseArray<Long>().apply { put(0, 20002L); put(1, 10001L) }
        host.channel.channelMicStateListLiveData.value = ChannelMicStateListInfo(seats)
        // The same list is set twice: each setting gives a chorus event, but only the first gives
        // an invitation, for three mic events in all.
        host.channel.channelMicStateListLiveData.value = ChannelMicStateListInfo(seats)
        // Code 1 reports the mic open and code 2 closed, which gives the events isOpen true and
        // then false.
        LiveHandler.post(MicStateUpdateInfo(1))
        LiveHandler.post(MicStateUpdateInfo(2))
        awaitMain { micEvents.size == 3 && microphoneEvents.size == 2 }

        assertEquals(listOf(20002L, 10001L), callDart(MIC, "getChorusList").value)
        val chorus = event("onChorusListUpdate", mapOf("sid" to 87654321L, "chorusList" to listOf(20002L, 10001L)))
        // the logged-in user is invited once, when they first appear on a mic
        assertEquals(listOf(event("onInvitedToChorus", mapOf("sid" to 87654321L, "firstMicUid" to 10001L)), chorus, chorus), micEvents)
        assertEquals(listOf(true, false).map { event("onMicStateUpdate", mapOf("isOpen" to it)) }, microphoneEvents)
    }

    private companion object {
        const val MIC = "com.yy.flutterchannel.Mic"
        const val MICROPHONE = "com.yy.flutterchannel.Microphone"
    }
}
