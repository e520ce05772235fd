/*
 * Starts the app at SplashActivity against a backend loaded from a data file, and walks up to five
 * screen changes by building each started activity from its intent, waiting up to eight seconds of
 * wall time for each. The last screen reached is drawn into a bitmap and written as a PNG, and the
 * test passes if that file is non-empty.
 */
package com.victor.victorparents;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrelor.module.network.Net;
import com.renrelor.module.utils.Settings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.Backend;

/**
 * The README's start: the app from SplashActivity against the backend stand-in fed with
 * -Dapp.data (default stubs/backend/example.json), signed in when -Dapp.token is given; it follows
 * the screens the app opens and saves the last one as -Dapp.png (default target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTest {

    @Test
    public void startsFromSplashAndSavesTheScreen() throws Exception {
        // Replaces AppTest's backend with one loaded from the data file, and points the app's
        // network at it through the Net.BACKEND property.
        backend.stop();
        backend = Backend.start(new File(System.getProperty("app.data", "stubs/backend/example.json")));
        System.setProperty(Net.BACKEND, backend.url());
        String token = System.getProperty("app.token", "");
        // With no token given, the app starts signed out.
        if (!token.isEmpty()) {
            Settings.putString("login_token", token);
        }
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At most five hops, so screens that keep starting each other still end the walk.
        for (int i = 0; i < 5; i++) {
            Intent next = null;
            // Waits up to 8 seconds of wall time per hop, idling the looper and sleeping briefly
            // so background replies can arrive; intents without a component are skipped.
            for (long end = System.currentTimeMillis() + 8000; next == null && System.currentTimeMillis() < end; ) {
                idle(Duration.ofMillis(200));
                Thread.sleep(20);
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (started != null && started.getComponent() != null) {
                    next = started;
                }
            }
            // No new screen in time means the current one is the last.
            if (next == null) {
                break;
            }
            // Builds the screen from the started intent itself so its extras reach the activity.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // One more second lets replies that arrived late render before drawing.
        idle(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The qualifiers fix the screen at 360x640 dp, which at xhdpi's factor of 2 is 720x1280
        // pixels; native graphics mode makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("app.png", "target/screen.png"));
        // Creates the parent folder so the default target/screen.png path works on a clean
        // checkout.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen.getClass().getSimpleName() + " saved to " + png.getAbsolutePath());
        assertTrue(png.length() > 0);
    }
}
