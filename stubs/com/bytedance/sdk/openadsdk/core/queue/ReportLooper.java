/*
 * Stand-in for an internal of the ad SDK (an ad service is not rebuilt): plain, just what the
 * SDK classes of this project call.
 */
package com.bytedance.sdk.openadsdk.core.queue;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.sdk.openadsdk.core.ResultCallback;

/**
 * A thread of its own whose handler hands each item (what 1, the item in obj) to the callback,
 * in order, and tells the listeners how it went.
 */
public class ReportLooper<T> extends HandlerThread implements Handler.Callback {
    private final ResultCallback<T> callback;
    private final ReportSuccessListener successListener;
    private final ReportErrorListener errorListener;

    public ReportLooper(TaskCreator<T> factory, ResultCallback<T> callback, ReportSuccessListener successListener, ReportErrorListener errorListener) {
        super("ReportLooper");
        this.callback = callback;
        this.successListener = successListener;
        this.errorListener = errorListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        try {
            callback.onResult((T) msg.obj);
            if (successListener != null) {
                successListener.onSuccess();
            }
        } catch (RuntimeException e) {
            if (errorListener != null) {
                errorListener.onError(e);
            }
        }
        return true;
    }

    public interface ReportSuccessListener {
        void onSuccess();
    }

    public interface ReportErrorListener {
        void onError(Throwable error);
    }
}
