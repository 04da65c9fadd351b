/*
 * Stand-in for the ad SDK (an ad service is not rebuilt): a plain replacement that lets the app's
 * code run. No ad is fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.GlobalContext;

public class TTAdSdk {
    private static TTAdManager manager;

    public static synchronized void init(Context context, TTAdConfig config) {
        GlobalContext.setContext(context.getApplicationContext());
        manager = new TTAdManager();
    }

    /** Null until init has run. */
    public static TTAdManager getAdManager() {
        return manager;
    }
}
