/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.MaterialMeta;

import org.json.JSONObject;

public class MaterialMetaParser {
    /** Null for no JSON. */
    public static MaterialMeta parse(JSONObject json) {
        return json == null ? null : new MaterialMeta(json);
    }
}
