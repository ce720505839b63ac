package com.yy.lite.plugin.love.dependency.platformchannel.dreamerbase

import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceRegistry
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.MetricsService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.PlayerService
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.RecorderService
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
class BaseRoomApiHandler : RoomChannelHandler, PlayerService.PlayerListener {

    private val tag = "BaseRoomApi"

    /**
     * Read from ServiceChannelHolder on every access rather than cached.
     */
    private val roomModule: ServiceRegistry
        get() = ServiceChannelHolder.getService()

    /**
     * Each module getter queries the registry on every access and may return null. Every call site
     * uses ?., so a missing service turns the call into a no-op.
     */
    private val commonModule
        get() = roomModule.getService(PlayerService::class.java)

    private val playerModule
        get() = roomModule.getService(RecorderService::class.java)

    private val micModule
        get() = roomModule.getService(MetricsService::class.java)

    init {
        // Registers this handler as the PlayerService listener, so onStateChanged can fire
        // unread-state events.
        initModules()
    }

    private fun initModules() {
        commonModule?.onCreate()
        commonModule?.setListener(this)
    }

    override fun showBottomMoreSheet() {
        playerModule?.resume()
    }

    override fun showChatInputView() {
        commonModule?.start()
    }

    override fun hasPrivateChatUnreadMsg(callback: FlyCallback<Boolean>?) {
        callback?.let {
            // Answers false when no PlayerService is registered. A non-null callback always gets a
            // result.
            val hasPrivateChat = commonModule?.isPlaying() ?: false
            callback.onSuccess(hasPrivateChat)
        }
    }

    override fun showPrivateChat() {
        commonModule?.stop()
    }

    override fun showTopMoreSheet() {
        micModule?.stop()
    }

    override fun showSubRoomListPage() {
        playerModule?.pause()
    }

    override fun roomMinimize() {
        micModule?.start()
    }

    override fun showRoomUserListPage() {
        playerModule?.prepare()
    }

    override fun updateCompere(info: CompereInfo?) {
        // Null info makes no call.
        info?.let {
            micModule?.recordEvent(it.uid, it.avatarUrl)
        }
    }

    override fun onStateChanged(show: Boolean, unreadCount: Int) {
        // unreadCount is widened to Long for PrivateChatUnreadState.
        FlyEventBus.fire(BaseRoomEventChannel.PrivateChatUnreadStateEvent(PrivateChatUnreadState(show, unreadCount.toLong())))
    }
}
