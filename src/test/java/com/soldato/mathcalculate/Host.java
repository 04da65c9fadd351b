package com.soldato.mathcalculate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The host's part of Android that Robolectric leaves out: media info for MediaPlayer and the
 * real MyService behind bindService.
 */
public final class Host {
    /** The music service's binder, as the screens get it. */
    public static MyService.MusicBinder music;

    /**
     * Not meant to be built; everything here is static.
     */
    private Host() {
    }

    /**
     * Call before any screen is built: the media info and the bound service set up here serve the
     * whole test. Robolectric gives each test a new application, so each test calls this again.
     */
    public static Application start() {
        Application app = RuntimeEnvironment.getApplication();
        // Sounds last a second; the looping music an hour, as Robolectric's player spins when a
        // looping track ends inside a long clock advance.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keyed by the same android.resource URI the player is given. A different key falls back
        // to the one-second default above.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.boxbg),
                new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        Intent intent = new Intent(app, MyService.class);
        // Only one service is created per start, so every bindService in the test gets this same
        // binder.
        MyService service = Robolectric.buildService(MyService.class, intent).create().get();
        music = (MyService.MusicBinder) service.onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MyService.class), music);
        return app;
    }

    /** Lets the main thread's clock run on by the given time. */
    public static void advance(long millis) {
        // Runs every main-thread task that falls due within the given time, in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Writes the window to target/screens/<name>.png. The window must already be laid out, since a
     * zero width or height makes createBitmap throw.
     */
    public static void screenshot(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result is ignored: a folder that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
