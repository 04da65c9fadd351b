/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONException;
import org.json.JSONObject;

/** An ad's material, kept as the JSON it was read from. */
public class MaterialMeta {
    private final JSONObject json;

    public MaterialMeta(JSONObject json) {
        this.json = json;
    }

    /** Hidden strings: handed back unchanged. */
    public static String decode(String s) {
        return s;
    }

    public JSONObject toJson() {
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
