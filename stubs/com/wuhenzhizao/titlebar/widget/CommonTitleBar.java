/*
 * Stand-in for the titlebar library's CommonTitleBar (no registry serves it): a back button on the
 * left and a centre title.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {
    /** The action the back button reports. */
    public static final int ACTION_LEFT_BUTTON = 2;

    private final TextView centerTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
        TextView leftButton = new TextView(context);
        leftButton.setText("< 返回");
        leftButton.setTextColor(Color.WHITE);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setPadding(24, 0, 24, 0);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClicked(v, ACTION_LEFT_BUTTON, null);
                }
            }
        });
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        centerTextView = new TextView(context);
        centerTextView.setTextColor(Color.WHITE);
        centerTextView.setTextSize(18);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        center.addRule(CENTER_IN_PARENT);
        addView(centerTextView, center);
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }
}
