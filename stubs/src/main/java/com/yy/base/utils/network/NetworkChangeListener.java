// Stand-in for the host app's network change callback.
package com.yy.base.utils.network;

public interface NetworkChangeListener {
    /** @param curState the network type after the change, as NetworkUtils.getNetworkType gives it */
    void onChange(int curState);
}
