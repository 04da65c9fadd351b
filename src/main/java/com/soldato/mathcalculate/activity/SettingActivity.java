/*
 * Reads the "id" extra in getIntentBundle, which BaseActivity calls before initView, so the switch
 * can be set from it. initView also wires the back image and four rows that each open
 * CentextActivity with a page code. Overriding finish puts the switch state into the result at the
 * moment the screen closes.
 */
package com.soldato.mathcalculate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.base.BaseActivity;
import com.soldato.mathcalculate.tools.ImageFromAssets;

/**
 * Settings: the music switch ("id" "0" on, "1" off) and the text pages. Closing returns result 2
 * with "data" "0" (music on) or "1" (off).
 */
public class SettingActivity extends BaseActivity {
    private String id;
    private Switch music;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void getIntentBundle(Intent bundle) {
        if (bundle != null) {
            id = bundle.getStringExtra("id");
        }
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        ImageView back = findViewById(R.id.setting_back);
        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "answer_backz.png"));
        back.setOnClickListener(v -> finish());
        music = findViewById(R.id.setting_music);
        // Only "0" checks the switch; "1", any other value or a missing extra leaves it off.
        music.setChecked("0".equals(id));
        open(R.id.setting_xy, "1");
        open(R.id.setting_ys, "2");
        open(R.id.setting_yj, "4");
        open(R.id.setting_gy, "5");
    }

    private void open(int viewId, String page) {
        findViewById(viewId).setOnClickListener((View v) -> CentextActivity.start(this, page));
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("data", music.isChecked() ? "0" : "1");
        // Callers must look for result code 2, not RESULT_OK, and read the "data" extra.
        setResult(2, intent);
        super.finish();
    }
}
