/*
 * Checks the resource-course order list and the order detail screen. order builds one order JSON
 * from a uuid, a payment status and an expiry time in seconds, with fixed prices of 9900 original
 * and 5000 paid. The first test checks each status's panel, the countdown, paying, closing and
 * deleting, with each close or delete reloading the list. The second drives load-more through
 * pullUp after a failed page. The third builds OrderDetailsActivity from a MyOrderBean, first as a
 * waiting order and then as a paid one.
 */
package com.victor.victorparents.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.base.MyOrderBean;
import com.victor.victorparents.parentscollege.CollegeWebDetialActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.iwgang.countdownview.CountdownView;

/** Course orders by payment status, with countdown, close, delete, pay; the order detail page. */
public class MyOrderTest extends CourseScreens {
    /**
     * Shared so reloads can be counted by the number of requests to this path.
     */
    public static final String LIST = "resource-course/resource-course-order/order-list";

    /**
     * expiresAt is in epoch seconds, matching the now / 1000 the tests pass in.
     */
    public static String order(String uuid, int status, long expiresAt) {
        return "{\"resource_course_order_uuid\":\"" + uuid + "\",\"payment_status\":" + status + ",\"original_price\":9900,\"actual_payment_price\":5000,"
                + "\"first_pay_expired_at\":" + expiresAt + ",\"resource_course_name\":\"课" + uuid + "\",\"lecturer_name\":\"王\",\"schedule_num\":4,"
                + "\"created_at_text\":\"2024-01-02\",\"cover_list\":[],\"order_info_url\":\"http://127.0.0.1/order/" + uuid + "\"}";
    }

