// Stand-in for the stream SDK's callback that finds the seat of a uid's video.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.callback;

public interface UpdateVideoSeatCallback {
    int getSeatByUid(long uid);
}
