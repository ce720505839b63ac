package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask.hollow

import com.yy.mobile.gen.model.VideoHollowRect

/**
 * HollowRect 持有者
 */
class HollowRectHolder(val rect: VideoHollowRect)
