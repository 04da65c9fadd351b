/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.queue;

/** One report: its content, sent as it is. */
public class ReportData implements Reportable {
    private final String content;
    private final boolean secondary;

    public ReportData(String content, boolean secondary) {
        this.content = content;
        this.secondary = secondary;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean useSecondaryQueue() {
        return secondary;
    }
}
