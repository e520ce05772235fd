/*
 * Robolectric tests open the live-task and schedule detail screens against queued backend replies
 * and check where their buttons lead. The begin_class value in the reply picks what the join
 * button does: 0 shows a not-started label and only toasts, 1 enters the class room, and 2 plays
 * the replay. Each test signs in, queues a reply with ok() or backend.reply(), opens the screen,
 * and waits with idleUntil() for the label. It then checks the request the screen sent and the
 * Intent its click started, passing room Intents to assertRoom().
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.victor.victorparents.R;
import com.victor.victorparents.course.CourseWearWebDetialActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.agora.activity.LoginDialogActivity;

/** A live task or schedule entry opens the class room when live, the replay when ended, the courseware page, a toast before. */
public class LiveEntryTest extends ActHelper {

    /**
     * Request paths the screens call; ok() and request() are keyed by these strings.
     */
    private static final String TASK = "classes/user-class-task/user-class-task-detail";
    private static final String SCHEDULE = "classes/class-schedule-list/get-detail";

    /**
     * Live-task detail with begin_class chosen by the caller. The ids cs1 and room-7 and the
     * numeric class_type 2 are what assertRoom() expects, and the single resource keeps the task's
     * resource list non-empty.
     */
    private String task(int beginClass) {
        return "{\"task_name\":\"直播一\",\"status\":0,\"begin_class\":" + beginClass + ",\"class_schedule_uuid\":\"cs1\",\"room_id\":\"room-7\","
                + "\"class_type\":2,\"agora_replay_file_url\":\"http://127.0.0.1/replay.mp4\",\"courseware_url\":\"http://127.0.0.1/ware.html\","
                + "\"task_resource_data\":[{\"type\":1}]}";
    }

    @Test
    public void liveTaskEntersTheRoomShowsTheReplayOrTheCourseware() {
        signIn(1);
        ok(TASK, task(1));
        LiveTaskDetailActivity live = open(LiveTaskDetailActivity.class, c -> LiveTaskDetailActivity.start(c, "t2"));
        idleUntil(() -> "进入教室".equals(text(live, R.id.tv_joinCourse)));
        // The uuid given to start() goes out as user_class_task_uuid.
        assertEquals("t2", request(TASK).get("user_class_task_uuid"));
        live.findViewById(R.id.tv_joinCourse).performClick();
        assertRoom(nextScreen());

        // A new reply with begin_class 2 and a direct onResume() make the open screen reload, so
        // the same button now means the replay.
        ok(TASK, task(2));
        live.onResume();
        idleUntil(() -> "看回放".equals(text(live, R.id.tv_joinCourse)));
        live.findViewById(R.id.tv_joinCourse).performClick();
        Intent replay = nextScreen();
        // The replay screen gets agora_replay_file_url as its url extra.
        assertEquals(Viedio3Activity.class.getName(), replay.getComponent().getClassName());
        assertEquals("http://127.0.0.1/replay.mp4", replay.getStringExtra("url"));

        live.findViewById(R.id.rel_see_courseware).performClick();
        assertEquals(CourseWearWebDetialActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aLiveTaskWithoutResourcesStillShowsItsEntry() {
        signIn(1);
        // An empty resource list must still give the live entry its join label.
        ok(TASK, task(1).replace("[{\"type\":1}]", "[]"));
        LiveTaskDetailActivity live = open(LiveTaskDetailActivity.class, c -> LiveTaskDetailActivity.start(c, "t2"));
        idleUntil(() -> "进入教室".equals(text(live, R.id.tv_joinCourse)));
    }

    @Test
    public void scheduleEntryTellsItHasNotStartedThenEntersTheRoom() {
        signIn(1);
        ok(SCHEDULE, "{\"room_id\":\"room-7\",\"class_schedule_uuid\":\"cs1\",\"class_type\":2,\"courseware_name\":\"第一课\",\"remark\":\"认识颜色\","
                + "\"target_text\":\"会说颜色\",\"courseware_url\":\"\",\"begin_class\":0,\"agora_replay_file_url\":\"\"}");
        ScheduleDetailActivity schedule = open(ScheduleDetailActivity.class, c -> ScheduleDetailActivity.start(c, "s1"));
        idleUntil(() -> "未开始".equals(text(schedule, R.id.tv_joinCourse)));
        // The schedule screen sends its uuid under class_schedule_list_uuid, a different key from
        // the one the task screen uses.
        assertEquals("s1", request(SCHEDULE).get("class_schedule_list_uuid"));
        assertEquals("第一课", text(schedule, R.id.tv_title));
        schedule.findViewById(R.id.ll_item).performClick();
        // With begin_class 0 the entry only toasts and starts no screen.
        assertEquals("课程暂未开始", ShadowToast.getTextOfLatestToast());
        schedule.findViewById(R.id.tv_title5).performClick();
        // An empty courseware_url makes the courseware row toast instead of opening a page.
        assertEquals("没有课件，请上传课件", ShadowToast.getTextOfLatestToast());

        // The whole reply, code and message included, is given here, and begin_class 1 makes a
        // second opening of the same schedule enter the room.
        backend.reply(SCHEDULE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"room_id\":\"room-7\",\"class_schedule_uuid\":\"cs1\",\"class_type\":2,"
                + "\"courseware_name\":\"第一课\",\"remark\":\"\",\"target_text\":\"\",\"courseware_url\":\"\",\"begin_class\":1,\"agora_replay_file_url\":\"\"}}");
        Activity again = open(ScheduleDetailActivity.class, c -> ScheduleDetailActivity.start(c, "s1"));
        idleUntil(() -> "进入教室".equals(text(again, R.id.tv_joinCourse)));
        again.findViewById(R.id.ll_item).performClick();
        assertRoom(nextScreen());
    }

    /** The class room gets the schedule, the room and the class type as the number it reads. */
    private static void assertRoom(Intent room) {
        assertEquals(LoginDialogActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("cs1", room.getStringExtra("class_schedule_uuid"));
        assertEquals("room-7", room.getStringExtra("room_id"));
        // getIntExtra falls back to 0 when the extra is missing or is not an int, so a class_type
        // passed as a string fails here.
        assertEquals(2, room.getIntExtra("class_type", 0));
        // Besides the ids, the room must receive the token token-1.
        assertEquals("token-1", room.getStringExtra("token"));
    }
}
