/*
 * Sends each ReportData straight to ReportSender instead of queuing it on looper threads. The
 * first start or enqueue call starts the sender once, guarded by an atomic flag, and stop does
 * nothing.
 */
package com.bytedance.sdk.openadsdk.core.queue;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.stats.report.ReportSender;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 不经过本地队列，直接交给上报器发送
 */
public class ReportQueue extends TaskQueue<ReportData> {

    /**
     * Set by start() before ReportSender.start() runs, so getAndSet lets only one caller start the
     * sender.
     */
    private AtomicBoolean senderStarted = new AtomicBoolean(false);

    public ReportQueue() {
        super();
    }

    @Override
    public void start() {
        if (!senderStarted.getAndSet(true))
            ReportSender.start();
    }

    @Override
    public void enqueue(@NonNull ReportData data) {
        if (!senderStarted.get())
            start();

        if (senderStarted.get())
            ReportSender.send(data.getContent());
    }

    @Override
    public void stop() {
        // NoOp
    }

}
