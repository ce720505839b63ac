// Stand-in for the host app's "channel joined" event.
package com.yy.lite.bizapiwrapper.service.live

import com.yy.yylite.baseapi.live.LiveChannelInfo

data class JoinChannelSuccess(val channelInfo: LiveChannelInfo, val isSubChannelChange: Boolean)
