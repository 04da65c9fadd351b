/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.os.Build;

public class RomInfo {
    /** The system build's display label. */
    public static String getVersion() {
        return Build.DISPLAY;
    }
}
