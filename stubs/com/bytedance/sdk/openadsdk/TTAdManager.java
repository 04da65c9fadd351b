/*
 * Stand-in for the ad SDK (an ad service is not rebuilt): a plain replacement that lets the app's
 * code run. No ad is fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
