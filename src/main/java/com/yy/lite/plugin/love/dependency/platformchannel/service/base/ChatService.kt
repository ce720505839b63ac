package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 播放服务，用于管理播放相关逻辑
 */
abstract class PlayerService : ServiceBase() {
    /**
     * 播放状态监听接口
     */
    interface PlayerListener {
        /**
         * 播放状态改变回调
         */
        fun onStateChanged(playWhenReady: Boolean, playbackState: Int)
    }

    /**
     * 开始播放
     */
    abstract fun start()

    /**
     * 停止播放
     */
    abstract fun stop()

    /**
     * 播放器是否在播放
     */
    abstract fun isPlaying(): Boolean

    /**
     * 设置播放状态监听
     * @param listener 回调接口
     */
    abstract fun setListener(listener: PlayerListener)
}
