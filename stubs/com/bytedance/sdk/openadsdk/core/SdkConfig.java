/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class SdkConfig {
    private static final SdkConfig INSTANCE = new SdkConfig();

    public static SdkConfig getInstance() {
        return INSTANCE;
    }

    public TTCustomController getCustomController() {
        return SdkGlobals.customController;
    }

    /** The stored value of key when it was saved at most maxAgeMillis ago, else null. */
    public static String getCachedValue(String key, long maxAgeMillis) {
        PreferenceStore store = PreferenceStore.getInstance(GlobalContext.getContext());
        long savedAt = store.getLong(key + "_time", 0);
        if (System.currentTimeMillis() - savedAt > maxAgeMillis) {
            return null;
        }
        return store.getString(key, null);
    }

    public static void saveCachedValue(String key, String value) {
        PreferenceStore store = PreferenceStore.getInstance(GlobalContext.getContext());
        store.put(key, value);
        store.put(key + "_time", System.currentTimeMillis());
    }
}
