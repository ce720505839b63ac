/*
 * Every helper reaches the engine of LoveHost.started(). callDart hands a method call to the Dart
 * executor as Dart would and polls with awaitMain until one of the three result callbacks marks
 * its Reply done. listenDart subscribes to an event channel and collects each event in a live list
 * that callers read after awaitMain. awaitMain advances the Robolectric main looper, so
 * main-thread work posted by the plug-in runs inside the test thread. showRoom and captureStdout
 * build on these to show the room and read the log.
 */
package com.yy.lite.plugin.love

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.yy.lite.plugin.love.dependency.love.ChannelLoveContainer
import com.yy.lite.plugin.love.example.LoveHost
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration
import java.util.Collections

// What the tests share: the Dart side of the started host's engine, the room as the host shows it, a bounded wait.

/** The reply to a call from the Dart side. */
class Reply {
    /**
     * It is volatile so the polling loop sees a reply set on another thread; each callback writes
     * the other fields before done, so once done reads true those fields are visible too.
     */
    @Volatile var done = false
    var result: Any? = null
    var code: String? = null
    /**
     * Set when no handler on the channel knows the method; PluginEntryPointTest reads this flag
     * directly instead of value.
     */
    var notImplemented = false

    /** The answer; an error or notImplemented fails the test. */
    val value: Any?
        get() {
            // Tests that expect an error read code directly, since reading value on an error reply
            // fails the test.
            assertTrue("error $code or notImplemented", code == null && !notImplemented)
            return result
        }
}

/** Calls a method as the Dart side does and waits for the reply. */
fun callDart(channel: String, method: String, args: Any? = null): Reply {
    val reply = Reply()
    // The anonymous Result records whichever of success, error or notImplemented arrives, and each
    // path sets done last.
    LoveHost.started().engine().dartExecutor.invokeFromDart(channel, method, args, object : MethodChannel.Result {
        override fun success(result: Any?) { reply.result = result; reply.done = true }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply.code = errorCode; reply.done = true }
        override fun notImplemented() { reply.notImplemented = true; reply.done = true }
    })
    // Blocks for at most 10 s; a handler that never replies fails the test instead of hanging it.
    awaitMain { reply.done }
    return reply
}

/**
 * The list is synchronized because events may be added from another thread while the test reads
 * it. It is returned live, so later events keep appearing in it.
 */
fun listenDart(channel: String): MutableList<Any?> {
    val events = Collections.synchronizedList(mutableListOf<Any?>())
    LoveHost.started().engine().dartExecutor.listenFromDart(channel, null) { events.add(it) }
    return events
}

/** Runs the main looper, its clock 10 ms a turn, until done holds (work on other threads posts back to it), at most 10 s. */
fun awaitMain(done: () -> Boolean) {
    // The deadline is in wall-clock time, while the looper's clock moves 10 ms per turn.
    val end = System.currentTimeMillis() + 10000
    while (true) {
        // idleFor moves the shadow clock forward and runs every main-looper task that has become
        // due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // done is checked after each turn, so a condition that already holds still costs one idle
        // turn.
        if (done()) return
        assertTrue("nothing within 10 s", System.currentTimeMillis() < end)
        // The short sleep gives background threads time to post their results back to the main
        // looper.
        Thread.sleep(5)
    }
}

/**
 * The first entry names the model type; fields are added after it, so a field with the same key
 * would replace it. For example, model("BlurImage", "radius" to 2.0) gives
 * {flyConcreteType=BlurImage, radius=2.0}.
 */
fun model(type: String, vararg fields: Pair<String, Any?>): HashMap<String, Any?> =
    hashMapOf<String, Any?>("flyConcreteType" to type).apply { putAll(fields) }

/**
 * The shape event channels are expected to send, so tests compare whole events with assertEquals.
 */
fun event(name: String, data: Any?): Map<String, Any?> = mapOf("eventName" to name, "eventData" to data)

/** Shows the love room as the host does: START, then the holder's fragment in a FragmentActivity. */
fun showRoom(
    controller: ActivityController<FragmentActivity> = Robolectric.buildActivity(FragmentActivity::class.java).setup()
): ChannelLoveContainer {
    // A caller's controller must already be set up, as the default is, for the fragment
    // transaction below to commit.
    val activity = controller.get()
    val host = LoveHost.started()
    PluginEntryPoint.INSTANCE.mainEntry(Intent("PLUGIN_LOVE_START"), activity, null)
    // A new container is built on each call, as getFragment returns a new fragment every time.
    val room = host.love.loveUiHolderLiveData.value!!.getFragment(activity, activity) as ChannelLoveContainer
    // commitNow runs the transaction synchronously, so the room's view and child fragments exist
    // once this returns.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, room).commitNow()
    LoveHost.idle()
    return room
}

/** What the block prints to stdout, where MLog writes (the block may read it so far). */
fun captureStdout(block: (ByteArrayOutputStream) -> Unit): String {
    // The stream autoflushes, so each printed line lands in out at once and the block can poll
    // out.toString() while it runs.
    val out = ByteArrayOutputStream()
    val stdout = System.out
    System.setOut(PrintStream(out, true))
    try {
        block(out)
    } finally {
        System.setOut(stdout)
    }
    return out.toString()
}
