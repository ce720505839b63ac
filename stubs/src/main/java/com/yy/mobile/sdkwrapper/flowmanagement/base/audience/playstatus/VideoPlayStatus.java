// Stand-in for the stream SDK's video play status.
package com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus;

public enum VideoPlayStatus {
    LOADING,
    PLAYING,
    STOPPED
}
