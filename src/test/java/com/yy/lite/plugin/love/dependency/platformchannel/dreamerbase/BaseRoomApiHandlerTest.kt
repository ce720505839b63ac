package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.PluginEntryPoint
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.b.a.UserInfoService
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.mobile.gen.awaitMain
import com.yy.mobile.gen.callDart
import com.yy.mobile.gen.event
import com.yy.mobile.gen.listenDart
import com.yy.mobile.gen.model
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRoomApiHandlerTest {

    @Test
    fun roomCallsReachTheHostAndUnreadChangesComeBack() {
        val host = LoveHost.started()
        val chat = host.liveApi.chatController as HostLiveChatController
        val events = listenDart("com.yy.flutterchannel.BaseRoomEvent")
        // the love room as the host shows it
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_START"), activity, null)
        val room = host.love.loveUiHolderLiveData.value!!.getFragment(activity, activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, room).commitNow()
        chat.shown.clear()
        host.liveApi.shown.clear()
        host.channel.openedPages.clear()

        listOf("showChatInputView", "showPrivateChat", "showTopMoreSheet", "roomMinimize", "showBottomMoreSheet",
            "showSubRoomListPage", "showRoomUserListPage").forEach { callDart(ROOM, it) }
        LoveHost.idle()
        assertEquals(listOf("chatInput", "privateChat"), chat.shown)
        assertEquals(listOf("topMoreSheet", "minimize", "bottomMoreSheet"), host.liveApi.shown)
        assertEquals(listOf("subChannelList", "onlineUsers"), host.channel.openedPages)

        chat.privateChatUnreadCountLiveData.value = 0
        assertEquals(false, callDart(ROOM, "hasPrivateChatUnreadMsg").value)
        chat.privateChatUnreadCountLiveData.value = 3
        assertEquals(true, callDart(ROOM, "hasPrivateChatUnreadMsg").value)
        awaitMain { events.size == 2 }
        assertEquals(listOf(false to 0L, true to 3L).map { event("onPrivateChatUnreadStateChange", mapOf("hasUnread" to it.first, "unreadCount" to it.second)) }, events)

        callDart(ROOM, "updateCompere", model("CompereInfo", "uid" to 20002, "avatarUrl" to "http://avatar"))
        val compere = ServiceChannelHolder.getService().getService(UserInfoService::class.java)!!
        assertEquals(20002L to "http://avatar", compere.userId to compere.userName)
    }

    private companion object {
        const val ROOM = "com.yy.flutterchannel.BaseRoom"
    }
}
