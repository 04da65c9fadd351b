/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.component.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/** The host app: its package and version. */
public class AppInfoProvider {
    private static final AppInfoProvider INSTANCE = new AppInfoProvider();

    public static AppInfoProvider getInstance() {
        return INSTANCE;
    }

    public JSONObject getInfo() {
        JSONObject info = new JSONObject();
        Context context = GlobalContext.getContext();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.put("package_name", packageInfo.packageName);
            info.put("version_name", packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            Logger.error("AppInfoProvider", e.getMessage());
        }
        return info;
    }
}
