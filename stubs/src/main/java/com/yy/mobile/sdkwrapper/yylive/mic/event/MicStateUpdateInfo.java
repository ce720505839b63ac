// Stand-in for the live SDK's microphone state event (1 = open).
package com.yy.mobile.sdkwrapper.yylive.mic.event;

public class MicStateUpdateInfo {
    public final int state;

    public MicStateUpdateInfo(int state) {
        this.state = state;
    }
}
