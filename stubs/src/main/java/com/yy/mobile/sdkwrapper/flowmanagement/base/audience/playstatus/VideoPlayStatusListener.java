// Stand-in for the stream SDK's play status listener.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity;

public interface VideoPlayStatusListener {
    void onPlayStatusChanged(StreamEntity stream, VideoPlayStatus status);
}
