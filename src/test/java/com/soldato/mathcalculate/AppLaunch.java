package com.soldato.mathcalculate;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.soldato.mathcalculate.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app the way Android does, in Robolectric, and saves a picture of each screen it
 * reaches in target/screens. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunch {

    /**
     * Each screen is captured only after its Host.advance wait, so anything the activity schedules
     * on start has its chance to run before the picture is taken.
     */
    @Test
    public void launch() throws Exception {
        Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.advance(2000);
        Host.screenshot(main, "main");
        System.out.println("Saved target/screens/main.png");

        main.findViewById(R.id.right_btn).performClick();
        main.findViewById(R.id.main_ply).performClick();
        // Robolectric records a started intent rather than launching it, so HomeActivity is built
        // here from that same intent. This is null if neither click started an activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        Host.advance(1000);
        Host.screenshot(home, "home");
        System.out.println("Saved target/screens/home.png");
    }
}
