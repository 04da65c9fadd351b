/*
 * Checks MainActivity's start-up under Robolectric: the first-launch progress counter and data
 * copy, the music, the play button's single hand-off to Home, and the agreement box that gates the
 * storage request and the copy. setUp runs Host.start before each test, and launch moves the main
 * clock on after building the screen, so posted work has run before any assertion.
 */
package com.soldato.mathcalculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.soldato.mathcalculate.activity.HomeActivity;
import com.soldato.mathcalculate.tools.MyData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        // Must come before any activity is built, since it registers the real MyService binder for
        // bindService and sets the MediaPlayer track lengths; it also fills Host.music, which the
        // first test reads.
        Host.start();
    }

    private MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first test expects the play button's picture and animation to exist only after these
        // two seconds of clock.
        Host.advance(2000);
        return main;
    }

    @Test
    public void launchSetsProgressCopiesDataPlaysMusicAndOpensHomeOnce() {
        // With the file deleted first, the isFile check below proves that this launch wrote it.
        new File(MyData.LANGUAGE_PATH).delete();
        MainActivity main = launch();

        assertEquals(1, SPUtils.getInstance().getInt("homes"));
        File data = new File(MyData.LANGUAGE_PATH);
        assertTrue(data.isFile());
        // More than a million bytes rules out an empty or cut-short copy.
        assertTrue(data.length() > 1_000_000);
        assertTrue(SPUtils.getInstance().getBoolean("mks"));

        // the title's first animation has ended: the play button shows and pulses
        ImageView play = main.findViewById(R.id.main_ply);
        assertNotNull(play.getDrawable());
        assertNotNull(play.getAnimation());
        assertNotNull(main.findViewById(R.id.main_yun1).getAnimation());

        assertTrue(Host.music.isPlaying());

        // The clock does not advance between the two taps, yet only one HomeActivity start may be
        // recorded; the null check confirms there is no second one.
        play.performClick();
        play.performClick();
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void laterStartsKeepProgress() {
        launch();
        // A later launch finds the counter at 7 and must not put it back to 1.
        SPUtils.getInstance().put("homes", 7);
        launch();
        assertEquals(7, SPUtils.getInstance().getInt("homes"));
    }

    @Test
    public void agreementBoxShowsOnFirstStartsUntilAgreed() {
        MainActivity main = launch();
        View box = main.findViewById(R.id.zc_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        // A tap on the box hides it. The left button then closes the screen without agreeing, so
        // the next launch shows the box again.
        click(main, R.id.zc_box);
        assertEquals(View.GONE, box.getVisibility());
        click(main, R.id.left_btn);
        assertTrue(main.isFinishing());

        main = launch();
        box = main.findViewById(R.id.zc_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        TextView title = main.findViewById(R.id.title);
        TextView content = main.findViewById(R.id.content_text);
        // The two links switch the box's title and body between the agreement text and the privacy
        // text from string resources.
        click(main, R.id.left_text);
        assertEquals("用户协议", title.getText().toString());
        assertEquals(main.getString(R.string.app_xy), content.getText().toString());
        click(main, R.id.right_text);
        assertEquals("隐私政策", title.getText().toString());
        assertEquals(main.getString(R.string.app_ys), content.getText().toString());

        click(main, R.id.right_btn);
        assertEquals(View.GONE, box.getVisibility());
        // This flag is kept by the app's own SPUtils, not by the utilcode SPUtils that holds the
        // counter.
        assertEquals(true, com.soldato.mathcalculate.tools.SPUtils.get(main, "is_zc", false));
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[1]);

        File data = new File(MyData.LANGUAGE_PATH);
        data.delete();
        // The result is delivered by hand. A denial must leave the file missing and a grant must
        // copy it, so the copy waits on the grant.
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(data.exists());
        main.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(data.isFile());

        assertEquals(View.GONE, launch().findViewById(R.id.zc_box).getVisibility());
    }

    /** A tap; the clock then moves on so that the debounced views take the next one. */
    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
        Host.advance(10);
    }
}
