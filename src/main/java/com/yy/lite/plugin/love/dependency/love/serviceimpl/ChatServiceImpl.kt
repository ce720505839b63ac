/*
 * Connects the Flutter chat service to the host's chat controller, looked up afresh through the
 * live API provider on every use. onCreate subscribes once to the private-chat unread count and
 * forwards each change to the listener set by setListener. The other methods call the controller
 * directly and do nothing when it is absent.
 */
package com.yy.lite.plugin.love.dependency.love.serviceimpl

import androidx.lifecycle.Observer
import com.yy.lite.bizapiwrapper.service.love.ILiveChatController
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.ChatService

/**
 * The room's chat: the public chat input, the private chat, whether private chat has unread
 * messages, and a listener for the unread count changes.
 */
class ChatServiceImpl : ChatService() {

    private var listener: ChatListener? = null

    private var unreadObserved = false

    /**
     * A count of 3 reports (true, 3), and 0 reports (false, 0); changes that arrive before
     * setListener are dropped.
     */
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
        // If the LiveData is missing now, the flag stays false, so a later onCreate tries again.
        chatController?.privateChatUnreadCountLiveData?.let {
            it.observeForever(unreadObserver)
            unreadObserved = true
        }
    }

    override fun showChatInputView() {
        chatController?.showChatInput()
    }

    override fun showPrivateChat() {
        chatController?.showPrivateChat()
    }

    override fun hasPrivateChatUnreadMsg(): Boolean {
        // A null count is taken as 0, giving false.
        return (chatController?.privateChatUnreadCountLiveData?.value ?: 0) > 0
    }

    override fun setListener(listener: ChatListener) {
        this.listener = listener
    }
}
