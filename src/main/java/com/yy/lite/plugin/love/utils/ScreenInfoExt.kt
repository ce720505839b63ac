package com.yy.lite.plugin.love.utils

import kotlin.math.roundToInt

/**
 * dp to px with the density ScreenInfo captured, rounded to the nearest pixel.
 */
fun dip2pixAccurate(screenInfo: ScreenInfo, dip: Double): Int = (dip * screenInfo.density).roundToInt()
