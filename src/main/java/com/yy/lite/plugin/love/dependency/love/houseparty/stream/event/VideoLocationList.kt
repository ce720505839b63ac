package com.yy.lite.plugin.love.dependency.love.houseparty.stream.event

import com.yy.mobile.gen.model.VideoLocationInfo

/** EventBus event: Flutter sent new video seat locations (null when it sent none). */
class VideoLocationList(val locationInfos: List<VideoLocationInfo>?)
