/*
 * Opens the public live screen from the first tab, given two classes and one watch-history entry.
 * One class starts a day ahead; the other began a minute ago and runs for an hour. The running
 * class fills the featured header, the upcoming one fills the first page, and the history fills
 * the second page, which is built only after its tab is selected. Tapping the live header starts
 * the class room with the room id, class type and token.
 */
package com.victor.victorparents.publiclive;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.R;
import com.victor.victorparents.course.CourseScreens;

import org.junit.Test;

import io.agora.activity.LoginDialogActivity;

/** Public live classes, featured, upcoming and watch history; a live one enters the class room. */
public class PublicLiveTest extends CourseScreens {

    @Test
    public void aLiveFeaturedClassEntersTheRoomAndUpcomingOnesAreListed() {
        // Times are Unix seconds: now + 86400 is one day ahead and now - 60 is a minute past.
        long now = System.currentTimeMillis() / 1000;
        ok("classes/class-base/get-list", "{\"list\":[{\"course_name\":\"明天的课\",\"teacher_name\":\"李\",\"schedule_start_time\":" + (now + 86400)
                + ",\"schedule_end_time\":" + (now + 90000) + ",\"schedule_start_at_text\":\"明天 9:00\",\"cover_list\":[]},"
                + "{\"course_name\":\"正在上\",\"room_id\":\"r1\",\"class_type\":5,\"student_number_existing\":5,\"schedule_start_time\":" + (now - 60)
                + ",\"schedule_end_time\":" + (now + 3600) + ",\"cover_list\":[]}]}");
        ok("classes/class-schedule-list/get-public-class-list", "{\"list\":[{\"course_name\":\"看过的课\",\"teacher_name\":\"张\","
                + "\"attendance_at_text\":\"观看30分钟\",\"cover_list\":[]}]}");
        openTab(0).findViewById(R.id.rl_public_course).performClick();
        PublicLiveActivity live = next(PublicLiveActivity.class);
        // The list request filters by class_type 5.
        assertEquals("5", request("classes/class-base/get-list").get("class_type"));
        View screen = live.getWindow().getDecorView();
        // The running class, whose start is past and end is ahead, fills the first header slot as
        // live, with its five viewers.
        idleUntil(() -> text(screen, R.id.tv_state).equals("直播中"));
        assertEquals("5人观看", text(screen, R.id.tv_number));
        assertEquals("直播预约", text(screen, R.id.tv_state1));
        // The second slot holds the upcoming class, which shows no viewer count.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_number1).getVisibility());

        ViewPager pager = live.findViewById(R.id.vp_content);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        RecyclerView upcoming = pages.getItem(0).getView().findViewById(R.id.rc_course);
        idleUntil(() -> count(upcoming) == 1);
        assertEquals("明天的课", text(row(upcoming, 0), R.id.tv_order_name));
        assertEquals("明天 9:00", text(row(upcoming, 0), R.id.tv_people));
        ((TabLayout) live.findViewById(R.id.tab_title)).getTabAt(1).select();
        // The second page's fragment has no view until its tab is selected, so the wait comes
        // before the lookup.
        idleUntil(() -> pages.getItem(1).getView() != null);
        RecyclerView history = pages.getItem(1).getView().findViewById(R.id.rc_course);
        idleUntil(() -> count(history) == 1);
        assertEquals("观看30分钟", text(row(history, 0), R.id.tv_time_end));

        live.findViewById(R.id.rl_live).performClick();
        Intent room = nextScreen();
        assertEquals(LoginDialogActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("r1", room.getStringExtra("room_id"));
        assertEquals(5, room.getIntExtra("class_type", 0));
        // The room intent carries the live class's room id and type, plus the session token.
        assertEquals("token-1", room.getStringExtra("token"));
    }
}
