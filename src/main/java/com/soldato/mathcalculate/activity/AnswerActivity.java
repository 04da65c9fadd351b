/*
 * Runs a timed quiz of 15 questions for one of five question kinds, picked by the "item" extra (1
 * counting pictures, 2 to 4 arithmetic with one blank slot, 5 choosing a comparison symbol), with
 * a number range picked by the "currentItem" extra as an index into value. initData generates all
 * questions up front into a list whose last element is the current question and whose
 * second-to-last is drawn as a preview; each answer is checked, recorded as a CarryBean, and the
 * list is trimmed after a delay equal to the feedback sound's length. Answers come from the
 * keypad, the symbol buttons, or handwriting read by Tesseract on a worker thread; the okIsClick
 * flag locks all of these between a submission and the next question. A 60-second countdown shares
 * one main-thread Handler with those delayed steps, and after the fifteenth answer or at zero,
 * setCarryOut saves the score and shows the result panel, after which finish reports back to the
 * caller.
 */
package com.soldato.mathcalculate.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.soldato.mathcalculate.AdCSJ;
import com.soldato.mathcalculate.Constants;
import com.soldato.mathcalculate.R;
import com.soldato.mathcalculate.adapter.CarryAdapter;
import com.soldato.mathcalculate.adapter.CarryNumAdapter;
import com.soldato.mathcalculate.adapter.CarrySymbolAdapter;
import com.soldato.mathcalculate.base.BaseActivity;
import com.soldato.mathcalculate.bean.CarryBean;
import com.soldato.mathcalculate.bean.SqliteDemo;
import com.soldato.mathcalculate.tools.AdapterUtil;
import com.soldato.mathcalculate.tools.ImageFromAssets;
import com.soldato.mathcalculate.tools.ImgHelper;
import com.soldato.mathcalculate.tools.MyAnimationEx;
import com.soldato.mathcalculate.tools.MyData;
import com.soldato.mathcalculate.tools.ShareUtil;
import com.umeng.analytics.MobclickAgent;
import com.unco.library.PainterView;

