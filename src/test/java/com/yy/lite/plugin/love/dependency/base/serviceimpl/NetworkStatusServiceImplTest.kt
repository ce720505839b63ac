/*
 * Checks the reachability that BaseBiz reports from the Android connectivity state, and the event
 * sent when the network changes. Each step swaps the active NetworkInfo on the shadow
 * ConnectivityManager of the host's app context, then asks getReachabilityInfo. Finally it calls
 * the registered network callbacks by hand and waits for the onReachabilityChange event on
 * BaseBizEvent.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.yy.lite.plugin.love.awaitMain
import com.yy.lite.plugin.love.callDart
import com.yy.lite.plugin.love.event
import com.yy.lite.plugin.love.example.LoveHost
import com.yy.lite.plugin.love.listenDart
import com.yy.mobile.gen.model.NetType
import com.yy.mobile.gen.model.ReachabilityStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkStatusServiceImplTest {

    /** Only test of this class: the host's connectivity callbacks sit on the context the plug-in started with. */
    @Test
    fun reachabilityFromTheNetworkAndAnEventOnChange() {
        // The shadow must come from the host's app context, the one the plug-in registered its
        // callbacks on; another context's manager would hold none of them.
        val connectivity = shadowOf(LoveHost.started().app.getSystemService(ConnectivityManager::class.java))
        // The test listens before anything changes, so the change event is captured.
        val events = listenDart("com.yy.flutterchannel.BaseBizEvent")
        // Detailed state and availability are fixed; only the State passed last decides whether
        // the network counts as connected.
        fun network(type: Int, subType: Int, connected: Boolean) = connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, type, subType, true, if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED))

        // A Wi-Fi connection reports status WiFi with NetType None, whatever the subtype.
        network(ConnectivityManager.TYPE_WIFI, 0, true)
        assertEquals(reachability(ReachabilityStatus.WiFi, NetType.None), callDart(BIZ, "getReachabilityInfo").value)
        // A mobile connection reports WWAN together with the subtype mapped to a NetType, here
        // GPRS.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS, true)
        assertEquals(reachability(ReachabilityStatus.WWAN, NetType.GPRS), callDart(BIZ, "getReachabilityInfo").value)
        // A disconnected network reports NotReachable and None even though its subtype is LTE, so
        // the connected state is checked before the subtype.
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, false)
        assertEquals(reachability(ReachabilityStatus.NotReachable, NetType.None), callDart(BIZ, "getReachabilityInfo").value)

        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true)
        // The test invokes every registered callback directly; the network object only has to be
        // non-null, since the service reads the active NetworkInfo.
        connectivity.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The event is posted back to the main looper, so it only arrives once awaitMain idles the
        // looper.
        awaitMain { events.isNotEmpty() }
        // A connected LTE mobile network maps to NetType.ForeG, and exactly one event is sent for
        // the one onAvailable.
        assertEquals(listOf(event("onReachabilityChange", reachability(ReachabilityStatus.WWAN, NetType.ForeG))), events)
    }

    /**
     * Enums travel as their ordinals, so reordering ReachabilityStatus or NetType changes what
     * Dart receives.
     */
    private fun reachability(status: ReachabilityStatus, type: NetType) = mapOf("status" to status.ordinal, "type" to type.ordinal)

    private companion object {
        const val BIZ = "com.yy.flutterchannel.BaseBiz"
    }
}
