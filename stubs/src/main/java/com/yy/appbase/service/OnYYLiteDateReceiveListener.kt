// Stand-in for the host app's protocol data listener API.
package com.yy.appbase.service

interface OnYYLiteDateReceiveListener {
    fun onDateReceive(appid: Int, data: ByteArray?)
    fun onServiceApIp(ip: String?)
    fun onChannelState(state: Int)
}
