// Stand-in for the stream SDK's multi-video view: keeps its seat positions and the uid on each seat (no video is rendered).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.multi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.callback.UpdateVideoSeatCallback;
import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoPositionInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AudienceMultiVideoView extends FrameLayout {
    private VideoPositionInfo[] videoPositions = new VideoPositionInfo[0];
    private VideoPositionInfo backgroundPosition;
    private Bitmap backgroundBitmap;
    private final Map<Long, Integer> uidSeats = new HashMap<>();
    private UpdateVideoSeatCallback updateVideoSeatCallback;
    private boolean videoEnable = true;
    private boolean started;

    public AudienceMultiVideoView(Context context) {
        super(context);
    }

    public void initVideoView(Context context, VideoPositionInfo[] positions, VideoPositionInfo bgPosition,
                              Bitmap background) {
        videoPositions = positions;
        backgroundPosition = bgPosition;
        backgroundBitmap = background;
    }

    public void setUpdateVideoSeatCallback(UpdateVideoSeatCallback callback) {
        updateVideoSeatCallback = callback;
    }

    public void start() {
        started = true;
    }

    public void updateVideoIndex(long uid, int seat) {
        uidSeats.put(uid, seat);
    }

    public void stopVideoByUid(long uid) {
        uidSeats.remove(uid);
    }

    public void setVideoEnable(boolean enable) {
        videoEnable = enable;
    }

    public void release() {
        started = false;
        uidSeats.clear();
        updateVideoSeatCallback = null;
        backgroundBitmap = null;
    }

    /** The seat positions given to initVideoView (null where a seat has none). */
    public VideoPositionInfo[] getVideoPositions() {
        return videoPositions;
    }

    /** uid -> seat of the streams shown now. */
    public Map<Long, Integer> getUidSeats() {
        return Collections.unmodifiableMap(uidSeats);
    }

    /** What the SDK asks for the seat of a stream that arrives (null after release). */
    public UpdateVideoSeatCallback getUpdateVideoSeatCallback() {
        return updateVideoSeatCallback;
    }

    /** Whether video plays now (setVideoEnable). */
    public boolean isVideoEnable() {
        return videoEnable;
    }

    public boolean isStarted() {
        return started;
    }
}
