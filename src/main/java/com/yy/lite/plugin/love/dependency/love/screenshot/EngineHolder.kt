package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 该类用于包装截屏所用的引擎对象
 */
abstract class EngineHolder<ENGINE>(private val engine: ENGINE?) {
}
