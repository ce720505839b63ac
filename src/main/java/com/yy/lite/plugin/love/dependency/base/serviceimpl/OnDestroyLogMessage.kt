/*
 * A private singleton function object that returns "onDestroy" each time it is invoked.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

private object OnDestroyLogMessage : () -> String {
    override fun invoke(): String {
        return "onDestroy"
    }
}
