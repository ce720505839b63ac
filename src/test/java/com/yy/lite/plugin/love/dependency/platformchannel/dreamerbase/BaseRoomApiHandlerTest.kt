/*
 * Drives the BaseRoom method channel from the Dart side against a started LoveHost and checks
 * where each call lands. The seven UI calls are recorded by the host's chat controller, live API
 * and channel. hasPrivateChatUnreadMsg reads the chat controller's private-chat LiveData, whose
 * changes also come back as BaseRoomEvent events. updateCompere writes into the UserInfoService
 * kept by ServiceChannelHolder. The event listener is attached before showRoom and before any
 * unread value is set.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.UserInfoService
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.lite.plugin.love.model
import com.yy.lite.plugin.love.showRoom
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRoomApiHandlerTest {

    @Test
    fun roomCallsReachTheHostAndUnreadChangesComeBack() {
        val host = LoveHost.started()
        val chat = host.liveApi.chatController as HostLiveChatController
        val events = listenDart("com.yy.flutterchannel.BaseRoomEvent")
        showRoom()
        // Opening the room may already have recorded entries, so the three recorders are emptied
        // here; the exact-list checks below then see only the seven calls, in call order.
        chat.shown.clear()
        host.liveApi.shown.clear()
        host.channel.openedPages.clear()

        listOf("showChatInputView", "showPrivateChat", "showTopMoreSheet", "roomMinimize", "showBottomMoreSheet",
            "showSubRoomListPage", "showRoomUserListPage").forEach { callDart(ROOM, it).value }
        // The calls split by target: the first two reach the chat controller, the two sheets and
        // roomMinimize reach the live API, and the last two open channel pages, each list keeping
        // call order.
        assertEquals(listOf("chatInput", "privateChat"), chat.shown)
        assertEquals(listOf("topMoreSheet", "minimize", "bottomMoreSheet"), host.liveApi.shown)
        assertEquals(listOf("subChannelList", "onlineUsers"), host.channel.openedPages)

        // Each LiveData value is both read by hasPrivateChatUnreadMsg and pushed as an event: 0
        // gives false and 3 gives true.
        chat.privateChatUnreadCountLiveData.value = 0
        assertEquals(false, callDart(ROOM, "hasPrivateChatUnreadMsg").value)
        chat.privateChatUnreadCountLiveData.value = 3
        assertEquals(true, callDart(ROOM, "hasPrivateChatUnreadMsg").value)
        awaitMain { events.size == 2 }
        // The two changes arrive as two events in order, with the count as a Long: (false, 0)
        // first, then (true, 3).
        assertEquals(listOf(false to 0L, true to 3L).map { event("onPrivateChatUnreadStateChange", mapOf("hasUnread" to it.first, "unreadCount" to it.second)) }, events)

        // The uid goes in as the Int 20002 and the service stores it as the Long 20002L beside the
        // avatar URL.
        callDart(ROOM, "updateCompere", model("CompereInfo", "uid" to 20002, "avatarUrl" to "http://avatar")).value
        val compere = ServiceChannelHolder.getService().getService(UserInfoService::class.java)!!
        assertEquals(20002L to "http://avatar", compere.compereUid to compere.compereAvatarUrl)
    }

    private companion object {
        const val ROOM = "com.yy.flutterchannel.BaseRoom"
    }
}
