/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.event;

import com.bytedance.sdk.openadsdk.core.ResultCallback;
import com.bytedance.sdk.openadsdk.core.queue.ReportLooper;

/** The secondary looper of a TaskQueue. */
public class DefaultLooperThread<T> extends ReportLooper<T> {
    public DefaultLooperThread(ContextHandler handler, ResultCallback<T> callback, ReportSuccessListener successListener, ReportErrorListener errorListener) {
        super(null, callback, successListener, errorListener);
    }
}
