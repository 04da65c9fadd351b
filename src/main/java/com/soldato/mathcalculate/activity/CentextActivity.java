/*
 * Shows one of several information pages chosen by an "id" string extra. start() puts the id into
 * an Intent, getIntentBundle() reads it back into the field, and initView() switches on it to set
 * the title bar text and make the matching panel visible. initView also wires the title bar's left
 * button to finish the activity, validates a two-field feedback form before showing a confirmation
 * toast, and shows the app's version name.
 */
package com.soldato.mathcalculate.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.base.BaseActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt switches off AndroidAutoSize's screen adaptation for this activity, so
 * its layout uses the system's own density.
 */
public class CentextActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.yijian)
    LinearLayout yijian;
    @BindView(R.id.guanyu)
    LinearLayout guanyu;

    @BindView(R.id.edit_yj)
    EditText edit_yj;
    @BindView(R.id.edit_sj)
    EditText edit_sj;
    @BindView(R.id.from)
    CardView from;
    @BindView(R.id.centext_tv)
    TextView centext_tv;

    /**
     * The page selector read from the "id" extra. The switch in initView branches on this value.
     */
    private String id;

    /**
     * Callers pick a page by passing "1", "2", "4" or "5". Any other value matches no case, so the
     * title is not changed and no panel is made visible.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, CentextActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void getIntentBundle(Intent bundle) {
        // When the intent is null, the field keeps its default of null.
        if (bundle != null) {
            id = bundle.getStringExtra("id");
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            }
        });
        TextView center = titleBar.getCenterTextView();
        // Cases "1" and "2" share the same text view and differ only in title and string resource.
        // "4" reveals the feedback panel and "5" reveals the about panel.
        switch (id) {
            case "1":
                center.setText("用户协议");
                text.setVisibility(View.VISIBLE);
                text.setText(getResources().getString(R.string.app_xy));
                break;
            case "2":
                center.setText("隐私政策");
                text.setVisibility(View.VISIBLE);
                text.setText(getResources().getString(R.string.app_ys));
                break;
            case "4":
                center.setText("意见反馈");
                yijian.setVisibility(View.VISIBLE);
                break;
            case "5":
                center.setText("关于我们");
                guanyu.setVisibility(View.VISIBLE);
                break;
        }

        // The listener is attached whichever page is shown. The content field is checked before
        // the contact field, so if both are empty only the first message appears.
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_yj.getText().toString().isEmpty()) {
                    Toast.makeText(CentextActivity.this, "意见内容不能为空。。。", Toast.LENGTH_SHORT).show();
                } else if (edit_sj.getText().toString().isEmpty()) {
                    Toast.makeText(CentextActivity.this, "联系方式不能为空。。。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CentextActivity.this, "您的宝贵意见提交成功,我们已经接收到!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The version name is read at runtime through AppUtils, so it follows the installed
        // package.
        centext_tv.setText("当前版本  " + AppUtils.getAppVersionName());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centext;
    }
}
