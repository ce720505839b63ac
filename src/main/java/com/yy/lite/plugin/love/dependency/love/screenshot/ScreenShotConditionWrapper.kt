package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 该类用于对截屏中需要的条件进行包装
 */
class ScreenShotConditionWrapper(condition : ScreenShotCondition) : ConditionHolder<ScreenShotCondition>(condition){
}
