/*
 * Robolectric tests drive the self-task flow from the act tab through creating, signing, checking,
 * rejecting, history, finished details and the template library. Each test queues JSON replies by
 * path with ok(), acts on the screens, and then reads what the app sent with request() and where
 * it went with next() or nextScreen(). actTab() signs in and opens the main screen on tab 1, row()
 * lays out a list and returns one row, and pick() turns the open picker's first wheel and
 * confirms. DETAIL is the detail reply shared by most tests, and appraise() opens the check screen
 * directly for the tests of its checks.
 */
package com.victor.victorparents.aciton.selftask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.AssignFinishActivity;
import com.victor.victorparents.aciton.AssignconfirmActivity;
import com.victor.victorparents.aciton.CreateMyTaskActivity;
import com.victor.victorparents.aciton.MyselfTaskHistory;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.course.TaskFinishActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

/** Create and sign, view or delete, accept or reject, history, templates. */
public class SelfTaskTest extends Screens {
    /**
     * Shared detail reply. account_number 3 is what the contract and finished screens show as the
     * coin count, voice_file_url is empty until a test replaces it, and the two files are an image
     * and a video.
     */
    private static final String DETAIL = "{\"assignment_user_uuid\":\"a1\",\"class_user_task_check_uuid\":\"k1\",\"originator_name\":\"王妈妈\","
            + "\"receiver_name\":\"小明\",\"name\":\"跳绳\",\"target\":\"每天100下\",\"end_at_text\":\"2030-01-01 10:00\",\"account_number\":3,"
            + "\"reward\":\"看电影\",\"comment\":\"我跳完了\",\"message\":\"真棒\",\"status\":1,\"updated_at_text\":\"05-01\",\"accomplish_text\":\"已兑现\","
            + "\"voice_file_url\":\"\",\"files\":[{\"file_url\":\"http://127.0.0.1/a.jpg|imageslim\"},{\"file_url\":\"http://127.0.0.1/b.mp4\"}]}";

    @Test
    public void createASelfTaskAndSignItWithTheChild() {
        // The act tab opens with an empty self-task list.
        View tab = actTab("[]");
        ok("user/account/get-available-number", "{\"available_number\":5}");
        ok("assignment/assignment-user/create", "{\"assignment_user_uuid\":\"a1\"}");
        ok("assignment/assignment-user/get-detail", DETAIL);
        tab.findViewById(R.id.ll_create).performClick();
        CreateMyTaskActivity create = next(CreateMyTaskActivity.class);
        // The screen first shows the available count of 5 from the reply.
        idleUntil(() -> "5".equals(text(create, R.id.tv_have_num)));
        create.findViewById(R.id.iv_add).performClick();
        create.findViewById(R.id.iv_add).performClick();
        assertEquals("2", text(create, R.id.tv_num));
        // Each add moves one coin from the available count into the task, so two clicks leave 5 -
        // 2 = 3.
        assertEquals("3", text(create, R.id.tv_have_num));
        ((EditText) create.findViewById(R.id.et_task_name)).setText("跳绳");
        ((EditText) create.findViewById(R.id.et_task_target)).setText("每天100下");
        // There are five reward tags, and the first one fills the wish field.
        row(create.findViewById(R.id.rc_tag), 5, 0).performClick();
        assertEquals("看电影", text(create, R.id.et_you_want));
        create.findViewById(R.id.tv_choose_time).performClick();
        // The deadline year is turned to next year so that the deadline lies after now.
        pick(nextYear());
        create.findViewById(R.id.ll_confirm).performClick();

        Map<String, String> form = request("assignment/assignment-user/create");
        assertEquals("跳绳", form.get("name"));
        assertEquals("每天100下", form.get("target"));
        // The coin count sent is the 2 chosen, not the available number.
        assertEquals("2", form.get("account_number"));
        assertEquals("看电影", form.get("reward"));
        // The deadline sent is exactly the text the screen shows, starting with the chosen year.
        assertEquals(text(create, R.id.tv_choose_time), form.get("end_at"));
        assertTrue(form.get("end_at").startsWith(nextYear() + "-"));

        AssignconfirmActivity sign = next(AssignconfirmActivity.class);
        idleUntil(() -> "家长:王妈妈".equals(text(sign, R.id.tv_parent)));
        assertEquals("签约", text(sign, R.id.tv_confirm));
        // The contract shows 3 because it reads account_number from the detail reply, not the 2
        // sent at creation.
        assertEquals("3", text(sign, R.id.tv_star_number));
        sign.findViewById(R.id.ll_confirm).performClick();
        Dialog hand = ShadowDialog.getLatestDialog();
        // Signing starts on a long press, and four idle seconds let the dialog finish, close and
        // open the done screen.
        hand.findViewById(R.id.ll_begin).performLongClick();
        idle(Duration.ofSeconds(4));
        AssignFinishActivity done = next(AssignFinishActivity.class);
        assertFalse(hand.isShowing());
        assertEquals("您与孩子签约了自主任务-跳绳", text(done, R.id.textView4));
        done.findViewById(R.id.ll_finish).performClick();
        // Finishing returns to the main screen on tab 1, the act tab.
        assertEquals(1, nextScreen().getIntExtra("tab", -1));
    }

