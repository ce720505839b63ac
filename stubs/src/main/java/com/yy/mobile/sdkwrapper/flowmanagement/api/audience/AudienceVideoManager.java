// Stand-in for the stream SDK's audience video settings.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

public class AudienceVideoManager {
    private static final AudienceVideoManager INSTANCE = new AudienceVideoManager();

    private volatile boolean videoNeedMixture;

    public static AudienceVideoManager getInstance() {
        return INSTANCE;
    }

    public void setVideoNeedMixture(boolean needMixture) {
        videoNeedMixture = needMixture;
    }
}
