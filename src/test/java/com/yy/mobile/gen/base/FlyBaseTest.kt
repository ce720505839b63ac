/*
 * Checks two parts of the Fly channel layer. FlyEventBus must deliver a fired event to the
 * listener of the engine last registered on a channel after an older engine has listened and
 * cancelled there. FlyResultReply must answer a MethodChannel.Result once even when two replies
 * come from a background thread.
 */
package com.yy.mobile.gen.base

import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.example.LoveHost
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FlyBaseTest {

    /** An engine that listened and cancelled leaves the channel to the next engine's listener. */
    @Test
    fun eventsReachTheNewEngineAfterTheOldOneCancelled() {
        LoveHost.started()
        val old = DartExecutor()
        FlyEventBus.registerChannel(CHANNEL, old)
        // The old engine listens and cancels before the new one registers under the same channel
        // name.
        old.listenFromDart(CHANNEL, null) {}
        old.cancelFromDart(CHANNEL, null)

        val new = DartExecutor()
        FlyEventBus.registerChannel(CHANNEL, new)
        val events = mutableListOf<Any?>()
        new.listenFromDart(CHANNEL, null) { events.add(it) }
        FlyEventBus.fire(object : FlyBaseEvent() {
            override fun getChannelName() = CHANNEL
            override fun getEventName() = "onTest"
            // The listener receives this data map as it is, as the expected list at the end shows.
            override fun getEventData() = mapOf<String, Any>("eventName" to "onTest")
        })
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(mapOf("eventName" to "onTest")), events)
    }

    /** A second reply made off the main thread before the first is delivered is dropped. */
    @Test
    fun twoRepliesFromABackgroundThreadAnswerOnce() {
        val replies = mutableListOf<Any?>()
        val reply = FlyResultReply<Long>(object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add(result) }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add(errorCode) }
            override fun notImplemented() {}
        })
        // join returns once both replies have been made on the other thread, success first and
        // then the error.
        thread { reply.onSuccess(1L); reply.onError(FlyError("-1", "late", null)) }.join()
        awaitMain { replies.isNotEmpty() }
        // After the first answer, LoveHost.idle runs before the check; the expected list holds
        // only 1L and never the error code "-1".
        LoveHost.idle()
        assertEquals(listOf<Any?>(1L), replies)
    }

    private companion object {
        const val CHANNEL = "com.yy.flutterchannel.Test"
    }
}
