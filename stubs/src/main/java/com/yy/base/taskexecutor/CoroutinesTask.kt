// Stand-in for the host app's coroutine contexts: UI runs on the main looper.
package com.yy.base.taskexecutor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object CoroutinesTask {
    val UI: CoroutineDispatcher = Dispatchers.Main
}
