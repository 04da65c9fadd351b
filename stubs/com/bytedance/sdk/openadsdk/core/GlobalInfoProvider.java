/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The system the SDK runs on. */
public class GlobalInfoProvider {
    private static final GlobalInfoProvider INSTANCE = new GlobalInfoProvider();

    public static GlobalInfoProvider getInstance() {
        return INSTANCE;
    }

    public JSONObject getInfo() {
        JSONObject info = new JSONObject();
        try {
            info.put("os_api", Build.VERSION.SDK_INT);
            info.put("os_version", Build.VERSION.RELEASE);
        } catch (JSONException ignored) {
        }
        return info;
    }
}
