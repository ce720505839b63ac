/*
 * Holds a handler class and builds one instance from it lazily, on first access.
 */
package com.yy.mobile.flutter.dreamer_base_plugin.bridge.methodhandler

/**
 * @ClassName MethodHandlerHolder
 * @Description 持有一个MethodHandler的实例，且是懒加载
 *
 *
 */
class MethodHandlerHolder<T> {

    private lateinit var handlerClass: Class<out T>
    /**
     * handlerClass must be set before the first read.
     */
    private val mHandlerInstance: T by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        handlerClass.newInstance()
    }
}
