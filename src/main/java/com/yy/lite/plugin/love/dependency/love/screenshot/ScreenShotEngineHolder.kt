package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 该类用于包装截屏引擎对象
 */
class ScreenShotEngineHolder(engine : ScreenShotEngine?) : EngineHolder<ScreenShotEngine>(engine){
}
