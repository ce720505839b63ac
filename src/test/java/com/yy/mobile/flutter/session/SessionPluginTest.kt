/*
 * Checks that session_plugin answers getPlatformVersion with "Android " plus the release string,
 * and answers any other method, here getBatteryLevel, as not implemented.
 */
package com.yy.mobile.flutter.session

import android.os.Build
import com.yy.lite.plugin.love.callDart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionPluginTest {

    @Test
    fun platformVersionAndNothingElse() {
        assertEquals("Android ${Build.VERSION.RELEASE}", callDart("session_plugin", "getPlatformVersion").value)
        assertTrue(callDart("session_plugin", "getBatteryLevel").notImplemented)
    }
}
