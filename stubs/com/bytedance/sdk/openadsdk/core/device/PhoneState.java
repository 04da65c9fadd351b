/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.bytedance.sdk.openadsdk.core.GlobalContext;

public class PhoneState {
    /** Whether the device has telephony at all. */
    public static boolean isAvailable() {
        return telephony() != null;
    }

    public static int getSimState() {
        TelephonyManager manager = telephony();
        return manager == null ? TelephonyManager.SIM_STATE_UNKNOWN : manager.getSimState();
    }

    public static String getCarrier() {
        TelephonyManager manager = telephony();
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    private static TelephonyManager telephony() {
        Context context = GlobalContext.getContext();
        return context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
