/*
 * Checks buying courses with canned backend replies, with replies always set before the screen
 * that asks for them is built. The home tab's more-courses link lists packages by buyer count and
 * opens a package page. The search screen rejects an empty query, searches by name and opens an H5
 * course page that gets the token by cookie and by bridge replies. An unpaid order leads to my
 * orders. A courseware page opens native details whose buy button pays through PaidPresenter and
 * then joins a chosen class.
 */
package com.victor.victorparents.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.parentscollege.TestWebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Course packages, search, course pages (H5 and native), buying a course. */
public class CourseBuyTest extends CourseScreens {
    /**
     * %d takes the category, 1 or 2 in these tests; fee 9900 is shown as "99.0", i.e. divided by
     * 100.
     */
    static final String COURSE = "{\"category\":%d,\"name\":\"阅读课\",\"fee\":9900,\"introduction\":\"读书\",\"cover_list\":[],\"file_list\":[],"
            + "\"main_task\":[{\"week_number\":1,\"task_data\":[{\"task_name\":\"第一课\"}]}]}";

    /** Test code only: the Alipay call of this presenter answers paid (the SDK itself answers unpaid here). */
    static class PaidPresenter extends OrderPresenter {
        PaidPresenter(Context context) {
            super(context);
        }

        /**
         * Ignores protocol and args and at once posts an OrderEvent with the given action, arg0
         * 100, a resultStatus map and this presenter's tag; the pay screen then shows "支付成功！".
         */
        @Override
        public boolean handle(int protocol, int action, Object... args) {
            OrderEvent event = new OrderEvent();
            event.what = action;
            event.arg0 = 100;
            event.obj = Collections.singletonMap("resultStatus", "9000");
            event.tag = getTag();
            EventBus.getDefault().post(event);
            return false;
        }
    }

