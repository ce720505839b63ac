// Stand-in for the host app's noble level of a user.
package com.yy.lite.bizapiwrapper.service.live

data class NobleLevelInfo(val uid: Long, val level: Long, val actNobleType: Long)
