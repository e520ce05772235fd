/*
 * Robolectric tests walk a class task's resource list through the player, the PDF screen and the
 * submit step, reading the marks the app posts to the change-status path. detail() builds the task
 * reply with each resource's status, and the test clicks start and ends videos with
 * onCompletion(). marks() lists the status posts in arrival order so the whole sequence can be
 * compared at once. After each new reply the task screen is reloaded through onResume().
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.victor.victorparents.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Study a class task's videos, timed wait and PDF in order, each marked on the server. */
public class TaskStudyTest extends ActHelper {

    private static final String DETAIL = "classes/user-class-task/user-class-task-detail";
    private static final String STATUS = "classes/class-task-resource-user/change-status";

    /**
     * The statuses of the two videos and the PDF go into the reply. The type 0 entry is a 3-second
     * wait with no resource uuid, and reward_data is JSON carried as an escaped string.
     */
    private String detail(int v1, int v2, int pdf) {
        // Resource urls point at the test backend, so the PDF download is answered by
        // backend.reply("doc.pdf").
        String base = backend.url();
        return "{\"task_name\":\"读绘本\",\"duration\":125,\"status\":0,"
                + "\"reward_data\":\"{\\\"appraise\\\":[{\\\"appraise_index_name\\\":\\\"专注\\\"}]}\","
                + "\"task_resource_data\":["
                + "{\"type\":1,\"name\":\"视频一\",\"url\":\"" + base + "/v1.mp4\",\"class_task_resource_user_uuid\":\"r1\",\"user_resource_status\":" + v1 + "},"
                + "{\"type\":0,\"duration\":3,\"type_text\":\"休息\"},"
                + "{\"type\":1,\"name\":\"视频二\",\"url\":\"" + base + "/v2.mp4\",\"class_task_resource_user_uuid\":\"r2\",\"user_resource_status\":" + v2 + "},"
                + "{\"type\":3,\"name\":\"讲义\",\"url\":\"" + base + "/doc.pdf\",\"class_task_resource_user_uuid\":\"r3\",\"user_resource_status\":" + pdf + "}]}";
    }

    @Test
    public void resourcesPlayInOrderAndEachIsMarkedThenTheTaskAsksForSubmission() {
        signIn(1);
        ok(DETAIL, detail(0, 0, 0));
        ok(STATUS, "{}");
        TaskDetailActivity task = open(TaskDetailActivity.class, c -> TaskDetailActivity.start(c, "t1"));
        idleUntil(() -> "读绘本".equals(text(task, R.id.tv_title)));
        assertEquals("t1", request(DETAIL).get("user_class_task_uuid"));
        // duration 125 is shown as minutes and seconds: 125 = 2*60 + 5, so 02:05.
        assertEquals("时长：02:05", text(task, R.id.tv_time));
        // Four entries are listed but the wait is not counted, so the label says 3.
        assertEquals("(共3个资源）", text(task, R.id.tv_title5));
        assertEquals("开始学习", text(task, R.id.tv_joinCourse));

        task.findViewById(R.id.tv_joinCourse).performClick();
        Viedio2Activity player = next(Viedio2Activity.class);
        MyJzvdStd video = player.findViewById(R.id.jz_video);
        // Opening the player posts r1=1 at once.
        idleUntil(() -> marks().size() == 1);
        // Ending the first video posts r1=2. The wait then posts null=1 because it has no uuid,
        // and after it runs out r2=1 starts the second video.
        video.onCompletion();
        idleUntil(() -> marks().contains("r2=1"));
        assertEquals("视频二", text(player, R.id.tv_title));
        assertEquals(View.VISIBLE, player.findViewById(R.id.rl_video).getVisibility());
        // Ending the second video posts r2=2, then r3=1 for the PDF, and the player closes instead
        // of showing it.
        video.onCompletion();
        idleUntil(player::isFinishing);
        assertEquals(List.of("r1=1", "r1=2", "null=1", "r2=1", "r2=2", "r3=1"), marks());

        // The reloaded detail reports both videos done and the PDF started, matching the posts
        // above.
        ok(DETAIL, detail(2, 2, 1));
        // Storage permission is granted before the PDF is opened, and its bytes are queued on the
        // backend.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend.reply("doc.pdf", "%PDF-1.4 讲义");
        // The list has four rows, the wait included, so the PDF is row 3.
        RecyclerView list = rows(task.findViewById(R.id.rc_video), 4);
        row(list, 3).findViewById(R.id.iv_image).performClick();
        MyPdfActivity pdf = next(MyPdfActivity.class);
        assertEquals("讲义", text(pdf, R.id.tv_title));
        // Opening the PDF posts r3=2, and its file is then fetched from the backend.
        idleUntil(() -> marks().contains("r3=2"));
        idleUntil(() -> !backend.requests("doc.pdf").isEmpty());
        assertTrue(pdf.findViewById(R.id.pdfView) instanceof PDFView);

        ok(DETAIL, detail(2, 2, 2));
        task.onResume();
        // With every resource at 2, the button switches to submission.
        idleUntil(() -> "去提交".equals(text(task, R.id.tv_joinCourse)));
        task.findViewById(R.id.tv_joinCourse).performClick();
        assertEquals(ChoosePictureAndVideo.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aWaitAtTheEndOfTheListRunsOutAndClosesThePlayer() {
        signIn(1);
        // The list ends with a 1-second wait after the only video.
        ok(DETAIL, "{\"task_name\":\"读绘本\",\"status\":0,\"task_resource_data\":["
                + "{\"type\":1,\"name\":\"视频一\",\"url\":\"" + backend.url() + "/v1.mp4\",\"class_task_resource_user_uuid\":\"r1\",\"user_resource_status\":0},"
                + "{\"type\":0,\"duration\":1}]}");
        ok(STATUS, "{}");
        TaskDetailActivity task = open(TaskDetailActivity.class, c -> TaskDetailActivity.start(c, "t1"));
        idleUntil(() -> "开始学习".equals(text(task, R.id.tv_joinCourse)));
        task.findViewById(R.id.tv_joinCourse).performClick();
        Viedio2Activity player = next(Viedio2Activity.class);
        ((MyJzvdStd) player.findViewById(R.id.jz_video)).onCompletion();
        // The wait panel appears after the video, and when it runs out with nothing left, the
        // player finishes.
        idleUntil(() -> player.findViewById(R.id.rl_waiting).getVisibility() == View.VISIBLE);
        idleUntil(player::isFinishing);
    }

    /**
     * Each status post as uuid=status in arrival order; a post without a uuid gives null before
     * the equals sign.
     */
    private List<String> marks() {
        return backend.requests(STATUS).stream()
                .map((Map<String, String> f) -> f.get("class_task_resource_user_uuid") + "=" + f.get("status"))
                .collect(Collectors.toList());
    }
}
