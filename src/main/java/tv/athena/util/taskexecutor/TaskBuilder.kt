package tv.athena.util.taskexecutor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class TaskBuilder<T> {

  companion object {

    @JvmField
    val mainContext: CoroutineContext = Dispatchers.Main

    @JvmField
    val defaultContext: CoroutineContext = Dispatchers.Default
  }

  private lateinit var onSuccess: ((T) -> Unit)
  private lateinit var onError: ((Throwable) -> Unit)

  private lateinit var task: (CoroutineScope.() -> T)

  private lateinit var successContext: CoroutineContext

  private lateinit var errorContext: CoroutineContext

  /**
   * Waits [time] ms, runs the task and hands its result or error to the matching callback;
   * without an error callback the error is rethrown on the main context.
   */
  private suspend fun CoroutineScope.runTask(time: Long) {
    if (!isActive) {
      return
    }
    // Kept outside the try, so a cancellation during the wait is not handed to onError.
    delay(time)
    try {
      val result = task.invoke(this)
      // Without a success callback, the result is discarded.
      if (::onSuccess.isInitialized) {
        launch(successContext) {
          onSuccess(result)
        }
      }
    } catch (e: Exception) {
      if (!::onError.isInitialized || launch(errorContext) { onError.invoke(e) } == null) {
        // Without an error callback, the error is rethrown in a coroutine on the main context
        // instead of being dropped.
        launch(mainContext) { throw e }
      }
    }
  }
}
