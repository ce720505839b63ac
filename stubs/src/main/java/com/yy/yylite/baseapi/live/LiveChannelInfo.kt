// Stand-in for the host app's channel (room) info.
package com.yy.yylite.baseapi.live

data class LiveChannelInfo(
    var topSid: Long = 0,
    var subSid: Long = 0,
    /** The short room id shown to users; 0 when the room has none. */
    var topASid: Long = 0,
    var templateId: String? = null,
    var channelName: String? = null,
    var channelLogo: String? = null,
    var hasPassword: Boolean? = null,
    var parentSid: Long = 0,
    var channelMode: ChannelMode = ChannelMode.Free,
    var channelType: Long = 0,
    var order: Int = 0
)