import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity {

    @BindView(R.id.answer_titlebg)
    LinearLayout answer_titlebg;
    @BindView(R.id.answer_timebg)
    LinearLayout answer_timebg;
    @BindView(R.id.answer_back)
    ImageView answer_back;
    @BindView(R.id.answer_next)
    ImageView answer_next;

    @BindView(R.id.topic_box1)
    ConstraintLayout topic_box1;
    @BindView(R.id.current_1)
    LinearLayout current_1;
    @BindView(R.id.current_2)
    ImageView current_2;
    @BindView(R.id.current_3)
    LinearLayout current_3;
    @BindView(R.id.current_4)
    ImageView current_4;
    @BindView(R.id.current_5)
    LinearLayout current_5;
    @BindView(R.id.current_f1)
    LinearLayout current_f1;
    @BindView(R.id.current_f2)
    ImageView current_f2;
    @BindView(R.id.current_f3)
    LinearLayout current_f3;
    @BindView(R.id.current_f4)
    ImageView current_f4;
    @BindView(R.id.current_f5)
    LinearLayout current_f5;

    @BindView(R.id.topic_box2)
    ConstraintLayout topic_box2;
    @BindView(R.id.topic2_top)
    LinearLayout topic2_top;
    @BindView(R.id.answer_da)
    LinearLayout answer_da;
    @BindView(R.id.topic2_dc)
    ImageView topic2_dc;

    @BindView(R.id.topic_box3)
    ConstraintLayout topic_box3;
    @BindView(R.id.symbol_box)
    ConstraintLayout symbol_box;
    @BindView(R.id.symbol_f1)
    android.widget.LinearLayout symbol_f1;
    @BindView(R.id.symbol_f2)
    ImageView symbol_f2;
    @BindView(R.id.symbol_f3)
    LinearLayout symbol_f3;
    @BindView(R.id.symbol_1)
    LinearLayout symbol_1;
    @BindView(R.id.symbol_2)
    ImageView symbol_2;
    @BindView(R.id.symbol_3)
    LinearLayout symbol_3;
    @BindView(R.id.symbol_dc)
    ImageView symbol_dc;
    @BindView(R.id.symbol_big)
    ImageView symbol_big;
    @BindView(R.id.symbol_small)
    ImageView symbol_small;
    @BindView(R.id.symbol_qeual)
    ImageView symbol_qeual;
    @BindView(R.id.symbol_ok)
    ImageView symbol_ok;

    @BindView(R.id.grid_board)
    GridLayout grid_board;
    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.title_time)
    TextView title_time;
    @BindView(R.id.toast_tv)
    TextView toast_tv;
    @BindView(R.id.button_sel)
    ToggleButton button_sel;

    @BindView(R.id.answer_dc)
    ImageView answer_dc;
    @BindView(R.id.painter)
    PainterView mPainterView;//画笔
    @BindView(R.id.painter_box)
    ConstraintLayout painter_box;
    @BindView(R.id.painter_clear)
    ImageView painter_clear;
    @BindView(R.id.painter_ok)
    ImageView painter_ok;

    @BindView(R.id.carry_box)
    ConstraintLayout carry_box;
    @BindView(R.id.carry_boxbg)
    ConstraintLayout carry_boxbg;
    @BindView(R.id.carry_lh)
    ImageView carry_lh;
    @BindView(R.id.carry_top)
    ImageView carry_top;
    @BindView(R.id.carry_gg)
    ImageView carry_gg;
    @BindView(R.id.carry_title)
    TextView carry_title;
    @BindView(R.id.carry_tvleft)
    TextView carry_tvleft;
    @BindView(R.id.carry_tvright)
    TextView carry_tvright;
    @BindView(R.id.carry_rv)
    RecyclerView carry_rv;
    @BindView(R.id.carry_again)
    ImageView carry_again;
    @BindView(R.id.carry_assess)
    ImageView carry_assess;
    @BindView(R.id.carry_share)
    ImageView carry_share;



    /**
     * Horizontal scale from a 1920-pixel-wide design to the real screen, set once in initView
     * before any digit picture is sized; a 1280-pixel-wide screen gives about 0.667.
     */
    private double imgWidth;
    /**
     * Vertical counterpart of imgWidth, measured against a 1080-pixel design height.
     */
    private double imgHeight;

    /**
     * Question kind from the "item" extra: 1 counting, 2 and 4 addition, 3 subtraction, 5
     * comparison; it selects the panel, generator, checker, result adapter and score slot.
     */
    private int item;
    /**
     * Index into value that selects the range; it is 0 (range 5) when the extra is absent, and
     * finish hands it back to the caller.
     */
    private int currentItem;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Seconds left, counted down from 60 by mRunnable; setCarryOut and saveScore derive the time
     * used as 60 minus this.
     */
    private int time_right;//倒计时
    private int time_left;//正计时
    /**
     * 1-based number of the question on screen; each delayed step ends the round when it is
     * already 15 and otherwise increments it.
     */
    private int pages;//当前题号
    /**
     * Picks the result header picture and decides whether saveScore raises the stored "homes"
     * value.
     */
    private int success_num;//答对题数
    private int error_num;//答错题数

    /**
     * Keypad views in the same order as board_str and boardTag, so index 9 is delete, 10 is zero
     * and 11 is ok.
     */
    private List<ImageView> boardList = new ArrayList<>();
    /**
     * Keypad asset names, matched by index to boardList.
     */
    private String[] board_str = {"board1z.png", "board2z.png", "board3z.png", "board4z.png", "board5z.png", "board6z.png", "board7z.png", "board8z.png", "board9z.png", "boardxz.png", "board0z.png", "boardokz.png"};
    /**
     * Twenty counting-picture assets; topicAmount picks one at random for each question, so every
     * picture within one question is the same.
     */
    private String[] amount_str = {"topic_amount1z.png", "topic_amount2z.png", "topic_amount3z.png",
            "topic_amount4z.png", "topic_amount5z.png", "topic_amount6z.png", "topic_amount7z.png", "topic_amount8z.png", "topic_amount9z.png",
            "topic_amount10z.png", "topic_amount11z.png", "topic_amount12z.png", "topic_amount13z.png", "topic_amount14z.png", "topic_amount15z.png",
            "topic_amount16z.png", "topic_amount17z.png", "topic_amount18z.png", "topic_amount19z.png", "topic_amount20z.png"

    };
    /**
     * Result titles indexed by item - 1; setCarryOut puts the range number before the text, or
     * after it for item 4.
     */
    private String[] carry_title_str={"以内认数字","以内加法","以内减法","相加等于","以内比大小"};
    /**
     * Range bounds chosen by currentItem; their digit count also caps how many digits setNums
     * accepts, one for 5 and two for 10 and 20.
     */
    private int[] value = {5, 10, 20};
    /**
     * Correct count for the current counting question, from 1 to value[currentItem].
     */
    private int answer;
    /**
     * False while a handwriting recognition is running, which blocks a second one from starting.
     */
    private boolean isPainter=true;//表示手写数字时能够点击
    /**
     * Marks the blank slot of an arithmetic question; setCuNums, okNums2, judgeItem and the input
     * methods all test for the literal -1, so this must stay -1.
     */
    private int blankMark=-1;//表示题目答案所在位置

    /**
     * Arithmetic questions for items 2 to 4: fifteen {left, right, result} arrays with one slot
     * set to blankMark; the last element is the current question and the one before it is the
     * preview.
     */
    private List<int[]> arrayList;
    /**
     * Containers for the current row's left operand, right operand and result, in the same order
     * as the array slots, so a blank index picks its container directly; nextSlots does the same
     * for the preview row.
     */
    private List<LinearLayout> currentSlots;
    private List<LinearLayout> nextSlots;

    /**
     * Comparison questions for item 5, each {left, right, choice}, where choice is -1 until a
     * symbol is picked, then 0 for equal, 1 for less and 2 for greater; consumed from the end like
     * arrayList.
     */
    private List<int[]> symbolRanList;

    /**
     * Digits entered for the current answer, one string each in typing order; it is replaced with
     * a new list whenever a question advances.
     */
    private List<String> numsList = new ArrayList<>();//用户输入的答案
    /**
     * Record of the current question for the result list; for item 1 topicAmount creates it with
     * the picture and answer, for the other kinds it is created when the answer is submitted or
     * skipped.
     */
    private CarryBean carryBean;
    private List<CarryBean> carryBeanList;//保存答题记录

    /**
     * Cleared when an answer is submitted or skipped and set again only when the next question
     * loads, so the keypad, symbol buttons, skip button and handwriting are ignored while feedback
     * plays; after the last answer it stays cleared until "again".
     */
    private boolean okIsClick=true;//响应确定键
    private MediaPlayer mp_nums;//点击数字键音乐
    /**
     * The durations of the error and success sounds also set how long the mark stays on screen
     * before the next question.
     */
    private MediaPlayer mp_error;
    private MediaPlayer mp_success;
    private MediaPlayer mp_carry;

    private List<Bitmap> lhList;//动画的帧列表
    /**
     * Set once a round reaches the result panel; finish sets a result only when it is true.
     */
    private boolean isData=false;//是否有数据
    /**
     * Frames for the result-panel animation, turned into bitmaps in lhList by setCarryOut.
     */
    private int[] lhImg = {R.drawable.carry_lh1, R.drawable.carry_lh2, R.drawable.carry_lh3, R.drawable.carry_lh4, R.drawable.carry_lh5, R.drawable.carry_lh6, R.drawable.carry_lh7, R.drawable.carry_lh8, R.drawable.carry_lh9};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }

    /**
     * initView() must run before initData(), because the first question is drawn inside initData
     * and setImgWidthHeight needs the scale factors set in initView.
     */
    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * Starts or restarts a round: resets counters and the record list, generates the questions for
     * the chosen kind and starts the countdown; the "again" button calls it after setCarryOut has
     * cancelled the old timer.
     */
    private void initData() {
        carryBeanList=new ArrayList<>();
        Intent answerIntent = getIntent();
        currentItem = answerIntent.getIntExtra("currentItem", 0);
        item = answerIntent.getIntExtra("item", 0);
        // Resets the clock text, which an earlier round may have left at any value.
        title_time.setText("01:00");
        time_left = 0;
        time_right = 0;
        pages = 1;
        success_num = 0;
        error_num = 0;
        // Only the panel of the chosen kind is made visible; an item outside 1 to 5 shows none of
        // them and generates no questions.
        switch (item) {
            case 1:
                topic_box2.setVisibility(View.VISIBLE);
                topicAmount();
                break;
            case 2:
            case 3:
            case 4:
                topic_box1.setVisibility(View.VISIBLE);

                countValue();
                break;
            case 5:
                topic_box3.setVisibility(View.VISIBLE);
                symbol_box.setVisibility(View.VISIBLE);
                // Comparison answers come from the symbol buttons, so the keypad and the
                // handwriting toggle are hidden.
                grid_board.setVisibility(View.GONE);
                button_sel.setVisibility(View.GONE);
                // Comparison operands are drawn from 0 to value inclusive. For value 10, bound is
                // 11 and each operand is in 0..10.
                int bound = value[currentItem]+1;
                symbolRanList = new ArrayList<>();
                for (int j = 0; j < 15; j++) {
                    int[] ints = new int[3];
                    ints[0] = (int) (Math.random() * bound);
                    ints[1] = (int) (Math.random() * bound);
                    // The choice slot starts at -1 so the ok button is ignored until a symbol is
                    // picked.
                    ints[2] = -1;
                    symbolRanList.add(ints);
                }
                symbolMethod();
                break;
        }
        // The tick and every delayed next-question step are posted to this handler, so setCarryOut
        // and onDestroy can cancel all of them at once by clearing it.
        mHandler = new Handler();
        time_right = 60;
        // Each tick lowers time_right by one and shows it as 00:SS, padding one digit: 59 shows
        // "00:59", 9 shows "00:09". At zero it ends the round instead of posting another tick, so
        // the chain stops by itself.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                time_right--;
                title_time.setText("00:" + time_right);
                if (time_right < 10) {
                    title_time.setText("00:0" + time_right);
                }
                if (time_right == 0) {
                    setCarryOut();
                } else {
                    setTimes();
                }
            }
        };
        // The first tick comes one second from now.
        setTimes();

    }


    /**
     * Wires up everything that stays the same across rounds: scale factors, sounds, asset images,
     * listeners and the handwriting toggle.
     */
    private void initView() {
        //根据屏幕分辨率缩放图片大小
        imgWidth = ScreenUtils.getScreenWidth() / 1920.0;
        imgHeight = ScreenUtils.getScreenHeight() / 1080.0;
        // The handwriting toggle stays visible only when the stored "mks" flag is true and a trial
        // Tesseract engine starts with the "eng" data under MyData.DATAPATH; the trial engine is
        // ended at once and readHandwriting creates its own.
        if(!SPUtils.getInstance().getBoolean("mks")){
            button_sel.setVisibility(View.GONE);
        }else{
            TessBaseAPI tessBaseAPI = new TessBaseAPI();
            boolean init = tessBaseAPI.init(MyData.DATAPATH, "eng");
            tessBaseAPI.end();
            if(!init){
                button_sel.setVisibility(View.GONE);
            }
        }


        //点击声音
        mp_nums = MediaPlayer.create(this, R.raw.mp_nums);
        mp_carry = MediaPlayer.create(this, R.raw.mp_carry);
        mp_success = MediaPlayer.create(this, R.raw.mp_success);
        mp_error = MediaPlayer.create(this, R.raw.mp_error);
        //控件背景
        answer_titlebg.setBackground(ImgHelper.getDrawbleFormBitmap(this,ImageFromAssets.getImageFromAssets(this, "answer_titlebgz.png")));
        answer_timebg.setBackground(ImgHelper.getDrawbleFormBitmap(this,ImageFromAssets.getImageFromAssets(this, "answer_timebgz.png")));
        answer_next.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "answer_nextz.png"));
        answer_back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "answer_backz.png"));
        symbol_big.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "symbol_bigz.png"));
        symbol_small.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "symbol_smallz.png"));
        symbol_qeual.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "symbol_qeualz.png"));
        symbol_ok.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "boardokz.png"));
        symbol_big.setTag(2);
        symbol_small.setTag(1);
        symbol_qeual.setTag(0);
        // One listener class serves all four buttons and tells them apart by view id.
        symbol_big.setOnClickListener(new SymbolClick());
        symbol_small.setOnClickListener(new SymbolClick());
        symbol_qeual.setOnClickListener(new SymbolClick());
        symbol_ok.setOnClickListener(new SymbolClick());


        //手写画笔控件
        painter_clear.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "painter_clearz.png"));
        painter_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPainterView.clear();
            }
        });
        painter_ok.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "boardokz.png"));
        // Submits whatever is drawn; readHandwriting ignores the tap while a recognition runs or
        // an answer is pending.
        painter_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readHandwriting();
            }
        });

        //返回
        answer_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        //设置底部键盘样式
        boardList.add(findViewById(R.id.board1));
        boardList.add(findViewById(R.id.board2));
        boardList.add(findViewById(R.id.board3));
        boardList.add(findViewById(R.id.board4));
        boardList.add(findViewById(R.id.board5));
        boardList.add(findViewById(R.id.board6));
        boardList.add(findViewById(R.id.board7));
        boardList.add(findViewById(R.id.board8));
        boardList.add(findViewById(R.id.board9));
        boardList.add(findViewById(R.id.delete));
        boardList.add(findViewById(R.id.board0));
        boardList.add(findViewById(R.id.oks));
        // BoardClick switches on these tags: "delet" and "ok" are commands, and each digit tag is
        // stored in numsList and used to build the digit asset name, so "7" gives "answer_7z.png".
        String[] boardTag = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "delet", "0", "ok"};
        for (int i = 0; i < boardList.size(); i++) {
            boardList.get(i).setImageBitmap(ImageFromAssets.getImageFromAssets(this, board_str[i]));
            boardList.get(i).setOnClickListener(new BoardClick());
            boardList.get(i).setTag(boardTag[i]);
        }

        //手写选择框
        button_sel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    painter_box.setVisibility(View.VISIBLE);
                    grid_board.setVisibility(View.GONE);
                } else {
                    mPainterView.clear();
                    painter_box.setVisibility(View.GONE);
                    grid_board.setVisibility(View.VISIBLE);
                }
            }
        });


        //不会按钮---------------------
        answer_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!okIsClick){return;}else{okIsClick=false;}
                error_num++;
                // For item 1 the record already exists from topicAmount; the other kinds get a new
                // record holding the current question array as it stands, so an arithmetic record
                // keeps its -1 blank.
                if (item == 1) {
                    topic2_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
                    carryBean.setAnswer_dc("answer_falsez.png");
                    carryBeanList.add(carryBean);
                } else if (item == 5) {
                    carryBean=new CarryBean();
                    symbol_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
                    carryBean.setAnswer_dc("answer_falsez.png");
                    carryBean.setCarry_positions(symbolRanList.get(symbolRanList.size() - 1));
                    carryBeanList.add(carryBean);
                    // The question is removed here, before the delay, so the delayed step below
                    // only draws what is now last; okNums2 and symbolDelayNext instead remove it
                    // inside their delayed step.
                    symbolRanList.remove(symbolRanList.size() - 1);
                } else {
                    carryBean=new CarryBean();
                    answer_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
                    carryBean.setAnswer_dc("answer_falsez.png");
                    carryBean.setCarry_positions(arrayList.get(arrayList.size()-1));
                    carryBeanList.add(carryBean);
                    arrayList.remove(arrayList.size() - 1);
                }
                mp_error.start();
                // Waits for the error sound to finish, so the wrong mark stays visible that long
                // before the next question.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On the fifteenth question the round ends here instead of advancing.
                        if (pages == 15) {
                            setCarryOut();
                        } else {
                            pages++;
                            okIsClick=true;
                            title_text.setText("第 " + pages + " / 15 题");
                            numsList=new ArrayList<>();
                            if (item == 1) {
                                topic2_dc.setImageBitmap(null);
                                toast_tv.setText("数一数这是几?");
                                answer_da.removeAllViews();
                                topicAmount();
                            } else if (item == 5) {
                                symbol_dc.setImageBitmap(null);
                                symbolMethod();
                            } else {
                                answer_dc.setImageBitmap(null);
                                // arrayList was already trimmed above, so this draws the next
                                // question and its preview.
                                setCuNums();
                            }
                        }
                    }
                }, mp_error.getDuration());

            }
        });

        mPainterView.setPenColor(Color.BLACK);
        mPainterView.setPenWidth(12);


        // Starts a new round with the same kind and range; initData regenerates the questions and
        // restarts the countdown, and the marks from the last answer are cleared here.
        carry_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
                title_text.setText("第 " + pages + " / 15 题");
                okIsClick=true;
                topic2_dc.setImageBitmap(null);
                answer_dc.setImageBitmap(null);
                numsList=new ArrayList<>();
                carry_box.setVisibility(View.GONE);
            }
        });
        carry_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.share(AnswerActivity.this);
            }
        });
        // Opens this app's store page through a market URI; if no installed app handles it,
        // startActivity throws and a toast is shown instead.
        carry_assess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(AnswerActivity.this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

        // Runs only when the ad switch in Constants is on.
        if (Constants.ENABLE_AD) {
            new AdCSJ(this).useCSJAd();
        }
    }




    /**
     * 倒计时
     */
    private void setTimes() {
        // Posts one tick; mRunnable calls this again after each tick, so the countdown is a chain
        // of one-second posts rather than a repeating timer.
        mHandler.postDelayed(mRunnable, 1000);
    }


    /**
     * 数数题题目
     */
     private void topicAmount() {
         carryBean=new CarryBean();
         // Clears the typed answer shown under the pictures.
         answer_da.removeAllViews();
         int r = (int) (Math.random() * value[currentItem]);
         // count + 1 rows are drawn: answers 1 to 5 need one row, 6 to 10 two, and up to four rows
         // for range 20.
         int count = r / 5;
         answer = r + 1;
         int i1 = (int) (Math.random() * amount_str.length);
         String s = amount_str[i1];
         int i = r + 1;
         carryBean.setAmount_str(s);
         carryBean.setAnswer(answer);
         topic2_top.removeAllViews();
         for (int j = 0; j < count + 1; j++) {
             LinearLayout linearLayout = new LinearLayout(this);
             linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
             linearLayout.setGravity(Gravity.LEFT);
             // Zero height with weight 1 splits topic2_top's height equally among the rows.
             LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                     0, 1.0f);
             linearLayout.setLayoutParams(linearParams);
             linearLayout.setClipChildren(false);
             linearLayout.setClipToPadding(false);
             // Each row takes five pictures, or whatever is left for the last row.
             int size;
             if (i > 5) {
                 size = 5;
             } else {
                 size = i;
             }
             for (int k = 0; k < size; k++) {
                 View inflate = View.inflate(AnswerActivity.this, R.layout.view_topic_amount, null);
                 ImageView flip_img = inflate.findViewById(R.id.flip_img);
                 LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                 flip_img.setLayoutParams(imgParams);
                 flip_img.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, s));
                 linearLayout.addView(inflate);
             }
             // i becomes what remains to draw after this row.
             i -= 5;
             topic2_top.addView(linearLayout);
         }
     }


    /**
     * Prepares an arithmetic round for items 2 to 4: maps the slot containers, generates 15
     * questions, sets the operator pictures for the current and preview rows, then draws the first
     * question.
     */
    private void countValue() {
        arrayList = new ArrayList<>();
        // The slot lists are rebuilt for every round, so "again" does not add duplicate
        // containers.
        currentSlots = new ArrayList<>();
        nextSlots = new ArrayList<>();
        currentSlots.add(current_1);
        currentSlots.add(current_3);
        currentSlots.add(current_5);
        nextSlots.add(current_f1);
        nextSlots.add(current_f3);
        nextSlots.add(current_f5);
        getPositions();
        String a = "";
        String b = "";
        // Item 3 uses a different first operator picture; items 2 and 4 share one, and all three
        // use the same picture before the result.
        switch (item) {
            case 2:
                a = "answer_plusz.png";
                b = "answer_withz.png";
                break;
            case 3:
                a = "answer_lessz.png";
                b = "answer_withz.png";
                break;
            case 4:
                a = "answer_plusz.png";
                b = "answer_withz.png";
                break;
        }
        // The preview operators are set again here because setCuNums blanks them once the last
        // question is reached.
        current_2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, a));
        current_4.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, b));
        current_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, a));
        current_f4.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, b));
        setCuNums();
    }


    /**
     * 得到随机值
     */
    private void getPositions() {
        for (int j = 0; j < 15; j++) {
            int r1 = (int) (Math.random() * (value[currentItem] + 1));
            int r2 = value[currentItem] - r1;
            int r3 = (int) (Math.random() * 3);
            int r4 = (int) (Math.random() * 2);
            int[] arr = new int[3];
            // Number order within each array is chosen so that the blank's answer is never
            // negative.
            if (item != 4) {
                switch (r3) {
                    case 0:
                        switch (item) {
                            case 2:
                                // With range 10 and r1 = 7 (so r2 = 3), a blank first operand in
                                // addition gives {-1, 3, 7}, answered by 4.
                                if (r2 <= r1) {
                                    arr = new int[]{blankMark, r2, r1};
                                } else {
                                    arr = new int[]{blankMark, r1, r2};
                                }
                                break;
                            case 3:
                                // The same numbers in subtraction give {-1, 7, 3}, answered by 10;
                                // with the minuend blank the answer always equals value.
                                if (r2 <= r1) {
                                    arr = new int[]{blankMark, r1, r2};
                                } else {
                                    arr = new int[]{blankMark, r2, r1};
                                }
                                break;
                        }
                        break;
                    // With r1 = 7 and r2 = 3, addition gives {3, -1, 7} and subtraction {7, -1,
                    // 3}, both answered by 4.
                    case 1:
                        switch (item) {
                            case 2:
                                if (r2 <= r1) {
                                    arr = new int[]{r2, blankMark, r1};
                                } else {
                                    arr = new int[]{r1, blankMark, r2};
                                }
                                break;
                            case 3:
                                if (r2 <= r1) {
                                    arr = new int[]{r1, blankMark, r2};
                                } else {
                                    arr = new int[]{r2, blankMark, r1};
                                }
                                break;
                        }
                        break;
                    // With the result blank, addition keeps r1 and r2 in drawn order and is always
                    // answered by value, e.g. {7, 3, -1} by 10; subtraction puts the larger number
                    // first, e.g. {7, 3, -1} answered by 4.
                    case 2:
                        switch (item) {
                            case 2:
                                arr = new int[]{r1, r2, blankMark};
                                break;
                            case 3:
                                if (r2 <= r1) {
                                    arr = new int[]{r1, r2, blankMark};
                                } else {
                                    arr = new int[]{r2, r1, blankMark};
                                }
                                break;
                        }
                        break;
                }
            } else {
                // Item 4 never blanks the result: it builds {-1, r1, value} or {r1, -1, value},
                // answered by r2 either way; with range 5 and r1 = 2 the answer is 3.
                switch (r4) {
                    case 0:
                        arr = new int[]{blankMark, r1, value[currentItem]};
                        break;
                    case 1:
                        arr = new int[]{r1, blankMark, value[currentItem]};
                        break;
                }
            }
            arrayList.add(arr);

        }
    }

    /**
     * 设置表达式
     */

    private void setCuNums() {
        for (int i = 0; i < currentSlots.size(); i++) {
            currentSlots.get(i).removeAllViews();
            nextSlots.get(i).removeAllViews();
        }
        for (int i = 0; i < currentSlots.size(); i++) {
            if (arrayList.size() > 0) {
                // A blank slot shows the placeholder picture until digits are typed into it.
                if (arrayList.get(arrayList.size() - 1)[i] == -1) {
                    View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                    ImageView img_nums = inflate.findViewById(R.id.img_nums);
                    img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_mark1z.png"));
                    setImgWidthHeight(img_nums);
                    currentSlots.get(i).addView(inflate);
                } else {
                    // Numbers above 9 are drawn as one picture per digit, e.g. 15 as
                    // "answer_1z.png" then "answer_5z.png".
                    if (arrayList.get(arrayList.size() - 1)[i] > 9) {
                        char[] chars = String.valueOf(arrayList.get(arrayList.size() - 1)[i]).toCharArray();
                        for (int j = 0; j < chars.length; j++) {
                            View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                            ImageView img_nums = inflate.findViewById(R.id.img_nums);
                            img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + chars[j] + "z.png"));
                            setImgWidthHeight(img_nums);
                            currentSlots.get(i).addView(inflate);
                        }
                    } else {
                        View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                        ImageView img_nums = inflate.findViewById(R.id.img_nums);
                        img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + arrayList.get(arrayList.size() - 1)[i] + "z.png"));
                        setImgWidthHeight(img_nums);
                        currentSlots.get(i).addView(inflate);
                    }
                }

            }
            // With only the current question left there is no preview, so the preview operator
            // pictures are blanked as well.
            if (arrayList.size() > 1) {
                if (arrayList.get(arrayList.size() - 2)[i] == -1) {
                    View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value2, null);
                    ImageView img_nums = inflate.findViewById(R.id.img_nums);
                    img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_mark1z.png"));
                    setImgWidthHeight(img_nums);
                    nextSlots.get(i).addView(inflate);
                } else {
                    if (arrayList.get(arrayList.size() - 2)[i] > 9) {
                        char[] chars = String.valueOf(arrayList.get(arrayList.size() - 2)[i]).toCharArray();
                        for (int j = 0; j < chars.length; j++) {
                            View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value2, null);
                            ImageView img_nums = inflate.findViewById(R.id.img_nums);
                            img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + chars[j] + "z.png"));
                            setImgWidthHeight(img_nums);
                            nextSlots.get(i).addView(inflate);
                        }
                    } else {
                        View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value2, null);
                        ImageView img_nums = inflate.findViewById(R.id.img_nums);
                        img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + arrayList.get(arrayList.size() - 2)[i] + "z.png"));
                        setImgWidthHeight(img_nums);
                        nextSlots.get(i).addView(inflate);
                    }
                }
            } else {
                current_f2.setImageBitmap(null);
                current_f4.setImageBitmap(null);
            }
        }
    }


    /**
     * 比大小题目状态
     */
    private void symbolMethod() {
        symbol_2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_mark1z.png"));
        symbol_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_mark2z.png"));
        // Removes the right or wrong mark left by the previous answer.
        symbol_dc.setImageBitmap(null);
        symbol_1.removeAllViews();
        symbol_f1.removeAllViews();
        symbol_3.removeAllViews();
        symbol_f3.removeAllViews();
        showNums(symbolRanList.get(symbolRanList.size() - 1)[0], symbol_1);
        showNums(symbolRanList.get(symbolRanList.size() - 1)[1], symbol_3);
        if (symbolRanList.size() > 1) {
            showNums(symbolRanList.get(symbolRanList.size() - 2)[0], symbol_f1);
            showNums(symbolRanList.get(symbolRanList.size() - 2)[1], symbol_f3);
        }
    }

    /**
     * 比大小题目表达式
     */
    private void showNums(int num, LinearLayout linearLayout) {
        if (num > 9) {
            char[] chars = String.valueOf(num).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                ImageView img_nums = inflate.findViewById(R.id.img_nums);
                img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + chars[j] + "z.png"));
                setImgWidthHeight(img_nums);
                linearLayout.addView(inflate);
            }
        } else {
            View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
            ImageView img_nums = inflate.findViewById(R.id.img_nums);
            img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + num + "z.png"));
            setImgWidthHeight(img_nums);
            linearLayout.addView(inflate);
        }
    }


    /**
     * 设置图片位置大小
     */
    private void setImgWidthHeight(ImageView img_nums) {
        int width = (int) (imgWidth * 101);
        int height = (int) (imgHeight * 135);
        Log.e("widths", String.valueOf(width));
        Log.e("heights",String.valueOf(height));

        LinearLayout.LayoutParams img_numsParams = new LinearLayout.LayoutParams(width, height);
        img_nums.setLayoutParams(img_numsParams);
    }


    /**
     * 比大小回答正确
     */
    private void symbolSuccess() {
        mp_success.start();
        carryBean.setCarry_positions(symbolRanList.get(symbolRanList.size() - 1));
        carryBean.setAnswer_dc("answer_truez.png");
        symbol_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_truez.png"));
        carryBeanList.add(carryBean);
        success_num++;
        symbolDelayNext(mp_success.getDuration());
    }

    /**
     * 比大小回答错误
     */
    private void symbolError() {
        mp_error.start();
        carryBean.setCarry_positions(symbolRanList.get(symbolRanList.size() - 1));
        carryBean.setAnswer_dc("answer_falsez.png");
        symbol_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
        carryBeanList.add(carryBean);
        error_num++;
        symbolDelayNext(mp_error.getDuration());
    }

    /**
     * 比大小延时进入下一题
     */
    private void symbolDelayNext(int duration) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pages == 15) {
                    setCarryOut();
                } else {
                    pages++;
                    title_text.setText("第 " + pages + " / 15 题");
                    okIsClick=true;
                    symbolRanList.remove(symbolRanList.size() - 1);
                    symbolMethod();
                }

            }
        }, duration);
    }


    /**
     * The symbol buttons write a choice into the current pair and show it; ok compares the two
     * numbers against that choice.
     */
    private class SymbolClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Ignored while an answer is pending.
            if(!okIsClick){return;}
            if (v.getId() != R.id.symbol_ok) {
                // The click sound is not restarted while it is still playing, so rapid taps play
                // it once.
                if (!mp_nums.isPlaying()) {
                    mp_nums.start();
                }
            }
            // A choice can be changed freely before ok; only the last one counts.
            switch (v.getId()) {
                case R.id.symbol_big:
                    symbol_2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_bigz.png"));
                    symbolRanList.get(symbolRanList.size()-1)[2]=2;
                    break;
                case R.id.symbol_small:
                    symbol_2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_smallz.png"));
                    symbolRanList.get(symbolRanList.size()-1)[2]=1;
                    break;
                case R.id.symbol_qeual:
                    symbol_2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_withz.png"));
                    symbolRanList.get(symbolRanList.size()-1)[2]=0;
                    break;
                case R.id.symbol_ok:
                    // Without a chosen symbol, ok does nothing and input stays enabled.
                    if(symbolRanList.get(symbolRanList.size()-1)[2]==-1){return;}
                    okIsClick=false;
                    carryBean=new CarryBean();
                    // For example {3, 7, 1} means "less" was picked, and since 3 < 7 the answer is
                    // correct.
                    switch (symbolRanList.get(symbolRanList.size()-1)[2]){
                        case 0://=
                            if(symbolRanList.get(symbolRanList.size()-1)[0]==symbolRanList.get(symbolRanList.size()-1)[1]){
                                symbolSuccess();
                            }else {
                                symbolError();
                            }
                            break;
                        case 1://<
                            if(symbolRanList.get(symbolRanList.size()-1)[0]<symbolRanList.get(symbolRanList.size()-1)[1]){
                                symbolSuccess();
                            }else {
                                symbolError();
                            }
                            break;
                        case 2://>
                            if(symbolRanList.get(symbolRanList.size()-1)[0]>symbolRanList.get(symbolRanList.size()-1)[1]){
                                symbolSuccess();
                            }else {
                                symbolError();
                            }
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * 点击底部键盘
     */
    private class BoardClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if(!okIsClick){return;}
            switch (String.valueOf(v.getTag())) {
                case "delet":
                    removeNums(v);
                    break;
                case "ok":
                    okIsClick=false;
                    // ok with nothing typed re-enables input at once; only the counting kind shows
                    // a prompt.
                    if (numsList.size() == 0) {
                        okIsClick=true;
                        if (item == 1) {
                            toast_tv.setText("请填写答案!!!");
                        }
                    } else {
                        switch (item) {
                            case 1:
                                okNums1();
                                break;
                            case 2:
                            case 3:
                            case 4:
                                okNums2();
                                break;
                        }
                    }
                    break;
                default:
                    if (!mp_nums.isPlaying()) {
                        mp_nums.start();
                    }
                    setNums(v);
                    break;
            }
        }
    }

    //确认回答(第一种情况，第一种起始算式)
    private void okNums1() {
        String s = "";
        for (String ss : numsList) {
            s += ss;
        }
        int anInt = Integer.parseInt(s);
        int i;
        if (answer == anInt) {
            success_num++;
            topic2_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_truez.png"));
            carryBean.setAnswer_dc("answer_truez.png");
            mp_success.start();
            // i is the delay before advancing, equal to the length of whichever sound plays.
            i = mp_success.getDuration();
        } else {
            error_num++;
            topic2_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
            carryBean.setAnswer_dc("answer_falsez.png");
            mp_error.start();
            i = mp_error.getDuration();
        }
        carryBeanList.add(carryBean);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pages == 15) {
                    setCarryOut();
                } else {
                    pages++;
                    okIsClick=true;
                    topic2_dc.setImageBitmap(null);
                    title_text.setText("第 " + pages + " / 15 题");
                    toast_tv.setText("数一数这是几?");
                    numsList=new ArrayList<>();
                    topicAmount();
                }
            }
        }, i);
    }

    //确认回答(第二种情况，算式随机产生)
    private void okNums2() {
        carryBean=new CarryBean();
        String s = "";
        for (String ss : numsList) {
            s += ss;
        }
        // The index of the -1 slot in the current question.
        int blankIndex = 0;
        for (int j = 0; j < arrayList.get(arrayList.size() - 1).length; j++) {
            if (arrayList.get(arrayList.size() - 1)[j] == -1) {
                blankIndex = j;
            }
        }
        // all is the current question array itself; it is read here, not changed.
        int[] all = arrayList.get(arrayList.size()-1);
        int[] carryPosition = new int[3];
        switch (blankIndex) {
            case 0:
                carryPosition = new int[]{
                        Integer.parseInt(s), all[1], all[2]
                };
                break;
            case 1:
                carryPosition = new int[]{
                        all[0], Integer.parseInt(s), all[2]
                };
                break;
            case 2:
                carryPosition = new int[]{
                        all[0], all[1], Integer.parseInt(s)
                };
                break;
        }
        int i;
        // judgeItem reads the same last array, which is still in place because removal waits for
        // the delayed step.
        if (judgeItem(s)) {
            success_num++;
            answer_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_truez.png"));
            carryBean.setAnswer_dc("answer_truez.png");
            mp_success.start();
            i = mp_success.getDuration();
        } else {
            error_num++;
            answer_dc.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_falsez.png"));
            carryBean.setAnswer_dc("answer_falsez.png");
            mp_error.start();
            i = mp_error.getDuration();
        }
        carryBean.setCarry_positions(carryPosition);
        carryBeanList.add(carryBean);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pages == 15) {
                    setCarryOut();
                } else {
                    pages++;
                    title_text.setText("第 " + pages + " / 15 题");
                    okIsClick=true;
                    answer_dc.setImageBitmap(null);
                    // The answered question leaves the list only now, after the sound, so it stays
                    // on screen with the typed digits until then.
                    arrayList.remove(arrayList.size() - 1);
                    setCuNums();
                    numsList=new ArrayList<>();
                }
            }
        }, i);
    }


    /**
     * 判断答案是否正确
     */
    private boolean judgeItem(String s) {
        int blankIndex = 0;
        for (int j = 0; j < arrayList.get(arrayList.size() - 1).length; j++) {
            if (arrayList.get(arrayList.size() - 1)[j] == -1) {
                blankIndex = j;
            }
        }
        int[] all = arrayList.get(arrayList.size() - 1);

        switch (blankIndex) {
            case 0:
                if (item == 2) {
                    if (Integer.parseInt(s) + all[1] == all[2]) {
                        return true;
                    }
                } else if (item == 3) {
                    if (Integer.parseInt(s) - all[1] == all[2]) {
                        return true;
                    }
                } else if (item == 4) {
                    if (Integer.parseInt(s) + all[1] == all[2]) {
                        return true;
                    }
                }
                break;
            case 1:
                if (item == 2) {
                    if (all[0] + Integer.parseInt(s) == all[2]) {
                        return true;
                    }
                } else if (item == 3) {
                    if (all[0] - Integer.parseInt(s) == all[2]) {
                        return true;
                    }
                } else if (item == 4) {
                    if (all[0] + Integer.parseInt(s) == all[2]) {
                        return true;
                    }
                }
                break;
            // Item 4 needs no branch here because getPositions never blanks its result.
            case 2:
                if (item == 2) {
                    if (all[0] + all[1] == Integer.parseInt(s)) {
                        return true;
                    }
                } else if (item == 3) {
                    if (all[0] - all[1] == Integer.parseInt(s)) {
                        return true;
                    }
                }
                break;
        }
        return false;
    }


    /**
     * 点击删除键
     */
    private void removeNums(View view) {
        if (numsList.size() != 0 && numsList != null) {
            numsList.remove(numsList.size() - 1);
        }
        switch (item) {
            case 1:
                answer_da.removeAllViews();
                for (String s : numsList) {
                    View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                    ImageView img_nums = inflate.findViewById(R.id.img_nums);
                    img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + s + "z.png"));
                    setImgWidthHeight(img_nums);
                    answer_da.addView(inflate);
                }
                break;
            case 2:
            case 3:
            case 4:
                int blankIndex = 0;
                for (int j = 0; j < arrayList.get(arrayList.size() - 1).length; j++) {
                    if (arrayList.get(arrayList.size() - 1)[j] == -1) {
                        blankIndex = j;
                    }
                }
                currentSlots.get(blankIndex).removeAllViews();
                if (numsList.size() == 0) {
                    View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                    ImageView img_nums = inflate.findViewById(R.id.img_nums);
                    img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_mark1z.png"));
                    setImgWidthHeight(img_nums);
                    currentSlots.get(blankIndex).addView(inflate);
                } else {
                    for (String s : numsList) {
                        View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                        ImageView img_nums = inflate.findViewById(R.id.img_nums);
                        img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + s + "z.png"));
                        setImgWidthHeight(img_nums);
                        currentSlots.get(blankIndex).addView(inflate);
                    }
                }
                break;
        }
    }


    /**
     * 点击填数字键
     */
    private void setNums(View view) {
        if (numsList.size() >= String.valueOf(value[currentItem]).length()) {
            return;
        }
        numsList.add(String.valueOf(view.getTag()));
        switch (item) {
            case 1:
                View inflate1 = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                ImageView img_nums = inflate1.findViewById(R.id.img_nums);
                img_nums.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + view.getTag() + "z.png"));
                setImgWidthHeight(img_nums);
                answer_da.addView(inflate1);
                break;
            case 2:
            case 3:
            case 4:
                int blankIndex = 0;
                for (int j = 0; j < arrayList.get(arrayList.size() - 1).length; j++) {
                    if (arrayList.get(arrayList.size() - 1)[j] == -1) {
                        blankIndex = j;
                    }
                }
                currentSlots.get(blankIndex).removeAllViews();
                for (int i = 0; i < numsList.size(); i++) {
                    View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                    ImageView img = inflate.findViewById(R.id.img_nums);
                    img.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + numsList.get(i) + "z.png"));
                    setImgWidthHeight(img);
                    currentSlots.get(blankIndex).addView(inflate);
                }
                break;
        }
    }

    /**
     * 结束答题
     */
    private void setCarryOut() {
        saveScore();
        mp_carry.start();
        if (mHandler != null) {
            // Removes the pending tick and any pending step to the next question, so the clock
            // stops and nothing moves on while the result panel is open.
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }
        // Tells finish to return a result.
        isData=true;
        carry_box.setVisibility(View.VISIBLE);
        carry_gg.setImageDrawable(getResources().getDrawable(R.drawable.carry_gg));
        // Spins carry_gg one full turn every 5 seconds, without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(carry_gg, "rotation", 0.0f, 359.0f);
        animator.setRepeatCount(ValueAnimator.INFINITE);//无限重复
        // Cancels the spin started by an earlier round when "again" ends another one.
        animator.setAutoCancel(true);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(5000);
        animator.start();
        carry_boxbg.setBackground(ImgHelper.getDrawbleFormBitmap(this,ImageFromAssets.getImageFromAssets(this, "carry_boxbgz.png")));


        // The lhImg frames are turned into new bitmaps for each round's panel and handed to
        // MyAnimationEx.
        lhList = new ArrayList<>();
        for (int i = 0; i < lhImg.length; i++) {
            lhList.add(ImgHelper.getBitmapFormDrawable(this, getResources().getDrawable(lhImg[i])));
        }
        MyAnimationEx myAnimationEx = new MyAnimationEx(lhList, carry_lh, 0);
        myAnimationEx.play(0, 300,0);



        // Range 10 with item 2 gives "10以内加法"; item 4 puts the number last, as in "相加等于10".
        if (item == 4) {
            carry_title.setText(carry_title_str[(item - 1)]+value[currentItem]);
        } else {
            carry_title.setText(value[currentItem]+carry_title_str[(item - 1)]);
        }
        carry_tvleft.setText("答对" + success_num + "题");
        // Time used: if the clock stopped with 23 seconds left, 37 is shown; a round ended by the
        // timer shows 60.
        carry_tvright.setText("用时" + (60 - time_right) + "秒");
        carry_again.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_againz.png"));
        carry_assess.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_assessz.png"));
        carry_share.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_sharez.png"));

        carry_rv.setLayoutManager(new LinearLayoutManager(this));
        // The header picture depends on the correct count: below 8, 8 to 11, or 12 and up.
        if (success_num < 8) {
            carry_top.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_top3z.png"));
        } else if (success_num < 12) {
            carry_top.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_top1z.png"));
        } else {
            carry_top.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "carry_top2z.png"));
        }
        // Each kind has its own adapter over the same record list; the arithmetic adapter also
        // receives item.
        switch (item) {
            case 1:
                CarryAdapter carryAdapter = new CarryAdapter();
                carry_rv.setAdapter(carryAdapter);
                AdapterUtil.notifyAdapter(carryAdapter,1,carryBeanList);
                break;
            case 2:
            case 3:
            case 4:
                CarryNumAdapter carryNumAdapter = new CarryNumAdapter(item);
                carry_rv.setAdapter(carryNumAdapter);
                AdapterUtil.notifyAdapter(carryNumAdapter,1,carryBeanList);
                break;
            case 5:
                CarrySymbolAdapter carrySymbolAdapter = new CarrySymbolAdapter();
                carry_rv.setAdapter(carrySymbolAdapter);
                AdapterUtil.notifyAdapter(carrySymbolAdapter,1,carryBeanList);
                break;
        }
    }

    /***
     * 保存数据和分数
     */
    private void saveScore() {
        SPUtils spUtils = SPUtils.getInstance();
        int now;
        switch (item){
            case 1:
                now =1;
                break;
            case 5:
                now =2;
                break;
            case 2:
                now =3;
                break;
            case 3:
                now =4;
                break;
            case 4:
                now =5;
                break;
            // An unknown item is saved under the counting slot.
            default:
                now=1;
                break;
        }
        now =currentItem*5+(now+1);
        // With 12 or more correct, the stored "homes" value is raised to now when it is not
        // already higher; this code never lowers it.
        if(success_num>=12){
            int homes = spUtils.getInt("homes");
            if(homes<=now){
                spUtils.put("homes",now);
            }
        }
        // Writes the correct count and the seconds used, as text, under id now - 1, matched on the
        // id condition.
        SqliteDemo sqliteDemo = new SqliteDemo();
        sqliteDemo.setId(now-1);
        sqliteDemo.setNum(success_num);
        sqliteDemo.setTiems(String.valueOf((60-time_right)));
        sqliteDemo.saveOrUpdate("id=?", String.valueOf(now-1));
    }


    /**
     * Cancels the pending tick and any delayed next-question steps, which would otherwise run
     * against the destroyed activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 设置返回数据
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("currentItem",currentItem);
        if(isData){
            setResult(200, intent);
        }
        super.finish();
    }




    /**
     * 手写答案
     */
    private void readHandwriting() {
        if(!isPainter||!okIsClick){return;}else{isPainter=false;}
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new engine for each call, limited to the ten digits and fed the painter's
                // bitmap.
                TessBaseAPI baseApi = new TessBaseAPI();
                baseApi.setDebug(true);
                baseApi.init(MyData.DATAPATH, "eng");
                baseApi.setVariable("tessedit_char_whitelist", "0123456789");
                baseApi.setVariable ("tessedit_char_blacklist", "!@#$%^&*()_+=-[]}{;:'\"\\|~`,./<>?");
                baseApi.setImage(mPainterView.creatBitmap());
                final String text = baseApi.getUTF8Text();
                // Views and answer state are only touched back on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPainter=true;
                        // Empty text means nothing was read; the drawing is cleared and input
                        // stays enabled.
                        if (!text.equals("")) {
                            // Input is locked here because okNums1 and okNums2 re-enable it only
                            // in their delayed step.
                            okIsClick=false;
                            String regEx = "\r|\n";
                            // Line breaks and spaces are stripped and each remaining character
                            // becomes one digit; unlike setNums, the number of digits is not
                            // capped by the range.
                            char[] chars = text.replaceAll(regEx, "").replace(" ", "").toCharArray();
                            numsList = new ArrayList<>();
                            for (char c : chars) {
                                numsList.add(String.valueOf(c));
                            }
                            mPainterView.clear();
                            switch (item) {
                                case 1:
                                    answer_da.removeAllViews();
                                    for (int i = 0; i < numsList.size(); i++) {
                                        View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                                        ImageView img = inflate.findViewById(R.id.img_nums);
                                        img.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + numsList.get(i) + "z.png"));
                                        setImgWidthHeight(img);
                                        answer_da.addView(inflate);
                                    }
                                    okNums1();
                                    break;
                                case 2:
                                case 3:
                                case 4:
                                    int blankIndex = 0;
                                    for (int j = 0; j < arrayList.get(arrayList.size() - 1).length; j++) {
                                        if (arrayList.get(arrayList.size() - 1)[j] == -1) {
                                            blankIndex = j;
                                        }
                                    }
                                    currentSlots.get(blankIndex).removeAllViews();
                                    for (int i = 0; i < numsList.size(); i++) {
                                        View inflate = View.inflate(AnswerActivity.this, R.layout.view_count_value, null);
                                        ImageView img = inflate.findViewById(R.id.img_nums);
                                        img.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this, "answer_" + numsList.get(i) + "z.png"));
                                        setImgWidthHeight(img);
                                        currentSlots.get(blankIndex).addView(img);
                                    }
                                    okNums2();
                                    break;
                            }
                        } else {
                            mPainterView.clear();
                        }
                    }
                });
                // The text was already copied into a final string, so the engine is released here
                // even if the UI-thread block has not run yet.
                baseApi.clear();
                baseApi.end();
            }
        }).start();
    }

    /**
     * Reports this screen's pause and resume to the MobclickAgent analytics session.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