    @Test
    public void ordersShowTheirStatusPanelAndArePaidClosedAndDeleted() {
        long now = System.currentTimeMillis() / 1000;
        // o1 is waiting and expires in an hour, o2 is waiting but expired 10 s ago; o3, o4 and o5
        // have statuses 1, 3 and 4 and no expiry.
        ok(LIST, "{\"list\":[" + order("o1", 2, now + 3600) + "," + order("o2", 2, now - 10) + "," + order("o3", 1, 0) + ","
                + order("o4", 3, 0) + "," + order("o5", 4, 0) + "]}");
        mineShortcut("我的订单");
        MyOrderActivity orders = next(MyOrderActivity.class);
        // The first load asks for page 1.
        assertEquals("1", request(LIST).get("page"));
        RecyclerView list = orders.findViewById(R.id.rc_contract);
        idleUntil(() -> count(list) == 5);

        View waiting = row(list, 0);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.rl_status01).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_pay).getVisibility());
        // Original price 9900 is shown as 99.0.
        assertEquals("订单金额 ：¥99.0", text(waiting, R.id.tv_price));
        CountdownView countdown = waiting.findViewById(R.id.cv_countdownView);
        idleUntil(() -> countdown.getRemainTime() > 0);
        // The countdown is in milliseconds, so one hour is at most 3600 × 1000.
        assertTrue(countdown.getRemainTime() <= 3600_000);
        View expired = row(list, 1);
        // An expired waiting order hides its pay buttons and its countdown stays at 0.
        assertEquals(View.INVISIBLE, expired.findViewById(R.id.ll_pay).getVisibility());
        assertEquals(0, ((CountdownView) expired.findViewById(R.id.cv_countdownView)).getRemainTime());
        View paid = row(list, 2);
        assertEquals(View.VISIBLE, paid.findViewById(R.id.rl_status02).getVisibility());
        // The paid amount 5000 is shown as 50.0.
        assertEquals("已付金额：50.0", text(paid, R.id.tv_have_payprice));
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.rl_status03).getVisibility());
        assertEquals("退款金额 ：¥99.0", text(row(list, 4), R.id.tv_price04));

        waiting.findViewById(R.id.tv_gopay_01).performClick();
        Intent pay = nextScreen();
        assertEquals(CollegeWebDetialActivity.class.getName(), pay.getComponent().getClassName());
        // Going to pay opens the order's order_info_url in CollegeWebDetialActivity.
        assertEquals("http://127.0.0.1/order/o1", pay.getStringExtra("url"));

        ok("resource-course/resource-course-order/shut-down-order", "{}");
        waiting.findViewById(R.id.tv_close_order).performClick();
        confirm();
        assertEquals("o1", request("resource-course/resource-course-order/shut-down-order").get("resource_course_order_uuid"));
        // A successful close reloads the list, so LIST has now been asked twice.
        idleUntil(() -> backend.requests(LIST).size() == 2);
        assertEquals("关闭成功!", ShadowToast.getTextOfLatestToast());

        ok("resource-course/resource-course-order/update-status", "{}");
        paid.findViewById(R.id.tv_delete_01).performClick();
        confirm();
        assertEquals("o3", request("resource-course/resource-course-order/update-status").get("resource_course_order_uuid"));
        // Deleting o3 through update-status reloads the list a third time.
        idleUntil(() -> backend.requests(LIST).size() == 3);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
    }

    /** The person's pull-up on the list: the load-more listener the screen gave its SmartRefreshLayout. */
    private static void pullUp(MyOrderActivity orders) throws Exception {
        SmartRefreshLayout layout = orders.findViewById(R.id.refreshLayout);
        // mLoadMoreListener is read by reflection to call the same listener a pull-up would.
        java.lang.reflect.Field f = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(layout)).onLoadMore(layout);
    }

    @Test
    public void loadingMoreAppendsTheNextPage() throws Exception {
        signIn(1);
        ok(LIST, "{\"list\":[" + order("o1", 1, 0) + "]}");
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rc_contract);
        idleUntil(() -> count(list) == 1);
        // A reply with code 3 makes the screen show its message as a toast.
        backend.reply(LIST, "{\"code\":3,\"message\":\"忙\"}");
        pullUp(orders);
        idleUntil(() -> "忙".equals(ShadowToast.getTextOfLatestToast()));
        ok(LIST, "{\"list\":[" + order("o2", 1, 0) + "]}");
        pullUp(orders);
        idleUntil(() -> count(list) == 2);
        // After the failed try, the next pull-up asks for page 2, and o2 is appended as row 1.
        assertEquals("2", request(LIST).get("page"));
        assertEquals("课o2", text(row(list, 1), R.id.tv_name));
    }

    @Test
    public void orderDetailCountsDownAWaitingOrderAndShowsAPaidOne() {
        signIn(1);
        ok("parents/parents/get-students-list", "{\"list\":[{\"user_uuid\":\"child-1\"}]}");
        ok("pay-order/pay-order/add-pay-order", "{\"order_string\":\"app_id=1&sign=x\"}");
        MyOrderBean bean = new MyOrderBean();
        bean.fee_all = "9900";
        bean.fee_real_pay = "9900";
        bean.cover = new ArrayList<>();
        bean.category = 1;
        bean.course_uuid = "c-1";
        // expired_at is in seconds, 600 s ahead, so the countdown starts near ten minutes.
        bean.expired_at = (int) (System.currentTimeMillis() / 1000 + 600);
        OrderDetailsActivity detail = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("等待付款", text(screen, R.id.tv_state));
        idleUntil(() -> ((CountdownView) detail.findViewById(R.id.cv_countdownView)).getRemainTime() > 0);
        // The pay tap needs the child's uuid from the students list, which the order then sends as
        // user_uuid.
        idleUntil(() -> field(detail, "child_uuid") != null);
        detail.findViewById(R.id.tv_waitfor).performClick();
        assertEquals("child-1", request("pay-order/pay-order/add-pay-order").get("user_uuid"));
        // Without a paid answer from the pay call the screen shows "支付失败".
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // The same bean with status 3 and a paid time is opened as a new screen to check the paid
        // state.
        bean.status = 3;
        bean.paid_at_text = "2024-01-03";
        OrderDetailsActivity done = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("bean", bean)).setup().get();
        assertEquals("交易成功", text(done.getWindow().getDecorView(), R.id.tv_state));
        assertEquals("付款时间： 2024-01-03", text(done.getWindow().getDecorView(), R.id.tv_paytime));
    }
}
