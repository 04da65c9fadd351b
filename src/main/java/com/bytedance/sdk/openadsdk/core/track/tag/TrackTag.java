/*
 * Holds one report template made of a tag, label, extra JSON object and material metadata, and
 * converts it to and from JSON under the keys tag, label, extra and material_meta. fromJson reads
 * what it can and builds the object through the chained setters, and toJson writes the same keys
 * back.
 */
package com.bytedance.sdk.openadsdk.core.track.tag;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.MaterialMetaParser;
import com.bytedance.sdk.openadsdk.core.model.MaterialMeta;

import org.json.JSONObject;

/**
 * 统一上报数据模板
 */
public class TrackTag {
    public String tag;
    public String label;
    public JSONObject extra;
    public MaterialMeta materialMeta;

    public static TrackTag create() {
        return new TrackTag();
    }

    /**
     * Returns null only for a null argument; otherwise it returns an object whose fields stay null
     * for missing keys.
     */
    public static TrackTag fromJson(JSONObject json) {
        if (json == null)
            return null;

        String tag = null;
        String label = null;
        JSONObject extra = null;
        MaterialMeta meta = null;

        try {
            // The null fallback keeps a missing key as null instead of a default text.
            tag = json.optString("tag", null);
            label = json.optString("label", null);
            extra = json.optJSONObject("extra");

            // If parsing throws, the tag, label and extra already read are kept and meta stays
            // null.
            meta = MaterialMetaParser.parse(json.optJSONObject("material_meta"));
        } catch (Exception ignore) {
        }

        return create()
                .setTag(tag)
                .setLabel(label)
                .setExtra(extra)
                .setMaterialMeta(meta);
    }

    public TrackTag setMaterialMeta(MaterialMeta meta) {
        this.materialMeta = meta;
        return this;
    }

    public TrackTag setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TrackTag setLabel(String label) {
        this.label = label;
        return this;
    }

    public TrackTag setExtra(JSONObject extra) {
        this.extra = extra;
        return this;
    }

    @NonNull
    public JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            // A null tag or label makes JSONObject.put drop the key, so the output then lacks it.
            data.put("tag", tag);
            data.put("label", label);
            // Written only when set, matching fromJson, which reads absent keys as null.
            if (extra != null)
                data.put("extra", extra);
            if (materialMeta != null)
                data.put("material_meta", materialMeta.toJson());
        } catch (Exception ignore) {
        }
        return data;
    }
}