    @Test
    public void homePackagesAreListedByBuyersAndOpenTheirPage() {
        ok("course-package/course-package/get-list", "{\"list\":[{\"name\":\"成长包\",\"buy_count\":12,\"remark\":\"十节\","
                + "\"discount_price\":19900,\"course_package_detail_url\":\"http://127.0.0.1/pkg1\"}]}");
        // Tab 0 is home; its more-courses link opens the package list.
        openTab(0).findViewById(R.id.rl_morecourse).performClick();
        CourseListActivity list = next(CourseListActivity.class);
        // The list asks for packages sorted by buy_count in descending order.
        assertEquals("{\"buy_count\": \"DESC\"}", request("course-package/course-package/get-list").get("sort"));
        RecyclerView rows = list.findViewById(R.id.recycler_details);
        idleUntil(() -> count(rows) == 1);
        View item = row(rows, 0);
        assertEquals("成长包", text(item, R.id.tv_name));
        // 19900 is checked only to contain "199", not for its exact format.
        assertTrue(text(item, R.id.tv_price).contains("199"));
        item.performClick();
        Intent page = nextScreen();
        assertEquals(TestWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The url extra is the package's course_package_detail_url.
        assertEquals("http://127.0.0.1/pkg1", page.getStringExtra("url"));
    }

    @Test
    public void searchByNameOpensTheCoursePageWhichGetsTheTokenAndBuys() throws Exception {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText field = search.findViewById(R.id.et_content);
        // The field is given focus before the search action, as the keyboard would have it.
        shadowOf(search).setCurrentFocus(field);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With an empty field the search only shows this toast.
        assertEquals("搜索栏不能为空！", ShadowToast.getTextOfLatestToast());

        // Signed in only after the empty-field check; with signIn(1) the later checks expect
        // token-1 and user-1.
        signIn(1);
        ok("course/course/course-list", "{\"list\":[{\"name\":\"阅读课\",\"introduction\":\"读书\",\"fee\":1990,\"cover_list\":[],"
                + "\"course_detail_url\":\"http://127.0.0.1/course1\"}]}");
        field.setText("阅读");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Map<String, String> form = request("course/course/course-list");
        assertEquals("阅读", form.get("name"));
        // A search by name sends course_system_uuid empty.
        assertEquals("", form.get("course_system_uuid"));
        RecyclerView rows = search.findViewById(R.id.recycler_details);
        idleUntil(() -> count(rows) == 1);
        View item = row(rows, 0);
        // Fee 1990 is shown as "￥19.9".
        assertEquals("￥19.9", text(item, R.id.tv_price));
        item.performClick();

        CourseWebDetialActivity page = next(CourseWebDetialActivity.class);
        // Opening the page sets the token cookie for the course URL before any message is posted.
        assertEquals("token=token-1", CookieManager.getInstance().getCookie("http://127.0.0.1/course1"));
        WebView web = page.findViewById(R.id.webView);
        // Command 200 is answered by loading a javascript: URL that carries the token, 201 by one
        // with the user's uuid, and 301 starts a screen with course_uuid taken from courseUuid.
        post(web, bridgeRequest(200, "{}"));
        assertTrue(lastLoaded(web), lastLoaded(web).contains("\"token\":\"token-1\""));
        post(web, bridgeRequest(201, "{}"));
        assertTrue(lastLoaded(web).contains("\"uuid\":\"user-1\""));
        post(web, bridgeRequest(301, "{\"courseUuid\":\"c-1\"}"));
        assertEquals("c-1", nextScreen().getStringExtra("course_uuid"));
    }

    @Test
    public void anUnpaidOrderGoesToMyOrders() {
        signIn(1);
        ok("course/course/course-detail", String.format(COURSE, 1));
        ok("parents/parents/get-main-child", "{\"user_uuid\":\"child-1\"}");
        ok("pay-order/pay-order/add-pay-order", "{\"pay_order_uuid\":\"po-1\",\"order_string\":\"app_id=1&sign=x\"}");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("course_uuid", "c-1")).setup().get();
        assertEquals("c-1", request("course/course/course-detail").get("course_uuid"));
        // Paying needs the main child's uuid, so the tap waits until the get-main-child reply has
        // been taken in.
        idleUntil(() -> field(pay, "child_uuid") != null);
        assertEquals("阅读课", text(pay.getWindow().getDecorView(), R.id.tv_name));
        // Fee 9900 from COURSE with category 1 is shown as 99.0.
        assertEquals("实际支付 ¥ 99.0", text(pay.getWindow().getDecorView(), R.id.tv_realpay));
        // Without PaidPresenter the pay call answers unpaid, so the screen opens my orders, shows
        // "支付失败" and finishes.
        pay.findViewById(R.id.tv_pay).performClick();
        Map<String, String> order = request("pay-order/pay-order/add-pay-order");
        assertEquals("child-1", order.get("user_uuid"));
        // charge_type is checked as "1" for this category-1 course.
        assertEquals("1", order.get("charge_type"));
        next(MyOrderActivity.class);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void coursewareOpensNativeDetailsWhoseBuyingPaysAndPicksAClass() throws Exception {
        signIn(1);
        ok("course/course/course-detail", String.format(COURSE, 2));
        ok("parents/parents/get-main-child", "{\"user_uuid\":\"child-1\"}");
        ok("pay-order/pay-order/add-pay-order", "{\"pay_order_uuid\":\"po-1\",\"order_string\":\"app_id=1&sign=x\"}");
        ok("classes/class-base/get-list", "{\"list\":[{\"class_name\":\"一班\",\"class_base_uuid\":\"cb-1\",\"class_cycle_data\":[]},"
                + "{\"class_name\":\"二班\",\"class_base_uuid\":\"cb-2\",\"class_cycle_data\":[]}]}");
        ok("classes/class-subordinate/add-student", "{\"msg\":\"选班成功\"}");
        CourseWearWebDetialActivity ware = Robolectric.buildActivity(CourseWearWebDetialActivity.class,
                new Intent().putExtra("url", "http://127.0.0.1/ware")).setup().get();
        // Command 302 with courseUuid opens the native CourseDetailsActivity for c-2.
        post(ware.findViewById(R.id.webView), bridgeRequest(302, "{\"courseUuid\":\"c-2\"}"));

        CourseDetailsActivity details = next(CourseDetailsActivity.class);
        assertEquals("c-2", request("course/course/course-detail").get("course_uuid"));
        View screen = details.getWindow().getDecorView();
        idleUntil(() -> text(screen, R.id.tv_title).equals("阅读课"));
        assertEquals("¥ 99.0", text(screen, R.id.tv_fee));
        ((View) field(details, "tv_joinCourse")).performClick();

        PayActivity pay = next(PayActivity.class);
        // Clearing the recorded detail requests makes the next check see the pay screen's own
        // request rather than the details screen's.
        backend.requests("course/course/course-detail").clear();
        assertEquals("c-2", request("course/course/course-detail").get("course_uuid"));
        request("parents/parents/get-main-child");
        java.lang.reflect.Field presenter = PayActivity.class.getDeclaredField("mOrderPresenter");
        presenter.setAccessible(true);
        // Swapped after setup so the pay tap goes through PaidPresenter instead of the real SDK.
        presenter.set(pay, new PaidPresenter(pay));
        pay.findViewById(R.id.tv_pay).performClick();
        // Here the order carries user-1; the screen is not waited on for child_uuid first.
        assertEquals("user-1", request("pay-order/pay-order/add-pay-order").get("user_uuid"));

        // A paid course opens the class list, which asks for classes of c-2.
        ClassesListActivity classes = next(ClassesListActivity.class);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("c-2", request("classes/class-base/get-list").get("course_uuid"));
        RecyclerView rows = classes.findViewById(R.id.rv_classlist);
        idleUntil(() -> count(rows) == 2);
        // Choosing the second class sends cb-2 together with the pay_order_uuid from the order
        // reply.
        row(rows, 1).performClick();
        classes.findViewById(R.id.tv_confim).performClick();
        Map<String, String> add = request("classes/class-subordinate/add-student");
        assertEquals("cb-2", add.get("class_base_uuid"));
        assertEquals("po-1", add.get("pay_order_uuid"));
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After joining, the main screen opens on tab 1.
        assertEquals(1, main.getIntExtra("tab", -1));
        assertEquals("选班成功", ShadowToast.getTextOfLatestToast());
    }
}
