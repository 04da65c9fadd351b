/*
 * Stand-in for the ad SDK (an ad service is not rebuilt): a plain replacement that lets the app's
 * code run. No ad is fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
