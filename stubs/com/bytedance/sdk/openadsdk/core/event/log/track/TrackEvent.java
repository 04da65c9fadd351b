/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.event.log.track;

import com.bytedance.sdk.openadsdk.core.queue.Reportable;

/** One tracking event, on the primary queue. */
public class TrackEvent implements Reportable {
    @Override
    public boolean useSecondaryQueue() {
        return false;
    }
}
