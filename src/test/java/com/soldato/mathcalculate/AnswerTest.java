/*
 * Robolectric tests of the quiz screen driven through the QuizScreen, Host and HomeTest helpers.
 * They cover typed input, judging, the countdown, the result panel, saved scores and tab unlocking
 * on the home screen. QuizScreen.open takes an item and a second number that together pick the
 * round. Host.advance moves time forward, as the clock test confirms through SystemClock, and so
 * lets the pause after judging and the countdown run.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.soldato.mathcalculate.activity.HomeActivity;
import com.soldato.mathcalculate.bean.SqliteDemo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AnswerTest {

    @Before
    public void setUp() {
        Host.start();
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // Every test starts with "homes" at 1, set through the utility library's SPUtils, not the
        // app's tools.SPUtils.
        SPUtils.getInstance().put("homes", 1);
    }

    /**
     * Item 1 shows 1 to 10 pictures, five to a row, so the rows come to the count divided by 5 and
     * rounded up, e.g. 7 pictures give (7+4)/5 = 2 rows.
     */
    @Test
    public void countingShowsRowsOfFiveTypesDeletesAndJudges() {
        QuizScreen quiz = QuizScreen.open(1, 1);
        assertEquals(View.VISIBLE, quiz.view(R.id.topic_box2).getVisibility());
        int count = quiz.pictures();
        assertTrue(count >= 1 && count <= 10);
        android.view.ViewGroup rows = quiz.view(R.id.topic2_top);
        assertEquals((count + 4) / 5, rows.getChildCount());

        // OK with nothing typed changes the toast_tv text and stays on question 1.
        quiz.ok();
        assertEquals("请填写答案!!!", quiz.text(R.id.toast_tv));
        assertEquals("第 1 / 15 题", quiz.text(R.id.title_text));

        // Input stops at two digits: typing 3, 4 and 5 leaves "34", and each delete removes the
        // last digit.
        quiz.type(3);
        quiz.type(4);
        quiz.type(5);
        assertEquals("34", quiz.read(R.id.answer_da));
        quiz.view(R.id.delete).performClick();
        assertEquals("3", quiz.read(R.id.answer_da));
        quiz.view(R.id.delete).performClick();
        assertEquals("", quiz.read(R.id.answer_da));

        quiz.type(count);
        quiz.ok();
        assertTrue(quiz.shows(R.id.topic2_dc, "answer_truez.png"));
        // The next question appears only after the pause, with the toast_tv text, the input and
        // the mark reset.
        Host.advance(1000);
        assertEquals("第 2 / 15 题", quiz.text(R.id.title_text));
        assertEquals("数一数这是几?", quiz.text(R.id.toast_tv));
        assertEquals("", quiz.read(R.id.answer_da));
        assertNull(QuizScreen.picture(quiz.view(R.id.topic2_dc)));

        // One more than the picture count is always wrong.
        quiz.type(quiz.pictures() + 1);
        quiz.ok();
        assertTrue(quiz.shows(R.id.topic2_dc, "answer_falsez.png"));
    }

    /**
     * Item 3 shows the minus and equals images between three numbers; equation() returns them with
     * -1 at the blank.
     */
    @Test
    public void equationsShowTheBlankAndTakeTypedDigits() {
        QuizScreen quiz = QuizScreen.open(3, 2);
        assertEquals(View.VISIBLE, quiz.view(R.id.topic_box1).getVisibility());
        assertTrue(quiz.shows(R.id.current_2, "answer_lessz.png"));
        assertTrue(quiz.shows(R.id.current_4, "answer_withz.png"));
        int[] e = quiz.equation();
        // The blank index is 0 if the first number is -1, 1 if the second is, otherwise 2.
        int blank = e[0] == -1 ? 0 : e[1] == -1 ? 1 : 2;
        int[] rows = {R.id.current_1, R.id.current_3, R.id.current_5};
        assertTrue(quiz.read(R.id.current_f1).length() + quiz.read(R.id.current_f3).length()
                + quiz.read(R.id.current_f5).length() >= 3);

        int answer = quiz.solve(e);
        quiz.type(answer);
        assertEquals(String.valueOf(answer), quiz.read(rows[blank]));
        // Two deletes return the blank to "?" even for a two-digit answer such as 12.
        quiz.view(R.id.delete).performClick();
        quiz.view(R.id.delete).performClick();
        assertEquals("?", quiz.read(rows[blank]));
        quiz.type(answer);
        quiz.ok();
        assertTrue(quiz.shows(R.id.answer_dc, "answer_truez.png"));
        Host.advance(1000);
        assertEquals("第 2 / 15 题", quiz.text(R.id.title_text));
        // Moving on clears the mark.
        assertNull(QuizScreen.picture(quiz.view(R.id.answer_dc)));

        quiz.type(quiz.solve(quiz.equation()) + 1);
        quiz.ok();
        assertTrue(quiz.shows(R.id.answer_dc, "answer_falsez.png"));
    }

    /**
     * For each equation item, up to ten rounds of 15 questions run until every blank position has
     * come up: three positions for items 2 and 3, two for item 4, whose third number is always 10
     * and so never the blank.
     */
    @Test
    public void eachEquationItemJudgesEveryBlankPosition() {
        int[] items = {2, 3, 4};
        for (int item : items) {
            Set<Integer> blanks = new HashSet<>();
            for (int round = 0; round < 10 && blanks.size() < (item == 4 ? 2 : 3); round++) {
                QuizScreen quiz = QuizScreen.open(item, 1);
                for (int q = 0; q < 15; q++) {
                    int[] e = quiz.equation();
                    int blank = e[0] == -1 ? 0 : e[1] == -1 ? 1 : 2;
                    blanks.add(blank);
                    if (item == 4) {
                        assertEquals(10, e[2]);
                    }
                    // Alternates right and wrong answers, so both marks are checked at each
                    // position.
                    boolean right = q % 2 == 0;
                    quiz.type(quiz.solve(e) + (right ? 0 : 1));
                    quiz.ok();
                    assertTrue("item " + item + " blank " + blank,
                            quiz.shows(R.id.answer_dc, right ? "answer_truez.png" : "answer_falsez.png"));
                    Host.advance(1000);
                }
            }
            // Fails if a position never came up within those rounds.
            assertEquals(item == 4 ? 2 : 3, blanks.size());
        }
    }

    /**
     * An empty OK must leave the keypad usable: no mark, still question 1, and a right answer
     * typed afterwards is judged.
     */
    @Test
    public void emptyOkIsIgnoredAndKeepsTheKeypad() {
        QuizScreen quiz = QuizScreen.open(2, 0);
        quiz.ok();
        Host.advance(1000);
        assertNull(QuizScreen.picture(quiz.view(R.id.answer_dc)));
        assertEquals("第 1 / 15 题", quiz.text(R.id.title_text));
        quiz.type(quiz.solve(quiz.equation()));
        quiz.ok();
        assertTrue(quiz.shows(R.id.answer_dc, "answer_truez.png"));
    }

    /**
     * Item 5 hides the number pad and shows the symbol box; OK with no symbol chosen is ignored.
     */
    @Test
    public void comparisonShowsTheChosenSymbolAndJudgesIt() {
        QuizScreen quiz = QuizScreen.open(5, 1);
        assertEquals(View.GONE, quiz.view(R.id.grid_board).getVisibility());
        assertEquals(View.GONE, quiz.view(R.id.button_sel).getVisibility());
        assertEquals(View.VISIBLE, quiz.view(R.id.symbol_box).getVisibility());

        quiz.view(R.id.symbol_ok).performClick();
        Host.advance(1000);
        assertNull(QuizScreen.picture(quiz.view(R.id.symbol_dc)));
        assertEquals("第 1 / 15 题", quiz.text(R.id.title_text));

        // Each symbol button replaces the shown symbol, so only the last choice counts.
        quiz.view(R.id.symbol_big).performClick();
        assertTrue(quiz.shows(R.id.symbol_2, "answer_bigz.png"));
        quiz.view(R.id.symbol_small).performClick();
        assertTrue(quiz.shows(R.id.symbol_2, "answer_smallz.png"));
        quiz.view(R.id.symbol_qeual).performClick();
        assertTrue(quiz.shows(R.id.symbol_2, "answer_withz.png"));

        int a = Integer.parseInt(quiz.read(R.id.symbol_1));
        int b = Integer.parseInt(quiz.read(R.id.symbol_3));
        // Picks the symbol that holds for a and b, e.g. 3 and 7 give small.
        quiz.view(a > b ? R.id.symbol_big : a < b ? R.id.symbol_small : R.id.symbol_qeual).performClick();
        quiz.view(R.id.symbol_ok).performClick();
        assertTrue(quiz.shows(R.id.symbol_dc, "answer_truez.png"));
        Host.advance(1000);
        assertEquals("第 2 / 15 题", quiz.text(R.id.title_text));
        // answer(false) is expected to move on one question as well.
        quiz.answer(false);
        assertEquals("第 3 / 15 题", quiz.text(R.id.title_text));
    }

    /**
     * Cycles the picks big, small and equal over 15 questions and checks each mark against the
     * true relation.
     */
    @Test
    public void comparisonCodesMatchTheirSymbols() {
        QuizScreen quiz = QuizScreen.open(5, 2);
        for (int q = 0; q < 15; q++) {
            int a = Integer.parseInt(quiz.read(R.id.symbol_1));
            int b = Integer.parseInt(quiz.read(R.id.symbol_3));
            int[] symbols = {R.id.symbol_big, R.id.symbol_small, R.id.symbol_qeual};
            boolean[] truths = {a > b, a < b, a == b};
            int pick = q % 3;
            quiz.view(symbols[pick]).performClick();
            quiz.view(R.id.symbol_ok).performClick();
            assertTrue(a + " " + pick + " " + b, quiz.shows(R.id.symbol_dc, truths[pick] ? "answer_truez.png" : "answer_falsez.png"));
            Host.advance(1000);
        }
    }

    /**
     * A double tap on skip judges only once: one wrong mark and one step forward.
     */
    @Test
    public void skipCountsWrongAndMovesOnOnce() {
        QuizScreen quiz = QuizScreen.open(2, 1);
        quiz.view(R.id.answer_next).performClick();
        quiz.view(R.id.answer_next).performClick();
        assertTrue(quiz.shows(R.id.answer_dc, "answer_falsez.png"));
        Host.advance(1000);
        assertEquals("第 2 / 15 题", quiz.text(R.id.title_text));
        // The result then reports 14 right, and the skipped question is not among them.
        quiz.play(14);
        assertEquals("答对14题", quiz.text(R.id.carry_tvleft));
    }

    /**
     * Item 1 with 0 starts at one minute; polling every 100 ms records each change of the clock
     * text.
     */
    @Test
    public void clockCountsDownEachSecondAndEndsTheRound() {
        QuizScreen quiz = QuizScreen.open(1, 0);
        assertEquals("01:00", quiz.text(R.id.title_time));
        List<String> shown = new ArrayList<>();
        long start = SystemClock.uptimeMillis();
        // The cap of 70 readings ends the loop if the result panel never appears.
        while (quiz.view(R.id.carry_box).getVisibility() != View.VISIBLE && shown.size() < 70) {
            Host.advance(100);
            String time = quiz.text(R.id.title_time);
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(time)) {
                shown.add(time);
            }
        }
        assertTrue(SystemClock.uptimeMillis() - start >= 60_000);
        // 61 readings: 01:00, then one per second from 00:59 down to 00:00; i = 1 gives 00:59 and
        // i = 60 gives 00:00.
        assertEquals(61, shown.size());
        for (int i = 1; i <= 60; i++) {
            assertEquals(String.format("00:%02d", 60 - i), shown.get(i));
        }
        assertEquals("用时60秒", quiz.text(R.id.carry_tvright));
        // Five more seconds leave it at 00:00, so the clock stops at zero.
        Host.advance(5000);
        assertEquals("00:00", quiz.text(R.id.title_time));
    }

    @Test
    public void resultPanelListsTheRoundAndOffersAgainShareAndRate() {
        QuizScreen quiz = QuizScreen.open(2, 1);
        quiz.play(13);
        assertEquals(View.VISIBLE, quiz.view(R.id.carry_box).getVisibility());
        assertEquals("10以内加法", quiz.text(R.id.carry_title));
        assertEquals("答对13题", quiz.text(R.id.carry_tvleft));
        // Seconds used are 60 minus the seconds left, e.g. "00:47".substring(3) is 47, which gives
        // 13.
        int left = Integer.parseInt(quiz.text(R.id.title_time).substring(3));
        assertEquals("用时" + (60 - left) + "秒", quiz.text(R.id.carry_tvright));
        // A score of 13 gets the carry_top2z banner.
        assertTrue(quiz.shows(R.id.carry_top, "carry_top2z.png"));

        // One record per question, 15 in all, and the first one is marked right.
        RecyclerView records = quiz.view(R.id.carry_rv);
        assertEquals(15, records.getAdapter().getItemCount());
        ImageView firstMark = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_dc);
        assertTrue(HomeTest.shows(firstMark, "answer_truez.png"));

        // A rotation above zero and a changed frame after 300 ms show that the panel's animations
        // are running.
        assertTrue(quiz.view(R.id.carry_gg).getRotation() > 0);
        Bitmap frame = QuizScreen.picture(quiz.view(R.id.carry_lh));
        Host.advance(300);
        assertTrue(!QuizScreen.picture(quiz.view(R.id.carry_lh)).sameAs(frame));

        // Share opens a chooser that wraps an ACTION_SEND intent.
        quiz.view(R.id.carry_share).performClick();
        Intent chooser = shadowOf(quiz.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        quiz.view(R.id.carry_assess).performClick();
        assertEquals("market://details?id=com.soldato.mathcalculate", shadowOf(quiz.activity).getNextStartedActivity().getDataString());
        // With checkActivities on, the market intent has no matching activity, so the second tap
        // shows the toast checked below instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        quiz.view(R.id.carry_assess).performClick();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());

        // Again hides the panel and restarts at question 1 with a full minute on the clock.
        quiz.view(R.id.carry_again).performClick();
        assertEquals(View.GONE, quiz.view(R.id.carry_box).getVisibility());
        assertEquals("第 1 / 15 题", quiz.text(R.id.title_text));
        assertEquals("01:00", quiz.text(R.id.title_time));
        quiz.answer(true);
        assertEquals("第 2 / 15 题", quiz.text(R.id.title_text));
    }

    /**
     * Each round is an item, a second number and a score; the banners seen are top3z for 7, top1z
     * for 8 and 11, and top2z for 12.
     */
    @Test
    public void titlesAndBannersFollowItemAndScore() {
        String[] titles = {"5以内认数字", "20以内减法", "相加等于10", "10以内比大小"};
        int[][] rounds = {{1, 0, 7}, {3, 2, 8}, {4, 1, 11}, {5, 1, 12}};
        String[] banners = {"carry_top3z.png", "carry_top1z.png", "carry_top1z.png", "carry_top2z.png"};
        for (int i = 0; i < rounds.length; i++) {
            QuizScreen quiz = QuizScreen.open(rounds[i][0], rounds[i][1]);
            quiz.play(rounds[i][2]);
            assertEquals(titles[i], quiz.text(R.id.carry_title));
            assertTrue(banners[i], quiz.shows(R.id.carry_top, banners[i]));
        }
    }

    /**
     * Starting from "homes" 8, tab 3 of home page 1 saves to slot 8, and a full score raises
     * "homes" to 9.
     */
    @Test
    public void roundsSaveTheirSlotAndUnlockTheNextTab() throws Exception {
        SPUtils.getInstance().put("homes", 8);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Host.advance(100);
        home.findViewById(R.id.home_right).performClick();
        Intent request = HomeTest.openTab(home, HomeTest.tab(home, 1, 3));
        QuizScreen quiz = QuizScreen.open(request);
        quiz.play(15);
        assertEquals(9, SPUtils.getInstance().getInt("homes"));
        // A replay does not raise "homes" again, and the single row for slot 8 keeps the latest
        // score, 11, not the best, 15.
        quiz.view(R.id.carry_again).performClick();
        quiz.play(11);
        assertEquals(9, SPUtils.getInstance().getInt("homes"));
        List<SqliteDemo> rows = LitePal.findAll(SqliteDemo.class);
        assertEquals(1, rows.size());
        assertEquals(8, rows.get(0).getId());
        assertEquals(11, rows.get(0).getNum());

        quiz.view(R.id.answer_back).performClick();
        // Back after a finished round returns 200 with currentItem, and the home screen returns to
        // page 1 when it receives it.
        assertEquals(200, shadowOf(quiz.activity).getResultCode());
        Intent back = shadowOf(quiz.activity).getResultIntent();
        assertEquals(1, back.getIntExtra("currentItem", -1));

        shadowOf(home).receiveResult(request, 200, back);
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.home_vp)).getCurrentItem());
        // Slot 9 (tab 4) is now open and slot 10 (tab 5) still locked; tab 3 shows the saved
        // score.
        assertTrue(!HomeTest.locked(HomeTest.tab(home, 1, 4)));
        assertTrue(HomeTest.locked(HomeTest.tab(home, 1, 5)));
        assertTrue(HomeTest.text(home, 1, 3).getText().toString().startsWith("答对11题"));
    }

    /**
     * With 2 as the second number, items 1, 5, 2, 3 and 4 save to slots 11 to 15 in that order,
     * and "homes" becomes the slot plus one, e.g. item 1 gives slot 11 and "homes" 12.
     */
    @Test
    public void eachItemSavesToItsTabsSlotAndProgressNeverDrops() {
        int[] items = {1, 5, 2, 3, 4};
        for (int slot = 1; slot <= 5; slot++) {
            QuizScreen.open(items[slot - 1], 2).play(12);
            assertEquals(10 + slot + 1, SPUtils.getInstance().getInt("homes"));
            List<SqliteDemo> rows = LitePal.findAll(SqliteDemo.class);
            assertEquals(10 + slot, rows.get(rows.size() - 1).getId());
        }
        // A later full score in a lower slot leaves "homes" at 16.
        QuizScreen.open(1, 0).play(15);
        assertEquals(16, SPUtils.getInstance().getInt("homes"));
    }

    /**
     * Leaving before the round ends sets no result, so the code stays 0.
     */
    @Test
    public void backBeforeTheEndReturnsNoResult() {
        QuizScreen quiz = QuizScreen.open(1, 1);
        quiz.view(R.id.answer_back).performClick();
        assertTrue(quiz.activity.isFinishing());
        assertEquals(0, shadowOf(quiz.activity).getResultCode());
    }
}
