/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/** The application context the SDK was started with (TTAdSdk.init). */
public class GlobalContext {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        GlobalContext.context = context;
    }
}
