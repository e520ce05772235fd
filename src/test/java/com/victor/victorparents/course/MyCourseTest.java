/*
 * Checks the my-course screen's three tabs and the multi-course class chooser. tabList selects a
 * tab and returns the course list from that tab's fragment view; assertMain checks that the next
 * screen started is MainActivity on a given tab. One test opens the screen from the mine shortcut,
 * checks a contract course's labels and chooses its class. Another feeds two courses through the
 * H5 bridge, assigns the first, then defers the second. The last checks the parents'-college list
 * and the empty study history.
 */
package com.victor.victorparents.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.parentscollege.TestWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** My contract courses and their class choice, the parents'-college and study-history tabs. */
public class MyCourseTest extends CourseScreens {
    /**
     * One class per list, so each chooser shows a single row.
     */
    static final String CLASSES = "{\"list\":[{\"class_name\":\"一班\",\"class_base_uuid\":\"cb-1\",\"class_cycle_data\":[]}]}";

    private RecyclerView tabList(MyCourseActivity courses, int tab) {
        ((TabLayout) courses.findViewById(R.id.tab_title)).getTabAt(tab).select();
        ViewPager pager = courses.findViewById(R.id.vp_content);
        // Polled because the fragment for the selected tab has a view only once the pager has
        // shown it.
        idleUntil(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rc_course);
    }

    private static void assertMain(int tab) {
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(tab, main.getIntExtra("tab", -1));
    }

    @Test
    public void anUnassignedContractCourseGetsItsClassChosen() {
        // The first course is unassigned (select_status 0) with 8 lessons; the second is assigned
        // and has category 3, which the row labels "学生+家长".
        ok("contract/contract-course/get-list", "{\"list\":[{\"name\":\"阅读课\",\"num\":8,\"category\":1,\"select_status\":0,\"cover\":[],"
                + "\"contract_course_uuid\":\"cc-1\",\"course_uuid\":\"c-1\"},{\"name\":\"数学课\",\"num\":6,\"category\":3,\"select_status\":1,\"cover\":[]}]}");
        ok("classes/class-base/get-list", CLASSES);
        ok("classes/class-subordinate/add-student", "{\"msg\":\"选班成功\"}");
        mineShortcut("我的课程");
        MyCourseActivity courses = next(MyCourseActivity.class);
        // The contract list asks for 20 items per page.
        assertEquals("20", request("contract/contract-course/get-list").get("page_size"));
        RecyclerView list = tabList(courses, 0);
        idleUntil(() -> count(list) == 2);
        assertEquals("已选班", text(row(list, 1), R.id.tv_state));
        assertEquals("学生+家长", text(row(list, 1), R.id.tv_people));
        View first = row(list, 0);
        assertEquals("去选班", text(first, R.id.tv_state));
        assertEquals("共8节", text(first, R.id.tv_count));
        first.performClick();

        MutiChooseClassesListActivity choose = next(MutiChooseClassesListActivity.class);
        assertEquals("阅读课", text(choose.getWindow().getDecorView(), R.id.tv_couse_name));
        // The chooser asks for the classes of the tapped course's course_uuid.
        assertEquals("c-1", request("classes/class-base/get-list").get("course_uuid"));
        RecyclerView classes = choose.findViewById(R.id.rv_classlist);
        idleUntil(() -> count(classes) == 1);
        row(classes, 0).performClick();
        choose.findViewById(R.id.tv_confim).performClick();
        Map<String, String> add = request("classes/class-subordinate/add-student");
        assertEquals("cb-1", add.get("class_base_uuid"));
        // The class is added under the contract_course_uuid, and the chooser then returns to the
        // main screen on tab 0.
        assertEquals("cc-1", add.get("contract_course_uuid"));
        assertMain(0);
    }

    @Test
    public void severalCoursesFromTheH5PageAreAssignedOneAfterAnother() throws Exception {
        signIn(1);
        ok("classes/class-base/get-list", CLASSES);
        ok("classes/class-subordinate/add-student", "{\"msg\":\"ok\"}");
        TestWebViewActivity page = Robolectric.buildActivity(TestWebViewActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/pkg")).setup().get();
        // Command 311 with a list of two courses opens the chooser with "您有2个课程需要选班".
        post(page.findViewById(R.id.webView), bridgeRequest(311, "{\"list\":[{\"name\":\"阅读课\",\"contractCourseUuid\":\"cc-1\",\"courseUuid\":\"c-1\"},"
                + "{\"name\":\"数学课\",\"contractCourseUuid\":\"cc-2\",\"courseUuid\":\"c-2\"}]}"));
        MutiChooseClassesListActivity choose = next(MutiChooseClassesListActivity.class);
        View screen = choose.getWindow().getDecorView();
        assertEquals("您有2个课程需要选班", text(screen, R.id.tv_course_count));
        RecyclerView classes = choose.findViewById(R.id.rv_classlist);
        idleUntil(() -> count(classes) == 1);
        row(classes, 0).performClick();
        choose.findViewById(R.id.tv_confim).performClick();
        assertEquals("cc-1", request("classes/class-subordinate/add-student").get("contract_course_uuid"));
        // After the first course is assigned, the chooser asks for classes a second time, now for
        // c-2, and moves its header to that course with a count of 1.
        idleUntil(() -> backend.requests("classes/class-base/get-list").size() == 2);
        assertEquals("c-2", request("classes/class-base/get-list").get("course_uuid"));
        assertEquals("数学课", text(screen, R.id.tv_couse_name));
        assertEquals("您有1个课程需要选班", text(screen, R.id.tv_course_count));

        // Waiting and confirming leaves the second course unassigned, so only one add-student
        // request is made.
        choose.findViewById(R.id.tv_wait).performClick();
        confirm();
        assertMain(0);
        assertEquals(1, backend.requests("classes/class-subordinate/add-student").size());
    }

    @Test
    public void parentsCollegeAndStudyHistoryTabsListTheirCourses() {
        signIn(1);
        ok("contract/contract-course/get-list", "{\"list\":[]}");
        ok("resource-course/resource-course/course-list", "{\"list\":[{\"name\":\"亲子沟通\",\"lecturer_name\":\"王老师\",\"schedule_num\":5,"
                + "\"resource_type\":1,\"resource_type_text\":\"视频\",\"cover_list\":[]}]}");
        ok("resource-course/resource-user-schedule-play-record/watch-history", "{\"list\":[]}");
        // Built directly, after signIn(1), rather than from the mine shortcut.
        MyCourseActivity courses = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        RecyclerView college = tabList(courses, 1);
        idleUntil(() -> count(college) == 1);
        View item = row(college, 0);
        assertEquals("亲子沟通", text(item, R.id.tv_order_name));
        assertEquals("主讲：王老师", text(item, R.id.tv_main));
        assertEquals("视频", text(item, R.id.tv_tag));

        RecyclerView history = tabList(courses, 2);
        request("resource-course/resource-user-schedule-play-record/watch-history");
        // The empty panel is looked up in the list's parent, not in the list.
        View empty = ((View) history.getParent()).findViewById(R.id.rl_empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
    }
}
