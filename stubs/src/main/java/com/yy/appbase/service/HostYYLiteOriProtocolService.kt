// Stand-in for the host app's service protocol: keeps subscriptions and sent data; the host
// delivers incoming data and channel states to the listeners.
package com.yy.appbase.service

class HostYYLiteOriProtocolService : IYYLiteOriProtocolService {
    class SentData(val data: ByteArray?, val appId: Int, val sid: Long, val subSid: Long)

    private val listeners = mutableListOf<OnYYLiteDateReceiveListener>()
    val subscribedApps = mutableSetOf<Int>()
    val sentData = mutableListOf<SentData>()

    override fun addOnDataReceiveListener(listener: OnYYLiteDateReceiveListener) {
        listeners.add(listener)
    }

    override fun sendData(data: ByteArray?, appId: Int, sid: Long, subSid: Long) {
        sentData.add(SentData(data, appId, sid, subSid))
    }

    override fun subscribeApp(appIds: IntArray) {
        subscribedApps.addAll(appIds.asIterable())
    }

    override fun unSubscribeApp(appIds: IntArray) {
        subscribedApps.removeAll(appIds.asIterable())
    }

    fun receive(appId: Int, data: ByteArray?) {
        listeners.toList().forEach { it.onDateReceive(appId, data) }
    }

    fun changeChannelState(state: Int) {
        listeners.toList().forEach { it.onChannelState(state) }
    }
}
