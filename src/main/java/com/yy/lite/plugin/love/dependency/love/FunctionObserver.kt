/*
 * Wraps a plain Kotlin function so it can be passed as a LiveData Observer.
 */
package com.yy.lite.plugin.love.dependency.love

import androidx.lifecycle.Observer

internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}
