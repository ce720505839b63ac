package com.yy.lite.plugin.love.dependency.love

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.PluginEntryPoint
import com.yy.lite.plugin.love.example.LoveHost
import io.flutter.plugin.common.MethodChannel
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Shows the love room as the host does: START, then the holder's fragment in a FragmentActivity. */
fun showRoom(
    controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
): ChannelLoveContainer {
    val activity = controller.get()
    val host = LoveHost.started()
    PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_START"), activity, null)
    val room = host.love.loveUiHolderLiveData.value!!.getFragment(activity, activity) as ChannelLoveContainer
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, room).commitNow()
    LoveHost.idle()
    return room
}

/** Calls a method as the Dart side does and answers the reply; an error or notImplemented fails. */
fun callFromDart(channel: String, method: String, args: Any?): Any? {
    var reply: Any? = null
    LoveHost.started().engine().dartExecutor.invokeFromDart(channel, method, args, object : MethodChannel.Result {
        override fun success(result: Any?) {
            reply = result
        }

        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
            throw AssertionError("$method: $errorCode $errorMessage $errorDetails")

        override fun notImplemented() = throw AssertionError("$method: not implemented")
    })
    return reply
}

/** Runs the main looper until done holds (work on other threads posts back to it), at most 2 s. */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        LoveHost.idle()
        if (done()) return
        Thread.sleep(20)
    }
}
