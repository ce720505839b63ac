/*
 * Checks that the web page handler registered at initialize answers getCompereUid with the uid
 * most recently set through BaseRoom updateCompere. The page's callback records callbackId=result,
 * and the synchronous return value of invoke is checked too.
 */
package com.yy.lite.plugin.love.dependency.love.web

import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.model
import com.yy.webservice.js.handler.IJsCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebJsModuleConfigurationTest {

    /** An H5 getCompereUid call through the handler registered at initialize answers the compere uid that BaseRoom updateCompere set. */
    @Test
    fun pageGetsCompereUid() {
        // Setting the compere through Flutter first is what the handler later reads.
        callDart("com.yy.flutterchannel.BaseRoom", "updateCompere", model("CompereInfo", "uid" to 5_000_000_002L, "avatarUrl" to "")).value
        val answers = ArrayList<String>()
        // The callback records the callback id together with the result, so a wrong id would show
        // up in the comparison.
        val page = object : IJsCallBack {
            override fun callback(callbackId: String, result: String?) {
                answers.add("$callbackId=$result")
            }
        }

        // invoke returns its status string at once and delivers the uid through the callback,
        // under the callback id the page passed.
        assertEquals("1", LoveHost.started().js.invoke("data", "getCompereUid", "{}", "cb7", page))
        assertEquals(listOf("cb7=5000000002"), answers)
    }
}
