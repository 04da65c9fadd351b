/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.component.utils;

import android.util.Log;

public class Logger {
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
