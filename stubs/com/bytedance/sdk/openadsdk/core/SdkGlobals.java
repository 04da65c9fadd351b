/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class SdkGlobals {
    /** What the host app lets the SDK read; null lets it read everything the code asks for. */
    public static volatile TTCustomController customController;
}
