/*
 * Routes items to one of two looper threads. enqueue posts each item as a message with what 1,
 * sent to the secondary handler when its useSecondaryQueue() is true and to the primary one
 * otherwise. start() launches each looper that is still new and binds a Handler to it, with the
 * looper as the Handler.Callback. It also posts a what 5 message 10000 ms later; enqueue calls
 * start() first whenever the started flag is clear. stop() clears the flag, quits both loopers and
 * drops their pending messages. Static accessors return singleton subclasses whose start, enqueue
 * and stop do nothing.
 */
package com.bytedance.sdk.openadsdk.core.queue;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.ResultCallback;
import com.bytedance.sdk.openadsdk.core.GlobalContext;
import com.bytedance.sdk.openadsdk.core.event.log.track.TrackEvent;
import com.bytedance.sdk.openadsdk.event.DefaultLooperThread;
import com.bytedance.sdk.openadsdk.event.ContextHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 提供默认队列顺序消费
 *
 * @param <T> 队列数据类型
 */
public class TaskQueue<T extends Reportable> {

    /**
     * Built by the first constructor or handed in by the second, in which case it may already be
     * running.
     */
    private ReportLooper<T> primaryLooper;
    /**
     * Always a DefaultLooperThread over a ContextHandler for the global context, sharing the
     * callback and listeners.
     */
    private ReportLooper<T> secondaryLooper;
    /**
     * Null until start() assigns it; enqueue and stop use it directly, so they rely on start()
     * having run.
     */
    private Handler primaryHandler;
    private Handler secondaryHandler;
    /**
     * Null only for instances from the no-argument constructor, whose start() then returns at
     * once.
     */
    private AtomicBoolean started;

    /**
     * Leaves every field null; only subclasses that override start, enqueue and stop, such as the
     * no-op queues and ReportQueue, use it.
     */
    TaskQueue() {}

    public TaskQueue(TaskCreator<T> factory, ResultCallback<T> callback, ReportLooper.ReportSuccessListener successListener, ReportLooper.ReportErrorListener errorListener) {
        primaryLooper = new ReportLooper<T>(factory, callback, successListener, errorListener);
        secondaryLooper = new DefaultLooperThread<>(new ContextHandler(GlobalContext.getContext()), callback, successListener, errorListener);
        started = new AtomicBoolean(false);
    }

    /**
     * The given primary looper is used as is; the secondary one is built exactly as in the other
     * constructor.
     */
    public TaskQueue(TaskCreator<T> factory, ResultCallback<T> callback, ReportLooper.ReportSuccessListener successListener, ReportLooper.ReportErrorListener errorListener, ReportLooper<T> primaryLooper) {
        this.primaryLooper = primaryLooper;
        secondaryLooper = new DefaultLooperThread<>(new ContextHandler(GlobalContext.getContext()), callback, successListener, errorListener);
        started = new AtomicBoolean(false);
    }

    /**
     * Synchronized so racing callers from enqueue cannot both call Thread.start on the same
     * looper, which would throw IllegalThreadStateException.
     */
    public synchronized void start() {
        if (started == null)
            return;
        
        if (started.get())
            return;

        // Each looper thread is started only once: one handed in already running gets just its
        // handler here, and one that stop() has quit is not started again, so items enqueued
        // after stop() are dropped by its handler.
        if (primaryLooper.getState() == Thread.State.NEW) {
            primaryLooper.start();

            // Passing the looper as the callback makes its handleMessage receive every message
            // this handler sends.
            primaryHandler = new Handler(primaryLooper.getLooper(), primaryLooper);

            Message message = primaryHandler.obtainMessage();
            // Sent once per thread launch, 10000 ms after start.
            message.what = 5;
            primaryHandler.sendMessageDelayed(message, 10000L);
        } else if (primaryHandler == null) {
            primaryHandler = new Handler(primaryLooper.getLooper(), primaryLooper);
        }

        // The secondary looper always comes from the constructor, so it is new on the first start
        // and gets its handler here; later calls keep that handler.
        if (secondaryLooper.getState() == Thread.State.NEW) {
            secondaryLooper.start();

            secondaryHandler = new Handler(secondaryLooper.getLooper(), secondaryLooper);

            Message message = secondaryHandler.obtainMessage();
            message.what = 5;
            secondaryHandler.sendMessageDelayed(message, 10000L);
        }
        // Set last, so an enqueue that reads true through this atomic also sees both handler
        // fields assigned.
        started.set(true);
    }

    public void stop() {
        started.set(false);
        primaryLooper.quit();
        secondaryLooper.quit();
        // A null token removes every pending message and callback, including a delayed what 5
        // message not yet delivered.
        primaryHandler.removeCallbacksAndMessages(null);
        secondaryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The started check is repeated inside synchronized start(), so concurrent first calls launch
     * the threads only once.
     */
    public void enqueue(@NonNull T data) {
        if (!started.get())
            start();

        // For example, an item whose useSecondaryQueue() returns true reaches the secondary thread
        // as what 1 with the item as obj; order is kept per thread, not across the two.
        if (data.useSecondaryQueue()) {
            Message message = secondaryHandler.obtainMessage();
            message.what = 1;
            message.obj = data;
            secondaryHandler.sendMessage(message);
        } else {
            Message message = primaryHandler.obtainMessage();
            message.what = 1;
            message.obj = data;
            primaryHandler.sendMessage(message);
        }
    }

    public static NoOpEventQueue getNoOpEventQueue() {
        return NoOpEventQueue.getInstance();
    }

    public static NoOpQueue getNoOpQueue() {
        return NoOpQueue.getInstance();
    }

    private static class NoOpQueue extends TaskQueue<ReportData> {
        /**
         * volatile makes the double-checked locking in getInstance work, so no thread sees a
         * partly built instance.
         */
        private volatile static NoOpQueue instance;

        public static NoOpQueue getInstance() {
            if (instance == null) {
                synchronized (NoOpQueue.class) {
                    if (instance == null)
                        instance = new NoOpQueue();
                }
            }
            return instance;
        }

        /**
         * Uses the no-argument base constructor, leaving loopers and handlers null; the overrides
         * below never touch them.
         */
        NoOpQueue() {}

        @Override
        public synchronized void start() {
            // NoOp
        }

        @Override
        public void enqueue(@NonNull ReportData data) {
            // NoOp
        }

        @Override
        public void stop() {
            // NoOp
        }
    }

    private static class NoOpEventQueue extends TaskQueue<TrackEvent> {
        private volatile static NoOpEventQueue instance;

        public static NoOpEventQueue getInstance() {
            if (instance == null) {
                synchronized (NoOpEventQueue.class) {
                    if (instance == null)
                        instance = new NoOpEventQueue();
                }
            }
            return instance;
        }

        NoOpEventQueue() {}

        @Override
        public synchronized void start() {
            // NoOp
        }

        @Override
        public void enqueue(@NonNull TrackEvent data) {
            // NoOp
        }

        @Override
        public void stop() {
            // NoOp
        }
    }
}
