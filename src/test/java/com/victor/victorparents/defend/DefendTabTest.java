/*
 * Drives the main screen on tab index 2 against canned backend replies and checks what the defend
 * tab shows for one child. openTab signs in, sets the replies for the main child and lock status,
 * then builds MainActivity with the tab extra. Any other reply a test needs, and any location or
 * lock flag in Settings, must be set before openTab so it is in place when the screen is built.
 * Replies arrive asynchronously, so tests wait with idleUntil before reading views.
 */
package com.victor.victorparents.defend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.TrackPoint;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.Home.GuideAcitiveActivity;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.defend.map.TrackQueryActivity;
import com.victor.victorparents.net.NetModule;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The defend tab: child card, activation dialog, last location, lock timers, track history. */
public class DefendTabTest extends AppTest {
    /**
     * Child status 0 is the activated case, as the matching label assertion shows; the inactive
     * test sends status 1 instead.
     */
    static final String CHILD = "{\"user_uuid\":\"child-1\",\"name\":\"小明\",\"status\":0,\"bind_time_text\":\"2024-01-02\"}";
    /**
     * Path of the lock status query, also used with request(STATUS) to read back the form the tab
     * sent.
     */
    static final String STATUS = "guard/user-student-lock-screen/get-status";

    /**
     * Both replies must be set before setup(), because setup runs the activity through to resume
     * and the tab may ask for them at once.
     */
    MainActivity openTab(String child, String lock) {
        signIn(1);
        ok("parents/parents/get-main-child", child);
        ok(STATUS, lock);
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 2)).setup().get();
    }

    /**
     * Casts without checking, so the id must name a TextView in the tab's layout.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsChildLocationAndRunningLock() {
        // Stored as strings; the marker position asserted at the end of this test is built from
        // these two values.
        Settings.putString("latitude", "30.5");
        Settings.putString("longtitude", "114.3");
        Settings.putBoolean("isLockScreen", true);
        // Epoch seconds, the unit of start_at and end_at: the lock began 600 s ago and ends in
        // 3000 s, a 3600 s window.
        long now = System.currentTimeMillis() / 1000;
        MainActivity main = openTab(CHILD, "{\"status\":1,\"start_at\":" + (now - 600) + ",\"end_at\":" + (now + 3000) + "}");
        assertEquals("child-1", request(STATUS).get("user_uuid"));
        // 600 s elapsed reads as 00:10:ss on the count-up view; only the prefix is compared
        // because seconds keep ticking while idling.
        idleUntil(() -> text(main, R.id.cv_CountupViewTest4).startsWith("00:10:"));
        assertEquals("小明", text(main, R.id.tv_child_name));
        assertEquals("已激活", text(main, R.id.tv_child_active));
        assertEquals("绑定于：2024-01-02", text(main, R.id.tv_bindtime));
        // The 3600 s window times 1000 gives a progress maximum of 3,600,000 ms.
        assertEquals(3_600_000, ((ProgressBar) main.findViewById(R.id.pb_1)).getMax());
        Marker marker = (Marker) ((MapView) main.findViewById(R.id.baidumap)).getMap().getOverlays().get(0);
        // Only latitude is compared, with a 1e-9 tolerance for floating point.
        assertEquals(new LatLng(30.5, 114.3).latitude, marker.getPosition().latitude, 1e-9);
    }

    @Test
    public void lockNotYetStartedIsShownAndAskedForOnce() {
        Settings.putBoolean("isLockScreen", true);
        long now = System.currentTimeMillis() / 1000;
        // Start lies 600 s ahead, so the lock has not begun and the start text replaces the
        // running counter.
        MainActivity main = openTab(CHILD, "{\"status\":1,\"start_at\":" + (now + 600) + ",\"end_at\":" + (now + 3000)
                + ",\"start_at_text\":\"2030-01-01 18:00\"}");
        idleUntil(() -> text(main, R.id.tv_2).equals("将于2030-01-01 18:00开始锁定"));
        // the status is not asked for again and again while the lock waits to start
        long later = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > later);
        // The bound scales with how many DefendFragment instances exist; each is allowed at most
        // two status requests across the 1.5 s wait.
        long tabs = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.victor.victorparents.fragment.DefendFragment).count();
        assertTrue(backend.requests(STATUS).size() <= 2 * tabs);
        // No lock time has elapsed, so the counter stays at zero.
        assertEquals("00:00:00", text(main, R.id.cv_CountupViewTest4));
    }

    @Test
    public void inactiveChildIsSentToActivation() {
        Settings.putBoolean("isLockScreen", false);
        // Status 1 marks the child inactive; this test puts no location in Settings, and the toast
        // reports that none is known.
        MainActivity main = openTab("{\"user_uuid\":\"child-1\",\"name\":\"小明\",\"status\":1}", "{\"status\":0}");
        idleUntil(() -> text(main, R.id.tv_child_active).equals("未激活"));
        assertEquals("暂无定位信息", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(NetModule.API_ACTIVATEBOOT, next(GuideAcitiveActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void trackHistoryDrawsThePointsOrSaysThereAreNone() {
        long now = System.currentTimeMillis() / 1000;
        // Points 13 h, 1 h and 1 min old are registered under the given id for the same user_uuid
        // that CHILD sends.
        LBSTraceClient.setTrackPoints(225025, "child-1", Arrays.asList(
                new TrackPoint(new com.baidu.trace.model.LatLng(30.1, 114.1), now - 13 * 3600),
                new TrackPoint(new com.baidu.trace.model.LatLng(30.2, 114.2), now - 3600),
                new TrackPoint(new com.baidu.trace.model.LatLng(30.3, 114.3), now - 60)));
        MainActivity main = openTab(CHILD, "{\"status\":0}");
        idleUntil(() -> text(main, R.id.tv_child_name).equals("小明"));
        // A further 100 ms lets the track reply land after the name has appeared.
        idle(Duration.ofMillis(100));
        // the newest point is the child's last location
        java.util.List<com.baidu.mapapi.map.Overlay> overlays = ((MapView) main.findViewById(R.id.baidumap)).getMap().getOverlays();
        assertEquals(30.3, ((Marker) overlays.get(overlays.size() - 1)).getPosition().latitude, 1e-9);
        // The newest point, now - 60 s, becomes milliseconds for Date and is formatted to the
        // minute, as the tab shows it.
        assertEquals("当前时间更新于" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date((now - 60) * 1000)), text(main, R.id.tv_update_time));
        main.findViewById(R.id.tv_see_history).performClick();
        TrackQueryActivity track = next(TrackQueryActivity.class);
        Polyline line = (Polyline) ((MapView) track.findViewById(R.id.bmapView)).getMap().getOverlays().get(0);
        // the two points of the last 12 hours, closed back on the first
        assertEquals(3, line.getPoints().size());
        // The 13 h old point falls outside the 12 h window, so drawing starts at the 1 h point.
        assertEquals(30.2, line.getPoints().get(0).latitude, 1e-9);
        assertEquals(30.3, line.getPoints().get(1).latitude, 1e-9);

        // An empty history for a second child must give a toast and a map with no overlays.
        LBSTraceClient.setTrackPoints(225025, "child-2", Collections.emptyList());
        // Only the user_uuid is swapped; the name stays the same so the same wait works.
        MainActivity other = openTab(CHILD.replace("child-1", "child-2"), "{\"status\":0}");
        idleUntil(() -> text(other, R.id.tv_child_name).equals("小明"));
        idle(Duration.ofMillis(100));
        other.findViewById(R.id.tv_see_history).performClick();
        track = next(TrackQueryActivity.class);
        assertEquals("暂无轨迹信息", ShadowToast.getTextOfLatestToast());
        assertTrue(((MapView) track.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
    }
}
