package com.victor.victorparents.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.common.Constants;
import com.victor.victorparents.fragment.NMineFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.time.Duration;

/** What the tests of the course, order, contract, public-live and H5 screens share. */
public abstract class CourseScreens extends AppTest {

    /** The signed-in app on tab (0 home ... 4 mine). */
    protected MainActivity openTab(int tab) {
        signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", tab)).setup().get();
        idle(Duration.ofMillis(500));
        return main;
    }

    /** Taps the mine tab's shortcut with this title. */
    protected void mineShortcut(String title) {
        NMineFragment mine = (NMineFragment) openTab(4).getSupportFragmentManager().findFragmentByTag(Constants.MINE_TAG);
        RecyclerView topics = mine.getView().findViewById(R.id.topicRecyclerView);
        for (int i = 0; i < topics.getAdapter().getItemCount(); i++) {
            View item = row(topics, i);
            if (title.equals(text(item, R.id.tv_title))) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no shortcut " + title);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    /** Presses the ok button of the confirm dialog on screen. */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** What the page script does: app.postMessage(message) on the object the screen registered with its WebView. */
    protected static void post(WebView web, String message) throws Exception {
        Object app = shadowOf(web).getJavascriptInterface("app");
        Method postMessage = app.getClass().getMethod("postMessage", String.class);
        postMessage.setAccessible(true);
        postMessage.invoke(app, message);
        idle(Duration.ofMillis(100));
    }

    protected static String bridgeRequest(int cmd, String data) {
        return "{\"action\":\"JsBridgeRequest\",\"messageId\":\"m1\",\"data\":{\"cmd\":" + cmd + ",\"data\":" + data + "}}";
    }

    /** A field of a screen the person can't see but the next step depends on (e.g. a reply still being taken in). */
    protected static Object field(Object screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The last URL the page was given (a javascript: reply, or a page). */
    protected static String lastLoaded(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }
}
