package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 聊天服务，用于打开公屏输入和私聊
 */
abstract class ChatService : ServiceBase() {
    /**
     * 私聊未读状态监听接口
     */
    interface ChatListener {
        /**
         * 私聊未读状态改变回调
         */
        fun onStateChanged(show: Boolean, unreadCount: Int)
    }

    /**
     * 打开公屏输入框
     */
    abstract fun showChatInputView()

    /**
     * 打开私聊
     */
    abstract fun showPrivateChat()

    /**
     * 私聊是否有未读消息
     */
    abstract fun hasPrivateChatUnreadMsg(): Boolean

    /**
     * 设置私聊未读状态监听
     * @param listener 回调接口
     */
    abstract fun setListener(listener: ChatListener)
}
