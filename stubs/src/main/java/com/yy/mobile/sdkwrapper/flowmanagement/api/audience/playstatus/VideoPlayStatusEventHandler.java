// Stand-in for the stream SDK's play status registry: statuses per uid and their listeners.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.StreamEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoPlayStatusEventHandler {
    private static final VideoPlayStatusEventHandler INSTANCE = new VideoPlayStatusEventHandler();

    private final Map<Long, VideoPlayStatus> statuses = new ConcurrentHashMap<>();
    private final List<VideoPlayStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static VideoPlayStatusEventHandler getInstance() {
        return INSTANCE;
    }

    public void addVideoPlayStatusListener(VideoPlayStatusListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeVideoPlayStatusListener(VideoPlayStatusListener listener) {
        listeners.remove(listener);
    }

    /** Null when no status was reported for this uid. */
    public VideoPlayStatus getVideoPlayStatus(long uid) {
        return statuses.get(uid);
    }

    /** What the SDK does when a stream's status changes (a test or the example reports it here). */
    public void onVideoPlayStatusChanged(StreamEntity stream, VideoPlayStatus status) {
        statuses.put(stream.uid, status);
        for (VideoPlayStatusListener listener : listeners) {
            listener.onPlayStatusChanged(stream, status);
        }
    }
}
