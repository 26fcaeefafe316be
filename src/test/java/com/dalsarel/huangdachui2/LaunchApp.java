/*
 * Captures the screen the app shows after its splash. The splash runs and its next activity is
 * built from the recorded intent. The looper then settles, and the decor view is drawn to a PNG.
 */
package com.dalsarel.huangdachui2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dalsarel.huangdachui2.activity.QiDongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Not a test: starts the app in its host (README). Robolectric launches the manifest's launcher activity against the
 * running server stand-in, lets the splash pass, and writes the screen then shown to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        Activity splash = Robolectric.buildActivity(QiDongActivity.class).setup().get();
        // Virtual time runs three seconds, so delayed posts within that span execute.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Reads the intent the splash started; Robolectric records it rather than launching
        // anything.
        Intent next = shadowOf(splash).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Activity shown = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        // Takes about one second of real time, idling between sleeps so that results posted from
        // other threads get run.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View screen = shown.getWindow().getDecorView();
        // Needs a laid-out decor view, since createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png: " + shown.getClass().getSimpleName());
    }
}
