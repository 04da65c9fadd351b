/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.data;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** When the host app was installed and last updated. */
public class AppDataProvider {
    public static JSONObject getData(Context context) {
        JSONObject data = new JSONObject();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            data.put("first_install_time", info.firstInstallTime);
            data.put("last_update_time", info.lastUpdateTime);
        } catch (PackageManager.NameNotFoundException | JSONException ignored) {
        }
        return data;
    }
}
