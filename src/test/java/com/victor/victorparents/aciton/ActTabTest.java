/*
 * Checks the act tab of MainActivity opened on tab 1: the today, copy and self-task lists built
 * from three endpoints, the badge counting pending checks, the class size line, and the child
 * view. actTab stubs all replies before building the activity and returns the tab fragment's view;
 * rows and row from ActHelper wait for and lay out each list. Each row must open its own screen
 * with its uuid as an extra, while in the child view the lists are fetched for the main child's
 * uuid and tapping a task opens nothing.
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.common.Constants;
import com.victor.victorparents.course.CourseArrageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/** The act tab's today / copy / self-task lists, the pending-check badge, the child view. */
public class ActTabTest extends ActHelper {

    /**
     * Stubs must be in place before MainActivity is built, because the tab loads on its first
     * display; the avatars text varies the number of class pictures.
     */
    private View actTab(String avatars) {
        signIn(1);
        // Tasks with task_type 1 go to the today list and task_type 2 to the copy list; among type
        // 1, attribute 1 marks a live task.
        ok("classes/user-class-task/get-user-task", "{\"list\":["
                + "{\"user_class_task_uuid\":\"t1\",\"task_name\":\"读绘本\",\"task_type\":1,\"attribute\":2,\"include_task_card\":0,\"status\":0},"
                + "{\"user_class_task_uuid\":\"t2\",\"task_name\":\"直播课\",\"task_type\":1,\"attribute\":1,\"status\":0},"
                + "{\"user_class_task_uuid\":\"t3\",\"task_name\":\"抄写\",\"task_type\":2,\"attribute\":2,\"status\":1}]}");
        ok("classes/class-schedule-list/get-list", "{\"list\":[{\"class_schedule_list_uuid\":\"s1\",\"courseware_name\":\"第一课\"}]}");
        ok("assignment/assignment-user/get-list", "{\"list\":[{\"assignment_user_uuid\":\"a1\",\"name\":\"跳绳\",\"status\":0}]}");
        // num 7 feeds the class line that must start with "7人".
        ok("classes/class-student/get-total-number", "{\"num\":7,\"avatar\":[" + avatars + "]}");
        // Two pending checks give a badge of "2".
        ok("classes/class-user-task-check/get-list", "{\"list\":[{\"class_user_task_check_uuid\":\"c1\"},{\"class_user_task_check_uuid\":\"c2\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        Fragment act = main.getSupportFragmentManager().findFragmentByTag(Constants.ACT_TAG);
        return act.getView();
    }

    @Test
    public void listsShowTheParentsTasksAndEachRowOpensItsScreen() {
        View tab = actTab("\"a\",\"b\",\"c\",\"d\",\"e\"");
        // Today shows 3 rows: the two type-1 tasks, then the schedule entry s1 at position 2.
        RecyclerView today = rows(tab.findViewById(R.id.rc_totay), 3);
        RecyclerView copy = rows(tab.findViewById(R.id.rc_copy), 1);
        RecyclerView self = rows(tab.findViewById(R.id.rc_myself), 1);
        // The task list is asked for with the signed-in user's uuid.
        assertEquals("user-1", request("classes/user-class-task/get-user-task").get("user_uuid"));
        assertEquals("读绘本", text(row(today, 0), R.id.tv_order_name));
        assertEquals("第一课", text(row(today, 2), R.id.tv_order_name));
        assertEquals("副本", text(row(copy, 0), R.id.tv_task_type));
        assertEquals("查看任务", text(row(self, 0), R.id.task_gostudy));
        idleUntil(() -> text(tab, R.id.tv_text).startsWith("7人"));

        row(today, 0).performClick();
        assertScreen(TaskDetailActivity.class, "user_class_task_uuid", "t1");
        // The attribute 1 task opens LiveTaskDetailActivity rather than TaskDetailActivity.
        row(today, 1).performClick();
        assertScreen(LiveTaskDetailActivity.class, "user_class_task_uuid", "t2");
        row(today, 2).performClick();
        assertScreen(ScheduleDetailActivity.class, "class_schedule_list_uuid", "s1");
        // A copy task opens the same detail screen as a today task.
        row(copy, 0).performClick();
        assertScreen(TaskDetailActivity.class, "user_class_task_uuid", "t3");
        row(self, 0).performClick();
        assertScreen(AssignconfirmActivity.class, "assignment_user_uuid", "a1");
        tab.findViewById(R.id.fl_msg).performClick();
        assertEquals(CheckChildTaskActivity.class.getName(), nextScreen().getComponent().getClassName());
        tab.findViewById(R.id.tv_calerdar).performClick();
        // The calendar opens the course schedule for the signed-in user.
        assertScreen(CourseArrageActivity.class, "user_uuid", "user-1");
    }

    @Test
    public void pendingChecksShowAsABadgeOnTheFirstVisitAndWhenTheTabComesBack() {
        View tab = actTab("\"a\",\"b\",\"c\",\"d\",\"e\"");
        idleUntil(() -> "2".equals(text(tab, R.id.tv_wait_check_number)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_wait_check_number).getVisibility());
        // Pending checks are asked for with status 1.
        assertEquals("1", request("classes/class-user-task-check/get-list").get("status"));
        MainActivity main = (MainActivity) tab.getContext();
        // Leaves the act tab for tab 3 and lets the switch settle before the reply changes.
        main.initFragment(3);
        idle(Duration.ofMillis(100));
        ok("classes/class-user-task-check/get-list", "{\"list\":[{\"class_user_task_check_uuid\":\"c1\"}]}");
        // Coming back asks for the pending checks again, so the badge drops to the new count of 1.
        main.initFragment(1);
        idleUntil(() -> "1".equals(text(tab, R.id.tv_wait_check_number)));
    }

    @Test
    public void childViewLoadsTheMainChildsListsAndOpensNothing() {
        View tab = actTab("\"a\",\"b\"");  // a class with fewer than five pictures
        rows(tab.findViewById(R.id.rc_totay), 3);
        idleUntil(() -> text(tab, R.id.tv_text).startsWith("7人"));
        // The main child's uuid, child-1, replaces the parent's in the list requests once rb_child
        // is tapped.
        ok("parents/parents/get-main-child", "{\"status\":\"0\",\"user_uuid\":\"child-1\"}");
        tab.findViewById(R.id.rb_child).performClick();
        for (String list : new String[]{"assignment/assignment-user/get-list", "classes/user-class-task/get-user-task"}) {
            // Waits until both lists have been asked for with child-1.
            idleUntil(() -> backend.requests(list).stream().anyMatch(f -> "child-1".equals(f.get("user_uuid"))));
        }
        // The child view hides ll_create.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_create).getVisibility());
        RecyclerView today = rows(tab.findViewById(R.id.rc_totay), 3);
        row(today, 0).performClick();
        // In the child view, tapping a task row starts no screen.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView self = rows(tab.findViewById(R.id.rc_myself), 1);
        // The self-task row shows its tag image once the child's list has loaded; the image must
        // come from icon_tag_have_verdify.
        idleUntil(() -> row(self, 0).findViewById(R.id.iv_task_tag).getVisibility() == View.VISIBLE);
        ImageView tag = row(self, 0).findViewById(R.id.iv_task_tag);
        assertEquals(R.drawable.icon_tag_have_verdify, Shadows.shadowOf(tag.getDrawable()).getCreatedFromResId());
        tab.findViewById(R.id.tv_calerdar).performClick();
        // The calendar now opens the child's schedule.
        assertScreen(CourseArrageActivity.class, "user_uuid", "child-1");
    }

    /**
     * Fails unless the next started screen is cls and carries value under the named string extra.
     */
    private static void assertScreen(Class<?> cls, String extra, String value) {
        Intent i = nextScreen();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(extra));
    }
}
