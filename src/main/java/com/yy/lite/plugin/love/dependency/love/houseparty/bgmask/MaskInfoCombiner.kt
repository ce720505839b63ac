/*
 * Pairs the latest visibility flag with the latest hollow-rect list, unchanged, as the combiner
 * for Observable.combineLatest in YYLoveMultiVideoMaskComponent.
 */
package com.yy.lite.plugin.love.dependency.love.houseparty.bgmask

import com.yy.mobile.gen.model.VideoHollowRect

import io.reactivex.functions.BiFunction

internal object MaskInfoCombiner : BiFunction<Boolean, List<VideoHollowRect>, Pair<Boolean, List<VideoHollowRect>>> {
    override fun apply(
        visible: Boolean,
        hollowRects: List<VideoHollowRect>
    ): Pair<Boolean, List<VideoHollowRect>> {
        return visible to hollowRects
    }
}
