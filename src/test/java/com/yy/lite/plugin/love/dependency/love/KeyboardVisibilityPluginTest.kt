/*
 * Checks the keyboard visibility stream on flutter_keyboard_visibility, which follows the host's
 * keyboard height live data. It sends 1 when the height rises above 300 and 0 when it falls back,
 * only on change, and a new listener hears 1 at once if the keyboard is up.
 */
package com.yy.lite.plugin.love.dependency.love

import com.yy.lite.bizapiwrapper.service.love.HostLiveChatController
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardVisibilityPluginTest {

    @Test
    fun sendsOneAndZeroAsTheHostKeyboardCrosses300() {
        // The plug-in reads the keyboard height from the host's chat controller, so setting this
        // live data stands in for the keyboard moving.
        val height = (LoveHost.started().liveApi.chatController as HostLiveChatController).keyboardHeightLiveData
        // Starting from 0 puts the keyboard down before listening, so no initial event is
        // expected.
        height.value = 0
        val events = listenDart("flutter_keyboard_visibility")
        // Traced: 200 stays down, 301 sends 1, 400 stays up, 300 is not above the threshold and
        // sends 0, 0 stays down, 500 sends 1.
        listOf(200, 301, 400, 300, 0, 500).forEach { height.value = it }
        assertEquals(listOf(1, 0, 1), events)
        // a new listener hears that the keyboard is up
        assertEquals(listOf(1), listenDart("flutter_keyboard_visibility"))
    }
}
