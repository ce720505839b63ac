/*
 * Reports network reachability and pushes updates to a single registered listener. getReachability
 * maps NetworkUtils checks to a ReachabilityInfo. No network gives NotReachable with type None,
 * active traffic gives WWAN with a cellular type, and otherwise the status is WiFi with type None.
 * addReachabilityListener stores the listener and subscribes this object to network changes, after
 * which each onChange recomputes the info and forwards it.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import com.yy.base.env.RuntimeContext
import com.yy.base.utils.network.NetworkChangeListener
import com.yy.base.utils.network.NetworkUtils
import com.yy.lite.plugin.love.dependency.platformchannel.ServiceChannelHolder
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.NetworkService
import com.yy.mobile.flutter.dreamer_base_plugin.logger.LoggerFacade
import com.yy.mobile.gen.model.NetType
import com.yy.mobile.gen.model.ReachabilityInfo
import com.yy.mobile.gen.model.ReachabilityStatus

class NetworkStatusServiceImpl : NetworkService(), NetworkChangeListener {
    private val tag = getServiceName()

    /**
     * Holds one listener only; each addReachabilityListener call replaces the previous one.
     */
    private var listener: ReachabilityListener? = null

    override fun getReachability(): ReachabilityInfo {
        val context = RuntimeContext.sApplicationContext
        val isAvailable = NetworkUtils.isNetworkAvailable(context)
        LoggerFacade.logWarning(tag, "isNetworkAvailable:$isAvailable")
        var rs = ReachabilityStatus.NotReachable
        var type = NetType.None
        if (isAvailable) {
            if (NetworkUtils.isTrafficActive(context)) {
                rs = ReachabilityStatus.WWAN
                val netWorkInt = NetworkUtils.getNetworkType(context)
                // Codes 2, 3 and 4 map to GPRS, ThereG and ForeG. Any other code, for example 1,
                // leaves the type None while the status stays WWAN.
                type = when (netWorkInt) {
                    2 -> NetType.GPRS
                    3 -> NetType.ThereG
                    4 -> NetType.ForeG
                    else -> NetType.None
                }
            } else {
                rs = ReachabilityStatus.WiFi
            }
        }
        return ReachabilityInfo(rs, type).also { info ->
            LoggerFacade.logWarning(tag, "context:$context, getReachabilityInfo:$info")
        }
    }


    override fun addReachabilityListener(listener: ReachabilityListener) {
        this.listener = listener
        NetworkUtils.addNetworkChangeListener(this)
    }

    override fun onChange(curState: Int) {
        LoggerFacade.logDebug(tag, "onConnectivityChange curState:$curState")
        // The info comes from whatever NetworkService is registered in ServiceChannelHolder, not
        // necessarily this instance; if none is registered, the change is dropped.
        val reachabilityInfo =
            ServiceChannelHolder.getService().getService(NetworkService::class.java)?.getReachability()
        if (null != reachabilityInfo) {
            listener?.onReachabilityChanged(reachabilityInfo)
        }
    }
}
