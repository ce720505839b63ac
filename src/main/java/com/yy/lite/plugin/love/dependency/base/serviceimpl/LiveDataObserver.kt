/*
 * Adapts a Kotlin lambda to an androidx Observer, forwarding each emitted value to it.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import androidx.lifecycle.Observer

internal class LiveDataObserver(private val listener: ((Any) -> Unit)) : Observer<Any> {
    override fun onChanged(value: Any) {
        listener(value)
    }
}
