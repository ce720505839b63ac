/*
 * Drives the Session method channel against a host whose channel info, role and noble tables and
 * chat controller are filled by the test. It checks both the direct answers and the four
 * SessionEvent events that follow: one subscription change, two online-count updates and one
 * public chat message. Every id in the expected maps matches a value set at the top, so a changed
 * fixture must be changed in the assertions too.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.session

import com.yy.lite.bizapiwrapper.service.live.ChannelOnlineNum
import com.yy.lite.bizapiwrapper.service.live.ChannelRoleInfo
import com.yy.lite.bizapiwrapper.service.live.NobleLevelInfo
import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.model
import com.yy.mobile.sdkwrapper.yylive.chat.ChatMessage
import com.yy.yylite.baseapi.live.LiveChannelInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveSessionApiTest {
    private val host = LoveHost.started()

    @Test
    fun sessionAnswersFromTheHostChannelAndEventsComeBack() {
        val events = listenDart("com.yy.flutterchannel.SessionEvent")
        // Only the third value, 520, shows up as asid; the template id is given as the string
        // "268435460" and is answered as a Long.
        host.channel.setCurrentChannelInfo(LiveChannelInfo(87654321, 87654322, 520, "268435460", "love", "logo", channelType = 3, order = 2))
        host.channel.putChannelRole(ChannelRoleInfo(10001, mapOf(87654321L to 200)))
        host.channel.putNobleLevel(NobleLevelInfo(10001, 5, 1))

        assertEquals(mapOf("sid" to 87654321L, "subSid" to 87654322L, "asid" to 520L), call("getChannelId"))
        // Queried with the top sid, the answer describes the sub channel: its sid is 87654322, its
        // template id 268435460, and it has no password.
        val info = call("querySubChanInfo", 87654321) as Map<*, *>
        assertEquals(listOf("love", 87654322L, false, 268435460L), listOf(info["channelName"], info["sid"], info["hasPassword"], info["templateId"]))
        // Role 200 comes from the role entry keyed by top sid 87654321; gender is answered as 0.
        assertEquals(mapOf("uid" to 10001L, "gender" to 0L, "role" to 200L, "sid" to 87654321L, "subSid" to 87654322L),
            call("getChannelUserRole", 10001))
        // No user role list was set, so the answer is an empty list rather than an error.
        assertEquals(emptyList<Any>(), call("getChannelUserRoleList"))
        // 3000000000 is beyond Int range, so it is passed as a Long; it has no noble entry and is
        // left out, leaving only 10001 as a Long key.
        assertEquals(mapOf(10001L to mapOf("uid" to 10001L, "level" to 5L, "nobleType" to 1L)),
            call("batchQueryNobleInfoList", model("QueryNobleInfo", "uids" to arrayListOf<Any>(10001, 3000000000L), "topSid" to 87654321)))

        // The status starts false and reads true once subscribeOrNot has answered true, which also
        // fires the first event.
        assertEquals(false, call("querySubscribeStatus", 20002))
        assertEquals(true, call("subscribeOrNot", model("SubscribeInfo", "uid" to 10001, "compereUid" to 20002, "subscribe" to true)))
        assertEquals(true, call("querySubscribeStatus", 20002))
        // Setting the online count fires one update and queryOnlineCnt fires another with the same
        // numbers, which gives the two equal events.
        host.channel.onlineUsersCount.value = ChannelOnlineNum(120, mapOf(87654322L to 80))
        call("queryOnlineCnt", model("ChannelId", "sid" to 87654321, "subSid" to 87654322))
        val ext = byteArrayOf(9)
        (host.liveApi.chatController as HostLiveChatController).publicChatLiveData.value =
            ChatMessage(10001, 87654321, 87654322, "1", "0", arrayOf(null, ext), "hello")
        awaitMain { events.size == 4 }

        val online = event("onChannelOnlineCountUpdate", mapOf("success" to true, "errId" to 0L, "totalCnt" to 120L, "subSid2Cnt" to mapOf(87654322L to 80L)))
        assertEquals(listOf(event("onSubscribeStateChange", mapOf("uid" to 20002L, "subscribe" to true)), online, online), events.take(3))
        val chat = events[3] as Map<*, *>
        assertEquals("onChannelTextArrived", chat["eventName"])
        val text = chat["eventData"] as Map<*, *>
        assertEquals(listOf(87654321L, 87654322L, 10001L), listOf(text["sid"], text["subSid"], text["uid"]))
        assertEquals(mapOf(1L to ext), text["extInfo"])
    }

    private fun call(method: String, args: Any? = null) = callDart("com.yy.flutterchannel.Session", method, args).value
}
