/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.component.common.text;

/** Holds strings that the SDK keeps hidden; decode hands its argument back unchanged. */
public class SharedText {
    public static String decode(String s) {
        return s;
    }
}
