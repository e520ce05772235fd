package com.victor.victorparents;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.network.Net;
import com.renrelor.module.utils.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Tests run the app (MyApp from the manifest) against the backend stand-in, which the
 * victorparents.backend setting points every request at.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startBackend() {
        backend = Backend.start(new HashMap<>());
        System.setProperty(Net.BACKEND, backend.url());
    }

    @After
    public void stopBackend() {
        System.clearProperty(Net.BACKEND);
        backend.stop();
    }

    /** A reply of code 0 carrying data (JSON text). */
    protected void ok(String path, String data) {
        backend.reply(path, "{\"code\":0,\"message\":\"ok\",\"data\":" + data + "}");
    }

    protected void signIn(int checkCode) {
        Settings.putString("login_token", "token-1");
        Settings.putString("user_uuid", "user-1");
        Settings.putInt("check_code", checkCode);
    }

    /** Runs the main looper, and lets time pass, until the condition holds (at most 10 s of waiting). */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the next request to path and returns its form fields. */
    protected java.util.Map<String, String> request(String path) {
        idleUntil(() -> !backend.requests(path).isEmpty());
        return backend.requests(path).get(backend.requests(path).size() - 1);
    }

    /** The next screen the app started, which must be cls, created and resumed. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = nextScreen();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next intent the app started for one of its own screens (system screens such as permission requests are passed over). */
    protected static Intent nextScreen() {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The text of the TextView with this id under root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Row i of a list, bound as the list binds it. */
    protected static View row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    protected static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }
}
