/*
 * Checks the contract list opened from a mine shortcut. contract() builds each row in a given
 * status with an expiry time set around now. The first test reads the rows, then pays, opens,
 * closes and deletes contracts. The second rebinds a recycled row of orders, then of contracts, to
 * check that only the new row's action shows. Every fixture shares the same amounts, so each money
 * text can be traced back to them.
 */
package com.victor.victorparents.parentscollege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.course.CourseScreens;
import com.victor.victorparents.course.MyOrderActivity;
import com.victor.victorparents.course.MyOrderTest;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.contract.MyContractActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.iwgang.countdownview.CountdownView;

/** Contracts by status with countdown, pay and detail pages, close and delete with a confirm. */
public class ContractTest extends CourseScreens {
    /**
     * The list request path; it is also counted at the end to see the list reload.
     */
    static final String LIST = "contract/contract/get-list";

    /**
     * Amounts are in cents: payment 50000 shows as 500.0, payment minus pay_money is 30000 and
     * shows as 300.0 still to pay, and refund 1000 shows as 10.0.
     */
    static String contract(String uuid, int status, long expiresAt) {
        return "{\"contract_uuid\":\"" + uuid + "\",\"status\":" + status + ",\"first_pay_expired_at\":" + expiresAt + ",\"payment\":50000,\"pay_money\":20000,"
                + "\"refund_amount\":1000,\"course_package_name\":\"成长包\",\"course_num\":2,\"course_list\":[\"阅读\",\"数学\"],\"cover\":\"\","
                + "\"contract_detail_url\":\"http://127.0.0.1/contract/" + uuid + "\"}";
    }

    @Test
    public void contractsShowTheirStatusAndArePaidClosedAndDeleted() {
        // Expiry times are in Unix seconds: k1 expires ten minutes ahead and k2 one second ago, so
        // only k1 is still payable.
        long now = System.currentTimeMillis() / 1000;
        ok(LIST, "{\"list\":[" + contract("k1", 1, now + 600) + "," + contract("k2", 1, now - 1) + "," + contract("k3", 2, 0) + ","
                + contract("k4", 4, 0) + "," + contract("k5", 10, 0) + "]}");
        mineShortcut("我的合同");
        MyContractActivity contracts = next(MyContractActivity.class);
        RecyclerView list = contracts.findViewById(R.id.rc_contract);
        idleUntil(() -> count(list) == 5);

        View waiting = row(list, 0);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_pay).getVisibility());
        // The countdown starts after binding and holds at most the 600 seconds left, counted in
        // milliseconds.
        idleUntil(() -> ((CountdownView) waiting.findViewById(R.id.cv_countdownView)).getRemainTime() > 0);
        assertTrue(((CountdownView) waiting.findViewById(R.id.cv_countdownView)).getRemainTime() <= 600_000);
        // Course names are numbered, one per line.
        assertEquals("1.阅读\n2.数学", text(waiting, R.id.tv_child_name));
        assertEquals("¥500.0", text(waiting, R.id.tv_price));
        // An expired waiting contract hides its pay bar but keeps its space.
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.ll_pay).getVisibility());
        View part = row(list, 2);
        assertEquals("还需支付：¥300.0", text(part, R.id.tv_havepay));
        assertEquals("实退金额：¥10.0", text(row(list, 4), R.id.tv_back_money));

        // The pay button opens the H5 pay page with the contract uuid in its hash query, while
        // tapping the row opens the contract's own detail url.
        part.findViewById(R.id.tv_gopay_02).performClick();
        assertEquals(NetModule.H5Url + "/pay.html#/?contractUuid=k3", nextScreen().getStringExtra("url"));
        part.performClick();
        Intent detail = nextScreen();
        assertEquals(TestWebViewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://127.0.0.1/contract/k3", detail.getStringExtra("url"));

        // Close and delete each ask for a confirm, and each request names the contract of the
        // tapped row.
        ok("contract/contract/close", "{}");
        waiting.findViewById(R.id.tv_close_contract).performClick();
        confirm();
        assertEquals("k1", request("contract/contract/close").get("contract_uuid"));
        idleUntil(() -> "关闭成功!".equals(ShadowToast.getTextOfLatestToast()));

        ok("contract/contract/delete", "{}");
        row(list, 3).findViewById(R.id.tv_delete_contract).performClick();
        confirm();
        assertEquals("k4", request("contract/contract/delete").get("contract_uuid"));
        idleUntil(() -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // At least three list requests are awaited: the first load plus reloads after the changes.
        idleUntil(() -> backend.requests(LIST).size() >= 3);
    }

    @Test
    public void aRecycledRowShowsAndActsOnItsOwnStatusOnly() {
        signIn(1);
        // Order o4 has status 3 and o3 has status 1. Row 0 is rebound to o3, so only o3's action
        // may show, and the update must name o3.
        ok(MyOrderTest.LIST, "{\"list\":[" + MyOrderTest.order("o4", 3, 0) + "," + MyOrderTest.order("o3", 1, 0) + "]}");
        RecyclerView orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get().findViewById(R.id.rc_contract);
        idleUntil(() -> count(orders) == 2);
        ok("resource-course/resource-course-order/update-status", "{}");
        recycled(orders, R.id.tv_delete_01, R.id.tv_delete_02, R.id.tv_delete_03, R.id.tv_close_order, R.id.tv_gopay_01).performClick();
        confirm();
        assertEquals("o3", request("resource-course/resource-course-order/update-status").get("resource_course_order_uuid"));

        ok(LIST, "{\"list\":[" + contract("k4", 4, 0) + "," + contract("k1", 1, System.currentTimeMillis() / 1000 + 600) + "]}");
        RecyclerView contracts = Robolectric.buildActivity(MyContractActivity.class).setup().get().findViewById(R.id.rc_contract);
        idleUntil(() -> count(contracts) == 2);
        ok("contract/contract/close", "{}");
        // The same check for contracts: the k4 row rebound to k1 must show only close, so the
        // close request names k1.
        recycled(contracts, R.id.tv_delete_contract, R.id.tv_close_contract, R.id.tv_gopay_02).performClick();
        confirm();
        assertEquals("k1", request("contract/contract/close").get("contract_uuid"));
    }

    /** Binds the first row's holder to the second row, as the list does when it recycles it, and returns the one of these actions it shows. */
    private static View recycled(RecyclerView list, int... actions) {
        // The holder exists only after layout has run, so the wait comes first.
        idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        list.getAdapter().bindViewHolder(holder, 1);
        List<View> shown = new ArrayList<>();
        for (int id : actions) {
            // isShown also requires every parent to be visible, so a button inside a hidden bar
            // counts as not shown.
            if (holder.itemView.findViewById(id).isShown()) {
                shown.add(holder.itemView.findViewById(id));
            }
        }
        // Exactly one action must be visible; a button left over from the first row's status would
        // make two.
        assertEquals(1, shown.size());
        return shown.get(0);
    }
}
