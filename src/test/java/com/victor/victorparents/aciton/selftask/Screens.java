package com.victor.victorparents.aciton.selftask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.AppTest;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.common.Constants;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Calendar;

/** What the self-task and happy-tree tests share: texts, list rows, pickers, the act tab. */
public abstract class Screens extends AppTest {

    /** Waits until the list shows n rows, lays it out and returns it. */
    protected static RecyclerView rows(View list, int n) {
        RecyclerView rv = (RecyclerView) list;
        idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 4000));
        return rv;
    }

    protected static View row(View list, int n, int position) {
        return rows(list, n).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The act tab of the signed-in parent, its self-task list answered with selfTasks. */
    protected View actTab(String selfTasks) {
        signIn(1);
        ok("assignment/assignment-user/get-list", "{\"list\":" + selfTasks + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 1)).setup().get();
        Fragment act = main.getSupportFragmentManager().findFragmentByTag(Constants.ACT_TAG);
        return act.getView();
    }

    /** Turns the open picker's first wheel (the year, or the only option) to value and confirms. */
    protected static void pick(int value) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        firstWheel(root).setValue(value);
        root.findViewWithTag("submit").performClick();
    }

    protected static int nextYear() {
        return Calendar.getInstance().get(Calendar.YEAR) + 1;
    }

    private static NumberPicker firstWheel(View v) {
        if (v instanceof NumberPicker) {
            return (NumberPicker) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker p = firstWheel(((ViewGroup) v).getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    /** An upload token whose policy makes the upload answer {"data":{"file_uuid":uuid}}. */
    protected static String uploadToken(String uuid) throws Exception {
        String body = "{\"data\":{\"file_uuid\":\"" + uuid + "\"}}";
        String policy = new JSONObject().put("scope", "bucket").put("deadline", 4102444800L).put("returnBody", body).toString();
        return "ak:sig=:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
    }
}
