package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 该类用于将对应的资源分发到对应的上下文之中
 */
class ScreenShotDispatcher {

    /**
     * 该函数用于接收引擎和条件的包装对象，目前为空实现
     */
    fun <RESOURCE_ENGINE : EngineHolder<*>, CONDITION : ConditionHolder<*>> dispatch(
            resourceEngine: RESOURCE_ENGINE,
            condition: CONDITION) {
    }
}
