package com.yy.lite.plugin.love.dependency.love.serviceimpl

import androidx.lifecycle.Observer
import com.yy.lite.bizapiwrapper.service.love.ILiveChatController
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.PlayerService

/**
 * The room's chat: start opens the public chat input, stop opens the private chat, isPlaying
 * tells whether private chat has unread messages, and the listener gets the unread count changes.
 */
class ChatServiceImpl : PlayerService() {

    private var listener: PlayerListener? = null

    private var unreadObserved = false

    private val unreadObserver = Observer<Int> { count ->
        listener?.onStateChanged(count > 0, count)
    }

    private val chatController: ILiveChatController?
        get() = LovePluginServiceManager.loveLiveService?.liveApiProviderLiveData?.value?.chatController

    /**
     * Runs twice (registry, then BaseRoomApiHandler), so the unread count is observed once. If the
     * host has no chat controller yet, nothing is observed.
     */
    override fun onCreate() {
        super.onCreate()
        if (unreadObserved) {
            return
        }
        chatController?.privateChatUnreadCountLiveData?.let {
            it.observeForever(unreadObserver)
            unreadObserved = true
        }
    }

    override fun start() {
        chatController?.showChatInput()
    }

    override fun stop() {
        chatController?.showPrivateChat()
    }

    override fun isPlaying(): Boolean {
        return (chatController?.privateChatUnreadCountLiveData?.value ?: 0) > 0
    }

    override fun setListener(listener: PlayerListener) {
        this.listener = listener
    }
}
