// Stand-in for the host app's channel online user count.
package com.yy.lite.bizapiwrapper.service.live

data class ChannelOnlineNum(val onTotalLineCount: Int, val subOnlineCountMap: Map<Long, Int>?)
