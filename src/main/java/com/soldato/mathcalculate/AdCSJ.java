/*
 * Sets up the ad SDK, builds a request for a reward-video ad and loads it through the SDK's native
 * loader. The ad is shown over the held activity only from the cached callback that carries the ad
 * object. A load error is only logged.
 */
package com.soldato.mathcalculate;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Loads one ad for the given screen and shows it once its material is cached.
 */
public class AdCSJ {
    private static final String TAG = "AdCSJ";
    private final Activity activity;

    public AdCSJ(Activity activity) {
        this.activity = activity;
    }

    public void useCSJAd() {
        // init sets the SDK up on its first call only, so repeated requests skip that step.
        TTAdManagerHolder.init(activity.getApplicationContext());
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setOrientation(2)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // The callback can arrive after the screen has started closing; the ad is then
                // dropped instead of shown.
                if (!activity.isFinishing()) {
                    ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
                }
            }
        });
    }
}
