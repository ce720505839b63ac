// Stand-in for the host app's statistics (event report) API.
package com.yy.yylite.plugin.apis

interface StatisticApi {
    fun reportEvent(eventId: String?, label: String?, properties: Map<String, String>?)

    /** The product id the heartbeat report carries. */
    fun setHeartbeatProductId(productId: Long)
}
