/*
 * Checks the questionnaire list opened from the home tab: the list request and its filters, a
 * row's name with its marker removed, a row opening the questionnaire's H5 page with the signed-in
 * token as a cookie, and the history screen showing its empty state when no answers come back.
 */
package com.victor.victorparents.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Questionnaires: the list, a questionnaire's H5 page (with the signed-in token), past answers. */
public class QuestionnaireTest extends AppTest {

    @Test
    public void listOpensAQuestionnairePageAndTheHistory() {
        signIn(1);
        // The first name carries a "[#n:]" marker that the row must drop; the second entry has no
        // remark.
        ok("questionnaire/questionnaire/get-list",
                "{\"list\":[{\"name\":\"亲子[#n:]沟通\",\"remark\":\"10题\",\"url\":\"http://127.0.0.1/q1.html\"},{\"name\":\"睡眠\",\"url\":\"http://127.0.0.1/q2.html\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        main.findViewById(R.id.iv_test).performClick();
        HomeTestQuestionActivity list = next(HomeTestQuestionActivity.class);
        // The list is asked for with page 1, need_url 1 and status 1.
        Map<String, String> form = request("questionnaire/questionnaire/get-list");
        assertEquals("1", form.get("page"));
        assertEquals("1", form.get("need_url"));
        assertEquals("1", form.get("status"));
        RecyclerView rows = list.findViewById(R.id.rc_msg);
        // Waits for both rows to be laid out as children before reading them.
        idleUntil(() -> rows.getChildCount() == 2);
        assertEquals("亲子沟通", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_order_name)).getText().toString());

        rows.getChildAt(0).performClick();
        // Tapping a row opens QuestionDetialActivity with that row's url.
        QuestionDetialActivity page = next(QuestionDetialActivity.class);
        assertEquals("http://127.0.0.1/q1.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The token cookie is set for the questionnaire's own URL, not only for the app's API.
        assertTrue(CookieManager.getInstance().getCookie("http://127.0.0.1/q1.html").contains("token=token-1"));

        // An empty history list hides rc_msg and shows rl_empty.
        ok("questionnaire/questionnaire-user/list", "{\"list\":[]}");
        list.findViewById(R.id.tv_history).performClick();
        QuestionHistoryActivity history = next(QuestionHistoryActivity.class);
        idleUntil(() -> history.findViewById(R.id.rc_msg).getVisibility() == View.GONE);
        assertEquals("1", request("questionnaire/questionnaire-user/list").get("page"));
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_empty).getVisibility());
    }
}
