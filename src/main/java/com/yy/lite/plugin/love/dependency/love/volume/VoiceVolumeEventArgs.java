/*
 * Immutable value holding a user's ID and that user's voice volume, with a readable toString.
 */
package com.yy.lite.plugin.love.dependency.love.volume;

public class VoiceVolumeEventArgs {

    public VoiceVolumeEventArgs(final long uid, final int nVolume) {
        this.uid = uid;
        this.volume = nVolume;
    }

    /**
     * Final public fields are set once in the constructor.
     */
    public final long uid;

    /** 声音大小 */
    public final int volume;

    @Override
    public String toString() {
        return "IYYLoveCallback_onShowVoice_EventArgs{" +
                "uid=" + uid +
                ", vol=" + volume +
                '}';
    }
}
