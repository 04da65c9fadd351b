/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.stats.report;

import android.util.Log;

/** Sends reports; with no ad server here, each one goes to the log under this tag. */
public class ReportSender {
    public static final String TAG = "ReportSender";

    public static void start() {
        Log.i(TAG, "start");
    }

    public static void send(String content) {
        Log.i(TAG, content);
    }
}
