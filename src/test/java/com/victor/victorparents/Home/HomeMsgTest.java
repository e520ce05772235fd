/*
 * Checks the system message screen opened from the home tab's bell: the first page of messages,
 * the next page loaded when the list reaches its end, and delete-all confirmed through a dialog,
 * which leaves the empty state, a toast and a hidden list.
 */
package com.victor.victorparents.Home;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** System messages: paged list, empty state, delete all. */
public class HomeMsgTest extends AppTest {

    /**
     * Builds a list reply of n messages titled with their index from 0, with a comma only between
     * entries; n = 0 gives {"list":[]}, which the screen shows as empty.
     */
    private static String messages(int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < n; i++) {
            list.append(i == 0 ? "" : ",").append("{\"title\":\"消息").append(i).append("\",\"content\":\"内容\",\"updated_at_cn\":\"今天\"}");
        }
        return "{\"list\":[" + list + "]}";
    }

    @Test
    public void bellOpensPagedMessagesAndDeleteAllEmptiesThem() {
        signIn(1);
        // Stubbed before MainActivity is built, so the first request already gets 30 messages.
        ok("message/message/get-list-user", messages(30));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        main.findViewById(R.id.fl_home_msg).performClick();
        HomeMsg msg = next(HomeMsg.class);
        RecyclerView list = msg.findViewById(R.id.rc_msg);
        idleUntil(() -> list.getAdapter().getItemCount() == 30);
        assertEquals("1", request("message/message/get-list-user").get("page"));

        // scrolling to the end asks for the next page and appends it; an empty page keeps the list
        list.scrollToPosition(29);
        // The stub still returns the same 30 messages, so page 2 appends them and the count
        // reaches 60.
        idleUntil(() -> list.getAdapter().getItemCount() == 60);
        assertEquals("2", request("message/message/get-list-user").get("page"));

        ok("message/message/delete", "{}");
        // Both stubs are replaced before the delete, so the reload after deleting returns no
        // messages.
        ok("message/message/get-list-user", messages(0));
        msg.findViewById(R.id.right_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Delete-all is sent as is_all_delete=1.
        assertEquals("1", request("message/message/delete").get("is_all_delete"));
        idleUntil(() -> msg.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }
}
