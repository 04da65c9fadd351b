/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.device;

public class SimInfo {
    /** SIM cards seen; none until the SDK has read them. */
    public static int simCount;
}
