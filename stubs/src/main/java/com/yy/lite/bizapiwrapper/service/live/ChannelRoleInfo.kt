// Stand-in for the host app's channel roles of a user: role by channel id.
package com.yy.lite.bizapiwrapper.service.live

data class ChannelRoleInfo(val uid: Long, val channelRoleMap: Map<Long, Int>)
