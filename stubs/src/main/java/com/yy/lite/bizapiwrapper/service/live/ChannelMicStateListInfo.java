// Stand-in for the host app's mic list of a channel: the uid on each mic seat.
package com.yy.lite.bizapiwrapper.service.live;

import android.util.SparseArray;

public class ChannelMicStateListInfo {
    private final SparseArray<Long> micList;

    public ChannelMicStateListInfo(SparseArray<Long> micList) {
        this.micList = micList;
    }

    public SparseArray<Long> getMicList() {
        return micList;
    }
}
