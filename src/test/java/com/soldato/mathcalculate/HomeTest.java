/*
 * Drives HomeActivity and SettingActivity under Robolectric, with LitePal set up so saved score
 * rows can be read. The "homes" preference is stored before each launch and sets how many level
 * tabs open. With 7, the tests expect page 0 fully open and the first two tabs of page 1 open. The
 * static helpers find per-tab views by reading HomeVpAdapter's private views list through
 * reflection, then resolving ids by name plus slot. The tests cover music across Settings round
 * trips, paging arrows and indicator images, and hints on locked tabs. They also cover seals for
 * saved scores, the exit panel, market links, the reward-video gate, and the Settings text pages.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.soldato.mathcalculate.activity.AnswerActivity;
import com.soldato.mathcalculate.activity.CentextActivity;
import com.soldato.mathcalculate.activity.HomeActivity;
import com.soldato.mathcalculate.activity.SettingActivity;
import com.soldato.mathcalculate.adapter.HomeVpAdapter;
import com.soldato.mathcalculate.bean.SqliteDemo;
import com.soldato.mathcalculate.tools.ImageFromAssets;
import com.soldato.mathcalculate.view.WrapContentHeightViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Text a locked tab shows under itself when tapped; compared verbatim.
     */
    private static final String HINT = "上一关卡需要达到优秀才能解锁此关卡哦!";

    @Before
    public void setUp() {
        Host.start();
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    private ActivityController<HomeActivity> start(int homes) {
        // The preference is written before setup so HomeActivity already sees it while being
        // created.
        SPUtils.getInstance().put("homes", homes);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        Host.advance(100);
        return controller;
    }

    /** The view of a home page, as HomeActivity built it. */
    @SuppressWarnings("unchecked")
    static View page(HomeActivity home, int position) throws ReflectiveOperationException {
        WrapContentHeightViewPager pager = home.findViewById(R.id.home_vp);
        // Reads the private "views" field of HomeVpAdapter, so renaming that field breaks every
        // helper built on page.
        Field views = HomeVpAdapter.class.getDeclaredField("views");
        views.setAccessible(true);
        return ((List<View>) views.get(pager.getAdapter())).get(position);
    }

    /** The view named name + slot on a home page, e.g. home_text3. */
    static <T extends View> T slot(HomeActivity home, int position, String name, int slot) throws ReflectiveOperationException {
        // Resolves the id by its resource name: for example, "home_seal" with slot 2 finds
        // R.id.home_seal2, looked up only inside the given page.
        return page(home, position).findViewById(home.getResources().getIdentifier(name + slot, "id", home.getPackageName()));
    }

    static View tab(HomeActivity home, int position, int slot) throws ReflectiveOperationException {
        // "homt_tab" is the name the id resource carries, spelled as shown.
        return slot(home, position, "homt_tab", slot);
    }

    static TextView text(HomeActivity home, int position, int slot) throws ReflectiveOperationException {
        return slot(home, position, "home_text", slot);
    }

    static ImageView seal(HomeActivity home, int position, int slot) throws ReflectiveOperationException {
        return slot(home, position, "home_seal", slot);
    }

    /** A locked tab carries the lock image beside its seal and text. */
    static boolean locked(View tab) {
        return ((ViewGroup) tab).getChildCount() == 3;
    }

    /** The picture an ImageView shows, null for none. */
    static Bitmap picture(ImageView view) {
        // The cast assumes any drawable set on these views is a BitmapDrawable.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    static boolean shows(ImageView view, String asset) {
        Bitmap shown = picture(view);
        // sameAs compares pixels against the asset loaded afresh, so a matching picture counts
        // even if it is a different Bitmap object.
        return shown != null && shown.sameAs(ImageFromAssets.getImageFromAssets(view.getContext(), asset));
    }

    /** Taps an open tab, watching the reward video first when the gate asks for it. */
    static Intent openTab(HomeActivity home, View tab) {
        // If the first tap raises the gate dialog, confirming it and tapping again gets through.
        // The result is null when nothing started.
        tab.performClick();
        if (home.findViewById(R.id.dialog).getVisibility() == View.VISIBLE) {
            home.findViewById(R.id.bt_confirm).performClick();
            tab.performClick();
        }
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void musicPlaysPausesResumesAndFollowsSettings() {
        ActivityController<HomeActivity> controller = start(1);
        HomeActivity home = controller.get();
        assertTrue(Host.music.isPlaying());
        controller.pause();
        assertFalse(Host.music.isPlaying());
        controller.resume();
        assertTrue(Host.music.isPlaying());

        // In both directions "0" means music on and "1" means off: the request carries the current
        // state, and the result carries the new one.
        Intent result = changeMusic(controller, false);
        assertEquals("1", result.getStringExtra("data"));
        assertFalse(Host.music.isPlaying());
        // Once music is switched off, a pause and resume must not restart it.
        controller.pause().resume();
        assertFalse(Host.music.isPlaying());

        result = changeMusic(controller, true);
        assertEquals("0", result.getStringExtra("data"));
        assertTrue(Host.music.isPlaying());
    }

    /** Opens Settings from Home, sets the switch, closes it and hands its result back to Home. */
    private static Intent changeMusic(ActivityController<HomeActivity> controller, boolean on) {
        HomeActivity home = controller.get();
        home.findViewById(R.id.setting).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(on ? "1" : "0", request.getStringExtra("id"));
        // Home is paused before Settings is built, the order Android uses when one activity covers
        // another.
        controller.pause();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        Switch music = settings.findViewById(R.id.setting_music);
        assertEquals(!on, music.isChecked());
        music.setChecked(on);
        settings.finish();
        // Finishing Settings sets result code 2, which Home receives through receiveResult before
        // it resumes.
        assertEquals(2, shadowOf(settings).getResultCode());
        Intent data = shadowOf(settings).getResultIntent();
        shadowOf(home).receiveResult(request, 2, data);
        controller.resume();
        return data;
    }

    @Test
    public void pagesArrowsUnlocksHintsAndOpenTabs() throws Exception {
        HomeActivity home = start(7).get();
        WrapContentHeightViewPager pager = home.findViewById(R.id.home_vp);
        ImageView left = home.findViewById(R.id.home_left);
        ImageView right = home.findViewById(R.id.home_right);
        ImageView indicator = home.findViewById(R.id.home_sel);
        // With homes at 7 there are three pages. On the first, the left arrow shows no picture,
        // while the right arrow and indicator show the page-1 images.
        assertEquals(3, pager.getAdapter().getCount());
        assertNull(picture(left));
        assertTrue(shows(right, "right_10z.png"));
        assertTrue(shows(indicator, "home_sel1z.png"));

        // Page 0 has all five tabs open, page 1 only slots 1 and 2, and page 2 none: 5 + 2 = 7
        // open tabs.
        for (int slot = 1; slot <= 5; slot++) {
            assertFalse(locked(tab(home, 0, slot)));
            assertEquals(slot > 2, locked(tab(home, 1, slot)));
            assertTrue(locked(tab(home, 2, slot)));
        }

        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(shows(left, "left_5z.png"));
        assertTrue(shows(right, "right_20z.png"));
        assertTrue(shows(indicator, "home_sel2z.png"));

        TextView hint = text(home, 1, 4);
        // Tapping locked tab 4 on page 1 puts the hint under it; after Host.advance(3500) the text
        // is empty again.
        tab(home, 1, 4).performClick();
        assertEquals(HINT, hint.getText().toString());
        Host.advance(3500);
        assertEquals("", hint.getText().toString());

        // Open tab 2 on page 1 starts AnswerActivity with item 5 and currentItem 1.
        Intent quiz = openTab(home, tab(home, 1, 2));
        assertEquals(AnswerActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(5, quiz.getIntExtra("item", 0));
        assertEquals(1, quiz.getIntExtra("currentItem", -1));

        // On the last page the right arrow is blank; two taps on the left arrow return to page 0,
        // whose left arrow is blank too.
        right.performClick();
        assertTrue(shows(left, "left_10z.png"));
        assertNull(picture(right));
        assertTrue(shows(indicator, "home_sel3z.png"));
        left.performClick();
        left.performClick();
        assertEquals(0, pager.getCurrentItem());
        assertNull(picture(left));
    }

    @Test
    public void eachLockedTabHintsUnderItself() throws Exception {
        // With homes at 10, page 2 is fully locked. Each tap must show the hint only under the
        // tapped slot, and Host.advance(3500) before the next tap lets the previous hint clear.
        HomeActivity home = start(10).get();
        home.findViewById(R.id.home_right).performClick();
        home.findViewById(R.id.home_right).performClick();
        for (int slot = 1; slot <= 5; slot++) {
            tab(home, 2, slot).performClick();
            for (int other = 1; other <= 5; other++) {
                assertEquals(other == slot ? HINT : "", text(home, 2, other).getText().toString());
            }
            Host.advance(3500);
        }
    }

    @Test
    public void savedScoresShowUnderTheirTabs() throws Exception {
        // Row id n belongs to tab n: page (n - 1) / 5, slot (n - 1) % 5 + 1. So id 7 lands on page
        // 1, slot 2, and a tab without a row keeps empty text and no seal.
        save(1, 15, "40");
        save(7, 9, "60");
        HomeActivity home = start(7).get();
        assertEquals("答对15题 用时40秒", text(home, 0, 1).getText().toString());
        assertTrue(shows(seal(home, 0, 1), "home_seal4z.png"));
        assertEquals("答对9题 用时60秒", text(home, 1, 2).getText().toString());
        assertTrue(shows(seal(home, 1, 2), "home_seal2z.png"));
        assertEquals("", text(home, 0, 2).getText().toString());
        assertNull(picture(seal(home, 0, 2)));
    }

    @Test
    public void sealsFollowTheScoreThresholds() throws Exception {
        // Scores up to the tested edges: 7 gives seal 1, 8 and 11 give seal 2, 12 and 14 give seal
        // 3, and 15 gives seal 4. Row i + 1 sits on page i / 5, so the sixth row is on page 1,
        // slot 1.
        int[] nums = {7, 8, 11, 12, 14, 15};
        String[] seals = {"home_seal1z.png", "home_seal2z.png", "home_seal2z.png", "home_seal3z.png", "home_seal3z.png", "home_seal4z.png"};
        for (int i = 0; i < nums.length; i++) {
            save(i + 1, nums[i], "30");
        }
        HomeActivity home = start(7).get();
        for (int i = 0; i < nums.length; i++) {
            assertTrue(seals[i], shows(seal(home, i / 5, i % 5 + 1), seals[i]));
        }
    }

    private static void save(int id, int num, String time) {
        SqliteDemo row = new SqliteDemo();
        row.setId(id);
        row.setNum(num);
        row.setTiems(time);
        // LitePal's saveOrUpdate updates the row matching id=? if one exists and inserts it
        // otherwise, so repeated saves of one id do not duplicate it.
        row.saveOrUpdate("id=?", String.valueOf(id));
    }

    @Test
    public void exitPanelTogglesGoesOnAndQuits() {
        HomeActivity home = start(1).get();
        View panel = home.findViewById(R.id.home_out);
        // The out button toggles the panel. Goon hides it and leaves Home running, while release
        // finishes Home.
        home.findViewById(R.id.out).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        home.findViewById(R.id.out).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        home.findViewById(R.id.out).performClick();
        home.findViewById(R.id.goon).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(home.isFinishing());
        home.findViewById(R.id.release).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void promoIconsOpenTheirMarketPagesOrToast() {
        HomeActivity home = start(1).get();
        int[] icons = {R.id.vip, R.id.vip2, R.id.vip3};
        String[] apps = {"com.example.appone", "com.example.apptwo", "com.example.appthree"};
        for (int i = 0; i < icons.length; i++) {
            // Each promo icon starts an ACTION_VIEW intent on the market details link of its own
            // package.
            assertEquals(View.VISIBLE, home.findViewById(icons[i]).getVisibility());
            home.findViewById(icons[i]).performClick();
            Intent market = shadowOf(home).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market://details?id=" + apps[i], market.getDataString());
        }
        // With checkActivities(true), Robolectric refuses to start intents that no activity
        // resolves, so the market link fails and the toast asserted next shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.vip2).performClick();
        assertEquals("您的手机没有安装Android应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardVideoGatesOpenTabsUntilWatched() throws Exception {
        ActivityController<HomeActivity> controller = start(1);
        HomeActivity home = controller.get();
        View tab = tab(home, 0, 1);
        View dialog = home.findViewById(R.id.dialog);

        // The first tap on an open tab raises the gate and starts nothing. Cancel hides it, and so
        // does tapping the dialog itself.
        tab.performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.bt_cancel).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        tab.performClick();
        dialog.performClick();
        assertEquals(View.GONE, dialog.getVisibility());

        // Confirming hides the dialog and lets the next tap start AnswerActivity.
        tab.performClick();
        home.findViewById(R.id.bt_confirm).performClick();
        assertEquals(View.GONE, dialog.getVisibility());
        tab.performClick();
        assertEquals(AnswerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // After Host.advance of 210 000 ms the gate asks again.
        Host.advance(210_000);
        tab.performClick();
        assertEquals(View.VISIBLE, dialog.getVisibility());

        // closing Home drops the pending reload
        controller.pause().stop().destroy();
        // Reads the private handler and taskRunnable fields to check that destroying Home leaves
        // no reload posted.
        Field handler = HomeActivity.class.getDeclaredField("handler");
        Field reload = HomeActivity.class.getDeclaredField("taskRunnable");
        handler.setAccessible(true);
        reload.setAccessible(true);
        assertFalse(((Handler) handler.get(home)).hasCallbacks((Runnable) reload.get(home)));
    }

    @Test
    public void settingsShowMusicStateAndOpenTextPages() {
        HomeActivity home = start(1).get();
        home.findViewById(R.id.setting).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), request.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, request).setup().get();
        // Music starts on, so the switch opens checked.
        assertTrue(((Switch) settings.findViewById(R.id.setting_music)).isChecked());

        int[] rows = {R.id.setting_xy, R.id.setting_ys, R.id.setting_yj, R.id.setting_gy};
        // The four rows open CentextActivity with page ids 1, 2, 4 and 5 in that order.
        String[] pages = {"1", "2", "4", "5"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent page = shadowOf(settings).getNextStartedActivity();
            assertEquals(CentextActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("id"));
        }
        // Back finishes Settings with result code 2 and data "0", since music was left on.
        settings.findViewById(R.id.setting_back).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(2, shadowOf(settings).getResultCode());
        assertEquals("0", shadowOf(settings).getResultIntent().getStringExtra("data"));
    }
}
