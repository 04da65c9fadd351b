/*
 * Runs the home screen, which shows three swipeable pages of five level tabs each. A stored count
 * decides which tabs are unlocked, and saved database records fill in each tab's result text and
 * seal. Tapping an unlocked tab opens AnswerActivity, or first offers a loaded reward video when
 * ads are enabled; tapping a locked tab briefly shows a hint under it. The screen binds a music
 * service and starts, pauses or resumes playback with the lifecycle and with the state the
 * settings screen returns. With ads enabled it also loads a reward video and reloads it on a
 * repeating handler timer until the activity is destroyed.
 */
package com.soldato.mathcalculate.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.soldato.mathcalculate.AdCSJ;
import com.soldato.mathcalculate.Constants;
import com.soldato.mathcalculate.MyService;
import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.TTAdManagerHolder;
import com.soldato.mathcalculate.TToast;
import com.soldato.mathcalculate.adapter.HomeVpAdapter;
import com.soldato.mathcalculate.base.BaseActivity;
import com.soldato.mathcalculate.bean.SqliteDemo;
import com.soldato.mathcalculate.tools.ImageFromAssets;
import com.soldato.mathcalculate.tools.ImgHelper;
import com.soldato.mathcalculate.view.WrapContentHeightViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;

import org.litepal.LitePal;

/**
 * 首页
 */
