// Stand-in for the stream SDK's video position (pixels) with its video index.
package com.yy.mobile.sdkwrapper.flowmanagement.base.entity;

public class VideoPositionInfo {
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public int index;

    public VideoPositionInfo(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "VideoPositionInfo{index=" + index + ", x=" + x + ", y=" + y
                + ", width=" + width + ", height=" + height + "}";
    }
}
