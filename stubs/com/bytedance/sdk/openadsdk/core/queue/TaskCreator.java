/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.queue;

/** Makes the items of a queue. */
public interface TaskCreator<T> {
}
