/*
 * Opens a task detail with status 1 and follows it into the submitted-work screen. The test checks
 * the texts copied from the reply, then checks that each banner page opens the matching viewer:
 * the picture screen for the image and the video player for the mp4.
 */
package com.victor.victorparents.aciton;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.youth.banner.Banner;

import org.junit.Test;

import cn.jzvd.JzvdStd;

/** Review what was submitted for a class task, its pictures and its video. */
public class TaskReviewTest extends ActHelper {

    @Test
    public void submittedTaskShowsRemarkAndOpensEachFile() {
        signIn(1);
        ok("classes/user-class-task/user-class-task-detail", "{\"task_name\":\"读绘本\",\"introduction\":\"读一本绘本\",\"remark\":\"孩子很认真\",\"status\":1,"
                + "\"task_resource_data\":[],\"task_file_data\":[{\"url\":\"http://127.0.0.1/a.jpg|imageslim\"},{\"url\":\"http://127.0.0.1/b.mp4\"}]}");
        TaskDetailActivity task = open(TaskDetailActivity.class, c -> TaskDetailActivity.start(c, "t1"));
        // Status 1 hides the study row and shows the submitted row instead.
        idleUntil(() -> task.findViewById(R.id.ll_item).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, task.findViewById(R.id.ll_item_l).getVisibility());
        task.findViewById(R.id.tv_see_v).performClick();
        SeeCommitDetail commit = next(SeeCommitDetail.class);
        assertEquals("读绘本", text(commit, R.id.tv_task_name));
        assertEquals("读一本绘本", text(commit, R.id.tv_intrduce));
        assertEquals("孩子很认真", text(commit, R.id.tv_feedback));

        Banner banner = commit.findViewById(R.id.banner);
        // The banner's pages are read from the RecyclerView inside its ViewPager2.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        idleUntil(() -> banner.getRealCount() == 2);
        // Position 1 holds the first file and position 2 the second, as the urls checked below
        // show.
        row(pages, 1).performClick();
        SeePictureActivity picture = next(SeePictureActivity.class);
        // The image url reaches the picture screen with its |imageslim suffix unchanged.
        assertEquals("http://127.0.0.1/a.jpg|imageslim", picture.getIntent().getStringExtra("url"));
        picture.findViewById(R.id.hideVideo).performClick();
        assertEquals(true, picture.isFinishing());

        row(pages, 2).performClick();
        ViedioJiaoZiActivity video = next(ViedioJiaoZiActivity.class);
        JzvdStd player = video.findViewById(R.id.jz_video);
        assertEquals("http://127.0.0.1/b.mp4", player.jzDataSource.getCurrentUrl().toString());
    }
}
