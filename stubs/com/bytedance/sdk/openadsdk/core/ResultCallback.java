/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core;

/** Takes each item a queue hands on. */
public interface ResultCallback<T> {
    void onResult(T item);
}
