/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.queue;

/** An item of a TaskQueue; it says which of the two loopers takes it. */
public interface Reportable {
    boolean useSecondaryQueue();
}
