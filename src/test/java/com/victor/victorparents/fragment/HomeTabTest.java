/*
 * Builds MainActivity on tab 0 against stubbed replies and checks the home page's greeting,
 * counters, task card, live cards, lists, questionnaire prompt, daily clip and toolbar. home signs
 * in, sets the profile and main-child replies, and stores the activity in main, which text and
 * visibility read, so home must run before either helper. Each test sets its other replies first,
 * then waits with idleUntil for them to land. A pull to refresh through RefreshLayout.autoRefresh
 * repeats the loads, so a test can swap a reply and watch the page change.
 */
package com.victor.victorparents.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.utils.Settings;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.victor.victorparents.AppTest;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;

import io.agora.activity.LoginDialogActivity;

/** The home page: greeting, counters, task card, live cards, lists, badge, questionnaire prompt, pull to refresh. */
public class HomeTabTest extends AppTest {
    /**
     * Set by home and null until then, so the helpers throw if called first.
     */
    private MainActivity main;

    private MainActivity home() {
        signIn(1);
        // The relation title and the child's name are joined into the greeting and title checked
        // later.
        ok("parents/parents/get-more-info", "{\"avatar\":\"\",\"relation_title\":\"妈妈\"}");
        ok("parents/parents/get-main-child", "{\"name\":\"小明\"}");
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("tab", 0)).setup().get();
        return main;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return main.findViewById(id).getVisibility();
    }

    /**
     * Wraps the given JSON items in a list object; with no items it gives an empty list.
     */
    private static String tasks(String... items) {
        return "{\"list\":[" + String.join(",", items) + "]}";
    }

    @Test
    public void homePageShowsTheChildsWeekAndEachCardOpensItsScreen() {
        // Epoch seconds: the first class starts in an hour, the second runs from 60 s ago to 60 s
        // ahead, so only the second is live.
        long now = System.currentTimeMillis() / 1000;
        ok("classes/class-student/get-child-statistical-data", "{\"week_num\":3,\"task_completed_num\":2}");
        ok("message/message/get-count-new", "{\"count\":2}");
        ok("course-package/course-package/get-list", "{\"list\":[{},{},{},{},{}]}");
        ok("community/user-post/get-list", "{\"list\":[{\"post_uuid\":\"p1\"}]}");
        // One done task and one open one; with the empty schedule list that follows, progress
        // reads 1/2.
        ok("classes/user-class-task/get-user-task", tasks("{\"status\":1,\"task_name\":\"读书\"}",
                "{\"status\":0,\"attribute\":2,\"include_task_card\":0,\"task_name\":\"跳绳\",\"introduction\":\"十分钟\",\"user_class_task_uuid\":\"t2\"}"));
        ok("classes/class-schedule-list/get-list", tasks());
        ok("classes/class-base/get-list", tasks("{\"schedule_start_time\":" + (now + 3600) + ",\"schedule_end_time\":" + (now + 7200) + "}",
                "{\"schedule_start_time\":" + (now - 60) + ",\"schedule_end_time\":" + (now + 60) + ",\"student_number_existing\":12,\"room_id\":\"r1\",\"class_type\":5}"));
        home();

        // Waits on three values from different replies so all of them have landed before the other
        // checks.
        idleUntil(() -> text(R.id.tv_week_number).equals("3周") && text(R.id.tv_task_progress).equals("1/2") && text(R.id.tv_state).equals("直播中"));
        // GetNowName supplies the time-of-day word, so the expected greeting holds at any hour.
        assertEquals("小明的妈妈" + DateUtils.GetNowName() + "好！", text(R.id.relation_title));
        assertEquals("小明的妈妈今日任务", text(R.id.tv_title));
        assertEquals("2个", text(R.id.task_completed_num));
        assertEquals(View.GONE, visibility(R.id.medal_num));
        // The message count of 2 makes its badge visible, while the medal badge stays hidden.
        assertEquals(View.VISIBLE, visibility(R.id.tv_msg_count));
        // the open task is shown, the running class takes the first live card
        assertEquals("跳绳", text(R.id.tv_task_name));
        // The running class fills the first live card with its viewer count; the later class
        // becomes a booking card without a count.
        assertEquals("12人观看", text(R.id.tv_number));
        assertEquals("直播预约", text(R.id.tv_state1));
        assertEquals(View.GONE, visibility(R.id.tv_number1));
        // Five packages come back but the list holds four.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recycle_suipian)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rc_bottom)).getAdapter().getItemCount());

        main.findViewById(R.id.iv_go_action).performClick();
        Intent task = nextScreen();
        assertEquals(TaskDetailActivity.class.getName(), task.getComponent().getClassName());
        // The open task's uuid is passed on to the task detail screen.
        assertEquals("t2", task.getStringExtra("user_class_task_uuid"));
        main.findViewById(R.id.rl_live).performClick();
        Intent live = nextScreen();
        assertEquals(LoginDialogActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("r1", live.getStringExtra("room_id"));
        // The live screen receives the room and the session token as extras.
        assertEquals("token-1", live.getStringExtra("token"));
    }

    @Test
    public void taskCardShowsTheFirstOpenLessonAndTheEmptyStateWhenAllIsDone() {
        ok("course-package/course-package/get-list", "{\"list\":[]}");
        // One done task plus two lessons, with begin_class 2 and 1: the 2 counts as done, giving
        // 2/3, and the lesson with 1 fills the card and opens room r7.
        ok("classes/user-class-task/get-user-task", tasks("{\"status\":1}"));
        ok("classes/class-schedule-list/get-list", tasks("{\"begin_class\":2}", "{\"begin_class\":1,\"courseware_name\":\"绘本课\",\"room_id\":\"r7\"}"));
        home();
        idleUntil(() -> text(R.id.tv_task_progress).equals("2/3"));
        assertEquals("绘本课", text(R.id.tv_task_name));
        assertEquals(View.VISIBLE, visibility(R.id.ll_task));
        main.findViewById(R.id.iv_go_action).performClick();
        assertEquals("r7", nextScreen().getStringExtra("room_id"));

        // After the refresh only a begin_class 2 lesson remains, so progress is 2/2 and the task
        // card gives way to the empty state.
        ok("classes/class-schedule-list/get-list", tasks("{\"begin_class\":2}"));
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        idleUntil(() -> text(R.id.tv_task_progress).equals("2/2"));
        assertEquals(View.GONE, visibility(R.id.ll_task));
        assertEquals(View.VISIBLE, visibility(R.id.rl_empty));
    }

    @Test
    public void questionnairePromptReturnsUntilDismissedForTheDay() {
        // have_answer 0 makes the prompt appear; the message count reply is set because the
        // refresh later changes it.
        ok("questionnaire/questionnaire-user/get-questionnaire", "{\"have_answer\":0,\"url\":\"http://127.0.0.1/q.html\"}");
        ok("message/message/get-count-new", "{\"count\":1}");
        home();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_go).performClick();
        Intent q = nextScreen();
        assertEquals(QuestionDetialActivity.class.getName(), q.getComponent().getClassName());
        assertEquals("http://127.0.0.1/q.html", q.getStringExtra("url"));
        // Going to the questionnaire also closes the prompt.
        assertFalse(prompt.isShowing());

        // opening it records nothing: a pull to refresh asks again; the close button ends it for today
        ok("message/message/get-count-new", "{\"count\":0}");
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // Waiting for both a new dialog and the hidden badge shows the refresh has run through.
        idleUntil(() -> ShadowDialog.getLatestDialog() != prompt && visibility(R.id.tv_msg_count) == View.GONE);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.iv_cancel).performClick();
        // Closing stores today's date under now_date, which keeps the prompt away for the rest of
        // the day.
        assertEquals(DateUtils.StringData(), Settings.getString("now_date"));
        ((RefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // The request count before the wait lets it tell that the refresh asked again.
        int asked = backend.requests("questionnaire/questionnaire-user/get-questionnaire").size();
        idleUntil(() -> backend.requests("questionnaire/questionnaire-user/get-questionnaire").size() > asked);
        // One more second gives any new prompt time to appear; the latest dialog must still be the
        // closed one.
        idle(Duration.ofSeconds(1));
        assertTrue(again == ShadowDialog.getLatestDialog() && !again.isShowing());
    }

    @Test
    public void dailyClipPlaysAgainAfterTheTabIsLeftAndShown() {
        // A clip URL lets the play button get its listener once the reply lands.
        ok("everyday-raise/everyday-raise/get-today-play", "{\"file_url\":\"http://127.0.0.1/clip.mp3\"}");
        home();
        View play = main.findViewById(R.id.iv_voice_play);
        idleUntil(play::hasOnClickListeners);
        play.performClick();
        assertEquals(View.GONE, visibility(R.id.voice_default));
        // Switching to tab 1 drops the listener; switching back adds it again and restores the
        // default voice view.
        main.initFragment(1);
        idleUntil(() -> !play.hasOnClickListeners());
        main.initFragment(0);
        idleUntil(play::hasOnClickListeners);
        assertEquals(View.VISIBLE, visibility(R.id.voice_default));
        play.performClick();
        assertEquals(View.GONE, visibility(R.id.voice_default));
        // After the replay the button shows the pause drawable.
        assertEquals(R.drawable.icon_home_voic_pause, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void scrollingBlendsTheToolbarAndOverscrollResetsIt() throws Exception {
        home();
        NestedScrollView nsl = main.findViewById(R.id.nsl);
        // onScrollChanged is protected, so it is called by reflection with the arguments (left,
        // top, oldLeft, oldTop).
        Method scrolled = NestedScrollView.class.getDeclaredMethod("onScrollChanged", int.class, int.class, int.class, int.class);
        scrolled.setAccessible(true);
        View toolbar = main.findViewById(com.renrelor.module.R.id.toolbar);
        // Scrolling down to 150 turns the toolbar white.
        scrolled.invoke(nsl, 0, 150, 0, 0);
        assertEquals(Color.WHITE, ((ColorDrawable) toolbar.getBackground()).getColor());
        // Coming back to 0 from 200 turns it transparent again.
        scrolled.invoke(nsl, 0, 0, 0, 200);
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) toolbar.getBackground()).getColor());
        assertNotNull(((android.widget.ImageView) main.findViewById(R.id.iv_victor_online)).getDrawable());
    }
}
