// Stand-in for the live SDK's local capture volume event.
package com.yy.mobile.sdkwrapper.yylive.event.audio;

public class AudioCaptureVolumeEventArgs {
    public final int volume;

    public AudioCaptureVolumeEventArgs(int volume) {
        this.volume = volume;
    }
}
