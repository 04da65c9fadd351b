/*
 * Shows the start screen: it initializes LitePal, marks the first launch, loads the title and
 * cloud images from assets and animates them. It also binds MyService, and background music starts
 * once the connection arrives. A consent box, zc_box, stays visible until the stored is_zc flag is
 * true. Accepting it hides the box, saves the flag and asks for storage permissions, and a granted
 * write permission repeats the asset copy. The play image opens HomeActivity once, guarded by
 * is_click. Music follows the lifecycle: onPause pauses it, onRestart resumes it and onDestroy
 * unbinds, with every binder call gated on isBound.
 */
package com.soldato.mathcalculate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.soldato.mathcalculate.activity.HomeActivity;
import com.soldato.mathcalculate.base.BaseActivity;
import com.soldato.mathcalculate.tools.ImageFromAssets;
import com.soldato.mathcalculate.tools.MyData;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.litepal.LitePal;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_title)
    ImageView main_title;
    @BindView(R.id.main_ply)
    ImageView main_ply;
    @BindView(R.id.main_yun1)
    ImageView main_yun1;
    @BindView(R.id.main_yun2)
    ImageView main_yun2;
    @BindView(R.id.main_yun3)
    ImageView main_yun3;
    @BindView(R.id.main_yun4)
    ImageView main_yun4;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_text)
    TextView content_text;
    @BindView(R.id.zc_box)
    RelativeLayout zc_box;

    /**
     * Set only in BinderConnection.onServiceConnected and null until then, so every use here
     * checks isBound first.
     */
    private MyService.MusicBinder musicBinder;
    private BinderConnection connection;
    /**
     * Becomes true on connection and is not reset anywhere here, not even in
     * onServiceDisconnected.
     */
    private boolean isBound = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        LitePal.initialize(this);

