package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 截屏所用的引擎接口
 */
interface ScreenShotEngine {
}
