package com.yy.mobile.gen

import com.yy.lite.plugin.love.example.LoveHost
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.fail
import java.util.Collections

/** The Dart side of the started host's engine: calls and listens through its messenger. */
class Reply {
    @Volatile var done = false
    var value: Any? = null
    var code: String? = null
    var notImplemented = false
}

fun callDart(channel: String, method: String, args: Any? = null): Reply {
    val reply = Reply()
    LoveHost.started().engine().dartExecutor.invokeFromDart(channel, method, args, object : MethodChannel.Result {
        override fun success(result: Any?) { reply.value = result; reply.done = true }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { reply.code = errorCode; reply.done = true }
        override fun notImplemented() { reply.notImplemented = true; reply.done = true }
    })
    awaitMain { reply.done }
    return reply
}

fun listenDart(channel: String): MutableList<Any?> {
    val events = Collections.synchronizedList(mutableListOf<Any?>())
    LoveHost.started().engine().dartExecutor.listenFromDart(channel, null) { events.add(it) }
    return events
}

/** Runs the main looper until done holds (background work posts back to it), at most 5 s. */
fun awaitMain(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (true) {
        LoveHost.idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("no answer within 5 s")
        Thread.sleep(5)
    }
}

fun model(type: String, vararg fields: Pair<String, Any?>): HashMap<String, Any?> =
    hashMapOf<String, Any?>("flyConcreteType" to type).apply { putAll(fields) }

fun event(name: String, data: Any?): Map<String, Any?> = mapOf("eventName" to name, "eventData" to data)
