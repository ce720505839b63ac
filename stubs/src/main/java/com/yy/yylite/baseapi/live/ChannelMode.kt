// Stand-in for the host app's channel speaking mode.
package com.yy.yylite.baseapi.live

enum class ChannelMode {
    Free, Chairman, MicQueue
}
