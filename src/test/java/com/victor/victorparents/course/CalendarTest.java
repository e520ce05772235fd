/*
 * Drives the course-arrangement screen through the current month with canned replies. It opens the
 * screen for a user and class base, then checks the calendar request's date range, the marks under
 * two day cells and the empty-day panel. It then swaps in one task and one schedule, taps the
 * marked day and checks the task request's form. Finally it lays out the list so its two rows
 * exist and checks that each row opens its own detail screen. The day helper finds a cell by
 * scanning the calendar's rows for text that starts with the day number and a line break.
 */
package com.victor.victorparents.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.ScheduleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.Map;

/** The class calendar marks class and live days and lists a chosen day's tasks and live schedules. */
public class CalendarTest extends AppTest {

    /**
     * Kept in one constant because the tap below is detected by counting requests to this path.
     */
    private static final String TASKS = "classes/user-class-task/get-user-task";

    @Test
    public void markedDaysAndAChosenDaysTasksAndSchedules() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1; a month index of 2 is formatted as "03" by
        // %02d, so the marked dates fall in the month the calendar opens on.
        String month = String.format("%04d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        // Gives 2 when today is the 1st and 1 otherwise, so this day always differs from today and
        // tapping it selects a new day.
        int other = now.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        signIn(1);
        // The first entry marks day other with is_live 1 and the second marks the 15th with
        // is_live 0; the checks below expect "直播" and "•" under those numbers.
        ok("classes/class-student/get-calendar", "{\"list\":[{\"date_at_text\":\"" + month + String.format("-%02d", other) + "\",\"is_live\":1},"
                + "{\"date_at_text\":\"" + month + "-15\",\"is_live\":0}]}");
        // Empty task and schedule lists for the first load make the today-empty panel visible.
        ok(TASKS, "{\"list\":[]}");
        ok("classes/class-schedule-list/get-list", "{\"list\":[]}");
        // user-1 comes back as user_uuid in the calendar request and base-1 as class_base_uuid in
        // the task request.
        CourseArrageActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), "user-1", 0, "base-1");
        CourseArrageActivity calendar = next(CourseArrageActivity.class);
        Map<String, String> range = request("classes/class-student/get-calendar");
        assertEquals("user-1", range.get("user_uuid"));
        assertEquals(month + "-01", range.get("start_date"));
        // Only the month of the end date is checked, not which day it is.
        assertTrue(range.get("end_date").startsWith(month + "-"));
        CalendarView view = calendar.findViewById(R.id.calendarView);
        // Polled because the marks appear only after the calendar reply has been applied to the
        // view.
        idleUntil(() -> day(view, other).getText().toString().equals(other + "\n直播"));
        assertEquals("15\n•", day(view, 15).getText().toString());
        idleUntil(() -> calendar.findViewById(R.id.ll_today_empty).getVisibility() == View.VISIBLE);

        ok(TASKS, "{\"list\":[{\"user_class_task_uuid\":\"t2\",\"task_name\":\"直播课\",\"task_type\":1,\"attribute\":1,\"status\":0}]}");
        ok("classes/class-schedule-list/get-list", "{\"list\":[{\"class_schedule_list_uuid\":\"s1\",\"courseware_name\":\"第一课\"}]}");
        // Counting first lets the wait below tell the tap's task request apart from the one sent
        // when the screen opened.
        int before = backend.requests(TASKS).size();
        day(view, other).performClick();
        idleUntil(() -> backend.requests(TASKS).size() > before);
        Map<String, String> form = request(TASKS);
        assertEquals("base-1", form.get("class_base_uuid"));
        assertEquals("0", form.get("set_date"));
        RecyclerView list = calendar.findViewById(R.id.rc_task);
        // Two rows are expected: one from the task reply and one from the schedule reply.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Measuring at 1080 px wide and laying out at the measured height creates the rows' view
        // holders; without this findViewHolderForAdapterPosition can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(View.GONE, calendar.findViewById(R.id.ll_today_empty).getVisibility());
        // Row 0 is the task with task_type 1 and opens the live task detail; row 1 is the schedule
        // s1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(LiveTaskDetailActivity.class.getName(), nextScreen().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(ScheduleDetailActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** The day cell of the shown month. */
    private static TextView day(CalendarView view, int day) {
        // Child 0 is skipped; only children from index 1 on are scanned as rows of day cells.
        for (int r = 1; r < view.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) view.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                // Matching the number followed by "\n" keeps day 1 from matching the cell of day
                // 15, whose text starts with "15\n".
                if (cell.getText().toString().startsWith(day + "\n")) {
                    return cell;
                }
            }
        }
        // Fails the test when no cell in the shown month carries that day.
        throw new AssertionError("no day " + day);
    }
}
