/*
 * Walks a parent through checking a child's task: the pending list, the check detail, then the
 * appraise screen, where a voice note is recorded, a label picked, a message typed and coins added
 * before confirming. The voice note is uploaded first; a failed upload token leaves no confirm
 * request, while a good one sends the confirm form with the label id, message, coin count and
 * uploaded file's uuid and opens the finish screen that returns to the act tab. The history test
 * opens a past check and expects the saved feedback shown read-only with no confirm button.
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.course.TaskFinishActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** Check a child's task with label, message, voice note and coins; browse past checks. */
public class CheckTaskTest extends ActHelper {

    /**
     * Endpoint paths used both to stub replies and to read the forms the app sent.
     */
    private static final String LIST = "classes/class-user-task-check/get-list";
    private static final String DETAIL = "classes/class-user-task-check/get-detail";
    private static final String CONFIRM = "classes/class-user-task-check/confirm-check";

    /**
     * status 0 is a check still to do, shown with a "验收" button; status 1 is a past check, shown
     * with "去查看". The voice URL is empty and the image URL carries a "|imageslim" suffix.
     */
    private static String detail(int status) {
        return "{\"task_name\":\"读绘本\",\"remark\":\"我读完了\",\"message\":\"真棒\",\"created_at_text\":\"2024-03-05\",\"status\":" + status
                + ",\"feedback_label\":\"加油\",\"account_num\":3,\"voice_file_url\":\"\",\"user_class_task_file\":[{\"file_url\":\"http://127.0.0.1/a.jpg|imageslim\"}]}";
    }

    @Test
    public void aCheckedTaskGetsLabelMessageVoiceAndCoinsThenTheFinishScreen() throws Exception {
        signIn(1);
        ok(LIST, "{\"list\":[{\"class_user_task_check_uuid\":\"k1\",\"task_name\":\"读绘本\",\"status\":0}]}");
        ok(DETAIL, detail(0));
        // Two labels; the second row, picked below, has category_id 8, which the confirm form must
        // carry.
        ok("classes/class-user-task-check/get-feedback-label", "{\"list\":[{\"category_id\":7,\"title\":\"很棒\"},{\"category_id\":8,\"title\":\"加油\"}]}");
        // A balance of 2 caps the coins the parent can add.
        ok("user/account/get-available-number", "{\"available_number\":2}");
        ok(CONFIRM, "{}");
        CheckChildTaskActivity checks = open(CheckChildTaskActivity.class, CheckChildTaskActivity::start);
        // The check screen asks for pending checks with status 1 before the row appears.
        idleUntil(() -> backend.requests(LIST).stream().anyMatch(f -> "1".equals(f.get("status"))));
        row(rows(checks.findViewById(R.id.rc_check), 1), 0).performClick();
        TaskCheckDetail check = next(TaskCheckDetail.class);
        idleUntil(() -> "验收".equals(text(check, R.id.tv_confim)));
        assertEquals("k1", request(DETAIL).get("class_user_task_check_uuid"));
        assertEquals("我读完了", text(check, R.id.tv_remart));
        check.findViewById(R.id.tv_confim).performClick();
        TaskAppraiseActivity appraise = next(TaskAppraiseActivity.class);

        View record = appraise.findViewById(R.id.record);
        long t = SystemClock.uptimeMillis();
        // Down and up two seconds apart, with the looper idled between, record a two-second voice
        // note.
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(Duration.ofSeconds(2));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> appraise.findViewById(R.id.ll_voice).getVisibility() == View.VISIBLE);
        // Recordings land in the cache dir's TestRecord folder.
        File[] recorded = new File(appraise.getCacheDir(), "TestRecord").listFiles();
        Files.write(recorded[0].toPath(), new byte[]{1, 2, 3});  // the shadow microphone records nothing

        // Row 1 is the "加油" label with category_id 8.
        row(rows(appraise.findViewById(R.id.rc_tag), 2), 1).performClick();
        ((EditText) appraise.findViewById(R.id.tv_remart)).setText("继续加油");
        View more = appraise.findViewById(R.id.iv_increase);
        idleUntil(() -> { more.performClick(); return "1".equals(text(appraise, R.id.tv_num)); });  // once the balance has come
        // Two more taps would make 3, but the balance of 2 keeps the count at 2.
        more.performClick();
        more.performClick();
        assertEquals("2", text(appraise, R.id.tv_num));

        // A code 500 for the upload token makes confirming ask for it, close the progress dialog
        // and send no confirm request.
        backend.reply("file/qiniu/get-token", "{\"code\":500,\"message\":\"busy\",\"data\":{}}");
        appraise.findViewById(R.id.tv_confim).performClick();
        request("file/qiniu/get-token");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(backend.requests(CONFIRM).isEmpty());

        // The token, built by TaskSubmitTest.token, makes the upload return file_uuid voice-1,
        // which the confirm form must carry as voice_file_uuid.
        ok("file/qiniu/get-token", "{\"token\":\"" + TaskSubmitTest.token("{\\\"data\\\":{\\\"file_uuid\\\":\\\"voice-1\\\"}}") + "\"}");
        appraise.findViewById(R.id.tv_confim).performClick();
        Map<String, String> form = request(CONFIRM);
        assertEquals("k1", form.get("class_user_task_check_uuid"));
        assertEquals("8", form.get("feedback_label"));
        assertEquals("继续加油", form.get("message"));
        assertEquals("2", form.get("account_num"));
        assertEquals("voice-1", form.get("voice_file_uuid"));
        TaskFinishActivity finish = next(TaskFinishActivity.class);
        // The finish button returns to MainActivity on tab 1.
        finish.findViewById(R.id.tv_finish).performClick();
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, main.getIntExtra("tab", 0));
    }

    @Test
    public void pastChecksShowTheSavedFeedbackReadOnly() {
        signIn(1);
        ok(LIST, "{\"list\":[{\"class_user_task_check_uuid\":\"k2\",\"task_name\":\"读绘本\",\"status\":1}]}");
        ok(DETAIL, detail(1));
        ok("classes/class-user-task-check/get-feedback-label", "{\"list\":[{\"category_id\":7,\"title\":\"很棒\"},{\"category_id\":8,\"title\":\"加油\"}]}");
        ok("user/account/get-available-number", "{\"available_number\":2}");
        CheckChildTaskActivity checks = open(CheckChildTaskActivity.class, CheckChildTaskActivity::start);
        checks.findViewById(R.id.tv_history).performClick();
        CheckChildTaskHistroy history = next(CheckChildTaskHistroy.class);
        // History asks for checks with status 2, starting from page 1.
        idleUntil(() -> backend.requests(LIST).stream().anyMatch(f -> "2".equals(f.get("status")) && "1".equals(f.get("page"))));
        row(rows(history.findViewById(R.id.rc_check), 1), 0).performClick();
        TaskCheckDetail check = next(TaskCheckDetail.class);
        // A past check's button reads "去查看" and opens the saved appraisal.
        idleUntil(() -> "去查看".equals(text(check, R.id.tv_confim)));
        check.findViewById(R.id.tv_confim).performClick();
        TaskAppraiseActivity appraise = next(TaskAppraiseActivity.class);
        assertEquals("真棒", text(appraise, R.id.tv_remart));
        assertEquals("3", text(appraise, R.id.tv_num));
        // The saved message and coin count are shown, the message can't be edited and the confirm
        // button is gone.
        assertFalse(appraise.findViewById(R.id.tv_remart).isEnabled());
        assertEquals(View.GONE, appraise.findViewById(R.id.tv_confim).getVisibility());
    }
}