public class HomeActivity extends BaseActivity {
    private static final String KEY_APP_LIST = "key_app_list";
    private static final String KEY_LOCATION = "key_location";
    private static final String KEY_PHONE_STATE = "key_phone_state";
    private static final String KEY_STORAGE = "key_storage";
    /**
     * Log tag for the reward-video load, show and playback callbacks below; the download callbacks
     * log under their own tag instead.
     */
    private static final String TAG = "RewardVideoActivity";
    @BindView(R.id.home_tq)
    ImageView home_tq;
    @BindView(R.id.home_1)
    ImageView home_1;
    @BindView(R.id.home_2)
    ImageView home_2;
    @BindView(R.id.home_3)
    ImageView home_3;
    @BindView(R.id.home_jm)
    ImageView home_jm;
    @BindView(R.id.home_cc)
    ImageView home_cc;
    @BindView(R.id.home_sel)
    ImageView home_sel;
    @BindView(R.id.out)
    ImageView out;
    @BindView(R.id.mi_game)
    ImageView mi_game;
    @BindView(R.id.home_vp)
    WrapContentHeightViewPager home_vp;
    @BindView(R.id.home_left)
    ImageView home_left;
    @BindView(R.id.home_right)
    ImageView home_right;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.vip2)
    ImageView vip2;
    @BindView(R.id.vip3)
    ImageView vip3;
    @BindView(R.id.release)
    ImageView release;
    @BindView(R.id.goon)
    ImageView goon;
    @BindView(R.id.home_lh)
    ImageView home_lh;
    @BindView(R.id.home_selbox)
    ConstraintLayout home_selbox;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.home_outbg)
    ConstraintLayout home_outbg;
    @BindView(R.id.home_out)
    RelativeLayout home_out;
    /**
     * The three inflated tab pages, in pager order; initViews replaces this list on each call and
     * hands it to a new adapter.
     */
    private List<View> aList;
    /**
     * Text labels of all tabs, appended five per page in home_text1..5 order, so the label for
     * page p and position k sits at index p*5+k-1; for example page 2, position 3 is index 12.
     */
    private List<TextView> tvLists;
    /**
     * Result seals, filled in the same order as tvLists so one index addresses both; database
     * record ids map onto it as id-1.
     */
    private List<ImageView> imgLists;
    private HomeVpAdapter adapter;
    private BinderConnection bc;
    /**
     * Assigned only when the service connection comes up, so it is null until then; the lifecycle
     * and result handlers check for that.
     */
    private MyService.MusicBinder musicBinder;
    /**
     * The user's music choice from settings; onResume and onPause only start or pause playback
     * while it is true, so music switched off stays off across leaving and returning to the
     * screen.
     */
    private boolean isMusicImg = true;
    /**
     * Unlocked tab backgrounds: one row per pager page and one column per tab in the order
     * tab1..tab5 are added to arr, read as bgArray[page][column].
     */
    private String[][] bgArray = {
            {"home_5tab5z.png", "home_5tab1z.png", "home_5tab2z.png", "home_5tab3z.png", "home_5tab4z.png"},
            {"home_10tab5z.png", "home_10tab1z.png", "home_10tab2z.png", "home_10tab3z.png", "home_10tab4z.png"},
            {"home_20tab5z.png", "home_20tab1z.png", "home_20tab2z.png", "home_20tab3z.png", "home_20tab4z.png"},
    };
    /**
     * Locked counterparts of bgArray, with the same row and column layout.
     */
    private String[][] noArray = {
            {"home_no_5tab5z.png", "home_no_5tab1z.png", "home_no_5tab2z.png", "home_no_5tab3z.png", "home_no_5tab4z.png"},
            {"home_no_10tab5z.png", "home_no_10tab1z.png", "home_no_10tab2z.png", "home_no_10tab3z.png", "home_no_10tab4z.png"},
            {"home_no_20tab5z.png", "home_no_20tab1z.png", "home_no_20tab2z.png", "home_no_20tab3z.png", "home_no_20tab4z.png"},
    };
    /**
     * Page indicator images, indexed by the selected pager position 0..2.
     */
    private String[] imgtabArray = {"home_sel1z.png", "home_sel2z.png", "home_sel3z.png"};

    private TTAdNative mTTAdNative;
    private boolean mIsExpress = true; //是否请求模板广告
    /**
     * Cleared when a new ad object arrives and set only by the cached callback, so a tab click
     * offers the ad only once its material is ready.
     */
    private boolean mIsLoaded; // 视频是否加载完成
    private TTRewardVideoAd mttRewardVideoAd; //视频对象
    /**
     * Turned on by the first download-progress callback and off again on idle.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Created with the activity on the main thread, so the periodic reload runs on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Reloads the reward video when ads are enabled and then reschedules itself, giving one reload
     * every 210000 ms, that is 210 seconds or three and a half minutes.
     */
    private Runnable taskRunnable = new Runnable() {
        @Override
        public void run() {
            if (Constants.ENABLE_AD) {
                CSJRewardVideoInit();
            }
            startTask();
        }
    };

    private void startTask() {
        // Removing any pending run first keeps at most one reload queued, so calls from initView
        // and showAds restart the countdown instead of stacking timers.
        stopTask();
        handler.postDelayed(taskRunnable, 210000);
    }

    private void stopTask() {
        handler.removeCallbacks(taskRunnable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }


    /**
     * Loads every image from assets rather than resources, wires all listeners, builds the tab
     * pages, binds the music service and, with ads enabled, starts ad loading.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        home_tq.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_tqz.png"));
        home_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_1z.png"));
        home_3.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_3z.png"));
        home_jm.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_jmz.png"));
        home_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_2z.png"));
        home_cc.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_ccz.png"));
        home_selbox.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "home_selboxz.png")));
        home_sel.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_sel1z.png"));
        mi_game.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "mi_gamez.png"));
        // The game entry keeps an animation running and opens GameActivity, but it is only visible
        // when ads are enabled.
        Animation gameAnimation = AnimationUtils.loadAnimation(this, R.anim.home_game);
        mi_game.startAnimation(gameAnimation);
        mi_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, GameActivity.class));
                overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
            }
        });
        if (Constants.ENABLE_AD) {
            mi_game.setVisibility(View.VISIBLE);
        } else {
            mi_game.setVisibility(View.GONE);
        }
        // A new ZcClick per view is enough because the listener dispatches on the clicked view's
        // id.
        vip.setOnClickListener(new ZcClick());
        vip2.setOnClickListener(new ZcClick());
        vip3.setOnClickListener(new ZcClick());

        //判断是否展示游戏
        if (Constants.SHOW_MORE_GAME) {
            vip.setVisibility(View.VISIBLE);
            vip2.setVisibility(View.VISIBLE);
            vip3.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
            vip2.setVisibility(View.GONE);
            vip3.setVisibility(View.GONE);
        }

        vip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_dxdx));
        vip2.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_dxdx));
        vip3.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_dxdx));
        // The cast requires the home_lh background in the layout to be an AnimationDrawable;
        // starting it only when not running avoids restarting the frame loop.
        AnimationDrawable drawable = (AnimationDrawable) home_lh.getBackground();
        if (!drawable.isRunning()) {
            drawable.start();
        }
        out.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "outz.png"));
        release.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "releasez.png"));
        goon.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "goonz.png"));
        home_outbg.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "home_outbgz.png")));
        // Exit flow: out toggles the confirm panel, release finishes the activity and goon hides
        // the panel again.
        out.setOnClickListener(new ZcClick());
        release.setOnClickListener(new ZcClick());
        goon.setOnClickListener(new ZcClick());
        // Builds the pages and attaches the adapter before the page-change listener and the arrows
        // below are wired.
        initViews();
        setting.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "icon_settingz.png"));
        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the settings screen the current music state, "0" while playing and "1"
                // otherwise, the same codes onActivityResult reads back under resultCode 2.
                if (musicBinder.isPlaying()) {
                    Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                    intent.putExtra("id", "0");
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                    intent.putExtra("id", "1");
                    startActivityForResult(intent, 1);
                }
                overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
            }
        });
        // The pager starts on page 0, so only the right arrow has an image, matching case 0 of
        // onPageSelected.
        home_left.setImageBitmap(null);
        home_right.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "right_10z.png"));
        home_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Arrow images follow the page: page 0 shows only a right arrow, page 1 shows
                // both, and page 2 shows only a left arrow, matching the three pages built in
                // initViews.
                home_sel.setImageBitmap(ImageFromAssets.getImageFromAssets(HomeActivity.this, imgtabArray[position]));
                switch (position) {
                    case 0:
                        home_left.setImageBitmap(null);
                        home_right.setImageBitmap(ImageFromAssets.getImageFromAssets(HomeActivity.this, "right_10z.png"));
                        break;
                    case 1:
                        home_left.setImageBitmap(ImageFromAssets.getImageFromAssets(HomeActivity.this, "left_5z.png"));
                        home_right.setImageBitmap(ImageFromAssets.getImageFromAssets(HomeActivity.this, "right_20z.png"));
                        break;
                    case 2:
                        home_left.setImageBitmap(ImageFromAssets.getImageFromAssets(HomeActivity.this, "left_10z.png"));
                        home_right.setImageBitmap(null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // BIND_AUTO_CREATE creates the service if needed; musicBinder stays null until
        // BinderConnection is called back, and onDestroy unbinds with the same bc.
        Intent musicIntent = new Intent(this, MyService.class);
        bc = new BinderConnection();
        bindService(musicIntent, bc, BIND_AUTO_CREATE);


        home_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrows step the pager by one page from its current item.
                home_vp.setCurrentItem(home_vp.getCurrentItem() - 1);
            }
        });
        home_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home_vp.setCurrentItem(home_vp.getCurrentItem() + 1);
            }
        });


        //穿山甲广告
        if (Constants.ENABLE_AD) {
            // Runs the separate banner-style ad helper once per creation, apart from the reward
            // video.
            new AdCSJ(this).useCSJAd();
        }

        //激励视频广告，之后定时重新加载
        if (Constants.ENABLE_AD) {
            // Loads a reward video right away and starts the 210 s reload timer.
            CSJRewardVideoInit();
            startTask();
        }
    }


    /**
     * Opens a store details page through the market scheme; if no activity can handle it,
     * startActivity throws, and the catch shows a toast instead of crashing. vip2 and vip3 do the
     * same for other package ids.
     */
    public void vip() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.example.appone");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void vip2() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.example.apptwo");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public void vip3() {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.example.appthree");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        } catch (Exception e) {
            Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for the store links and the exit panel; it branches on the id of the view it
     * is attached to, so views with any other id do nothing.
     */
    private class ZcClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.vip:
                    vip();
                    break;
                case R.id.vip2:
                    vip2();
                    break;
                case R.id.vip3:
                    vip3();
                    break;
                case R.id.out:
                    // The out button toggles the exit panel, so a second tap closes it.
                    if (home_out.getVisibility() == View.VISIBLE) {
                        home_out.setVisibility(View.GONE);
                    } else {
                        home_out.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.release:
                    finish();
                    break;
                case R.id.goon:
                    home_out.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Rebuilds all three pages from scratch: it inflates them, collects labels and seals, marks
     * each tab unlocked or locked from the stored count, then fills in results from the database.
     * It is called from initView and again on resultCode 200, so a finished level can unlock the
     * next tab.
     */
    private void initViews() {
        aList = new ArrayList<>();
        tvLists = new ArrayList<>();
        imgLists = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        aList.add(inflater.inflate(R.layout.view_home_tab, null, false));
        aList.add(inflater.inflate(R.layout.view_home_tab, null, false));
        aList.add(inflater.inflate(R.layout.view_home_tab, null, false));

        // Running count of unlocked tabs across all pages, not reset per page, so unlocking
        // carries over from page 0 into pages 1 and 2.
        int index = 0;
        // The value under "homes" is the total number of tabs to unlock.
        SPUtils spUtils = SPUtils.getInstance();
        for (int a = 0; a < aList.size(); a++) {
            List<ConstraintLayout> arr = new ArrayList<>();
            View v = aList.get(a);
            ConstraintLayout homt_tab1 = v.findViewById(R.id.homt_tab1);
            ConstraintLayout homt_tab2 = v.findViewById(R.id.homt_tab2);
            ConstraintLayout homt_tab3 = v.findViewById(R.id.homt_tab3);
            ConstraintLayout homt_tab4 = v.findViewById(R.id.homt_tab4);
            ConstraintLayout homt_tab5 = v.findViewById(R.id.homt_tab5);
            tvLists.add(v.findViewById(R.id.home_text1));
            imgLists.add(v.findViewById(R.id.home_seal1));
            tvLists.add(v.findViewById(R.id.home_text2));
            imgLists.add(v.findViewById(R.id.home_seal2));
            tvLists.add(v.findViewById(R.id.home_text3));
            imgLists.add(v.findViewById(R.id.home_seal3));
            tvLists.add(v.findViewById(R.id.home_text4));
            imgLists.add(v.findViewById(R.id.home_seal4));
            tvLists.add(v.findViewById(R.id.home_text5));
            imgLists.add(v.findViewById(R.id.home_seal5));

            // Tags are the item numbers sent to AnswerActivity and differ from the tab order: tab2
            // carries 5, and tab3 to tab5 carry 2 to 4. NoneClick maps them back to positions.
            homt_tab1.setTag(1);
            homt_tab2.setTag(5);
            homt_tab3.setTag(2);
            homt_tab4.setTag(3);
            homt_tab5.setTag(4);
            arr.add(homt_tab1);
            arr.add(homt_tab2);
            arr.add(homt_tab3);
            arr.add(homt_tab4);
            arr.add(homt_tab5);
            // A tab is unlocked while the running index is below the stored count. Example: homes
            // = 7 unlocks all five tabs on page 0 plus tab1 and tab2 on page 1 and locks the rest;
            // a count of zero or less locks every tab.
            for (int i = 0; i < arr.size(); i++) {
                if (index < spUtils.getInt("homes")) {
                    index++;
                    // Unlocked tabs get MyOnClick and the bgArray image for this page and column.
                    arr.get(i).setOnClickListener(new MyOnClick());
                    arr.get(i).setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, bgArray[a][i])));
                } else {
                    // Locked tabs get the locked background, a lock icon added as a child view,
                    // and NoneClick, which only shows a hint.
                    View lockView = View.inflate(this, R.layout.view_home_img, null);
                    ImageView img = lockView.findViewById(R.id.home_img);
                    img.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_suoz.png"));
                    arr.get(i).setOnClickListener(new NoneClick());
                    arr.get(i).setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, noArray[a][i])));
                    arr.get(i).addView(img);
                }
            }
        }
        // The new adapter replaces the previous one, so after a rebuild the pager shows the
        // freshly built pages.
        adapter = new HomeVpAdapter(aList);
        home_vp.setAdapter(adapter);
        // Each stored result is keyed by id, and id-1 picks the label and seal; for example, id 7
        // gives index 6, which is the second label on page 1.
        List<SqliteDemo> list = LitePal.findAll(SqliteDemo.class);
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                int identifier = list.get(i).getId() - 1;
                int num = list.get(i).getNum();
                tvLists.get(identifier).setText("答对" + list.get(i).getNum() + "题 用时" + list.get(i).getTiems() + "秒");
                // Seal by number of correct answers: below 8 gets the first seal, 8 to 11 the
                // second, 12 to 14 the third and exactly 15 the fourth; any other count leaves the
                // seal unchanged.
                if (num < 8) {
                    imgLists.get(identifier).setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_seal1z.png"));
                } else if (num < 12) {
                    imgLists.get(identifier).setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_seal2z.png"));
                } else if (num < 15) {
                    imgLists.get(identifier).setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_seal3z.png"));
                } else if (num == 15) {
                    imgLists.get(identifier).setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_seal4z.png"));
                }
            }
        }
    }

    /**
     * 布局view点击事件
     */
    private class MyOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With ads enabled and a cached reward video ready, the click only opens the ad dialog
            // and no level starts; otherwise it falls through and starts the level.
            if (Constants.ENABLE_AD) {
                if (mttRewardVideoAd != null && mIsLoaded) {
                    showDialog();
                    return;
                }
            }
            // The tag set in initViews is the item number, and together with the current page it
            // tells AnswerActivity which level to open; its result returns through
            // onActivityResult, where resultCode 200 rebuilds the pages.
            int id = (int) v.getTag();
            Intent intent = new Intent(HomeActivity.this, AnswerActivity.class);
            intent.putExtra("currentItem", home_vp.getCurrentItem());
            intent.putExtra("item", id);
            startActivityForResult(intent, 0);
            overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
        }
    }

    private class NoneClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Locked tabs carry the same tags, so the item number is turned back into the tab's
            // position before its label is picked.
            int items = (int) v.getTag();
            int identifier = 0;
            // 标签顺序与页面中文字的顺序不同，这里换算回位置
            switch (items) {
                case 2:
                    items = 3;
                    break;
                case 3:
                    items = 4;
                    break;
                case 4:
                    items = 5;
                    break;
                case 5:
                    items = 2;
                    break;
            }


            // Label index is page*5 + position-1. Example: on page 1, tab2 carries tag 5, which
            // maps to position 2, giving index 5+1 = 6.
            identifier = home_vp.getCurrentItem() * 5;
            identifier += items - 1;
            tvLists.get(identifier).setText("上一关卡需要达到优秀才能解锁此关卡哦!");
            Animation hintAnimation = AnimationUtils.loadAnimation(HomeActivity.this, R.anim.home_ss);
            tvLists.get(identifier).startAnimation(hintAnimation);
            // Copied into a final local so the listener can clear the same label when the hint
            // animation ends.
            int finalIdentifier = identifier;
            hintAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    tvLists.get(finalIdentifier).setText("");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes music only if the binder exists and music is switched on; before the service
        // connects this does nothing, and onServiceConnected starts playback instead.
        if (musicBinder != null) {
            if (!musicBinder.isPlaying() && isMusicImg) {
                musicBinder.play();
            }
        }
        MobclickAgent.onResume(this); //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (musicBinder != null) {
            // Pauses only while music is switched on, so a state the user switched off is left
            // alone.
            if (musicBinder.isPlaying() && isMusicImg) {
                musicBinder.pause();
            }
        }
        MobclickAgent.onPause(this); //统计时长
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding with the same connection releases the service, and stopping the task removes
        // the pending reload so it cannot fire after destruction.
        unbindService(bc);
        stopTask();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("resultCode", String.valueOf(resultCode));
        // resultCode 2 carries a music state string under "data": "1" switches music off and "0"
        // switches it on, and the choice is kept in isMusicImg for the lifecycle handlers.
        if (resultCode == 2) {
            String musicState = data.getStringExtra("data");
            if (musicBinder != null) {
                if (musicState.equals("1")) {
                    isMusicImg = false;
                    if (musicBinder.isPlaying()) {
                        musicBinder.pause();
                    }
                }
                if (musicState.equals("0")) {
                    isMusicImg = true;
                    if (!musicBinder.isPlaying()) {
                        musicBinder.play();
                    }
                }
            }
        }
        // resultCode 200 rebuilds the tab pages so new unlock counts and scores show, then returns
        // the pager to the page named in the result, or page 0 if none is given.
        if (resultCode == 200) {
            initViews();
            int currentItem = data.getIntExtra("currentItem", 0);
            home_vp.setCurrentItem(currentItem);
        }
    }

    /**
     * Receives the music binder once the bound service is ready and starts it; the disconnect
     * callback leaves musicBinder as it was.
     */
    private class BinderConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicBinder = (MyService.MusicBinder) service;
            if (musicBinder != null) {
                musicBinder.start();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }

    @Override
    public Resources getResources() {
        // Density is reapplied on every resources lookup, which keeps the screen-size adaptation
        // in effect for this activity.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        return super.getResources();
    }

    /**
     * Shows the ad prompt overlay from the layout: confirm hides it and plays the ad, while cancel
     * or a tap on the overlay only hides it. The listeners are set again on each call.
     */
    private void showDialog() {
        RelativeLayout dialog = findViewById(R.id.dialog);
        dialog.setVisibility(View.VISIBLE);
        dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setVisibility(View.GONE);
            }
        });
        Button bt_confirm = findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setVisibility(View.GONE);
                showAds();
            }
        });
        Button bt_cancel = findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 穿山甲激励视频初始化
     */
    public void CSJRewardVideoInit() {
        // Creates a new ad loader with the application context each time and then requests an ad;
        // the timer repeats this every 210 s.
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());

        loadRewardVideoAd(); //广告加载

    }

    /**
     * 加载广告
     */
    private void loadRewardVideoAd() {
        //创建广告请求参数
        String mCodeId = "YOUR_REWARD_CODE_ID";
        int orientation = 2;
        loadAd(mCodeId, orientation);

    }

    /**
     * 加载广告
     *
     * @param codeId      代码ID
     * @param orientation 设备方向
     */
    private void loadAd(String codeId, int orientation) {
        AdSlot adSlot;

        // Both builders request the same reward of 3 and the same extras; only the template branch
        // also passes an accepted view size of 500 by 500.
        if (mIsExpress) {
            //模板广告需要传入期望广告view的宽、高
            float expressViewWidth = 500;
            float expressViewHeight = 500;
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")  //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .setUserID("user123")//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(orientation) //设置横竖屏
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setRewardName("金币")  //奖励的名称
                    .setRewardAmount(3)  //奖励的数量
                    .setUserID("user123")//用户id
                    .setMediaExtra("media_extra") //附加参数
                    .setOrientation(orientation) //设置横竖屏
                    .build();
        }

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load only logs, leaving mIsLoaded and any earlier ad object as they
                // were.
                Log.e(TAG, "Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "Callback --> onRewardVideoAdLoad");
                // A newly delivered ad is not playable until onRewardVideoCached, so the ready
                // flag is cleared here while the ad object is stored.
                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {


                    @Override
                    public void onAdShow() {
                        Log.d(TAG, "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(TAG, "Callback --> rewardVideoAd close");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete");

                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "Callback --> rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                // The download callbacks only log progress and track mHasShowDownloadActive.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                    }
                });


            }

            /**
             * 视频广告的素材加载完毕，此后可以播放广告。
             */
            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "Callback --> onRewardVideoCached");
                // Marks the stored ad ready; MyOnClick and showAds both require this flag and a
                // non-null ad.
                mIsLoaded = true;

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });


    }

    /**
     * 展示广告
     */
    private void showAds() {
        // Restarting the timer here puts the next reload a full 210 s after this show.
        startTask();
        if (mttRewardVideoAd != null && mIsLoaded) {
            //展示广告，并传入广告展示的场景
            mttRewardVideoAd.showRewardVideoAd(HomeActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Dropping the reference after showing keeps the same ad from playing twice, and tab
            // clicks start levels directly until the next load delivers an ad.
            mttRewardVideoAd = null;

        } else {
            TToast.show(this, "请先加载广告");
        }

    }

    private String getAdType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

}
