// Stand-in for the host app's statistics: keeps the events and the heartbeat product id.
package com.yy.yylite.plugin.apis

class HostStatisticApi : StatisticApi {
    data class Event(val eventId: String?, val label: String?, val properties: Map<String, String>?)

    val events = mutableListOf<Event>()
    var heartbeatProductId = 0L
        private set

    override fun reportEvent(eventId: String?, label: String?, properties: Map<String, String>?) {
        events.add(Event(eventId, label, properties))
    }

    override fun setHeartbeatProductId(productId: Long) {
        heartbeatProductId = productId
    }
}
