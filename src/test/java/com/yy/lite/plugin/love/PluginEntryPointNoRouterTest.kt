/*
 * Calls initialize on a bare LoveHost() and expects a RuntimeException. After LoveHost.idle() lets
 * pending work run, no engine may exist, and neither the join-success LiveData nor the
 * liveLoveChannelCompatible config may have observers, so a failed initialize leaves nothing half
 * set up.
 */
package com.yy.lite.plugin.love

import com.yy.lite.plugin.love.example.LoveHost
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class, so its JVM has initialized nothing before. */
@RunWith(RobolectricTestRunner::class)
class PluginEntryPointNoRouterTest {

    @Test
    fun initializeWithoutRouterThrowsAndSetsNothingUp() {
        val host = LoveHost()
        val thrown = runCatching { PluginEntryPoint.INSTANCE.initialize(host.pluginManager) }.exceptionOrNull()
        assertTrue(thrown is RuntimeException)
        LoveHost.idle()
        assertNull(host.engine())
        assertFalse(host.channel.joinChannelSuccess.hasObservers())
        assertFalse(host.unifyConfig.liveDataOf("liveLoveChannelCompatible").hasObservers())
    }
}
