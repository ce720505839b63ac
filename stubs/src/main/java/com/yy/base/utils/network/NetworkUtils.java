// Stand-in for the host app's network helpers, read from ConnectivityManager.
package com.yy.base.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.yy.base.env.RuntimeContext;

import java.util.concurrent.CopyOnWriteArrayList;

@SuppressWarnings("deprecation")
public class NetworkUtils {
    private static final int NET_NONE = 0;
    private static final int NET_WIFI = 1;
    private static final int NET_2G = 2;
    private static final int NET_3G = 3;
    private static final int NET_4G = 4;
    private static final int NET_5G = 5;

    private static final CopyOnWriteArrayList<NetworkChangeListener> listeners = new CopyOnWriteArrayList<>();
    private static boolean callbackRegistered;

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    /** True when the connected network is the mobile (cellular) one. */
    public static boolean isTrafficActive(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** One of the NET_* codes: none, wifi (or any other non-mobile network), or the mobile generation. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return NET_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            default: // the UMTS / EVDO / HSPA family and unknown mobile types
                return NET_3G;
        }
    }

    /**
     * Adding the same listener twice keeps one entry. Changes of the default network reach the
     * listeners on the main thread.
     */
    public static void addNetworkChangeListener(NetworkChangeListener listener) {
        listeners.addIfAbsent(listener);
        if (callbackRegistered) {
            return;
        }
        callbackRegistered = true;
        final Context context = RuntimeContext.sApplicationContext;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                notifyChange(context);
            }

            @Override
            public void onLost(Network network) {
                notifyChange(context);
            }
        }, new Handler(Looper.getMainLooper()));
    }

    private static void notifyChange(Context context) {
        int state = getNetworkType(context);
        for (NetworkChangeListener l : listeners) {
            l.onChange(state);
        }
    }
}
