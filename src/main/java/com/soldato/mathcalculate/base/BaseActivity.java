package com.soldato.mathcalculate.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views with ButterKnife, hands the intent to
 * getIntentBundle and then calls initView.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must exist before binding, and extras are read before initView
        // uses them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        getIntentBundle(getIntent());
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * By default the intent is ignored.
     */
    protected void getIntentBundle(Intent bundle) {
    }
}
