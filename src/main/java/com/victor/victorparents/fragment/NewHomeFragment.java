/*
 * Builds the home screen from a set of network loaders, each of which posts a form request and
 * writes its reply straight into views bound in initListener. Two loaders chain further requests:
 * getPersonInfo stores the parent profile in bean and only then calls getMainChild, which reads
 * it, and GetStatistical; getRecomad ends by calling getUserTask, which passes one shared list on
 * to getScheduleList to build the task card. initData starts seven loaders, onResume repeats
 * three, and pull-to-refresh repeats five. A daily audio clip is driven by the first and isPlay
 * flags, which the tap handler, the player's completion callback and onHiddenChanged all read and
 * reset.
 */
package com.victor.victorparents.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.Home.HomeMsg;
import com.victor.victorparents.Home.HomeTestQuestionActivity;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CoursePackageAdapter;
import com.victor.victorparents.adapter.FuwuAdapter;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.ClazzesBean;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.CoursePackageBean;
import com.victor.victorparents.bean.HomeTopBean;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.bean.ThirdBean;
import com.victor.victorparents.bean.UserTaskBean;
import com.victor.victorparents.camera.ForWardPublishVideoActivity;
import com.victor.victorparents.community.CommunityActivity;
import com.victor.victorparents.community.DiffRecyclerViewAdapter;
import com.victor.victorparents.course.CourseListActivity;
import com.victor.victorparents.custom.dialog.QuestionDialog;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.CollegeWebDetialActivity;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.parentscollege.custom.AudioSampleVideo;
import com.victor.victorparents.publiclive.PublicLiveActivity;
import com.victor.victorparents.scan.AllScanActivity;
import com.victor.victorparents.utils.DateUtils;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.LBitmap;

import io.agora.activity.LoginDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Every view field is null until initListener runs, because views are looked up through getView(),
 * which only returns the layout after onCreateView has inflated it.
 */
public class NewHomeFragment extends BaseFragment {

    /**
     * Fed by getRecomad with at most four course packages, shown in the two-column grid
     * recycler_suipian.
     */
    private CoursePackageAdapter madapter;
    private TextView liveBroadcastNum;
    private TextView achievementCompletedNum;
    private TextView taskCompletedNum;
    private TextView medalNum;
    /**
     * Main child from getMainChild; its name is joined with bean.relation_title to build the
     * greeting and the task title.
     */
    private MainChildBean mianbean;
    /**
     * Parent profile from getPersonInfo. getMainChild reads its relation_title, so it must be set
     * first; getPersonInfo makes sure of this by calling getMainChild only after assigning it.
     */
    PerMoreInfoBean bean;
    /**
     * The four views ending in l are shown by GetStatistical together with the matching count
     * view, and only when that count is non-zero.
     */
    private TextView liveBroadcastNuml;
    private TextView achievementCompletedNuml;
    private TextView taskCompletedNuml;
    private TextView medalNuml;
    private TextView tvWeekNumber;
    /**
     * Background is blended from transparent to white by the scroll listener, reaching full white
     * after 100 pixels of accumulated scroll.
     */
    private LinearLayout toolbar;
    private NestedScrollView nsl;
    TextView tv_title;
    ImageView iv_task;
    ConstraintLayout cs_task_live;
    private ConstraintLayout rl_public_course;
    private TextView tv_training_camp;
    private ImageView iv_iamge;
    private ImageView iv_scan;
    private FrameLayout fl_home_msg;
    private TextView tv_dmsg;
    private TextView tv_msg_count;
    private TextView tv_relation_title;
    /**
     * Pull-to-refresh container; its listener reruns five loaders but not GetVoice or GetClazz.
     */
    RefreshLayout refreshLayout;
    //成就任务
    TextView iv_go_action;
    LinearLayout rl_go_action;
    /**
     * Shows finished/total from getScheduleList, for example 3/7.
     */
    TextView tv_task_progress;
    /**
     * Inner progress bar whose width getScheduleList sets to a share of 215 dp.
     */
    LinearLayout ll_gress_in;
    TextView tv_task_name;
    TextView tv_task_desc;
    TextView ts_ad;
    private ImageView iv_go;
    private TextView iv_test;
    private TextView tv_college;
    /**
     * Two fixed entries built in initListener from a drawable id and a label, handed to
     * fuwuAdapter.
     */
    List<ThirdBean> fwlist;
    private TextView iv_social;
    /**
     * rl_empty, ll_task and iv_luck_animal are switched together: either the task card is shown,
     * or the empty view with its image.
     */
    RelativeLayout rl_empty;
    LinearLayout ll_task;
    ImageView iv_luck_animal;
    private TextView tv_go_commnity;
    private ConstraintLayout rl_recomand_video;
    private ConstraintLayout rl_morecourse;
    private RecyclerView recycler_suipian;
    private RecyclerView rc_bottom;
    private ImageView iv_victor_online;
    /**
     * Community post adapter filled by GetVideo and attached to rc_bottom.
     */
    DiffRecyclerViewAdapter adapter;
    /**
     * Last list returned by GetVideo; replaced on every successful reply, even an empty one.
     */
    List<CommunityBean> listvideo;
    LinearLayoutManager layoutManager;
    private FuwuAdapter fuwuAdapter;
    /**
     * The three number, state, image and container views suffixed "", 1 and 2 form three fixed
     * class cards, filled by GetClazz from positions 0, 1 and 2 of its chosen list.
     */
    TextView tv_number;
    TextView tv_number1;
    TextView tv_number2;
    TextView tv_state;
    TextView tv_state1;
    TextView tv_state2;
    ImageView iv_live;
    ImageView iv_live1;
    ImageView iv_live2;
    RelativeLayout rl_live;
    RelativeLayout rl_live1;
    RelativeLayout rl_live2;
    /**
     * Animation that runs while the daily clip plays and stops on pause, on completion and when
     * the fragment is hidden.
     */
    LottieAnimationView ltGift;
    /**
     * Card data from the most recent getDetailCardData reply; null when that reply had no
     * resources or no card.
     */
    private CarddataBean card_data;

