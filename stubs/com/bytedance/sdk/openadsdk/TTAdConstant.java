/*
 * Stand-in for the ad SDK (an ad service is not rebuilt): a plain replacement that lets the app's
 * code run. No ad is fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
