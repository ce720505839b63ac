/*
 * Forwards room requests from the RoomChannelHandler interface to the chat, navigation and common
 * services in the registry held by ServiceChannelHolder, and does nothing when a service is not
 * registered. It also listens to the chat service and republishes its unread-state changes on
 * FlyEventBus. Construction calls the chat service's onCreate and sets this handler as its
 * listener, so the chat service must already be registered when the handler is built for unread
 * events to flow.
 */
package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceRegistry
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.CommonService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ChatService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NavigationService
import com.yy.mobile.gen.BaseRoomEventChannel
import com.yy.mobile.gen.RoomChannelHandler
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.base.FlyEventBus
import com.yy.mobile.gen.model.CompereInfo
import com.yy.mobile.gen.model.PrivateChatUnreadState

/**
 * <p>房间基本功能
 *
 */
class BaseRoomApiHandler : RoomChannelHandler, ChatService.ChatListener {

    private val tag = "BaseRoomApi"

    /**
     * The registry is looked up on every access rather than cached, so each call uses whatever
     * ServiceChannelHolder returns at that moment. The module getters below also look up per call
     * and may return null.
     */
    private val roomModule: ServiceRegistry
        get() = ServiceChannelHolder.getService()

    private val chatModule
        get() = roomModule.getService(ChatService::class.java)

    private val navigationModule
        get() = roomModule.getService(NavigationService::class.java)

    private val commonModule
        get() = roomModule.getService(CommonService::class.java)

    init {
        // Registers this handler as the ChatService listener, so onStateChanged can fire
        // unread-state events.
        initModules()
    }

    private fun initModules() {
        // onCreate runs before setListener. Both run once per handler instance. If no ChatService
        // is registered at construction, no listener is set and this is not retried.
        chatModule?.onCreate()
        chatModule?.setListener(this)
    }

    override fun showBottomMoreSheet() {
        navigationModule?.showBottomMoreSheet()
    }

    override fun showChatInputView() {
        chatModule?.showChatInputView()
    }

    override fun hasPrivateChatUnreadMsg(callback: FlyCallback<Boolean>?) {
        callback?.let {
            // Answers false when no ChatService is registered. A non-null callback always gets a
            // result.
            val hasPrivateChat = chatModule?.hasPrivateChatUnreadMsg() ?: false
            callback.onSuccess(hasPrivateChat)
        }
    }

    override fun showPrivateChat() {
        chatModule?.showPrivateChat()
    }

    override fun showTopMoreSheet() {
        commonModule?.showTopMoreSheet()
    }

    override fun showSubRoomListPage() {
        navigationModule?.showSubRoomListPage()
    }

    override fun roomMinimize() {
        commonModule?.roomMinimize()
    }

    override fun showRoomUserListPage() {
        navigationModule?.showRoomUserListPage()
    }

    /**
     * A null info is ignored; otherwise only uid and avatarUrl are passed on.
     */
    override fun updateCompere(info: CompereInfo?) {
        info?.let {
            commonModule?.updateCompere(it.uid, it.avatarUrl)
        }
    }

    override fun onStateChanged(show: Boolean, unreadCount: Int) {
        // The Int count is widened to Long for the event model, so (true, 3) fires
        // PrivateChatUnreadState(true, 3L).
        FlyEventBus.fire(BaseRoomEventChannel.PrivateChatUnreadStateEvent(PrivateChatUnreadState(show, unreadCount.toLong())))
    }
}
