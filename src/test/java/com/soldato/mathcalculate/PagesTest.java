/*
 * Checks the secondary screens. Settings rows open CentextActivity in four sections, the feedback
 * form checks its fields, Home's game menu opens six web games, and Home scales density to its
 * design width. Robolectric only records a started activity, so each test takes the recorded
 * intent from shadowOf(...).getNextStartedActivity() and builds the next screen from it by hand,
 * extras included.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.soldato.mathcalculate.activity.CentextActivity;
import com.soldato.mathcalculate.activity.GameActivity;
import com.soldato.mathcalculate.activity.HomeActivity;
import com.soldato.mathcalculate.activity.SettingActivity;
import com.soldato.mathcalculate.activity.WebGameActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void setUp() {
        Host.start();
        // LitePal is initialised with the same application that Host.start prepared, before any
        // activity is built.
        LitePal.initialize(RuntimeEnvironment.getApplication());
    }

    /** Opens a text page from its row in Settings. */
    private static CentextActivity page(int row) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row's click only records an intent. Its extras pick which section the
        // CentextActivity built below will show.
        settings.findViewById(row).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        return Robolectric.buildActivity(CentextActivity.class, intent).setup().get();
    }

    private static String title(CentextActivity page) {
        // The title is read from the title bar's centre text view, not from the activity's own
        // title.
        return ((CommonTitleBar) page.findViewById(R.id.titleBar)).getCenterTextView().getText().toString();
    }

    @Test
    public void textPagesShowTheirSectionVersionAndGoBack() {
        CentextActivity agreement = page(R.id.setting_xy);
        assertEquals("用户协议", title(agreement));
        assertEquals(agreement.getString(R.string.app_xy), ((TextView) agreement.findViewById(R.id.text)).getText().toString());
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.text).getVisibility());
        // This is an exact match, so the two spaces before the version are part of what is
        // expected.
        assertEquals("当前版本  1.0", ((TextView) agreement.findViewById(R.id.centext_tv)).getText().toString());

        CentextActivity privacy = page(R.id.setting_ys);
        assertEquals("隐私政策", title(privacy));
        assertEquals(privacy.getString(R.string.app_ys), ((TextView) privacy.findViewById(R.id.text)).getText().toString());

        CentextActivity about = page(R.id.setting_gy);
        assertEquals("关于我们", title(about));
        assertEquals(View.VISIBLE, about.findViewById(R.id.guanyu).getVisibility());
        // One CentextActivity serves every section by switching child views: the about page shows
        // its own layout and hides the plain text view.
        assertEquals(View.GONE, about.findViewById(R.id.text).getVisibility());

        ((ViewGroup) about.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackFormNeedsOpinionAndContact() {
        CentextActivity feedback = page(R.id.setting_yj);
        assertEquals("意见反馈", title(feedback));
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.yijian).getVisibility());
        View submit = feedback.findViewById(R.id.from);
        submit.performClick();
        // The checks run in a fixed order: the opinion first, then the contact, then success. Each
        // step fills one more field and reads the latest toast.
        assertEquals("意见内容不能为空。。。", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_yj)).setText("题目再多一些");
        submit.performClick();
        assertEquals("联系方式不能为空。。。", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.edit_sj)).setText("13800000000");
        submit.performClick();
        assertEquals("您的宝贵意见提交成功,我们已经接收到!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gameMenuOpensEachGameAndCloses() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.mi_game).performClick();
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), menu.getComponent().getClassName());
        GameActivity games = Robolectric.buildActivity(GameActivity.class, menu).setup().get();
        // The clock moves 100 ms so that work the menu posts has run before the tabs are tapped.
        Host.advance(100);

        int[] tabs = {R.id.game_tab1, R.id.game_tab2, R.id.game_tab3, R.id.game_tab4, R.id.game_tab5, R.id.game_tab6};
        // This array and tabs are parallel, so tab i opens folder names[i], and adding a game
        // needs an entry in both.
        String[] names = {"2048", "baozi", "bdsjm", "duimutou", "xiaoniaofeifei", "zhaonimei"};
        for (int i = 0; i < tabs.length; i++) {
            games.findViewById(tabs[i]).performClick();
            Intent game = shadowOf(games).getNextStartedActivity();
            assertEquals(WebGameActivity.class.getName(), game.getComponent().getClassName());
            WebGameActivity web = Robolectric.buildActivity(WebGameActivity.class, game).setup().get();
            // The WebView is expected as the first child of the content frame.
            WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
            String url = shadowOf(view).getLastLoadedUrl();
            assertEquals("file:///android_asset/" + names[i] + "/index.html", url);
            try (InputStream page = web.getAssets().open(names[i] + "/index.html")) {
                // The asset is opened to prove the page ships with the app. read() gives -1 for an
                // empty file, so the check also requires a non-zero first byte.
                assertTrue(page.read() > 0);
            }
        }
        games.findViewById(R.id.back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    @Config(qualifiers = "w800dp-h450dp-land")
    public void homeAdaptsTheDensityToTheDesignWidth() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The qualifiers give an 800 dp wide screen, and with a 640 design width density must
        // become 800 / 640 = 1.25, within 0.001.
        assertEquals(800 / 640f, home.getResources().getDisplayMetrics().density, 0.001f);
    }
}
