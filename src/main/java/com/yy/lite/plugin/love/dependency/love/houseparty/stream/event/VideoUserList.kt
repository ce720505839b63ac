package com.yy.lite.plugin.love.dependency.love.houseparty.stream.event

import com.yy.mobile.gen.model.VideoUserInfo

/** EventBus event: Flutter sent who sits on which video seat (null when it sent none). */
class VideoUserList(val userInfos: List<VideoUserInfo>?)
