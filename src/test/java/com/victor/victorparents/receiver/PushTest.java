/*
 * Checks how ObatainAchieveDialog turns a push into a popup and then a screen. The first test
 * sends a notification broadcast to the running app. The others build the popup directly from a
 * JBean parsed from a scene and its params, along with a fixed notification text. Task scenes show
 * an AlertDialog whose positive button opens the scene's detail screen with the uuid from params
 * and finishes the popup. Achievement and reminder scenes use their own layouts, and an unknown
 * scene finishes at once.
 */
package com.victor.victorparents.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.Home.ObatainAchieveDialog;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.TaskCheckDetail;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.aciton.selftask.FinishMyTaskDetails;
import com.victor.victorparents.aciton.selftask.SelfTaskCheckDetail;
import com.victor.victorparents.bean.JBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** A push that arrives while the app runs pops up and leads to the screen of its scene. */
public class PushTest extends AppTest {

    @Test
    public void pushWhileTheAppRunsOpensItsTask() {
        signIn(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The category is the app package, and the extra holds the scene and its params as a JSON
        // string.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .addCategory("com.victor.victorparents")
                .putExtra(JPushInterface.EXTRA_ALERT, "孩子的新任务开始了")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"scene\":\"taskStart\",\"params\":{\"type\":1,\"task_uuid\":\"task-1\"}}"));
        ObatainAchieveDialog popup = next(ObatainAchieveDialog.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("孩子的新任务开始了", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A task of type 1 opens TaskDetailActivity; type 2, in the next test, opens the live task
        // screen.
        opened(TaskDetailActivity.class, "user_class_task_uuid", "task-1");
        assertTrue(popup.isFinishing());
    }

    @Test
    public void eachSceneLeadsToItsScreen() {
        signIn(1);
        // Each scene maps to one screen and reads its uuid from its own params field.
        confirm(popup("taskStart", "{\"type\":2,\"task_uuid\":\"live-2\"}"));
        opened(LiveTaskDetailActivity.class, "user_class_task_uuid", "live-2");
        confirm(popup("taskSubmit", "{\"class_user_task_check_uuid\":\"check-3\"}"));
        opened(TaskCheckDetail.class, "class_user_task_check_uuid", "check-3");
        confirm(popup("taskCheckComplete", "{\"class_user_task_check_uuid\":\"check-4\"}"));
        opened(TaskCheckDetail.class, "class_user_task_check_uuid", "check-4");
        confirm(popup("diyTaskCheckComplete", "{\"assignment_user_uuid\":\"self-5\"}"));
        opened(FinishMyTaskDetails.class, "assignment_user_uuid", "self-5");
        confirm(popup("diyTaskCheckNotPass", "{\"assignment_user_uuid\":\"self-6\"}"));
        opened(SelfTaskCheckDetail.class, "assignment_user_uuid", "self-6");

        // A submitted self task goes to checking or to its finished details by the assignment's is_audit.
        submitted("{\"is_audit\":0,\"status\":1}", "self-7");
        opened(SelfTaskCheckDetail.class, "assignment_user_uuid", "self-7");
        submitted("{\"is_audit\":1,\"status\":2}", "self-8");
        opened(FinishMyTaskDetails.class, "assignment_user_uuid", "self-8");
    }

    @Test
    public void achievementsRemindersAndOtherScenesStayOnThePopup() {
        signIn(1);
        // The achievement scene shows its bread bar and a message built around the name from
        // params; tapping the layout closes the popup.
        ObatainAchieveDialog achievement = popup("accomplishAchievement", "{\"name\":\"阅读之星\"}");
        assertEquals(View.VISIBLE, achievement.findViewById(R.id.ll_bread).getVisibility());
        assertEquals("恭喜达成阅读之星成就！", ((TextView) achievement.findViewById(R.id.tv_content)).getText().toString());
        achievement.findViewById(R.id.cs_ll).performClick();
        assertTrue(achievement.isFinishing());

        // Reminder scenes show a dialog titled by scene, with the notification text as its body.
        // Only closing the dialog finishes the popup, so the untouched daily reminder stays open.
        ObatainAchieveDialog remind = popup("oneHourBeforeCourseRemindParents", "{}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开课提醒", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("推送内容", ((TextView) dialog.findViewById(R.id.tv_notes)).getText().toString());
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertTrue(remind.isFinishing());
        ObatainAchieveDialog daily = popup("dailyEightClockUserClassTaskParents", "{}");
        assertEquals("任务提醒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        assertFalse(daily.isFinishing());

        // Declining a task popup also finishes it.
        ObatainAchieveDialog declined = popup("taskSubmit", "{\"class_user_task_check_uuid\":\"check-9\"}");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(declined.isFinishing());
        // A scene the popup does not handle finishes it at once.
        assertTrue(popup("someNewScene", "{}").isFinishing());
    }

    /**
     * Parses the scene and params with Gson into a JBean and builds the popup with that bean and a
     * fixed notification text.
     */
    private ObatainAchieveDialog popup(String scene, String params) {
        JBean bean = new Gson().fromJson("{\"scene\":\"" + scene + "\",\"params\":" + params + "}", JBean.class);
        return Robolectric.buildActivity(ObatainAchieveDialog.class,
                new Intent().putExtra("jbean", bean).putExtra("notificationContent", "推送内容")).setup().get();
    }

    /**
     * The diyTaskSubmit popup first fetches the assignment detail, so the reply is registered and
     * older dialogs are cleared before it is built. Its dialog appears only after the detail
     * arrives, and the detail request names the uuid.
     */
    private void submitted(String detail, String uuid) {
        ok("assignment/assignment-user/get-detail", detail);
        ShadowDialog.reset();
        ObatainAchieveDialog popup = popup("diyTaskSubmit", "{\"assignment_user_uuid\":\"" + uuid + "\"}");
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(uuid, request("assignment/assignment-user/get-detail").get("assignment_user_uuid"));
        confirm(popup);
    }

    /**
     * Presses the positive button of the latest dialog, which must be an AlertDialog, and expects
     * the popup to close.
     */
    private static void confirm(ObatainAchieveDialog popup) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(popup.isFinishing());
    }

    /**
     * Takes the next started intent and checks its target class and the one string extra that
     * carries the uuid.
     */
    private static void opened(Class<?> screen, String extra, String value) {
        Intent intent = nextScreen();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(extra));
    }
}
