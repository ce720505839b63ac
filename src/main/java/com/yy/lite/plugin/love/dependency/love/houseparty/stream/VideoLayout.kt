/*
 * Holds a screen layout: a fixed-size array of optional pixel positions indexed by video slot,
 * plus a background bitmap and its position.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import android.graphics.Bitmap

import com.yy.videoplayer.videoview.VideoPosition

class VideoLayout(totalVideoCnt: Int) {
    var bgPosition: VideoPosition? = null
    var background: Bitmap? = null
    var positions: Array<VideoPosition?> = Array(totalVideoCnt, { null })
}
