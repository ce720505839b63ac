/*
 * Callback contract for live-channel events, implemented by PluginEntryPoint and registered
 * through LovePluginServiceManager.setChannelListener.
 */
package com.yy.lite.plugin.love

import com.yy.yylite.baseapi.live.LiveChannelInfo

interface ChannelListener {

    /**
     * 加入了直播间
     */
    fun onJoinChannelSuccess(channelInfo: LiveChannelInfo, isSubChannelChange: Boolean)

    /**
     * 退出直播间
     */
    fun onLeaveCurrentChannelSuccess(nowChannelInfo: LiveChannelInfo)

    /**
     * 频道模板ID变化
     */
    fun onChannelTemplateIdChanged(templateId: String)


    /**
     * Reports a channel change; the entry point passes it straight to LiveTemplateLife.
     */
    fun onChannelChanged(channelInfo: LiveChannelInfo)
}
