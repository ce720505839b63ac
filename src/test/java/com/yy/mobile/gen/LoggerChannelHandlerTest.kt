package com.yy.mobile.gen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream

@RunWith(RobolectricTestRunner::class)
class LoggerChannelHandlerTest {

    @Test
    fun eachLevelReachesMLogAtThatLevel() {
        val out = ByteArrayOutputStream()
        val stdout = System.out
        System.setOut(PrintStream(out, true))
        try {
            for (level in listOf("error", "debug", "warn", "info", "verbose")) {
                val reply = callDart(LOGGER, level, model("LoggerItem", "tag" to "dart", "msg" to "$level 100%"))
                assertTrue(reply.done && reply.code == null)
            }
        } finally {
            System.setOut(stdout)
        }
        val lines = out.toString().lines()
        for (line in listOf("E/dart: error 100%", "D/dart: debug 100%", "W/dart: warn 100%", "I/dart: info 100%", "V/dart: verbose 100%")) {
            assertTrue(line, lines.contains(line))
        }
    }

    @Test
    fun unknownMethodIsNotImplementedAndBadModelMapIsError10000() {
        assertTrue(callDart(LOGGER, "fatal", model("LoggerItem")).notImplemented)
        assertTrue(callDart("com.yy.flutterchannel.BaseBiz", "noSuchMethod").notImplemented)
        assertTrue(callDart("com.yy.flutterchannel.Session", "noSuchMethod").notImplemented)
        // no concrete type, an unknown one, and a model of another type
        assertEquals("-10000", callDart(LOGGER, "info", hashMapOf("tag" to "dart")).code)
        assertEquals("-10000", callDart(LOGGER, "info", model("NoSuchModel")).code)
        assertEquals("-10000", callDart(LOGGER, "info", model("ServiceData")).code)
        assertEquals("-10000", callDart("com.yy.flutterchannel.Session", "queryOnlineCnt", model("Nope")).code)
    }

    private companion object {
        const val LOGGER = "com.yy.flutterchannel.Logger"
    }
}
