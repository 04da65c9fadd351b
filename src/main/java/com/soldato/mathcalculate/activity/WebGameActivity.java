/*
 * Launched through start(), which puts the game name in the "name" extra. BaseActivity reads that
 * extra via getIntentBundle before initView, which builds the asset URL from it and loads it with
 * JavaScript enabled.
 */
package com.soldato.mathcalculate.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.base.BaseActivity;

/**
 * One web game from assets/<name>/index.html.
 */
public class WebGameActivity extends BaseActivity {
    private String name;

    /**
     * Launching through this keeps the extra key the same as the one getIntentBundle reads.
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, WebGameActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_game;
    }

    @Override
    protected void getIntentBundle(Intent bundle) {
        if (bundle != null) {
            name = bundle.getStringExtra("name");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        WebView webView = findViewById(R.id.web_game);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/" + name + "/index.html");
    }
}
