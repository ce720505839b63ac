/*
 * Checks the Logger channel. Each level method writes the item's tag and message to stdout at that
 * level's letter. An unknown method is not implemented. An argument that is not a known model
 * gives error code -10000.
 */
package com.yy.mobile.gen

import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.captureStdout
import com.yy.lite.plugin.love.model
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggerChannelHandlerTest {

    @Test
    fun eachLevelReachesMLogAtThatLevel() {
        val levels = mapOf("error" to "E", "debug" to "D", "warn" to "W", "info" to "I", "verbose" to "V")
        val lines = captureStdout {
            // The % in each message checks that it is written as given, for example "I/dart: info
            // 100%".
            levels.keys.forEach { callDart(LOGGER, it, model("LoggerItem", "tag" to "dart", "msg" to "$it 100%")).value }
        }.lines()
        // The level is the assertion message, so a failure names the level that is missing.
        levels.forEach { (level, letter) -> assertTrue(level, lines.contains("$letter/dart: $level 100%")) }
    }

    @Test
    fun unknownMethodIsNotImplementedAndBadModelMapIsError10000() {
        assertTrue(callDart(LOGGER, "fatal", model("LoggerItem")).notImplemented)
        assertEquals("-10000", callDart(LOGGER, "info", hashMapOf("tag" to "dart")).code) // no concrete type
        // A model of an unknown type gives the same code, here on the Session channel.
        assertEquals("-10000", callDart("com.yy.flutterchannel.Session", "queryOnlineCnt", model("Nope")).code)
    }

    private companion object {
        const val LOGGER = "com.yy.flutterchannel.Logger"
    }
}