//        第一次打开APP

        SharedPreferences spf = getSharedPreferences("FIRST", MODE_PRIVATE);
        // FIRST defaults to true, so this branch runs only when the flag has never been stored.
        // commit writes synchronously, so the flag is saved before homes is set.
        if (spf.getBoolean("FIRST", true)) {
            spf.edit().putBoolean("FIRST", false).commit();
            //第一次启动
            //插入数据
            SPUtils.getInstance().put("homes", 1);
        }

        // Decodes the title and four cloud bitmaps from the assets folder by file name through
        // ImageFromAssets.
        main_title.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_titlez.png"));
        main_yun1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_yun1z.png"));
        main_yun2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_yun2z.png"));
        main_yun3.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_yun3z.png"));
        main_yun4.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_yun4z.png"));


        // Starts before the service is bound. The play button image is only set later, when the
        // title animation ends.
        startAnimations();

        //init service
        Intent intent = new Intent(this, MyService.class);
        connection = new BinderConnection();
        // BIND_AUTO_CREATE creates MyService if needed. The connection arrives asynchronously, so
        // music starts in onServiceConnected and not here.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);

        main_ply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // is_click is a one-shot guard: the first tap clears it, so further taps before
                // finish() takes effect cannot start HomeActivity a second time.
                if (!is_click) {
                    return;
                }
                is_click = false;

                startActivity(new Intent(MainActivity.this, HomeActivity.class));
                overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
                // Finishing removes the start screen, which leads to onDestroy and unbindService.
                finish();
            }
        });


        // Copies the asset on every start and overwrites whatever is at MyData.LANGUAGE_PATH. An
        // IOException during the copy is only printed inside copyToSD.
        copyToSD(MyData.LANGUAGE_PATH, "eng.traineddata");

        // The consent box stays visible until the right_btn branch stores is_zc as true.
        if ((Boolean) com.soldato.mathcalculate.tools.SPUtils.get(this, "is_zc", false)) {
            zc_box.setVisibility(View.GONE);
        } else {
            zc_box.setVisibility(View.VISIBLE);
        }


        // Analytics setup runs only when Constants.ENABLE_AD is set, while the analytics calls in
        // onResume and onPause run regardless.
        if (Constants.ENABLE_AD) {
            //友盟
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        }

    }

    /**
     * Initialized with the instance, so it is true before any click even though it is declared
     * after initView.
     */
    private boolean is_click = true;

    @OnClick({R.id.left_btn, R.id.left_text, R.id.right_btn, R.id.right_text,R.id.zc_box})
    public void onViewClicked(View view) {
        // Drives the consent box: the two text links swap the title and body text, right_btn
        // accepts, left_btn closes the screen, and tapping the box itself only hides it.
        switch (view.getId()) {
            case R.id.left_btn:
                // Closes the screen without storing is_zc, so the box shows again on the next
                // launch.
                finish();
                zc_box.setVisibility(View.GONE);

                break;
            case R.id.left_text:
                // Shows the user agreement title and the R.string.app_xy text in the box.
                title.setText("用户协议");
                content_text.setText(getResources().getString(R.string.app_xy));
                break;
            case R.id.right_btn:
                // Accepting stores is_zc so later launches hide the box. On API 23 and above, both
                // storage permissions are then requested if either one is missing.
                zc_box.setVisibility(View.GONE);
                com.soldato.mathcalculate.tools.SPUtils.put(this, "is_zc", true);
                //验证是否许可权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
                    // Request code 0 is not checked by onRequestPermissionsResult.
                    requestPermissions(permissions, 0);
                }
                break;
            case R.id.right_text:
                // Shows the privacy policy title and the R.string.app_ys text.
                title.setText("隐私政策");
                content_text.setText(getResources().getString(R.string.app_ys));
                break;
            case R.id.zc_box:
                // Hides the box without storing is_zc, so it returns on the next launch.
                zc_box.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Plays the title animation, and when it ends shows the play button and switches the title to
     * a second animation. Each of the four clouds scrolls horizontally forever at its own
     * duration.
     */
    private void startAnimations() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_title);
        main_title.startAnimation(animation);

        animation.setAnimationListener(new Animation.AnimationListener() {
                                           @Override
                                           public void onAnimationStart(Animation animation) {

                                           }

                                           @Override
                                           public void onAnimationEnd(Animation animation) {
                                               //显示按钮
                                               main_ply.setImageBitmap(ImageFromAssets.getImageFromAssets(MainActivity.this, "main_plyz.png"));
                                               main_ply.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_dxdx));

                                               // Clears the finished animation before starting
                                               // main_title1 on the same view.
                                               main_title.clearAnimation();
                                               main_title.startAnimation(AnimationUtils.loadAnimation(MainActivity.this, R.anim.main_title1));
                                           }

                                           @Override
                                           public void onAnimationRepeat(Animation animation) {

                                           }


                                       }
        );

        // Read once and captured by all four runnables below.
        int win_width = ScreenUtils.getScreenWidth();
        // post defers the work until after layout, so getWidth returns the measured width instead
        // of 0.
        main_yun1.post(new Runnable() {
            @Override
            public void run() {
                //获取当前控件的宽
                int width = main_yun1.getWidth();

                // Deltas are absolute pixel offsets from the view's laid-out position. With a 1080
                // px screen and a 300 px cloud, it moves from 1080 px right to 300 px left of its
                // place over 5 seconds.
                int fromXDelta = win_width;
                int toXDelta = -width;
                int fromYDelta = 0;
                int toYDelta = 0;
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE,
                        toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
                //设置动画执行的一些属性
                translateAnimation.setDuration(5000);
                // With INFINITE and the default RESTART mode, each pass jumps back to fromXDelta
                // instead of reversing.
                translateAnimation.setRepeatCount(Animation.INFINITE);
                main_yun1.startAnimation(translateAnimation);

            }
        });

        main_yun2.post(new Runnable() {
            @Override
            public void run() {
                //获取当前控件的宽
                int width = main_yun2.getWidth();

                // Opposite range to main_yun1: it starts one view width right and ends one screen
                // width left. With the numbers above that is +300 to -1080 over 7 seconds.
                int fromXDelta = width;
                int toXDelta = -win_width;
                int fromYDelta = 0;
                int toYDelta = 0;
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE,
                        toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
                //设置动画执行的一些属性
                translateAnimation.setDuration(7000);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                main_yun2.startAnimation(translateAnimation);

            }
        });

        main_yun3.post(new Runnable() {
            @Override
            public void run() {
                //获取当前控件的宽
                int width = main_yun3.getWidth();

                // Same range as main_yun1 but slower, 8 seconds per pass.
                int fromXDelta = win_width;
                int toXDelta = -width;
                int fromYDelta = 0;
                int toYDelta = 0;
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE,
                        toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
                //设置动画执行的一些属性
                translateAnimation.setDuration(8000);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                main_yun3.startAnimation(translateAnimation);

            }
        });

        main_yun4.post(new Runnable() {
            @Override
            public void run() {
                //获取当前控件的宽
                int width = main_yun4.getWidth();

                // Same range as main_yun2, 6 seconds per pass.
                int fromXDelta = width;
                int toXDelta = -win_width;
                int fromYDelta = 0;
                int toYDelta = 0;
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE,
                        toXDelta, Animation.ABSOLUTE, fromYDelta, Animation.ABSOLUTE, toYDelta);
                //设置动画执行的一些属性
                translateAnimation.setDuration(6000);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                main_yun4.startAnimation(translateAnimation);

            }
        });


    }


    //音乐
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the bindService call from initView.
        unbindService(connection);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        //开始播放执行
        if (isBound) {
            if (!musicBinder.isPlaying()) {
                musicBinder.play();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the resume to the analytics library and pairs with the call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放
        if (isBound) {
            if (musicBinder.isPlaying()) {
                musicBinder.pause();
            }
        }
        MobclickAgent.onPause(this);
    }

    /**
     * Receives the binder from MyService. onServiceDisconnected leaves isBound and musicBinder
     * unchanged.
     */
    private class BinderConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on MyService.onBind returning its MusicBinder.
            musicBinder = (MyService.MusicBinder) service;
            isBound = true;
            if (musicBinder != null) {
                // Music starts as soon as the connection is made, with no user action needed.
                musicBinder.start();
            }
        }
    }

    /**
     * 将assets中的文件复制到指定路径，已存在的文件先删除
     */
    public void copyToSD(String path, String filename) {
        // path is the full target file path, not a directory; its parent folder is created when
        // missing.
        File file = new File(path);
        // Any existing file is deleted so the asset is written fresh.
        if (file.exists()) {
            file.delete();
        }
        // After a successful delete this is true. mks stores the mkdirs result, or true when the
        // folder already existed.
        if (!file.exists()) {
            File directory = new File(file.getParent());
            if (!directory.exists()) {
                //返回值是bool类型-ok-代表创建成功-false代表创建失败
                boolean ok = directory.mkdirs();
                SPUtils.getInstance().put("mks", ok);
            } else {
                SPUtils.getInstance().put("mks", true);
            }
        }
        InputStream is = null;
        FileOutputStream fos = null;
        // Copies in 2048-byte chunks until read returns -1. An IOException prints its trace, and
        // the finally block still closes whichever streams were opened.
        try {
            // 得到资源中的asset数据流
            is = getAssets().open(filename);
            //        2.目的地
            fos = new FileOutputStream(file);
//        3.循环加载数据
            byte[] buffer = new byte[2048];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                // The last chunk may be shorter than the buffer, so only len bytes are written.
                fos.write(buffer, 0, len);
            }
            //所有数据读取完成
            fos.flush();//强制刷新出去
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE, the first entry
            // in the request array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Repeats the copy from initView now that write access is granted.
                copyToSD(MyData.LANGUAGE_PATH, "eng.traineddata");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
