/*
 * Supplies a log message about a source and destination VideoPosition. The string is built only
 * when invoke is called, so callers can pass it as a lazy message.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import com.yy.videoplayer.videoview.VideoPosition

private class ClonePositionLog(private val src: VideoPosition, private val dst: VideoPosition) : Function0<String> {
    override fun invoke(): String {
        return "clonePosition : src : + $src + ,dst :+ $dst"
    }
}
