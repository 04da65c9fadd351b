/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.dislike.common;

/** Holds strings that the SDK keeps hidden; decode hands its argument back unchanged. */
public class DislikeText {
    public static String decode(String s) {
        return s;
    }
}
