// Stand-in for the host app's service protocol API.
package com.yy.appbase.service

interface IYYLiteOriProtocolService {
    fun addOnDataReceiveListener(listener: OnYYLiteDateReceiveListener)
    fun sendData(data: ByteArray?, appId: Int, sid: Long, subSid: Long)
    fun subscribeApp(appIds: IntArray)
    fun unSubscribeApp(appIds: IntArray)
}
