package com.yy.lite.plugin.love.dependency.love.serviceimpl

import androidx.lifecycle.Observer
import com.yy.lite.bizapiwrapper.service.love.ILiveChatController
import com.yy.lite.plugin.love.LovePluginServiceManager
import com.yy.lite.plugin.love.dependency.platformchannel.b.a.PlayerService

/**
 * 房间聊天：start 打开公屏输入框，stop 打开私聊，isPlaying 表示有未读私聊，
 * 监听器收到未读私聊数的变化。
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
