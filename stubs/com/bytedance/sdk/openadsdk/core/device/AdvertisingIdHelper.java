/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.device;

public class AdvertisingIdHelper {
    /** No advertising-id service is reached here: empty. */
    public static String getId() {
        return "";
    }
}
