package com.soldato.mathcalculate.tools;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.List;

/**
 * Plays a list of frames on an ImageView, one after another, looping.
 */
public class MyAnimationEx {
    private final List<Bitmap> frames;
    private final ImageView imageView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int index;

    /**
     * start is overwritten by the one given to play.
     */
    public MyAnimationEx(List<Bitmap> frames, ImageView imageView, int start) {
        this.frames = frames;
        this.imageView = imageView;
        this.index = start;
    }

    /**
     * Shows the frames from the given one, each for the given time in milliseconds, starting
     * after the delay.
     */
    public void play(int start, final int duration, int delay) {
        // Each call starts its own chain on the handler; a chain already running is not cancelled.
        index = start;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once the view is detached, or not yet attached when a frame is due, the chain
                // stops for good.
                if (frames.isEmpty() || !imageView.isAttachedToWindow()) {
                    return;
                }
                imageView.setImageBitmap(frames.get(index));
                // Wraps around: with 4 frames, index 3 goes back to 0. start must be below the
                // frame count.
                index = (index + 1) % frames.size();
                handler.postDelayed(this, duration);
            }
        }, delay);
    }
}
