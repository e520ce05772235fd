/*
 * Drives a calendar-based task screen for the logged-in user. After the views are bound, it works
 * out a date range for the shown month, asks the server which days have entries and marks them on
 * the calendar. It then chains requests that put the user's tasks and then the day's schedule into
 * one list for the upper adapter, while a separate request fills the assignment list below.
 * Picking a day stores it in date, recomputes the range and reruns that whole chain. Profile
 * loading runs on its own: personal info first, then the main child, whose name is joined with the
 * relation title from the first response.
 */
package com.victor.victorparents.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.CheckChildTaskActivity;
import com.victor.victorparents.aciton.CreateMyTaskActivity;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.MyselfTaskHistory;
import com.victor.victorparents.aciton.ScheduleDetailActivity;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.adapter.MYselfTaskAdapter;
import com.victor.victorparents.adapter.NTaskAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.bean.CalendarBean;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.MyDateBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.bean.UserTaskBean;
import com.victor.victorparents.camera.ForWardPublishVideoActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.utils.DateDistanceUtil;
import com.victor.victorparents.utils.DateUtils;
import com.victor.victorparents.utils.ImageUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the library calendar's select and year-change listener; both are registered on
 * mCalendarView in initListener, so day picks and year paging call back into this fragment.
 */
public class ActFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {


    private ImageView expand;
    CalendarLayout mCalendarLayout;
    private NestedScrollView nsl;
    private LinearLayout ll_self_empty,ll_today_empty;
    private LinearLayout toolbar;
    private NTaskAdapter adapter;
    private MYselfTaskAdapter adapter3;
    private TextView study_save,self_task_history,task_verdify;
    private TextView relation_title;
    private ImageView iv_avatar,big_add;
    TextView mTextMonthDay;
    TextView mTextYear;
    TextView mTextLunar;
    TextView mTextCurrentDay;
    CalendarView mCalendarView;
    RelativeLayout mRelativeTool;
    private int mYear;
    TextView iv_left;
    TextView iv_right;
    private RecyclerView rc_task;
    List<String> titles;
    TabLayout tabTitle;
    private RecyclerView rc_myself;
    /**
     * Filled by getPersonInfo and read by getMainChild when it builds the relation title.
     */
    PerMoreInfoBean bean;
    private MainChildBean mianbean;
    /**
     * Sent as the status filter of the schedule request; nothing in this class changes it from 0.
     */
    private int status = 0;
    String user_uuid;
    String class_base_uuid;
    /**
     * Day sent to both the task and schedule requests. It starts as DateUtils.StringData() and
     * becomes an unpadded year-month-day string once a day is picked.
     */
    private String date;
    private CarddataBean card_data;
    /**
     * myfirst and myend hold the range in yyyy-MM-dd form. getFirstAndEnd writes them and
     * getCalendar reads them, so getFirstAndEnd must run first.
     */
    String myfirst;
    String myend;
    /**
     * The date last given to getFirstAndEnd. It stays unchanged when that method gets a type other
     * than 1 or 2.
     */
    private int curDay;
        private  int curMonth ;
        private  int curYear;
        SimpleDateFormat dateYear;
        SimpleDateFormat datemoth;
        SimpleDateFormat dateday;
    public static ActFragment newInstance() {
        return new ActFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_action_new, container, false);
    }


    /**
     * Binds every view, wires the click handlers, sets the header to today and starts the first
     * calendar load.
     */
    @Override
    protected void initListener() {
        super.initListener();
        expand = getView().findViewById(R.id.expand);
        mCalendarLayout = getView().findViewById(R.id.calendarLayout);
        nsl = getView().findViewById(R.id.nsl);
        toolbar = getView().findViewById(com.renrelor.module.R.id.toolbar);
        iv_avatar = getView().findViewById(R.id.iv_avatar);
        relation_title = getView().findViewById(R.id.relation_title);
        // Toggles the calendar layout between expanded and shrunk, and swaps the arrow icon to
        // match the new state.
        expand.setOnClickListener(view -> {
            if (mCalendarLayout.isExpand()){
                mCalendarLayout.shrink();
                expand.setImageResource(R.drawable.action_arrow_down);
            }else{
                mCalendarLayout.expand();
                expand.setImageResource(R.drawable.action_arrow_up);
            }
        });
        ll_today_empty = getView().findViewById(R.id.ll_today_empty);
        ll_self_empty = getView().findViewById(R.id.ll_self_empty);
        big_add = getView().findViewById(R.id.iv_add);
        study_save = getView().findViewById(R.id.study_save);
        task_verdify = getView().findViewById(R.id.task_verdify);
        self_task_history = getView().findViewById(R.id.self_task_history);
        tabTitle = getView().findViewById(R.id.tab_title);
        titles = new ArrayList<>();
        titles.add("父母任务");
        titles.add("子女任务");
        // Tabs are added unselected so that only the explicit select of tab 0 below marks one as
        // current.
        for (int i = 0; i < titles.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)),false);
        }
        tabTitle.getTabAt(0).select();
        // Cached for the calendar, task, schedule, assignment and history calls. The profile
        // requests read the login info again instead.
        user_uuid = LoginHelper.getLoginInfo().user_uuid;




        mTextYear = (TextView) getView().findViewById(R.id.tv_year);
        mTextLunar = (TextView) getView().findViewById(R.id.tv_lunar);
        mTextCurrentDay = (TextView) getView().findViewById(R.id.tv_current_day);
        mRelativeTool = (RelativeLayout) getView().findViewById(R.id.rl_tool);
        ll_today_empty = getView().findViewById(R.id.ll_today_empty);
        mTextMonthDay = (TextView) getView().findViewById(R.id.tv_month_day);

        iv_left = (TextView) getView().findViewById(R.id.iv_left);
        iv_right = (TextView) getView().findViewById(R.id.iv_right);

        mCalendarView = (CalendarView) getView().findViewById(R.id.calendarView);
        rc_task = getView().findViewById(R.id.rc_task);
        rc_task.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NTaskAdapter(getActivity());
        rc_task.setAdapter(adapter);

        rc_myself = getView().findViewById(R.id.rc_myself);
        rc_myself.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter3 = new MYselfTaskAdapter(getActivity());
        rc_myself.setAdapter(adapter3);
        // Routes a tapped item by its bean type and fields. Card tasks (attribute 2,
        // include_task_card 1) show a toast when status is 1, or else fetch their card. Plain
        // class tasks open the task detail and attribute 1 opens the live detail. Any other
        // combination, and items of other types, are ignored.
        adapter.setListener(o -> {
            if (o instanceof UserTaskBean) {
                UserTaskBean bean = (UserTaskBean) o;
                if (bean.attribute == 2 && bean.include_task_card == 1) {
                    if (bean.status == 1){
                        ToastUtils.show("你已完成该任务！");
                    }else{
                        getDetailCardData(bean);
                    }

                } else if (bean.attribute == 2 && bean.include_task_card == 0) {
                    TaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);
                } else if (bean.attribute == 1) {
                    LiveTaskDetailActivity.start(getActivity(), bean.user_class_task_uuid);
                }

            } else if (o instanceof ScheduleBean) {
                ScheduleBean bean = (ScheduleBean) o;
                ScheduleDetailActivity.start(getActivity(), bean.class_schedule_list_uuid);
            }

        });
        getView().findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });

        // The arrows page the calendar without animation (false). Any data reload comes through
        // the select callback, not from here.
        iv_right.setOnClickListener(view -> {
            mCalendarView.scrollToNext(false);
        });
        iv_left.setOnClickListener(view -> {
            mCalendarView.scrollToPre(false);
        });
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setWeekStarWithMon();
        // The header starts on today's date, with a fixed label in place of the lunar text.
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));
        Calendar calendar = Calendar.getInstance();
        dateYear=new SimpleDateFormat("yyyy");
        datemoth=new SimpleDateFormat("MM");
        dateday=new SimpleDateFormat("dd");
        DateDistanceUtil.getWeekOfDate(calendar.getTime());
        Log.e("time====",calendar.getTimeInMillis()+"");
        date = DateUtils.StringData();
        // Type 1 takes the calendar's current date, so the first range request covers today's
        // month.
        getFirstAndEnd(1,null);
        getCalendar();
        big_add.setOnClickListener(view -> {
            CreateMyTaskActivity.start(getActivity());
        });
        task_verdify.setOnClickListener(view -> {
            CheckChildTaskActivity.start(getActivity());
        });
        self_task_history.setOnClickListener(view -> {
            MyselfTaskHistory.start(getActivity(),user_uuid);
        });
        study_save.setOnClickListener(view -> {
            TestWebViewActivity.start(getActivity(), NetModule.H5Url+"/archives.html");
        });

    }

    @Override
    protected void initData() {
        super.initData();
        getPersonInfo();
    }

    /**
     * Loads the profile, shows the avatar when parsing yields a bean, and then starts
     * getMainChild.
     */
    private void getPersonInfo() {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                bean = new Gson().fromJson(data.toString(), new TypeToken<PerMoreInfoBean>() {
                }.getType());
                if (bean != null) {
                    ImageUtil.load(bean.avatar, iv_avatar, getActivity());
                }

                // Called from the success callback so that bean is already populated when
                // getMainChild reads its relation_title.
                getMainChild();
            }
        });
    }

    /**
     * Fetches the main child. The title becomes that child's name followed by the relation title
     * from bean.
     */
    private void getMainChild() {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/parents/parents/get-main-child", "get-main-child-mq", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                mianbean = new Gson().fromJson(data.toString(), new TypeToken<MainChildBean>() {
                }.getType());
                // The title keeps its previous text when the child response has no name.
                if (mianbean != null&&!TextUtils.isEmpty(mianbean.name)) {
                    relation_title.setText(mianbean.name+"的"+bean.relation_title);
                }

            }
        });
    }

    /**
     * Second step of the list chain. alllist already holds the user tasks from getUserTask, and
     * schedule rows are added after them. It asks for page 1 of 20 with set_date 1, while the task
     * request uses set_date 0.
     */
    private void getScheduleList(List<Object> alllist) {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/classes/class-schedule-list/get-list", "class-schedule-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1).put("page_size", 20)
                        .put("user_uuid", user_uuid)
                        .put("class_base_uuid", "")
                        .put("set_date", 1)
                        .put("date", date)
                        .put("status", status);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<ScheduleBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<ScheduleBean>>() {
                }.getType());
                if (!list.isEmpty()) {
                    alllist.addAll(list);
                }
                // The empty view depends on the combined count. It is hidden when there are tasks
                // but no schedules.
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
     * Runs for an unfinished card task. It stores the first resource's card in card_data and
     * passes it, with the task id, to the video publisher.
     */
    private void getDetailCardData(UserTaskBean bean) {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/classes/user-class-task/user-class-task-detail", "user-class-task-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_class_task_uuid", bean.user_class_task_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Only the first task resource is used; an empty list opens nothing. The
                // publisher opens only when that entry carries card data.
                List<TaskResourceDataBean> list = new Gson().fromJson(data.getString("task_resource_data"), new TypeToken<List<TaskResourceDataBean>>() {
                }.getType());
                card_data = list.isEmpty() ? null : list.get(0).card_data;
                if (card_data != null) {
                    ForWardPublishVideoActivity.start(getActivity(), card_data, bean.user_class_task_uuid);
                }
            }
        });
    }

    /**
     * Left empty, so picks outside the calendar's range cause no header change or reload.
     */
    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Type 1 copies the calendar's current date and type 2 copies the picked one. The year and
     * month then go to DateDistanceUtil, and the two Dates it returns are formatted with zero
     * padding. For example, a Date on 1 March 2024 becomes "2024-03-01".
     */
    private void getFirstAndEnd(int type,com.haibin.calendarview.Calendar calendar) {
        if (type == 1){
            curDay = mCalendarView.getCurDay();
            curMonth = mCalendarView.getCurMonth();
            curYear = mCalendarView.getCurYear();
        }else if (type == 2){
            curDay = calendar.getDay();
            curMonth = calendar.getMonth();
            curYear = calendar.getYear();
        }
        System.out.println(curDay+"dkjfalskj"+curMonth+curYear);
        // Only curYear and curMonth are passed on; curDay has no effect on the range.
        Date supportBeginDayofMonth = DateDistanceUtil.getSupportBeginDayofMonth(curYear,curMonth);
        Date supportEndDayofMonth = DateDistanceUtil.getSupportEndDayofMonth(curYear,curMonth);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
         myfirst = format.format(supportBeginDayofMonth);
         myend = format.format(supportEndDayofMonth);
    }

    /**
     * First step of the data chain. It asks for the marked days between myfirst and myend, marks
     * them on the calendar, and then starts both list loads.
     */
    private void getCalendar() {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/classes/class-student/get-calendar", "class-student/get-calendar", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", user_uuid)
                        .put("start_date", myfirst)
                        .put("end_date", myend);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<CalendarBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<CalendarBean>>() {
                }.getType());
                initData2(list);
                // A fresh list for each response keeps rows from an earlier reload out of this
                // chain. Whichever chain finishes last sets the adapter.
                List<Object> alllist = new ArrayList<>();
                getUserTask(alllist);
                getAssignment();
            }
        });
    }

    /**
     * Loads the assignment list with fixed filters is_audit 0 and list_type 1. The lower empty
     * view shows exactly when the parsed list is empty.
     */
    private void getAssignment() {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/assignment/assignment-user/get-list", "assignment-user/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", user_uuid)
                        .put("is_audit",0)
                        .put("list_type",1);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<AssigndetailBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<AssigndetailBean>>() {
                }.getType());
                if (!list.isEmpty()){
                    ll_self_empty.setVisibility(View.GONE);
                }else {
                    ll_self_empty.setVisibility(View.VISIBLE);
                }
                adapter3.setList(list);
            }
        });
    }

    /**
     * Turns server days into marked calendar dates. date_at_text is cut at fixed positions, so it
     * must follow yyyy-MM-dd layout: "2024-03-05" gives year 2024, month 3, day 5. A shorter
     * string throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private void initData2(List<CalendarBean> list2) {
        List<MyDateBean> list = new ArrayList<>();
        for (int i = 0; i < list2.size(); i++) {

            int year = Integer.valueOf(list2.get(i).date_at_text.substring(0, 4));
            int month = Integer.valueOf(list2.get(i).date_at_text.substring(5, 7));
            int day = Integer.valueOf(list2.get(i).date_at_text.substring(8, 10));
            int is_live = list2.get(i).is_live;
            list.add(new MyDateBean(year, month, day, is_live));
        }

        mCalendarView.getCurYear();
        mCalendarView.getCurMonth();
        // Keys come from the calendar's toString, and entries with equal keys replace each other,
        // so a day listed twice ends up as one entry.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            map.put(getSchemeCalendar(list.get(i).year, list.get(i).month, list.get(i).day, 0xFF7C6DD8, "").toString(),
                    getSchemeCalendar(list.get(i).year, list.get(i).month, list.get(i).day, 0xFF7C6DD8, ""));
            // A live day gets a second calendar whose scheme text is "直播", stored under that
            // calendar's own toString key. If the key matches the plain one, the live entry
            // replaces it.
            if (list.get(i).is_live == 1) {
                map.put(getSchemeCalendar(list.get(i).year, list.get(i).month, list.get(i).day, 0xFF7C6DD8, "直播").toString(),
                        getSchemeCalendar(list.get(i).year, list.get(i).month, list.get(i).day, 0xFF7C6DD8, "直播"));
            }
        }
        // Hands the whole map to the view, which marks the days in it.
        mCalendarView.setSchemeDate(map);
  }

    /**
     * Middle step of the chain. It adds the user's tasks to alllist and only then calls
     * getScheduleList, so tasks always come before schedules in the shared adapter.
     */
    private void getUserTask(List<Object> alllist) {
        NetModule.postForm(getActivity(), "https://api.parents-app.example/classes/user-class-task/get-user-task", "get-user-task", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page", 1).put("page_size", 20)
                        .put("user_uuid", user_uuid)
                        .put("class_base_uuid", class_base_uuid)
                        .put("set_date", 0)
                        .put("date", date);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<UserTaskBean> list = new Gson().fromJson(data.getString("list"), new TypeToken<List<UserTaskBean>>() {
                }.getType());
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        alllist.add(list.get(i));
                    }
                }
                // Called even when no tasks came back, so the schedule still loads and the empty
                // view is still updated.
                getScheduleList(alllist);
            }
        });
    }


    /**
     * Builds a library Calendar for one day with the given ARGB scheme color and text. Three more
     * schemes are added: an empty Scheme and two with color 0xFF008800 and empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        calendar.addScheme(new com.haibin.calendarview.Calendar.Scheme());
        calendar.addScheme(0xFF008800, "");
        calendar.addScheme(0xFF008800, "");
        return calendar;
    }

    /**
     * Updates the header for the picked day and reloads everything for it. The header shows year
     * and month, and the lunar text is replaced by the library's lunar string.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        // Month and day are not zero-padded, so 5 March 2024 is sent as "2024-3-5".
        date = calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay() +
                "  --  " + isClick + "  --   " + calendar.getScheme());
        // Type 2 recomputes the range from the picked day. getCalendar then refreshes the marks
        // and reruns the task, schedule and assignment requests.
        getFirstAndEnd(2,calendar);
        getCalendar();

    }

    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
    }
}