    /**
     * Checked as a group: if any one is missing, getPermission asks for all three again.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Takes no arguments, so the instance carries no Bundle; all content comes from the loaders.
     */
    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; view binding and listeners are set up later in initListener.
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * Binds views, attaches click, scroll and refresh listeners, builds the adapters and
     * configures the audio player. GetVoice and onHiddenChanged use the player and views bound
     * here, so they depend on this method having run first.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Asks for permissions before any view is bound; the request is shown by EasyPermissions
        // and does not block the binding below.
        getPermission();
        fwlist = new ArrayList<>();
        ThirdBean bean1 = new ThirdBean(R.drawable.test_make,"测试测评");
        ThirdBean bean2 = new ThirdBean(R.drawable.commulity,"社区");
        fwlist.add(bean1);
        fwlist.add(bean2);
        // Player for the daily clip; it is configured by the option builder at the end of this
        // method, and GetVoice later calls setUp on it with the clip URL.
        audioSampleVideo = new AudioSampleVideo(getActivity());
        iv_voice_play = getView().findViewById(R.id.iv_voice_play);
        voice_default = getView().findViewById(R.id.voice_default);
        // This id comes from the library module's R class, not the app's own R.
        toolbar = (LinearLayout) getView().findViewById(com.renrelor.module.R.id.toolbar);
        nsl = (NestedScrollView)getView().findViewById(R.id.nsl);
        iv_live = (ImageView)getView().findViewById(R.id.iv_live);
        iv_live1 = (ImageView)getView().findViewById(R.id.iv_live1);
        iv_live2 = (ImageView)getView().findViewById(R.id.iv_live2);
        tv_state = (TextView)getView().findViewById(R.id.tv_state);
        tv_state1 = (TextView)getView().findViewById(R.id.tv_state1);
        tv_state2 = (TextView)getView().findViewById(R.id.tv_state2);
        tv_number = (TextView)getView().findViewById(R.id.tv_number);
        tv_number1 = (TextView)getView().findViewById(R.id.tv_number1);
        tv_number2 = (TextView)getView().findViewById(R.id.tv_number2);
        tvWeekNumber = (TextView)getView().findViewById(R.id.tv_week_number);
        taskCompletedNuml = (TextView)getView().findViewById(R.id.task_completed_numl);
        taskCompletedNum = (TextView)getView().findViewById(R.id.task_completed_num);
        achievementCompletedNuml = (TextView)getView().findViewById(R.id.achievement_completed_numl);
        achievementCompletedNum = (TextView)getView().findViewById(R.id.achievement_completed_num);
        liveBroadcastNuml = (TextView)getView().findViewById(R.id.live_broadcast_numl);
        liveBroadcastNum = (TextView)getView().findViewById(R.id.live_broadcast_num);
        medalNuml = (TextView)getView().findViewById(R.id.medal_numl);
        medalNum = (TextView)getView().findViewById(R.id.medal_num);
        tv_title = (TextView)getView().findViewById(R.id.tv_title);
        ltGift = (LottieAnimationView) getView().findViewById(R.id.lt_gift);
        rl_live = (RelativeLayout) getView().findViewById(R.id.rl_live);
        rl_live1 = (RelativeLayout) getView().findViewById(R.id.rl_live1);
        rl_live2 = (RelativeLayout) getView().findViewById(R.id.rl_live2);
        iv_task = (ImageView) getView().findViewById(R.id.iv_task);

        cs_task_live = (ConstraintLayout) getView().findViewById(R.id.cs_task_live);
        rl_public_course = (ConstraintLayout) getView().findViewById(R.id.rl_public_course);
        tv_training_camp = (TextView) getView().findViewById(R.id.tv_training_camp);

        iv_iamge = (ImageView) getView().findViewById(R.id.iv_image);

        iv_scan = (ImageView) getView().findViewById(R.id.iv_scan);
        iv_victor_online = (ImageView) getView().findViewById(R.id.iv_victor_online);

        tv_dmsg = (TextView) getView().findViewById(R.id.tv_dmsg);
        tv_msg_count = (TextView) getView().findViewById(R.id.tv_msg_count);
        tv_relation_title = (TextView) getView().findViewById(R.id.relation_title);

