package com.yy.lite.plugin.love.dependency.love.screenshot

/**
 * 该类用于持有截屏所需的条件对象
 */
abstract class ConditionHolder<CONDITION>(private val condition: CONDITION) {
}
