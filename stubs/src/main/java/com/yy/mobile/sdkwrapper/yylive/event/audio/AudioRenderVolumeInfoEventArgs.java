// Stand-in for the live SDK's event with the volume of each speaker being played.
package com.yy.mobile.sdkwrapper.yylive.event.audio;

import java.util.List;

public class AudioRenderVolumeInfoEventArgs {
    private final int totalVolumes;
    private final List<VolumeInfo> volumeInfoList;

    public AudioRenderVolumeInfoEventArgs(int totalVolumes, List<VolumeInfo> volumeInfoList) {
        this.totalVolumes = totalVolumes;
        this.volumeInfoList = volumeInfoList;
    }

    public int totalVolumes() {
        return totalVolumes;
    }

    public List<VolumeInfo> volumeInfoList() {
        return volumeInfoList;
    }

    public static class VolumeInfo {
        private final String uid;
        private final int volume;

        public VolumeInfo(String uid, int volume) {
            this.uid = uid;
            this.volume = volume;
        }

        public String uid() {
            return uid;
        }

        public int volume() {
            return volume;
        }

        @Override
        public String toString() {
            return "VolumeInfo{uid=" + uid + ", volume=" + volume + "}";
        }
    }
}
