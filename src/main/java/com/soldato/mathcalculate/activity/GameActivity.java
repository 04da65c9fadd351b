/*
 * Shows a menu of six tiles that each open a web game. initView gathers the bound tiles into
 * layoutList in order and tags each tile with its index. TabClick turns the tapped tile's tag into
 * an index into game_address and passes that string to WebGameActivity.start. initView also loads
 * the back button image from assets and constructs AdCSJ only when Constants.ENABLE_AD is set. The
 * pause and resume overrides report those events to Umeng's MobclickAgent.
 */
package com.soldato.mathcalculate.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.soldato.mathcalculate.AdCSJ;
import com.soldato.mathcalculate.Constants;
import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.base.BaseActivity;
import com.soldato.mathcalculate.tools.ImageFromAssets;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

public class GameActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.game_tab1)
    LinearLayout tab1;
    @BindView(R.id.game_tab2)
    LinearLayout tab2;
    @BindView(R.id.game_tab3)
    LinearLayout tab3;
    @BindView(R.id.game_tab4)
    LinearLayout tab4;
    @BindView(R.id.game_tab5)
    LinearLayout tab5;
    @BindView(R.id.game_tab6)
    LinearLayout tab6;
    @BindView(R.id.back)
    ImageView back;
    private List<LinearLayout> layoutList = new ArrayList<>();
    /**
     * Entry i belongs to the tile tagged i, so tab1 maps to index 0 and tab6 to index 5. The array
     * must have at least as many entries as layoutList, or a tap throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] game_address = new String[]{"2048", "baozi", "bdsjm", "duimutou", "xiaoniaofeifei", "zhaonimei"};

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "answer_backz.png"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutList.add(tab1);
        layoutList.add(tab2);
        layoutList.add(tab3);
        layoutList.add(tab4);
        layoutList.add(tab5);
        layoutList.add(tab6);

        // Tags are boxed Integers from 0 to 5, which TabClick casts back with (int). Each tile
        // gets its own TabClick instance.
        for (int i = 0; i < layoutList.size(); i++) {
            layoutList.get(i).setTag(i);
            layoutList.get(i).setOnClickListener(new TabClick());
        }
        if (Constants.ENABLE_AD) {
            new AdCSJ(GameActivity.this).useCSJAd();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Each pause report is paired with the resume report below so the analytics library can
        // measure time on this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 1920;
    }

    private class TabClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WebGameActivity.start(GameActivity.this, game_address[(int) v.getTag()]);
            // The transition is applied right after starting the next activity, so it replaces the
            // default animation for that launch.
            overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
        }
    }
}