        fl_home_msg = (FrameLayout) getView().findViewById(R.id.fl_home_msg);
        // Opens the message screen; the badge on it is refreshed only by GetMsgCount, not when
        // returning from that screen.
        fl_home_msg.setOnClickListener(view -> {
            HomeMsg.start(getActivity());
        });
        iv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AllScanActivity.class);
                // Passes type 3 to the scan screen; how the value is used is decided there.
                intent.putExtra("type",3);
                startActivity(intent);
            }
        });
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        // ClassicsHeader needs a Context, so this must run while the fragment is attached to an
        // activity.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               getPersonInfo();
                getRecomad();
                GetVideo();
                GetMsgCount();
               GetQuestion();
                // Closes the header after a fixed two seconds, whether or not the five requests
                // have answered.
                refreshLayout.finishRefresh(2 * 1000);
            }
        });

        iv_go_action = (TextView) getView().findViewById(R.id.iv_go_action);
        rl_go_action = (LinearLayout) getView().findViewById(R.id.rl_go_action);
        tv_task_progress = (TextView) getView().findViewById(R.id.tv_task_progress);
        ll_gress_in = (LinearLayout) getView().findViewById(R.id.ll_gress_in);
        tv_task_name = (TextView) getView().findViewById(R.id.tv_task_name);
        tv_task_desc = (TextView) getView().findViewById(R.id.tv_task_desc);
        ts_ad = (TextView) getView().findViewById(R.id.tv_ad);
        iv_go = (ImageView) getView().findViewById(R.id.iv_go);
        iv_test = (TextView) getView().findViewById(R.id.iv_test);
        tv_college = (TextView) getView().findViewById(R.id.tv_college);
        iv_social = (TextView) getView().findViewById(R.id.iv_social);
        rl_empty = (RelativeLayout) getView().findViewById(R.id.rl_empty);
        ll_task = (LinearLayout) getView().findViewById(R.id.ll_task);
        iv_luck_animal = (ImageView) getView().findViewById(R.id.iv_luck_animal);
        tv_go_commnity = (TextView) getView().findViewById(R.id.tv_go_commnity);
        rl_recomand_video = (ConstraintLayout) getView().findViewById(R.id.rl_recomand_video);
        rl_recomand_video.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        });

        rl_morecourse = (ConstraintLayout) getView().findViewById(R.id.rl_morecourse);
        rl_morecourse.setOnClickListener(v -> {
            CourseListActivity.start(getActivity());
        });

        recycler_suipian = (RecyclerView) getView().findViewById(R.id.recycle_suipian);
        rc_bottom = (RecyclerView) getView().findViewById(R.id.rc_bottom);

        adapter = new DiffRecyclerViewAdapter(getActivity());
        madapter = new CoursePackageAdapter(getActivity());
        fuwuAdapter = new FuwuAdapter(getActivity());
        // Two columns with 30 pixels of spacing; the same decoration is added to rc_bottom below.
        recycler_suipian.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler_suipian.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        recycler_suipian.setAdapter(madapter);

        // Stored in a LinearLayoutManager field, which works because GridLayoutManager extends it;
        // rc_bottom still lays out in two columns.
        layoutManager = new GridLayoutManager(getActivity(),2);
        rc_bottom.setLayoutManager(layoutManager);
        rc_bottom.setAdapter(adapter);
        rc_bottom.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        // fuwuAdapter gets its two entries here.
        fuwuAdapter.setList(fwlist);

       // Works out toolbar opacity from scroll distance summed by this listener itself rather than
       // from scrollY. The icons are set to their white variants in every branch, so only the
       // background colour changes with the scroll.
       nsl.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
           // Lives in this anonymous listener, so each call to initListener starts counting from
           // zero again.
           private int totalDy = 0;
           @Override
           public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
               // Adds each step's change, for example going from 40 to 70 adds 30.
               totalDy += scrollY - oldScrollY;
               Log.e("totalDy",totalDy+"");
               // Clamps a negative total, such as one caused by scrolling back past the top, to
               // zero so that alpha never drops below 0.
               if (totalDy < 0) {
                   totalDy = 0;
                   iv_victor_online.setImageResource(R.drawable.home_victor_online_white);
                   iv_scan.setImageResource(R.drawable.home_white_other);
                   Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.home_msg_white);
                   tv_dmsg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                   tv_dmsg.setCompoundDrawablePadding(4);

               }
               if (totalDy <=100) {
                   iv_scan.setImageResource(R.drawable.home_white_other);
                   Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.home_msg_white);
                   tv_dmsg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                   tv_dmsg.setCompoundDrawablePadding(4);
                   // Maps 0 to 100 pixels onto alpha 0 to 1; a total of 40 gives alpha 0.4, so the
                   // toolbar is 40 percent of the way from transparent to white.
                   float alpha = totalDy / 100f;
                   toolbar.setBackgroundColor(
                           ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), R.color.white), alpha));
               }else{
                   iv_scan.setImageResource(R.drawable.home_white_other);
                   Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.home_msg_white);
                   tv_dmsg.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                   tv_dmsg.setCompoundDrawablePadding(4);
                   // Past 100 pixels the blend is fixed at 1.0, which gives plain white.
                   toolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), R.color.white), 1.0f));
               }

           }
       });
        iv_social.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        });
        iv_test.setOnClickListener(v -> {
            HomeTestQuestionActivity.start(getActivity());
        });
        tv_college.setOnClickListener(v -> {
            // The college page opens in a web screen at a URL fixed in NetModule.
            String url = NetModule.API_UNIVERSITY;
            CollegeWebDetialActivity.start(getActivity(),url);
        });
        tv_go_commnity.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        });
        rl_public_course.setOnClickListener(v -> {
            PublicLiveActivity.start(getActivity());
        });

        tv_training_camp.setOnClickListener(v -> {
            // Built from NetModule's H5 base with the training camp page path appended.
            String training1 = NetModule.H5Url + "/trainingCamp.html";
            TestWebViewActivity.start(getActivity(),training1);
        });

        // Sets touch control on, auto-rotation and the landscape lock off, automatic full screen
        // off, the full-screen animation off, locking in full screen on and caching while playing
        // off, then applies all of it to audioSampleVideo.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                // Resuming from the player's own controls restarts the animation, matching what
                // the tap handler in GetVoice does.
                ltGift.playAnimation();
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // At the end of the clip the cover, icon and both flags go back to their start, so
                // the next tap runs startPlayLogic and plays from the beginning.
                super.onAutoComplete(url, objects);
                voice_default.setVisibility(View.VISIBLE);
                ltGift.cancelAnimation();
                iv_voice_play.setImageResource(R.drawable.icon_home_voic_play);
                // Setting these back to true makes the next tap behave like the very first one.
                first = true;
                isPlay = true;
            }
        }).build(audioSampleVideo);
    }
    /**
     * Shows the questionnaire dialog only when the user has not answered and has not closed it
     * today. Only the close button records today's date; following the link does not, so the
     * dialog can appear again on the next load.
     */
    private void GetQuestion(){

        NetModule.postForm(getActivity(), "https://api.app.example/questionnaire/questionnaire-user/get-questionnaire", "questionnaire-user/get-questionnaire", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // optInt gives 0 when have_answer is missing, so a reply without that field
                // follows the not-answered path.
                int have = response.optInt("have_answer");
                Log.e("have==",have+"");
                String now_date = DateUtils.StringData();
                if (have == 0) {
                    // Compares the date stored by the close button with today's date from
                    // DateUtils; the dialog is skipped only when they are equal.
                    if (!now_date.equals(Settings.getString("now_date"))) {
                        QuestionDialog dialog = new QuestionDialog(getActivity());
                        dialog.findViewById(R.id.tv_go).setOnClickListener(v -> {

                            try {
                                // getString throws when url is missing; the exception is caught
                                // below before dismiss runs, so in that case the dialog stays
                                // open.
                                if (!TextUtils.isEmpty(response.getString("url"))) {
                                    QuestionDetialActivity.start(getActivity(), response.getString("url"));
                                } else {
                                    ToastUtils.show("问卷地址为空");
                                }
                                dialog.dismiss();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                        dialog.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
                            // Saving today's date here means no further dialog appears until
                            // DateUtils.StringData returns a different value.
                            Settings.putString("now_date", DateUtils.StringData());
                            dialog.dismiss();
                        });
                        // Taps outside the dialog do not close it; only its two buttons call
                        // dismiss.
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();

                    }
                }
            }
        });

    }
    /**
     * Uses request code 1; the rationale text is shown if the system requires one.
     */
    private void getPermission() {
        if (!EasyPermissions.hasPermissions(getActivity(), permissions)) {
            EasyPermissions.requestPermissions(this, "需要获取您的相册、照相使用权限", 1,permissions);
        }
    }

    @Override
    protected void initData() {
        // getPersonInfo and getRecomad each start a chain: the first then loads the main child and
        // the statistics, the second loads the user's tasks and schedules.
        getPersonInfo();//基本信息
        getRecomad();//推荐课程
        GetVideo();
        GetMsgCount();
        GetQuestion();//问卷
        GetVoice();
        GetClazz();

    }

    /**
     * Fills the three class cards. Classes running now take the first positions, up to three,
     * marked isLive 1; any free positions are then filled with the remaining classes in reply
     * order, marked isLive 2. For example, with five classes where the second and fourth are
     * running, the cards show classes 2, 4 and 1.
     */
    private void GetClazz() {
        NetModule.postForm(getActivity(), "https://api.app.example/classes/class-base/get-list", "classesz_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Requests only classes whose class_type is 5.
                return super.getParam().put("class_type","5");
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<ClazzesBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<ClazzesBean>>() {
                }.getType());
                // Current time in milliseconds; the schedule times are in seconds, which is why
                // they are multiplied by 1000L below.
                long time = System.currentTimeMillis();//当前时间
                List<ClazzesBean> live = new ArrayList<ClazzesBean>();//直播的精品培训
                for (int i = 0; i < list.size(); i++) {
                    // Both ends are inclusive, so a class is live at exactly its start and end
                    // second.
                    if (time >= list.get(i).schedule_start_time * 1000L && time <= list.get(i).schedule_end_time * 1000L) {
                        if (live.size() < 3) {
                            list.get(i).isLive = 1;
                            live.add(list.get(i));
                        }
                    }
                }
                // Takes the live classes out first so that the fill loop cannot add one of them a
                // second time.
                list.removeAll(live);
                for (int i = 0; i < list.size(); i++) {
                    if (live.size() < 3) {
                        list.get(i).isLive = 2;
                        live.add(list.get(i));
                    }
                }
                // Each index writes to its own fixed card. With fewer than three classes the later
                // cards are not touched, so they keep whatever they showed before.
                for (int i = 0; i < live.size(); i++) {
                    if (i == 0) {
                        if (live.get(i).isLive == 1) {//直播中
                            tv_state.setText("直播中");
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_live_resour_course_video);
                            tv_state.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state.setBackgroundResource(R.drawable.yellow_parentcollege_video_shape);
                            tv_number.setVisibility(View.VISIBLE);
                            tv_number.setText(live.get(i).student_number_existing + "人观看");
                            tv_number.setBackgroundResource(R.drawable.shape_black_50alapa);
                            // The listener reads position 0 of this local list when tapped,
                            // passing the room, the class type and the current login token to the
                            // live screen.
                            rl_live.setOnClickListener(v -> {
                                startActivity(
                                        new Intent(getActivity(), LoginDialogActivity.class)
                                                .putExtra("room_id",live.get(0).room_id)
                                                .putExtra("class_type",live.get(0).class_type)
                                                .putExtra("token",LoginHelper.getToken()));
                            });
                        } else {//未开始的
                            tv_number.setVisibility(View.GONE);
                            // Removes the tap action left over from an earlier live state, so a
                            // class that has not started opens nothing.
                            rl_live.setOnClickListener(null);
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_green_time);
                            tv_state.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state.setText("直播预约");
                            tv_state.setBackgroundResource(R.drawable.shape_green);
                        }
                        // Loads only the first cover, and only when the class has a non-empty
                        // cover list; otherwise the image keeps its previous content.
                        if (live.get(i) != null) {
                            if (live.get(i).cover_list != null) {
                                if (live.get(i).cover_list.size() != 0) {
                                    ImageUtil.load(live.get(i).cover_list.get(0).url, iv_live, getActivity() , 1);
                                }
                            }
                        }
                    }
                    // Same rules as position 0, applied to the second card and its views.
                    if (i == 1) {
                        if (live.get(i).isLive == 1) {//直播中
                            tv_state1.setText("直播中");
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_live_resour_course_video);
                            tv_state1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state1.setBackgroundResource(R.drawable.yellow_parentcollege_video_shape);
                            tv_number1.setVisibility(View.VISIBLE);
                            tv_number1.setText(live.get(i).student_number_existing + "人观看");
                            tv_number1.setBackgroundResource(R.drawable.shape_black_50alapa);
                            rl_live1.setOnClickListener(v -> {
                                startActivity(
                                        new Intent(getActivity(), LoginDialogActivity.class)
                                                .putExtra("room_id",live.get(1).room_id)
                                                .putExtra("class_type",live.get(1).class_type)
                                                .putExtra("token",LoginHelper.getToken()));
                            });
                        } else {//未开始的
                            tv_number1.setVisibility(View.GONE);
                            rl_live1.setOnClickListener(null);
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_green_time);
                            tv_state1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state1.setText("直播预约");
                            tv_state1.setBackgroundResource(R.drawable.shape_green);
                        }
                        if (live.get(i) != null) {
                            if (live.get(i).cover_list != null) {
                                if (live.get(i).cover_list.size() != 0) {
                                    ImageUtil.load(live.get(i).cover_list.get(0).url, iv_live1, getActivity() ,1);
                                }
                            }
                        }
                    }
                    // Same rules as position 0, applied to the third card and its views.
                    if (i == 2) {
                        if (live.get(i).isLive == 1) {//直播中
                            tv_state2.setText("直播中");
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_live_resour_course_video);
                            tv_state2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state2.setBackgroundResource(R.drawable.yellow_parentcollege_video_shape);
                            tv_number2.setVisibility(View.VISIBLE);
                            tv_number2.setText(live.get(i).student_number_existing + "人观看");
                            tv_number2.setBackgroundResource(R.drawable.shape_black_50alapa);
                            rl_live2.setOnClickListener(v -> {
                                startActivity(
                                        new Intent(getActivity(), LoginDialogActivity.class)
                                                .putExtra("room_id",live.get(2).room_id)
                                                .putExtra("class_type",live.get(2).class_type)
                                                .putExtra("token",LoginHelper.getToken()));
                            });
                        } else {//未开始的
                            tv_number2.setVisibility(View.GONE);
                            rl_live2.setOnClickListener(null);
                            @SuppressLint("UseCompatLoadingForDrawables") Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.icon_green_time);
                            tv_state2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state2.setText("直播预约");
                            tv_state2.setBackgroundResource(R.drawable.shape_green);
                        }
                        if (live.get(i) != null) {
                            if (live.get(i).cover_list != null) {
                                if (live.get(i).cover_list.size() != 0) {
                                    ImageUtil.load(live.get(i).cover_list.get(0).url, iv_live2, getActivity() ,1);
                                }
                            }
                        }
                    }
                }
            }
        });


    }

    /**
     * isPlay true means the next tap plays or resumes; first true means playback has not started
     * yet, so the next tap calls startPlayLogic. GetVoice's tap handler, the completion callback
     * and onHiddenChanged all change them.
     */
    boolean isPlay = true;
    boolean first = true;
    AudioSampleVideo audioSampleVideo;
    ImageView iv_voice_play;
    ImageView voice_default;

    /**
     * Loads today's clip URL and, only if it is usable, hands it to the player and attaches the
     * play and pause tap handler. With no usable URL the button gets no handler at all.
     */
    private void GetVoice() {
        NetModule.postForm(getActivity(), "https://api.app.example/everyday-raise/everyday-raise/get-today-play", "get-today-play", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                String url = response.getString("file_url");
                if (!TextUtils.isEmpty(url)) {
                    // Also skips the literal text null, which getString returns for a JSON null
                    // value.
                    if (!"null".equals(url)) {
                        // Passes the URL with caching off and an empty title.
                        audioSampleVideo.setUp(url, false, "");
                        iv_voice_play.setOnClickListener(view -> {
                            // On the first tap both blocks run. startPlayLogic starts the clip,
                            // then the isPlay branch shows the pause icon and starts the
                            // animation, and isPlay becomes false. The second tap pauses, shows
                            // the play icon and sets isPlay back to true.
                            if (first) {
                                voice_default.setVisibility(View.GONE);
                                audioSampleVideo.startPlayLogic();
                                first = false;
                            }

                            if (isPlay) {
                                iv_voice_play.setImageResource(R.drawable.icon_home_voic_pause);
                                audioSampleVideo.onVideoResume();
                                ltGift.playAnimation();
                            } else {
                                iv_voice_play.setImageResource(R.drawable.icon_home_voic_play);
                                audioSampleVideo.onVideoPause();
                                ltGift.cancelAnimation();
                            }
                            // Flipped after each tap so that taps alternate between resume and
                            // pause.
                            isPlay = !isPlay;
                        });
                    }
                }
            }
        });
    }

    /**
     * Sends the logged-in user's uuid; LoginHelper.getLoginInfo() must return a value here or
     * getParam fails. On success the profile is stored before getMainChild and GetStatistical are
     * started, because getMainChild reads it.
     */
    private void getPersonInfo(){
        NetModule.postForm(getActivity(), "https://api.app.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // Parses the whole reply object as the profile; the avatar is loaded only if
                // parsing gave an object.
                bean =new Gson().fromJson(response.toString(),new TypeToken<PerMoreInfoBean>(){}.getType());
                if (bean != null) {
                    ImageUtil.load(bean.avatar,iv_iamge,getActivity());
                }
                getMainChild();
                GetStatistical();

            }
        });

    }

    /**
     * Loads the main child for the same user uuid and rewrites the greeting and the task title.
     */
    private void getMainChild(){
        NetModule.postForm(getActivity(), "https://api.app.example/parents/parents/get-main-child", "get-main-child-mq", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                mianbean = new Gson().fromJson(response.toString(),new TypeToken<MainChildBean>(){}.getType());
                if (mianbean != null) {
                    if (!TextUtils.isEmpty(mianbean.name)) {
                        // Joins the child's name, the parent's relation title and
                        // DateUtils.GetNowName() into one greeting. When the child has no name,
                        // both texts keep what they showed before.
                        tv_relation_title.setText(mianbean.name + "的" + bean.relation_title + DateUtils.GetNowName() +"好！");
                        tv_title.setText(mianbean.name + "的" + bean.relation_title + "今日任务");
                    }
                }
            }
        });
    }

    /**
     * Shows or hides the unread badge; only its visibility changes, not its number.
     */
    private void GetMsgCount() {
        NetModule.postForm(getActivity(), "https://api.app.example/message/message/get-count-new", "message/message/get-count-new",
                new NetModule.Callback(){

                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam();
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        super.onSuccess(response);
                        // Compares text, not a number: only the exact string 0 hides the badge,
                        // and any other value shows it.
                        if (!"0".equals(response.getString("count"))) {
                            tv_msg_count.setVisibility(View.VISIBLE);
                        }else{
                            tv_msg_count.setVisibility(View.GONE);

                        }
                    }
                });
    }

    /**
     * First step of the task card. It collects the user's tasks into alllist, which is created
     * here, then always hands that list to getScheduleList so that schedules are added even when
     * there are no tasks. Both requests ask for page 1 with page_size 20.
     */
    private void getUserTask(){
        List<Object> alllist = new ArrayList<>();
        NetModule.postForm(getActivity(), "https://api.app.example/classes/user-class-task/get-user-task", "get-user-task", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1)
                        .put("page_size", 20)
                        .put("user_uuid", LoginHelper.getLoginInfo().user_uuid)
                        .put("class_base_uuid", "")
                        .put("set_date", 1)
                        .put("date", "");
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<UserTaskBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<UserTaskBean>>() {
                }.getType());
                if (!list.isEmpty()) {
                    alllist.addAll(list);
                }
                // Runs only from this success callback, so the schedules are always appended after
                // the tasks and the list keeps that order.
                getScheduleList(alllist);
            }
        });
    }

    /**
     * Adds schedules to the shared list, then picks one item for the task card and draws a
     * progress bar from how many items are finished.
     */
    private void getScheduleList(List<Object> alllist) {
        NetModule.postForm(getActivity(), "https://api.app.example/classes/class-schedule-list/get-list", "class-schedule-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1)
                        .put("page_size", 20)
                        .put("user_uuid", LoginHelper.getLoginInfo().user_uuid)
                        .put("class_base_uuid", "")
                        .put("set_date", 1)
                        .put("date", "")
                        .put("status", 0);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<ScheduleBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<ScheduleBean>>() {
                }.getType());
                if (!list.isEmpty()) {
                    alllist.addAll(list);
                }
                if (!alllist.isEmpty()) {
                    //显示任务完成列表，隐藏暂无任务列表
                    ll_task.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    iv_luck_animal.setVisibility(View.GONE);
                    // A task counts as finished when its status is not 0; a schedule counts when
                    // begin_class is 2.
                    int finishcount = 0;
                    int showindex = 0;//显示的第一个任务的position
                    for (int i = 0; i < alllist.size(); i++) {
                        if (alllist.get(i) instanceof UserTaskBean) {
                            if (((UserTaskBean) alllist.get(i)).status != 0) {
                                finishcount += 1;
                            }
                        }
                        if (alllist.get(i) instanceof ScheduleBean) {
                            if (((ScheduleBean) alllist.get(i)).begin_class == 2) {
                                finishcount += 1;
                            }
                        }
                    }
                    // Picks the first unfinished task (status 0) or the first schedule with
                    // begin_class 1. If none is found, showindex stays 0. For example, in [task
                    // status 1, schedule begin_class 1, task status 0] the finish count is 1 and
                    // the card shows position 1.
                    for (int i = 0; i < alllist.size(); i++) {
                        if (alllist.get(i) instanceof UserTaskBean) {
                            if (((UserTaskBean) alllist.get(i)).status == 0) {
                                showindex = i;
                                break;
                            }
                        }
                        if (alllist.get(i) instanceof ScheduleBean) {
                            if (((ScheduleBean) alllist.get(i)).begin_class == 1) {
                                showindex = i;
                                break;
                            }
                        }
                    }
                    // When everything is finished the empty view replaces the task card, but the
                    // code below still fills the card from position 0 and updates the progress
                    // bar.
                    if (finishcount == alllist.size()) {//任务完成，显示空列表
                        ll_task.setVisibility(View.GONE);
                        rl_empty.setVisibility(View.VISIBLE);
                        iv_luck_animal.setVisibility(View.VISIBLE);
                    }
                    ViewGroup.LayoutParams layoutParams = ll_gress_in.getLayoutParams();
                    // Multiplies before dividing so that integer division keeps precision: 3
                    // finished of 7 gives 645 / 7 = 92 dp, where dividing first would give 0. The
                    // result is then converted from dp to pixels.
                    int pwidth = 215 * finishcount / alllist.size();
                    layoutParams.width = LBitmap.dip2px(getActivity(), pwidth);
                    ll_gress_in.setLayoutParams(layoutParams);
                    tv_task_progress.setText(finishcount + "/" + alllist.size());
                    int finalShowindex = showindex;
                    if (alllist.get(finalShowindex) instanceof UserTaskBean) {
                        UserTaskBean bean = ((UserTaskBean) alllist.get(finalShowindex));
                        // Attribute 1 shows the live marker with a scale animation; any other
                        // value hides the marker but keeps its space.
                        if (bean.attribute == 1) {
                            cs_task_live.setVisibility(View.VISIBLE);
                            iv_task.setImageResource(R.drawable.home_task_live_default);
                            Animation myLit = AnimationUtils.loadAnimation(getActivity(), R.anim.live_scale);
                            iv_task.startAnimation(myLit);
                        } else {
                            cs_task_live.setVisibility(View.INVISIBLE);
                            iv_task.setImageResource(R.drawable.home_task_default);
                        }
                        tv_task_name.setText(bean.task_name + "");
                        tv_task_desc.setText(bean.introduction + "");
                        iv_go_action.setOnClickListener(v -> {
                            // Attribute 2 with a task card opens the card upload flow, unless the
                            // task is already finished, in which case only a toast is shown.
                            // Attribute 2 without a card opens the task detail. Attribute 1 opens
                            // the live room. Any other combination does nothing on tap.
                            if (bean.attribute == 2 && bean.include_task_card == 1) {
                                if (bean.status == 1) {
                                    ToastUtils.show("你已完成该任务！");
                                    return;
                                }
                                getDetailCardData(bean);
                            } else if (bean.attribute == 2 && bean.include_task_card == 0) {
                                TaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);
                            } else if (bean.attribute == 1) {
                                startActivity(new Intent(getActivity(), LoginDialogActivity.class)
                                        .putExtra("class_schedule_uuid", bean.class_schedule_uuid)
                                        .putExtra("room_id", bean.room_id)
                                        .putExtra("class_type", bean.class_type)
                                        .putExtra("token", LoginHelper.getToken()));
                            }
                        });
                    }
                    // A schedule is always drawn in the live style, and a tap always opens its
                    // live room.
                    if (alllist.get(finalShowindex) instanceof ScheduleBean) {
                        ScheduleBean bean = ((ScheduleBean) alllist.get(finalShowindex));
                        cs_task_live.setVisibility(View.VISIBLE);
                        iv_task.setImageResource(R.drawable.home_task_live_default);
                        Animation myLit = AnimationUtils.loadAnimation(getActivity(), R.anim.live_scale);
                        iv_task.startAnimation(myLit);
                        tv_task_name.setText(bean.courseware_name + "");
                        tv_task_desc.setText(bean.remark + "");
                        iv_go_action.setOnClickListener(v -> {
                            startActivity(new Intent(getActivity(), LoginDialogActivity.class)
                                    .putExtra("class_schedule_uuid", bean.class_schedule_uuid)
                                    .putExtra("room_id", bean.room_id)
                                    .putExtra("class_type", bean.class_type)
                                    .putExtra("token", LoginHelper.getToken()));
                        });
                    }

                    // Casts the host to MainActivity and switches it to fragment index 1, so this
                    // fragment must be hosted by MainActivity.
                    rl_go_action.setOnClickListener(v -> {
                        ((MainActivity) getActivity()).initFragment(1);
                    });
                } else {
                    // With neither tasks nor schedules, only the empty view is shown; the old
                    // progress bar and tap handlers are left as they were.
                    ll_task.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                    iv_luck_animal.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Fetches the task's resources and uses the card data of the first one. The result is kept in
     * card_data, and the upload screen opens only when that data exists.
     */
    final void getDetailCardData(UserTaskBean bean){
        NetModule.postForm(getActivity(), "https://api.app.example/classes/user-class-task/user-class-task-detail", "user-class-task-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_class_task_uuid", bean.user_class_task_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<TaskResourceDataBean> list = new Gson().fromJson(response.getString("task_resource_data"), new TypeToken<List<TaskResourceDataBean>>() {
                }.getType());
                // An empty resource list and a missing card both give null, so no screen opens.
                card_data = list.isEmpty() ? null : list.get(0).card_data;
                if (card_data != null) {
                    ForWardPublishVideoActivity.start(getActivity(),card_data,bean.user_class_task_uuid);
                }

            }
        });
    }

    /**
     * Asks for community posts with an empty topic and an empty page. An empty reply leaves the
     * adapter with its previous items.
     */
    private void GetVideo(){
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_topic_uuid","")
                        .put("page","");
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<CommunityBean> list = new Gson().fromJson(response.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                listvideo = list;
                if (listvideo.size() != 0) {
                    adapter.setList(listvideo);
                }
            }
        });
    }

    /**
     * Asks for course packages sorted by buy_count in descending order, shows the first four, and
     * then starts getUserTask. Because of this, every call here, from initData, onResume or
     * refresh, also rebuilds the task card.
     */
    private void getRecomad() {
        NetModule.postForm(getActivity(), "https://api.app.example/course-package/course-package/get-list", "course-package/get-list",
                new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The sort is sent as a JSON string inside the form value, not as a nested object.
                return super.getParam().put("sort","{\"buy_count\": \"DESC\"}");
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                List<CoursePackageBean> jsondata = new Gson().fromJson(response.getString("list"), new TypeToken<List<CoursePackageBean>>() {
                }.getType());
                List<CoursePackageBean> lists = new ArrayList<>();
                for (int i = 0; i < jsondata.size(); i++) {
                    // Stops adding once four packages are collected, but the loop still runs to
                    // the end of the reply.
                    if (lists.size() != 4) {
                        lists.add(jsondata.get(i));
                    }
                }
                madapter.setList(lists);
                getUserTask();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // These three loaders run on every resume in addition to those in initData; getRecomad
        // also brings the task card up to date.
        getRecomad();
        GetVideo();
        GetMsgCount();
    }

    /**
     * Fills the week number and four counters. Each counter and its label are shown only when the
     * count is non-zero; a zero leaves their visibility as it was.
     */
    private void GetStatistical(){
        NetModule.postForm(getActivity(), "https://api.app.example/classes/class-student/get-child-statistical-data", "statistical-data", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                HomeTopBean bean= new Gson().fromJson(response.toString(),new TypeToken<HomeTopBean>(){}.getType());
                if (bean != null) {
                    // Shows the week number with the week suffix appended.
                    tvWeekNumber.setText(bean.week_num + "周");
                }
                if (bean.task_completed_num != 0) {
                    taskCompletedNuml.setVisibility(View.VISIBLE);
                    taskCompletedNum.setVisibility(View.VISIBLE);
                    taskCompletedNum.setText(bean.task_completed_num + "个");
                }
                if (bean.achievement_completed_num != 0) {
                    achievementCompletedNuml.setVisibility(View.VISIBLE);
                    achievementCompletedNum.setVisibility(View.VISIBLE);
                    achievementCompletedNum.setText(bean.achievement_completed_num + "个");
                }
                if (bean.live_broadcast_num != 0) {
                    liveBroadcastNuml.setVisibility(View.VISIBLE);
                    liveBroadcastNum.setVisibility(View.VISIBLE);
                    liveBroadcastNum.setText(bean.live_broadcast_num + "个");
                }

                if (bean.medal_num != 0) {
                    medalNuml.setVisibility(View.VISIBLE);
                    medalNum.setVisibility(View.VISIBLE);
                    medalNum.setText(bean.medal_num + "个");
                }
            }
        });


    }

    /**
     * When hidden, the tap target is removed, the player released and the clip's look and flags
     * go back to their start. When shown again, initData reloads everything, and GetVoice
     * reattaches the tap target only if a clip URL comes back.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            iv_voice_play.setOnClickListener(null);
            getCurPlay().release();
            // Stops the animation here because the player release does not reach the completion
            // callback that would normally stop it.
            ltGift.cancelAnimation();
            voice_default.setVisibility(View.VISIBLE);
            iv_voice_play.setImageResource(R.drawable.icon_home_voic_play);
            first = true;
            isPlay = true;
        }else{
            initData();
        }
    }
    /**
     * Returns the daily clip player as a GSYVideoPlayer so that onHiddenChanged can call release
     * on it.
     */
    private GSYVideoPlayer getCurPlay() {
        if (audioSampleVideo != null) {
            return audioSampleVideo;
        }
        return null;
    }
}
