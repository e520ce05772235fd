/*
 * Shows a parent's task page with three lists, a banner of avatars and a badge counting tasks
 * waiting for check, and can switch between the parent's data and the main child's data.
 * initListener binds the views, the adapters and the click routing, and initData, pull-to-refresh,
 * onResume and onHiddenChanged start the loaders. Each loader posts a form request through
 * NetModule and fills its view inside the success callback. The shared fields user_uuid, status
 * and isclick decide whose data the loaders request and whether list rows react to taps; onClick
 * and checkMainChild change them before reloading.
 */
package com.victor.victorparents.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.renrelor.module.ui.ExpandRecyclerView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.ActionActivity.ActionActivity;
import com.victor.victorparents.aciton.AssignconfirmActivity;
import com.victor.victorparents.aciton.CheckChildTaskActivity;
import com.victor.victorparents.aciton.CreateMyTaskActivity;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.MyselfTaskHistory;
import com.victor.victorparents.aciton.ScheduleDetailActivity;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.aciton.selftask.SelfTaskCheckDetail;
import com.victor.victorparents.adapter.MYselfTaskAdapter;
import com.victor.victorparents.adapter.NTaskAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.MutlPictureBean;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.TaskCheckBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.bean.UserTaskBean;
import com.victor.victorparents.camera.ForWardPublishVideoActivity;
import com.victor.victorparents.course.CourseArrageActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;
import com.xuexiang.xui.widget.popupwindow.ViewTooltip;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewActionFragment extends BaseFragment {
    /**
     * rc_totay shows task_type 1 tasks followed by schedules, rc_copy shows task_type 2 tasks, and
     * rc_myself shows assignments.
     */
    private ExpandRecyclerView rc_totay, rc_copy, rc_myself;

    private TextView tv_history;

    private NTaskAdapter adapter;

    private NTaskAdapter adapter2;

    private MYselfTaskAdapter adapter3;

    public Toolbar toolbar;

    private LinearLayout ll_create;

    private TextView tv_calerdar;

    RefreshLayout refreshLayout;

    /**
     * User whose data the loaders request. It holds the logged-in user's uuid in parent mode and
     * the main child's uuid after checkMainChild succeeds; callbacks read it when the request is
     * built, so reassign it before calling a loader.
     */
    private String user_uuid = "";

    /**
     * Sent as the status parameter of the schedule-list request. Parent mode sets it to 0, and
     * checkMainChild copies the server's status into it.
     */
    private int status = 0;

    private String child_user_uuid = "";

    private ImageView iv_1, iv_2, iv_3, iv_4, iv_5;

    private TextView tv_text;

    private FrameLayout fl_msg;

    private TextView tv_create;

    private String class_base_uuid = "";

    ViewTooltip viewTooltip;

    private TextView tv_wait_check_number;

    /**
     * Gates item clicks in all three adapters. onClick sets it to false for the child view, so
     * rows there open nothing.
     */
    public boolean isclick = true;

    /**
     * Card from the most recent detail fetch; it is null when that fetch returned no resources.
     */
    private CarddataBean card_data;

    private LinearLayout ll_today_empty, ll_copy_empty, ll_self_empty;

    public NewActionFragment() {
        // Required empty public constructor
    }

    public static NewActionFragment newInstance() {
        NewActionFragment fragment = new NewActionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_action, container, false);
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Reads views through getView(), which is non-null only after onCreateView has inflated
        // fragment_action, so this setup must run after that point.
        rc_totay = getView().findViewById(R.id.rc_totay);
        rc_copy = getView().findViewById(R.id.rc_copy);
        rc_myself = getView().findViewById(R.id.rc_myself);
        tv_history = getView().findViewById(R.id.tv_history);
        toolbar = getView().findViewById(com.renrelor.module.R.id.toolbar);
        ll_create = getView().findViewById(R.id.ll_create);
        tv_create = getView().findViewById(R.id.tv_create);
        fl_msg = getView().findViewById(R.id.fl_msg);
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Reloads all four data sources. finishRefresh(2000) ends the header animation after a
        // fixed 2 s delay, whether or not the requests have returned.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            //刷新数据接口
            getUserTask();
            getAssignment();
            getPicture();
            getCheckCount();
            refreshlayout.finishRefresh(2000);
        });


        iv_1 = getView().findViewById(R.id.iv_1);
        iv_2 = getView().findViewById(R.id.iv_2);
        iv_3 = getView().findViewById(R.id.iv_3);
        iv_4 = getView().findViewById(R.id.iv_4);
        iv_5 = getView().findViewById(R.id.iv_5);
        tv_text = getView().findViewById(R.id.tv_text);
        ll_today_empty = getView().findViewById(R.id.ll_today_empty);
        ll_self_empty = getView().findViewById(R.id.ll_self_empty);
        ll_copy_empty = getView().findViewById(R.id.ll_copy_empty);
        tv_calerdar = getView().findViewById(R.id.tv_calerdar);
        tv_wait_check_number = getView().findViewById(R.id.tv_wait_check_number);
        // The toolbar depends on the host: no navigation icon inside MainActivity, and a back
        // arrow that finishes the activity inside ActionActivity.
        if (getActivity() instanceof MainActivity) {
            toolbar.setNavigationIcon(null);
        } else if (getActivity() instanceof ActionActivity) {
            toolbar.setNavigationIcon(R.drawable.left);
            toolbar.setNavigationOnClickListener(v -> {
                getActivity().finish();
            });
        }
        tv_history.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tv_history.getPaint().setAntiAlias(true);//抗锯齿

        tv_history.setOnClickListener(v -> {
            MyselfTaskHistory.start(getActivity(), user_uuid);
        });

        // The two mode buttons are handled by the id switch in onClick below.
        setOnClickListener(R.id.rb_parent, R.id.rb_child);



        // Starts in parent mode with the logged-in user's uuid.
        user_uuid = LoginHelper.getLoginInfo().user_uuid;

        rc_totay.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NTaskAdapter(getActivity());
        rc_totay.setAdapter(adapter);

        rc_copy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter2 = new NTaskAdapter(getActivity());
        rc_copy.setAdapter(adapter2);


        rc_myself.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter3 = new MYselfTaskAdapter(getActivity());
        rc_myself.setAdapter(adapter3);

        // The today list mixes UserTaskBean and ScheduleBean items, so the listener branches on
        // type. For attribute 2 with a task card, a completed task (status 1) only shows a toast
        // and any other status fetches the card first. Attribute 2 without a card opens the detail
        // page, and attribute 1 opens the live page. A task with any other attribute does nothing.
        adapter.setListener(o -> {
            if (isclick) {
                if (o instanceof UserTaskBean) {
                    UserTaskBean bean = (UserTaskBean) o;

                    if (bean.attribute == 2 && bean.include_task_card == 1) {

                        if(bean.status==1){
                            ToastUtils.show("你已完成该任务！");
                        }else{
                            getDetailCardData(bean);
                        }

                    } else if (bean.attribute == 2 && bean.include_task_card == 0) {
                        //详情
                        TaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);
                    } else if (bean.attribute == 1) {
                        //直播
                        LiveTaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);
                    }

                } else if (o instanceof ScheduleBean) {
                    ScheduleBean bean = (ScheduleBean) o;
                    ScheduleDetailActivity.start(getActivity(), bean.class_schedule_list_uuid);
                }
            }



        });


        // Copy-list tasks always open the detail page, whatever their attribute; schedules open
        // the schedule page.
        adapter2.setListener(o -> {

            if (isclick) {

                if (o instanceof UserTaskBean) {
                    UserTaskBean bean = (UserTaskBean) o;

                    //详情
                    TaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);

                } else if (o instanceof ScheduleBean) {
                    ScheduleBean bean = (ScheduleBean) o;
                    ScheduleDetailActivity.start(getActivity(), bean.class_schedule_list_uuid);
                }
            }
        });


        // An assignment with status 1 opens the check detail with the whole item. Any other status
        // opens the confirm page with assignment_user_uuid and mode 2.
        adapter3.setListener(o -> {
            if (isclick) {
                if(o.status==1){
                    SelfTaskCheckDetail.start(getActivity(), o);
                }else{
                    AssignconfirmActivity.start(getActivity(), o.assignment_user_uuid, 2);
                }
            }
        });
        ll_create.setOnClickListener(v -> {
            CreateMyTaskActivity.start(getActivity());
        });

        tv_calerdar.setOnClickListener(v -> {
            // Opens the calendar of the user whose lists show: the parent, or the child in the
            // child view.
            CourseArrageActivity.start(getActivity(),user_uuid, status,class_base_uuid);

        });
        fl_msg.setOnClickListener(v -> {
            CheckChildTaskActivity.start(getActivity());
        });
    }

    /**
     * Fetches the task's resources. Only the first entry's card_data is used. Nothing opens when
     * the list is empty or card_data is null.
     */
    private void getDetailCardData(UserTaskBean item) {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/classes/user-class-task/user-class-task-detail", "user-class-task-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_class_task_uuid", item.user_class_task_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                // task_resource_data is read as a JSON array string; getString throws
                // JSONException when the key is absent, so nothing opens.
                List<TaskResourceDataBean> list = gson.fromJson(object.getString("task_resource_data"), new TypeToken<List<TaskResourceDataBean>>() {
                }.getType());

                card_data = list.isEmpty() ? null : list.get(0).card_data;

                if (card_data != null) {
                    //跳转到下一个界面去
                    ForWardPublishVideoActivity.start(getActivity(), card_data, item.user_class_task_uuid);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Parent mode shows the create controls, re-enables clicks, resets status and
        // adapter3.type to 0, restores the login uuid and reloads both task sources. Child mode
        // hides the controls and disables clicks at once, but the reload waits for checkMainChild
        // to find a child.
        switch (v.getId()) {
            case R.id.rb_parent:
                ll_create.setVisibility(View.VISIBLE);
                tv_create.setVisibility(View.VISIBLE);
                isclick = true;
                status = 0;
                adapter3.type = 0;
                user_uuid = LoginHelper.getLoginInfo().user_uuid;
                getUserTask();
                getAssignment();
                break;
            case R.id.rb_child:
                ll_create.setVisibility(View.GONE);
                tv_create.setVisibility(View.GONE);
                isclick = false;
                adapter3.type = 1;
                checkMainChild();
                break;
        }
    }

    //检测是否绑定子女
    private void checkMainChild() {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Always asks with the logged-in user's uuid, because user_uuid may already hold
                // the child's uuid from an earlier switch.
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // A status of 0 means a main child is bound: the child's uuid becomes user_uuid
                // and the task and assignment lists reload for it. Any other value only shows a
                // toast, and user_uuid and the lists stay unchanged.
                int status_ = Integer.parseInt(object.optString("status"));
                if (status_ == 0) {
                    child_user_uuid = object.optString("user_uuid");
                    status = status_;
                    user_uuid = child_user_uuid;
                    getUserTask();
                    getAssignment();
                } else {
                    ToastUtils.show("你还没有绑定主孩子！");
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getUserTask();
        getAssignment();
        getPicture();
        getCheckCount();
    }

    /**
     * Loads the shared-growth banner. It fills the five avatar slots from the first five entries
     * of avatar; a slot without an entry keeps its image.
     */
    private void getPicture() {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/classes/class-student/get-total-number", "get-total_number", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);

                // Maps the whole response onto MutlPictureBean; num fills the underlined caption.
                // Example: avatar with 3 urls loads iv_1 to iv_3, while iv_4 and iv_5 keep their
                // earlier images.
                MutlPictureBean bean = new Gson().fromJson(object.toString(), new TypeToken<MutlPictureBean>() {
                }.getType());
                if (bean != null) {
                    List<String> avatar = bean.avatar;
                    tv_text.setText(Html.fromHtml("<u>" + bean.num + "人正在和您的孩子共同成长…</u>"));
                    if (avatar.size() > 0) ImageUtil.load(avatar.get(0), iv_1, getActivity());
                    if (avatar.size() > 1) ImageUtil.load(avatar.get(1), iv_2, getActivity());
                    if (avatar.size() > 2) ImageUtil.load(avatar.get(2), iv_3, getActivity());
                    if (avatar.size() > 3) ImageUtil.load(avatar.get(3), iv_4, getActivity());
                    if (avatar.size() > 4) ImageUtil.load(avatar.get(4), iv_5, getActivity());
                }
            }
        });
    }

    /**
     * Requests the check list with status 1 and uses only its size, for the badge on fl_msg and a
     * tooltip.
     */
    private void getCheckCount() {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/classes/class-user-task-check/get-list", "task-check-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("status", 1);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                List<TaskCheckBean> mList = gson.fromJson(object.getString("list"), new TypeToken<List<TaskCheckBean>>() {
                }.getType());

                // Example: an empty list makes the badge INVISIBLE, so it keeps its layout space.
                // A list of 3 sets the badge to "3" and shows a tooltip below fl_msg containing
                // the number 3. The tooltip fades in over 500 ms and hides on tap or after 5000
                // ms.
                if (mList.size() == 0) {
                    tv_wait_check_number.setVisibility(View.INVISIBLE);
                    tv_wait_check_number.setText("");
                } else {
                    tv_wait_check_number.setVisibility(View.VISIBLE);
                    tv_wait_check_number.setText("" + mList.size());
                    String tips = "<font color=\"#FFBD2E\"><small>●</small></font> <font color=\"#505050\">您当前有" + mList.size() + "个任务待验收，快去验收吧～</font>";
                    // Each call that finds pending tasks builds a new tooltip and overwrites this
                    // field, so onHiddenChanged can close only the latest one.
                    viewTooltip = ViewTooltip.on(fl_msg);
                    viewTooltip
                            .color(Color.WHITE)
                            .padding(20, 20, 20, 20)
                            .position(ViewTooltip.Position.BOTTOM)
                            .text(tips)
                            .clickToHide(true)
                            .autoHide(true, 5000)
                            .animation(new ViewTooltip.FadeTooltipAnimation(500))
                            .onDisplay(new ViewTooltip.ListenerDisplay() {
                                @Override
                                public void onDisplay(View view) {

                                }
                            })
                            .onHide(new ViewTooltip.ListenerHide() {
                                @Override
                                public void onHide(View view) {

                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Fills rc_myself with the current user_uuid's assignments and shows the empty placeholder
     * when the list is empty.
     */
    private void getAssignment() {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/assignment/assignment-user/get-list", "assignment-user/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid", user_uuid)
                        .put("is_audit", 0)
                        .put("list_type", 1);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);


                Gson gson = new Gson();
                List<AssigndetailBean> list = gson.fromJson(object.getString("list"), new TypeToken<List<AssigndetailBean>>() {
                }.getType());
                if (!list.isEmpty()) {
                    ll_self_empty.setVisibility(View.GONE);
                } else {
                    ll_self_empty.setVisibility(View.VISIBLE);
                }

                adapter3.setList(list);

            }
        });

    }

    private void getUserTask() {
        // The lists are created on each call and captured by the callbacks, so every reload starts
        // empty instead of appending to earlier results.
        List<Object> alllist = new ArrayList<>();
        List<Object> alllist2 = new ArrayList<>();
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/classes/user-class-task/get-user-task", "get-user-task", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Only the first page of 20 tasks is requested; later tasks are not shown.
                return super.getParam()
                        .put("page", 1)
                        .put("page_size", 20)
                        .put("user_uuid", user_uuid)
                        .put("class_base_uuid", "")
                        .put("set_date", 1)
                        .put("date", "");
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                List<UserTaskBean> mList = gson.fromJson(object.getString("list"), new TypeToken<List<UserTaskBean>>() {
                }.getType());
                // Splits tasks by task_type. Example: types [1, 2, 1, 3] put two tasks in the
                // today list and one in the copy list, and drop the type-3 task.
                if (!mList.isEmpty()) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).task_type == 1) {
                            alllist.add(mList.get(i));
                        }

                        if (mList.get(i).task_type == 2) {
                            alllist2.add(mList.get(i));
                        }


                    }
                }


                if (alllist2.size() != 0) {
                    ll_copy_empty.setVisibility(View.GONE);
                } else {
                    ll_copy_empty.setVisibility(View.VISIBLE);
                }
                adapter2.setList(alllist2);

                // The today adapter is filled only after the schedule request returns, so it stays
                // unchanged if that request fails.
                getScheduleList(alllist);

            }
        });
    }


    /**
     * Appends the schedules to the task list it is given, so tasks come before schedules, then
     * shows the combined list in rc_totay.
     */
    private void getScheduleList(final List<Object> alllist) {
        NetModule.postForm(getActivity(), "https://api.kidtasks.example/classes/class-schedule-list/get-list", "class-schedule-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page", 1)
                        .put("page_size", 20)
                        .put("user_uuid", user_uuid)
                        .put("class_base_uuid", "")
                        .put("set_date", 1)
                        .put("date", "")
                        .put("status", status);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                List<ScheduleBean> mList = gson.fromJson(object.getString("list"), new TypeToken<List<ScheduleBean>>() {
                }.getType());

                if (!mList.isEmpty()) {
                    alllist.addAll(mList);
                }

                // The placeholder appears only when there are neither type-1 tasks nor schedules.
                if (alllist.size() != 0) {
                    ll_today_empty.setVisibility(View.GONE);
                } else {
                    ll_today_empty.setVisibility(View.VISIBLE);
                }

                adapter.setList(alllist);

            }
        });
    }


    /**
     * Hiding closes the last tooltip, so it does not stay on screen over another page. Showing
     * again reloads tasks, assignments and the check count, but not the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (viewTooltip != null) {
                viewTooltip.close();
            }
        } else {
            getUserTask();
            getAssignment();
            getCheckCount();
        }
    }

    /**
     * Each resume reloads tasks and assignments for the current user_uuid and switches the status
     * bar to light mode.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserTask();
        getAssignment();
        StatusBarUtil.StatusBarLightMode(getActivity());
    }


}
