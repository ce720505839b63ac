// Stand-in for the host app's "a user was dragged onto the mic" event.
package com.yy.lite.bizapiwrapper.service.live

class ChannelMicDragMicAddInfo