    @Test
    public void createRefusesAMissingNameTargetOrDeadlineAndANonFutureDeadline() {
        // The screen is built without signing in, since only its local checks are exercised.
        CreateMyTaskActivity create = Robolectric.buildActivity(CreateMyTaskActivity.class).setup().get();
        create.findViewById(R.id.ll_confirm).performClick();
        assertEquals("请输入任务名称", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_task_name)).setText("跳绳");
        create.findViewById(R.id.ll_confirm).performClick();
        assertEquals("请输入任务目标", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_task_target)).setText("每天100下");
        create.findViewById(R.id.ll_confirm).performClick();
        // The checks run in order: name, then target, then deadline.
        assertEquals("请选择任务提交截止时间", ShadowToast.getTextOfLatestToast());
        create.findViewById(R.id.tv_choose_time).performClick();
        // Confirming the picker without turning any wheel gives a time the screen rejects as not
        // after now.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();
        create.findViewById(R.id.ll_confirm).performClick();
        assertEquals("选择的时间必须大于当前时间", ShadowToast.getTextOfLatestToast());
        // Half a second of idling lets any late request appear before the test checks that none
        // was sent.
        idle(Duration.ofMillis(500));
        assertTrue(backend.requests("assignment/assignment-user/create").isEmpty());
    }

    @Test
    public void aPendingSelfTaskShowsItsContractAndIsDeletedAfterTheConfirm() {
        View tab = actTab("[{\"assignment_user_uuid\":\"a1\",\"name\":\"跳绳\",\"status\":0}]");
        ok("assignment/assignment-user/get-detail", DETAIL);
        ok("assignment/assignment-user/delete", "{}");
        // A task with status 0 opens the contract screen, where the confirm button deletes.
        row(tab.findViewById(R.id.rc_myself), 1, 0).performClick();
        AssignconfirmActivity pending = next(AssignconfirmActivity.class);
        idleUntil(() -> "跳绳".equals(text(pending, R.id.tv_content)));
        assertEquals("每天100下", text(pending, R.id.tv_content_l));
        assertEquals("删除任务", text(pending, R.id.tv_confirm));
        pending.findViewById(R.id.ll_confirm).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion waits for the positive button of the confirm dialog and sends the task's uuid.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("a1", request("assignment/assignment-user/delete").get("assignment_user_uuid"));
        Intent main = nextScreen();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // After deleting, the app returns to the main screen on tab 1.
        assertEquals(1, main.getIntExtra("tab", -1));
    }

    @Test
    public void aFinishedSelfTaskIsAcceptedWithLabelMessageAndVoice() throws Exception {
        View tab = actTab("[{\"assignment_user_uuid\":\"a1\",\"name\":\"跳绳\",\"status\":1}]");
        ok("assignment/assignment-user/get-detail", DETAIL);
        ok("classes/class-user-task-check/get-feedback-label", "{\"list\":[{\"category_id\":7,\"title\":\"很棒\"},{\"category_id\":8,\"title\":\"加油\"}]}");
        // The voice upload will answer with file_uuid voice-1, which the check form must carry.
        ok("file/qiniu/get-token", "{\"token\":\"" + uploadToken("voice-1") + "\"}");
        ok("classes/class-user-task-check/confirm-check", "{}");
        row(tab.findViewById(R.id.rc_myself), 1, 0).performClick();
        // A task with status 1 opens the check screen, whose button accepts.
        SelfTaskCheckDetail check = next(SelfTaskCheckDetail.class);
        idleUntil(() -> "验收".equals(text(check, R.id.tv_confim)));
        assertEquals("我跳完了", text(check, R.id.tv_remart));
        check.findViewById(R.id.tv_confim).performClick();
        SelfTaskAppraiseActivity appraise = next(SelfTaskAppraiseActivity.class);
        assertEquals("看电影", text(appraise, R.id.tv_star_number_l));

        View record = appraise.findViewById(R.id.record);
        // The press is held for three seconds: down at t, three idle seconds, then up at t+3000,
        // which gives a recorded time of 3.
        long t = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(Duration.ofSeconds(3));
        record.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> appraise.findViewById(R.id.ll_voice).getVisibility() == View.VISIBLE);
        assertEquals("3", text(appraise, R.id.tv_record_time));
        // The shadow microphone records nothing: put the sound into the file it made.
        File[] recorded = new File(appraise.getCacheDir(), "TestRecord").listFiles();
        // Writes three bytes, which the upload check below expects; the first file in the folder
        // is taken as the recording.
        Files.write(recorded[0].toPath(), new byte[]{1, 2, 3});

        // The first of the two labels has category_id 7, which is sent as feedback_label.
        row(appraise.findViewById(R.id.rc_tag), 2, 0).performClick();
        ((EditText) appraise.findViewById(R.id.tv_remart)).setText("继续坚持");
        appraise.findViewById(R.id.tv_confim).performClick();
        Map<String, String> form = request("classes/class-user-task-check/confirm-check");
        assertEquals("k1", form.get("class_user_task_check_uuid"));
        assertEquals("7", form.get("feedback_label"));
        assertEquals("继续坚持", form.get("message"));
        assertEquals("voice-1", form.get("voice_file_uuid"));
        // The first request on the empty path is the voice upload, and its key finds the stored
        // bytes, all 3 of them.
        assertEquals(3, backend.upload(backend.requests("").get(0).get("key")).length());
        next(TaskFinishActivity.class);
        // A successful check opens the finish screen and toasts.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void acceptNeedsALabelAndAMessage() {
        SelfTaskAppraiseActivity appraise = appraise();
        appraise.findViewById(R.id.tv_confim).performClick();
        // With nothing chosen, the label is asked for first and the message only after it.
        assertEquals("请选择家长评价！", ShadowToast.getTextOfLatestToast());
        row(appraise.findViewById(R.id.rc_tag), 1, 0).performClick();
        appraise.findViewById(R.id.tv_confim).performClick();
        assertEquals("请输入家长寄语！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rejectingSendsTheTaskBackWithOrWithoutANewDeadline() {
        ok("assignment/assignment-user/check-not-pass", "{}");
        SelfTaskAppraiseActivity appraise = appraise();
        // The positive button of the reject dialog opens a date picker, and next year's date goes
        // out as end_at.
        appraise.findViewById(R.id.tv_unpass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        pick(nextYear());
        Map<String, String> form = request("assignment/assignment-user/check-not-pass");
        assertEquals("a1", form.get("assignment_user_uuid"));
        assertTrue(form.get("end_at").startsWith(nextYear() + "-"));
        // A reject with a new date returns to tab 1 and toasts that the time changed.
        assertEquals(1, nextScreen().getIntExtra("tab", -1));
        assertEquals("时间修改成功！", ShadowToast.getTextOfLatestToast());

        appraise.findViewById(R.id.tv_unpass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Waits for the second reject request, whose form must then have no end_at.
        idleUntil(() -> backend.requests("assignment/assignment-user/check-not-pass").size() == 2);
        assertNull(request("assignment/assignment-user/check-not-pass").get("end_at"));
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void historyShowsCheckedFinishedTasksTheRedeemedFilterAndTimedOutOnes() {
        // The reply lists two finished tasks, one checked and redeemed and one not checked, and
        // the history shows a single row.
        View tab = actTab("[{\"assignment_user_uuid\":\"a1\",\"name\":\"跳绳\",\"status\":1,\"is_audit\":1,\"is_accomplish\":1},"
                + "{\"assignment_user_uuid\":\"a2\",\"name\":\"背诗\",\"status\":1,\"is_audit\":0}]");
        tab.findViewById(R.id.tv_history).performClick();
        MyselfTaskHistory history = next(MyselfTaskHistory.class);
        View list = history.findViewById(R.id.rc_his);
        assertEquals("已兑现", text(row(list, 1, 0), R.id.tv_state_l));
        Map<String, String> form = request("assignment/assignment-user/get-list");
        // signIn(1) gives the user uuid user-1.
        assertEquals("user-1", form.get("user_uuid"));
        assertEquals("1", form.get("status"));
        // At first the history asks for status 1 with an empty redeemed filter.
        assertEquals("", form.get("is_accomplish"));

        history.findViewById(R.id.tv_kind).performClick();
        // Option 2 of the kind picker is the redeemed filter, sent as is_accomplish 1.
        pick(2);
        assertEquals("已兑现", text(history, R.id.tv_kind));
        idleUntil(() -> "1".equals(request("assignment/assignment-user/get-list").get("is_accomplish")));

        // The timed-out list holds one task with status 2.
        ok("assignment/assignment-user/get-list", "{\"list\":[{\"assignment_user_uuid\":\"a3\",\"name\":\"扫地\",\"status\":2,\"is_audit\":0}]}");
        ok("assignment/assignment-user/get-detail", DETAIL);
        history.findViewById(R.id.tv_timeout).performClick();
        // The timed-out tab asks for status 2, clears the redeemed filter and hides its picker.
        idleUntil(() -> "2".equals(request("assignment/assignment-user/get-list").get("status")));
        assertEquals("", request("assignment/assignment-user/get-list").get("is_accomplish"));
        assertEquals(View.GONE, history.findViewById(R.id.tv_kind).getVisibility());
        // The row binds later, so the test waits until its view holder exists and shows the
        // coins-refunded text.
        idleUntil(() -> rows(list, 1).findViewHolderForAdapterPosition(0) != null
                && "星币已退还".equals(text(rows(list, 1).findViewHolderForAdapterPosition(0).itemView, R.id.tv_ff)));
        row(list, 1, 0).performClick();
        AssignconfirmActivity timedOut = next(AssignconfirmActivity.class);
        assertEquals(View.VISIBLE, timedOut.findViewById(R.id.iv_status).getVisibility());
        // A timed-out contract shows the status icon and hides its action button.
        assertEquals(View.GONE, timedOut.findViewById(R.id.ll_confirm).getVisibility());
    }

    @Test
    public void finishedTaskDetailsShowRewardCoinsCommentAndFiles() {
        ok("assignment/assignment-user/get-detail", DETAIL);
        AssigndetailBean bean = new AssigndetailBean();
        // The bean carries only the uuid, and the screen loads everything else from get-detail.
        bean.assignment_user_uuid = "a1";
        FinishMyTaskDetails details = Robolectric.buildActivity(FinishMyTaskDetails.class,
                new Intent().putExtra("bean", bean)).setup().get();
        // account_number 3 from the reply becomes the coin text.
        idleUntil(() -> "星币3枚".equals(text(details, R.id.tv_star_number)));
        assertEquals("a1", request("assignment/assignment-user/get-detail").get("assignment_user_uuid"));
        assertEquals("看电影", text(details, R.id.tv_star_number_l));
        assertEquals("我跳完了", text(details, R.id.tv_remart));
        assertEquals("真棒", text(details, R.id.tv_comment_parent));
        details.findViewById(R.id.rl_voice).performClick();
        // An empty voice url gives a toast instead of playback.
        assertEquals("暂无音频文件！", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.tv_entry_details).performClick();
        Intent contract = nextScreen();
        assertEquals(AssignconfirmActivity.class.getName(), contract.getComponent().getClassName());
        // The contract screen is opened with type 3.
        assertEquals(3, contract.getIntExtra("type", -1));
    }

    @Test
    public void aVoiceThatCannotBePlayedGivesTheVoiceRowBack() {
        // The voice url points at a file that cannot be played here.
        ok("assignment/assignment-user/get-detail", DETAIL.replace("\"voice_file_url\":\"\"", "\"voice_file_url\":\"http://127.0.0.1/v.mp3\""));
        AssigndetailBean bean = new AssigndetailBean();
        bean.assignment_user_uuid = "a1";
        FinishMyTaskDetails details = Robolectric.buildActivity(FinishMyTaskDetails.class,
                new Intent().putExtra("bean", bean)).setup().get();
        idleUntil(() -> "星币3枚".equals(text(details, R.id.tv_star_number)));
        View voice = details.findViewById(R.id.rl_voice);
        voice.performClick();
        // After the failed playback, the row must be enabled again so it can be tapped once more.
        assertTrue(voice.isEnabled());
    }

    @Test
    public void templateLibraryLoadsThemesThenTheFirstThemesTemplates() {
        ok("assignment/assignment-template-theme/get-list", "{\"list\":[{\"assignment_temp_theme_uuid\":\"th1\",\"name\":\"学习\"}]}");
        ok("assignment/assignment-template/get-list", "{\"list\":[]}");
        ChooseSelfTaskActivity choose = Robolectric.buildActivity(ChooseSelfTaskActivity.class).setup().get();
        // Templates are requested with the first theme's uuid.
        assertEquals("th1", request("assignment/assignment-template/get-list").get("assignment_temp_theme_uuid"));
        RecyclerView tabs = choose.findViewById(R.id.rc_tab);
        idleUntil(() -> tabs.getAdapter().getItemCount() > 0);
        // The row count is taken from the adapter itself, so any number of theme tabs passes.
        assertEquals("学习", text(row(tabs, tabs.getAdapter().getItemCount(), 0), R.id.tv_name));
    }

    /**
     * Opens the check screen for a1 with status 1 and a single feedback label.
     */
    private SelfTaskAppraiseActivity appraise() {
        ok("classes/class-user-task-check/get-feedback-label", "{\"list\":[{\"category_id\":7,\"title\":\"很棒\"}]}");
        AssigndetailBean bean = new AssigndetailBean();
        bean.assignment_user_uuid = "a1";
        return Robolectric.buildActivity(SelfTaskAppraiseActivity.class,
                new Intent().putExtra("bean", bean).putExtra("status", 1)).setup().get();
    }
}
