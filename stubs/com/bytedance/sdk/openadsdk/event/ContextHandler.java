/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;

/** Gives a looper the context it works in. */
public class ContextHandler {
    private final Context context;

    public ContextHandler(Context context) {
        this.context = context;
    }
}
