// Stand-in for the host app's share result callback.
package com.yy.base.share;

import java.util.HashMap;

public interface BasePlatformActionListener {
    void onComplete(BasePlatform platform, int action, HashMap<String, Object> result);

    void onError(BasePlatform platform, int action, Throwable throwable);

    void onCancel(BasePlatform platform, int action);
}
