/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.component.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /** 0 none, 4 Wi-Fi, 5 LTE, 6 NR, 1 any other mobile or network. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            default:
                return 1;
        }
    }

    /** The active network's type name, empty without one. */
    public static String getNetworkName(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
