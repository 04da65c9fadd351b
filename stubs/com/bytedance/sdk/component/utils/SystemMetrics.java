/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.component.utils;

import android.os.SystemClock;

public class SystemMetrics {
    /** Milliseconds since boot. */
    public static long readMetric() {
        return SystemClock.elapsedRealtime();
    }
}
