/*
 * Keeps the latest seat user list and location list, and an [x, y] pair for each video slot, in
 * one process-wide object. VideoStreamManager fills the pairs when it builds a layout. release
 * clears all three.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.stream

import com.yy.base.logger.MLog
import com.yy.mobile.gen.model.VideoLocationInfo
import com.yy.mobile.gen.model.VideoUserInfo

object VideoStreamConfigStore {

    private const val TAG = "MultiVideoStreamConfigurationStore"

    var videoUserInfoList: List<VideoUserInfo>? = null
        set(value) {
            MLog.debug(TAG, "videoUserInfoList set $value")
            field = value
        }

    var videoLocationInfoList: List<VideoLocationInfo>? = null

    /**
     * Each entry is an [x, y] pixel pair, placed at the slot index given to setVideoLocation.
     */
    private val videoLocations = ArrayList<IntArray>()

    fun release(){
        MLog.info(TAG, "release")
        clearVideoLocations()
        videoUserInfoList = null
        videoLocationInfoList = null
    }

    private fun clearVideoLocations(){
        videoLocations.clear()
    }

    fun setVideoLocation(index: Int, location: IntArray){
        MLog.debug(TAG, "[setVideoLocation] index: %d, location: [%d, %d]", index, location[0], location[1])
        // ArrayList.add with an index inserts the entry and shifts later ones, so index must not
        // exceed the current count.
        videoLocations.add(index, location)
    }

}
