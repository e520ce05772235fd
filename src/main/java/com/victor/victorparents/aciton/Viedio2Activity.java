/*
 * Plays a task's resources one after another and reports each one's progress to the server. count
 * indexes the list; doabout shows the current entry: a video for type 1, a countdown wait with a
 * spinning image for type 0, and other types are skipped. Entering an entry not yet at status 2
 * reports status 1. When a video ends, status 2 is reported and the screen advances only after the
 * server answers. Wait entries advance when the timer ends or on skip, without reporting 2. The
 * screen closes after the last entry.
 */
package com.victor.victorparents.aciton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jzvd.Jzvd;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.io.Serializable;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class Viedio2Activity extends BaseActivity implements CustomAdapt {

    private TextView tv_finish;
    private TextView tv_title;
    private ImageView iv_nextimage;
    private RelativeLayout rl_video;
    private MyJzvdStd myJzvdStd;
    /**
     * Resource list received through the intent.
     */
    List<TaskResourceDataBean> list;
    private String url = "";
    /**
     * Index of the current resource; it only grows, and passing the last index ends the screen.
     */
    int count =0;
    private TextView tv_skip;
    private TextView tv_countdown;
    ImageView iv_cicle;
    /**
     * Rotates iv_cicle a full turn every 3 seconds and restarts itself when it ends, so it loops.
     */
    ObjectAnimator animator;
    private RelativeLayout rl_waiting;
    /**
     * Countdown for the current wait entry; replaced on each wait.
     */
    CountDownTimer timer;
    /**
     * Status sent by UnDateStatus: reset to 0 in doabout and set to 2 when a video ends.
     */
    private int number = 0;

    /**
     * The list is sent as a Serializable extra, so its elements must be serializable too for the
     * intent to be written.
     */
    public static void start(Context context, List<TaskResourceDataBean> list) {

        Intent intent = new Intent(context, Viedio2Activity.class);
        intent.putExtra("list", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = (List<TaskResourceDataBean>) getIntent().getSerializableExtra("list");
        setContentView(R.layout.activity_video_basic);
        tv_finish = findViewById(R.id.tv_finish);
        tv_title = findViewById(R.id.tv_title);
        iv_nextimage = findViewById(R.id.iv_nextimage);
        iv_cicle = findViewById(R.id.iv_cicle);
        tv_skip = findViewById(R.id.tv_skip);
        myJzvdStd = findViewById(R.id.jz_video);
        tv_countdown = findViewById(R.id.tv_countdown);
        rl_video = findViewById(R.id.rl_video);
        rl_waiting = findViewById(R.id.rl_waiting);
        // Both layouts stay hidden until doabout picks one, and remain hidden for an empty list.
        rl_video.setVisibility(View.GONE);
        rl_waiting.setVisibility(View.GONE);
        animator = ObjectAnimator.ofFloat(iv_cicle, "rotation", 0f, -360f);
        animator.setDuration(3000L);
        LinearInterpolator lin = new LinearInterpolator();
        animator.setInterpolator(lin);

        // A manual restart on end keeps the rotation looping.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animation.start();
            }
        });
        doabout();

        // At video end the start icon and replay text are hidden, status 2 is reported, and
        // UnDateStatus advances once the server succeeds.
        myJzvdStd. setListenr(new MyJzvdStd.onEndClickListenr() {
            @Override
            public void onEndclick() {
                Log.e("finshi","finshi");
                myJzvdStd.startButton.setImageResource(0);
                myJzvdStd.replayTextView.setVisibility(View.INVISIBLE);
                number =2;
                UnDateStatus();
            }
        });

        tv_finish.setOnClickListener(view -> finish());

        // Cancels the countdown and calls onFinish directly, so the wait ends and the next entry
        // shows at once.
        tv_skip.setOnClickListener(view -> {
           animator.pause();
            timer.cancel();
            timer.onFinish();
        });
    }

    /**
     * Reports number for the entry at count; count is read when the request is built. On success
     * count moves on and the next entry is shown. A failed request leaves the screen on the
     * finished video.
     */
    private void UnDateStatus() {
        NetModule.postForm(mContext, "https://api.app.example/classes/class-task-resource-user/change-status"
                , "change-status", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        Log.e("count",count+"");
                        return super.getParam()
                                .put("class_task_resource_user_uuid", list.get(count).class_task_resource_user_uuid)
                                .put("status", number);
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        count++;
                        doabout();

                    }
                });
    }

    /**
     * Marks the current entry as in progress (status 1); nothing follows on success.
     */
    private void UnDateStatusing() {
        NetModule.postForm(mContext, "https://api.app.example/classes/class-task-resource-user/change-status"
                , "change-status_L", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        Log.e("count",count+"");
                        return super.getParam()
                                .put("class_task_resource_user_uuid", list.get(count).class_task_resource_user_uuid)
                                .put("status", 1);
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);


                    }
                });
    }

    /**
     * Resets the reported status and shows the resource at count. Type 1 plays as video; type 0 is
     * a timed wait that previews the entry at count+1, when there is one. Other types are skipped.
     * An empty list leaves both layouts hidden, and passing the last index closes the screen.
     */
    private void doabout(){
        number = 0;
        if (list.size() != 0){
            // With 3 entries, count reaching 3 finishes the screen; return stops further index
            // lookups.
            if (count > list.size() - 1){
                finish();
                return;
            }

            // Entries already at status 2 are not set back to 1.
            if(list.get(count).user_resource_status !=2) {
                UnDateStatusing();
            }


            if(list.get(count).type ==1){
                rl_video.setVisibility(View.VISIBLE);
                rl_waiting.setVisibility(View.GONE);
                myJzvdStd.setUp(list.get(count).url, "");
                myJzvdStd.startVideo();

            }else if(list.get(count).type ==0){
                // The preview shows the next entry. A wait in the last position keeps whatever
                // preview and title were shown before.
                if (count + 1 < list.size()) {
                    ImageUtil.loadVideoScreenshot(mContext,list.get(count+1).url,iv_nextimage,1L);
                    tv_title.setText(list.get(count+1).name);
                }
                animator.start();
                rl_video.setVisibility(View.GONE);
                rl_waiting.setVisibility(View.VISIBLE);
                // duration is in seconds; 10 becomes 10000 ms, ticking once a second and showing
                // the remaining whole seconds.
                timer = new CountDownTimer(Long.valueOf(list.get(count).duration)*1000,1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tv_countdown.setText(millisUntilFinished/1000+"s");
                    }
                    @Override
                    public void onFinish() {
                        animator.pause();
                        count ++;
                        doabout();
                    }
                }.start();

            }else {
                // Unknown types are skipped by recursing to the next index.
                count ++;
                doabout();
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Jzvd handles back first, such as leaving full screen; only otherwise does the activity
        // close.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases playback when the screen leaves the foreground.
        Jzvd.releaseAllVideos();

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps its onFinish from advancing after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        // Listeners are removed first because cancel() fires onAnimationEnd, which would start the
        // animation again.
        animator.removeAllListeners();
        animator.cancel();
        super.onDestroy();
    }


    /**
     * AutoSize scales this screen to a 730 dp design width.
     */
    @Override
    public float getSizeInDp() {
        return 730;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
