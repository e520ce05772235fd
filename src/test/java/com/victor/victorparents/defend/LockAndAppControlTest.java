/*
 * Walks from the defend tab into the lock manager, the lock time picker and the app control
 * screens, checking the forms each one sends. openTab sets the child and lock status replies and
 * waits until the child's name is shown, so the tab has loaded before a test clicks through it.
 * Picker dialogs are driven by pick, which finds NumberPicker wheels in the dialog's view tree by
 * order and presses the view tagged submit. Lock updates are counted through nextUpdate, so each
 * step expects one more update form than the last. Replies for a step are set before the click
 * that triggers it.
 */
package com.victor.victorparents.defend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Area 2 jobs 31 (lock / unlock the child's screen) and 32 (app control), from the defend tab. */
public class LockAndAppControlTest extends AppTest {
    /**
     * Path of the lock update endpoint; every unlock, scheduled lock and temporary lock in the
     * first test adds one request here.
     */
    static final String UPDATE = "guard/user-student-lock-screen/update-lock-status";

    private MainActivity openTab(String lock) {
        signIn(1);
        ok("parents/parents/get-main-child", "{\"user_uuid\":\"child-1\",\"name\":\"小明\",\"status\":0}");
        ok("guard/user-student-lock-screen/get-status", lock);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 2)).setup().get();
        // Blocks until the main child reply is applied, so callers can click straight away.
        idleUntil(() -> ((TextView) main.findViewById(R.id.tv_child_name)).getText().toString().equals("小明"));
        return main;
    }

    /** The wheels of the picker dialog on screen, and its submit button. */
    private static List<NumberPicker> wheels(View v, List<NumberPicker> found) {
        // Depth-first, so wheels are listed in layout order and the index given to pick follows
        // that order; a NumberPicker's own children are not searched.
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Only the latest dialog is used, so the opener must have shown its picker by the time the
     * click returns; an index past the wheels found throws IndexOutOfBoundsException.
     */
    private static void pick(View opener, int wheel, int value) {
        opener.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        wheels(root, new ArrayList<>()).get(wheel).setValue(value);
        // findViewWithTag returns null when no view carries the tag, which would throw here.
        root.findViewWithTag("submit").performClick();
    }

    /**
     * count is one-based, so the n-th update sent is read at index n - 1. The wait is for an exact
     * count, so an extra update between steps would never satisfy it.
     */
    private Map<String, String> nextUpdate(int count) {
        idleUntil(() -> backend.requests(UPDATE).size() == count);
        return backend.requests(UPDATE).get(count - 1);
    }

    @Test
    public void lockManagerShowsTheWindowUnlocksSchedulesAndLocksForMinutes() {
        // Status 1 with start and end texts is a lock in force, so the manager's switch starts
        // checked.
        MainActivity main = openTab("{\"status\":1,\"start_at_text\":\"2030-01-01 08:00:00\",\"end_at_text\":\"2030-01-01 09:00:00\",\"remark\":\"写作业\"}");
        main.findViewById(R.id.tv_lock_mag).performClick();
        LockScreenMananger lock = next(LockScreenMananger.class);
        idleUntil(() -> text(lock, R.id.tv_time).equals("开始：2030-01-01 08:00:00\n结束：2030-01-01 09:00:00"));
        assertEquals("写作业", text(lock, R.id.tv_remark));
        SwitchButton sb = lock.findViewById(R.id.sb_ios);
        assertTrue(sb.isChecked());

        // Replies for the update and for the status refresh that follows are set before the click
        // that uses them.
        ok(UPDATE, "{}");
        ok("guard/user-student-lock-screen/get-status", "{\"status\":0}");
        sb.performClick();
        Map<String, String> form = nextUpdate(1);
        assertEquals("child-1", form.get("user_uuid"));
        assertEquals("0", form.get("status"));
        // Unlocking sends only the child and status 0, with no end time.
        assertFalse(form.containsKey("end_at"));
        idleUntil(() -> "解除锁定屏幕成功！".equals(ShadowToast.getTextOfLatestToast()));

        // a scheduled window, picked in ChooseLockTimeActivity
        lock.findViewById(R.id.ll_add).performClick();
        ChooseLockTimeActivity choose = next(ChooseLockTimeActivity.class);
        // Wheel 0 carries the year. Both pickers get next year with the other wheels left as they
        // opened, which the screen rejects as an end that is not later than the start.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        pick(choose.findViewById(R.id.tv_start_time), 0, year + 1);
        pick(choose.findViewById(R.id.tv_end_time), 0, year + 1);
        choose.findViewById(R.id.tv_sure).performClick();
        assertEquals("结束时间必须大于开始时间", ShadowToast.getTextOfLatestToast());
        // Moving the end one further year ahead makes the window valid.
        pick(choose.findViewById(R.id.tv_end_time), 0, year + 2);
        // Status reply for the refresh after saving; its time texts are not checked here.
        ok("guard/user-student-lock-screen/get-status", "{\"status\":1,\"start_at_text\":\"x\",\"end_at_text\":\"y\",\"remark\":\"定时锁屏\"}");
        choose.findViewById(R.id.tv_sure).performClick();
        assertTrue(choose.isFinishing());
        form = nextUpdate(2);
        assertEquals("1", form.get("status"));
        // Only the year prefix is checked, since the remaining fields come from the wheels'
        // opening values.
        assertTrue(form.get("start_at").startsWith((year + 1) + "-"));
        assertTrue(form.get("end_at").startsWith((year + 2) + "-"));
        assertEquals("定时锁屏", form.get("remark"));
        idleUntil(() -> "锁定屏幕成功！".equals(ShadowToast.getTextOfLatestToast()));

        // a temporary lock of 25 minutes from now
        long before = System.currentTimeMillis();
        // Value 2 on the first wheel of the temporary lock picker is the 25-minute choice the
        // assertions below expect.
        pick(lock.findViewById(R.id.ll_temp), 0, 2);
        form = nextUpdate(3);
        assertEquals("1", form.get("status"));
        assertFalse(form.containsKey("start_at"));
        long end = parse(form.get("end_at"));
        // end_at has whole seconds, so the lower bound drops before's milliseconds, e.g.
        // 10,000,750 becomes 10,000,000, plus 1,500,000 for 25 minutes. The upper bound uses the
        // time after the request.
        assertTrue(end >= before / 1000 * 1000 + 25 * 60_000 && end <= System.currentTimeMillis() + 25 * 60_000);
        // The manager closes itself once the temporary lock is sent.
        idleUntil(lock::isFinishing);
    }

    /**
     * Parses the second-precision format in the default time zone; a ParseException becomes an
     * AssertionError so callers need no throws clause.
     */
    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void appControlListsSearchesAndSwitchesAnApp() {
        // The list reply is set before the tab opens; the search sends the same request again with
        // the typed text as app_name.
        ok("guard/user-student-device-app/get-list", "{\"list\":["
                + "{\"app_name\":\"微信\",\"status\":1,\"user_student_device_app_uuid\":\"app-1\"},"
                + "{\"app_name\":\"抖音\",\"status\":0,\"user_student_device_app_uuid\":\"app-2\"}]}");
        MainActivity main = openTab("{\"status\":0}");
        main.findViewById(R.id.tv_app_control).performClick();
        AppControlActivity apps = next(AppControlActivity.class);
        assertEquals("child-1", backend.requests("guard/user-student-device-app/get-list").get(0).get("user_uuid"));
        RecyclerView list = apps.findViewById(R.id.recycler_details);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("禁止", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
        assertEquals("启用", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());

        EditText search = apps.findViewById(R.id.et_serch);
        shadowOf(apps).setCurrentFocus(search);
        // An empty search is refused with a toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索栏不能为空！", ShadowToast.getTextOfLatestToast());
        search.setText("微");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Any list request carrying the typed text as app_name shows that the search was sent.
        idleUntil(() -> backend.requests("guard/user-student-device-app/get-list").stream().anyMatch(r -> "微".equals(r.get("app_name"))));

        // The first row is the status 1 app, so its details switch starts checked, and switching
        // it off sends status 0 for app-1.
        list.getChildAt(0).performClick();
        AppControlDetailsActivity details = next(AppControlDetailsActivity.class);
        SwitchButton sb = details.findViewById(R.id.sb_ios);
        assertTrue(sb.isChecked());
        ok("guard/user-student-device-app/enable", "{}");
        sb.performClick();
        Map<String, String> form = request("guard/user-student-device-app/enable");
        assertEquals("app-1", form.get("user_student_device_app_uuid"));
        assertEquals("0", form.get("status"));
        // The details screen closes once the enable reply arrives, then shows its toast.
        idleUntil(details::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }
}
