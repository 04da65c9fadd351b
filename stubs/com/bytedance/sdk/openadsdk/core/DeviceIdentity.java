/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/** The device's identifiers as Android gives them; empty where it gives none. */
public class DeviceIdentity {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** A random id made on first use and kept in the SDK's store. */
    public static String getDeviceUuid(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        String uuid = store.getString("device_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            store.put("device_uuid", uuid);
        }
        return uuid;
    }

    public static String getWifiName(Context context) {
        WifiInfo info = wifi(context);
        return info == null ? "" : info.getSSID();
    }

    public static String getWifiMac(Context context) {
        WifiInfo info = wifi(context);
        return info == null ? "" : info.getBSSID();
    }

    public static String getSimSerial(Context context) {
        try {
            return telephony(context).getSimSerialNumber();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getSubscriberId(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getBuildFingerprint(Context context) {
        return Build.FINGERPRINT;
    }

    private static WifiInfo wifi(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }
}
