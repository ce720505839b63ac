// Stand-in for the stream SDK's audience volume controller (no audio device here).
package tv.athena.live.streamaudience.audience;

public class AudienceVolumeController {
    private static final AudienceVolumeController INSTANCE = new AudienceVolumeController();

    private volatile boolean volumeCallbackEnabled;

    public static AudienceVolumeController instance() {
        return INSTANCE;
    }

    public void setVolumeCallbackEnabled(boolean enabled) {
        volumeCallbackEnabled = enabled;
    }
}
