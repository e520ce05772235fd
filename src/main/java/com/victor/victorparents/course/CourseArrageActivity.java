/*
 * Shows a student's month calendar with marked days, plus a list of tasks and schedules for one
 * day. onCreate fills the header, works out the current month's first and last day, and calls
 * getCalendar. That request marks the month's days and then chains getUserTask and
 * getScheduleList, which build one mixed list of UserTaskBean and ScheduleBean items for the
 * adapter. Picking a day updates the shared date, myfirst and myend fields and runs the whole
 * chain again. Each request reads those fields only when it builds its parameters. Tapping an item
 * opens a detail screen chosen by its type and attributes.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.renrelor.module.ui.ExpandRecyclerView;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.ScheduleDetailActivity;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.adapter.NTaskAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CalendarBean;
import com.victor.victorparents.bean.CarddataBean;
import com.victor.victorparents.bean.MyDateBean;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.bean.UserTaskBean;
import com.victor.victorparents.camera.ForWardPublishVideoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.DateDistanceUtil;
import com.victor.victorparents.utils.DateUtils;
import com.victor.victorparents.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseArrageActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener {

    CalendarLayout mCalendarLayout;
    CalendarView mCalendarView;
    TextView mTextMonthDay;

    TextView mTextYear;

    TextView mTextLunar;

    TextView mTextCurrentDay;

    private int mYear;
    SimpleDateFormat dateYear,datemoth,dateday;
    RelativeLayout mRelativeTool;
    /**
     * Written only by getFirstAndEnd and used there to compute the month range.
     */
    private int curYear,curMonth,curDay;
    /**
     * Sent as the day filter for tasks and schedules. It starts from DateUtils.StringData(); after
     * a selection it is built without zero padding, so month 3 and day 5 give "-3-5".
     */
    private String date;
    String user_uuid,class_base_uuid;



    private Toolbar toolbar;
    /**
     * First and last day, as yyyy-MM-dd, of the month containing the current or selected day; they
     * bound the calendar request.
     */
    String myfirst,myend;
    private TextView tv_year,tv_date;
    private LinearLayout ll_today_empty;
    private ExpandRecyclerView rc_task;
    private NTaskAdapter adapter;
    private CarddataBean card_data;
    TextView iv_left,iv_right;

    public static void start(Context context,String userUuid,int position,String class_base_uuid) {
        Intent intent = new Intent(context, CourseArrageActivity.class);
        intent.putExtra("user_uuid", userUuid);
        intent.putExtra("status",position);
        intent.putExtra("class_base_uuid",class_base_uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only user_uuid and class_base_uuid are read back; either is null if the extra was not
        // supplied.
        user_uuid = getIntent().getStringExtra("user_uuid");
        class_base_uuid = getIntent().getStringExtra("class_base_uuid");

        setContentView(R.layout.activity_course_arrage);

        toolbar=findViewById(R.id.id_toolbar);
        mTextYear =   findViewById(R.id.tv_year);
        mTextLunar =  findViewById(R.id.tv_lunar);
        mTextCurrentDay =findViewById(R.id.tv_current_day);
        mRelativeTool =  findViewById(R.id.rl_tool);
        toolbar.setNavigationOnClickListener(v -> finish());

        tv_year=findViewById(R.id.tv_yearl);
        tv_date=findViewById(R.id.tv_datel);
        ll_today_empty=findViewById(R.id.ll_today_empty);
        mTextMonthDay =   findViewById(R.id.tv_month_day);
        iv_left=findViewById(R.id.iv_left);
        iv_right=findViewById(R.id.iv_right);

        mCalendarView =  findViewById(R.id.calendarView);
        rc_task =  findViewById(R.id.rc_task);
        rc_task.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new NTaskAdapter(mContext);
        rc_task.setAdapter(adapter);
        // Routing: a task with attribute 2 and a task card shows a toast if its status is 1,
        // otherwise fetches the card. Attribute 2 without a card opens the task detail, attribute
        // 1 opens the live task detail, and any other attribute does nothing. Schedules open the
        // schedule detail.
        adapter.setListener((Object item) -> {
            if (item instanceof UserTaskBean){
                UserTaskBean bean = ((UserTaskBean) item);
                if (bean.attribute == 2 && bean.include_task_card == 1){
                    if(bean.status==1) {
                        ToastUtils.show("你已完成该任务！");
                    }else {
                        getDetailCardData(bean);
                    }
                }else if (bean.attribute == 2 && bean.include_task_card == 0){
                    TaskDetailActivity.start(mContext,bean.user_class_task_uuid);
                }else if (bean.attribute == 1){
                    LiveTaskDetailActivity.start(mContext,bean.user_class_task_uuid);
                }
            }else if (item instanceof ScheduleBean){
                ScheduleBean bean = ((ScheduleBean) item);
                ScheduleDetailActivity.start(mContext,bean.class_schedule_list_uuid);

            }
        });

        // Jumps the calendar back to today; the selection callback then reloads data for that day.
        findViewById(R.id.fl_current).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCalendarView.scrollToCurrent();
            }
        });
        iv_right.setOnClickListener(v -> mCalendarView.scrollToNext(false));
        iv_left.setOnClickListener(v -> mCalendarView.scrollToPre(false));


        mCalendarLayout =  findViewById(R.id.calendarLayout);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // The week is set to start on Monday before the header text is filled.
        mCalendarView.setWeekStarWithMon();
        mTextYear.setText(String.valueOf(mCalendarView.getCurYear()));
        mYear = mCalendarView.getCurYear();
        mTextMonthDay.setText(mCalendarView.getCurMonth() + "月" + mCalendarView.getCurDay() + "日");
        mTextLunar.setText("今日");
        mTextCurrentDay.setText(String.valueOf(mCalendarView.getCurDay()));

        Calendar calendar = Calendar.getInstance();

        // These three formats build the second header from the device clock rather than from the
        // calendar view.
        dateYear = new SimpleDateFormat("yyyy");
        datemoth = new SimpleDateFormat("MM");
        dateday = new SimpleDateFormat("dd");
        String s = DateDistanceUtil.getWeekOfDate(calendar.getTime());
        tv_year.setText(dateYear.format(calendar.getTime()));
        tv_date.setText(datemoth.format(calendar.getTime())+"月"+dateday.format(calendar.getTime())+"日  "+
                s);
        Log.e("time====",""+calendar.getTimeInMillis());
        date = DateUtils.StringData();
        // Mode 1 takes today from the calendar view, so the first load covers the current month.
        getFirstAndEnd(1,null);//获取本月第一天和最后一天的时间
        getCalendar();


    }

    /**
     * Mode 1 uses the calendar view's current day and mode 2 uses the given calendar, which may be
     * null only in mode 1. Any other mode keeps the previous cur fields and just recomputes the
     * range.
     */
    private void getFirstAndEnd(int i,com.haibin.calendarview.Calendar calendar) {
        if(i==1){
            curDay = mCalendarView.getCurDay();
            curMonth = mCalendarView.getCurMonth();
            curYear = mCalendarView.getCurYear();
        }else if(i==2){
            curDay = calendar.getDay();
            curMonth = calendar.getMonth();
            curYear = calendar.getYear();
        }

        System.out.println(curDay+"dkjfalskj"+curMonth+curYear);
        Date firstDay = DateDistanceUtil.getSupportBeginDayofMonth(curYear,curMonth);
        Date endDay = DateDistanceUtil.getSupportEndDayofMonth(curYear,curMonth);
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        myfirst = simple.format(firstDay);
        myend = simple.format(endDay);
    }


    /**
     * Builds a day marker with the given color and text. It also adds one empty Scheme and two
     * schemes with the fixed color 0xFF008800 and empty text.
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
     * Nothing is loaded here; all loading starts from onCreate and from day selection.
     */
    @Override
    protected void postExecute() {
        super.postExecute();

    }

    private void getDetailCardData(UserTaskBean bean) {
        // Fetches one task's detail and, when its first resource carries card data, opens
        // ForWardPublishVideoActivity with that card and the task id.
        NetModule.postForm(mContext, "https://api.school.example/classes/user-class-task/user-class-task-detail", "user-class-task-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_class_task_uuid",bean.user_class_task_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Only the first resource is used. An empty task_resource_data array or a null
                // card_data opens nothing.
                List<TaskResourceDataBean>t_list = new Gson().fromJson(data.getString("task_resource_data"),new TypeToken<List<TaskResourceDataBean>>() {}.getType());
                card_data = t_list.isEmpty() ? null : t_list.get(0).card_data;
                if(card_data!=null) {
                    ForWardPublishVideoActivity.start(mContext, card_data,bean.user_class_task_uuid);
                }
            }
        });

    }

    /**
     * First link of the chain: it fetches the marked days between myfirst and myend. Only on
     * success does it go on to the tasks and schedules, so a failure here leaves the list
     * unchanged.
     */
    private void getCalendar() {
         NetModule.postForm(mContext, "https://api.school.example/classes/class-student/get-calendar", "class-student/get-calendar", new NetModule.Callback() {
             @Override
             public JSONObject getParam() throws JSONException {
                                            return super.getParam()
                                                    .put("user_uuid",user_uuid)
                                                    .put("start_date",myfirst)
                                                    .put("end_date",myend);
                                                    }

             @Override
             public void onSuccess(JSONObject data) throws JSONException {
                                     super.onSuccess(data);
                                     List<CalendarBean> alllist = new Gson().fromJson(data.getString("list"),new TypeToken<List<CalendarBean>>() {}.getType());
                                     initData2(alllist);
                                     // A fresh list is started on every refresh, so reloading
                                     // replaces the shown items instead of appending to them.
                                     List<Object>list= new ArrayList<>();
                                     getUserTask(list);
                                    }
                                    });
     }

    /**
     * Requests only page 1 with up to 20 tasks for the current date and class. It calls
     * getScheduleList even when no tasks came back, so schedules still load.
     */
    private void getUserTask(List<Object> alllist) {
        NetModule.postForm(mContext, "https://api.school.example/classes/user-class-task/get-user-task", "get-user-task", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page",1)
                        .put("page_size",20)
                        .put("user_uuid",user_uuid)
                        .put("class_base_uuid",class_base_uuid)
                        .put("set_date",0)
                        .put("date",date);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<UserTaskBean> list = new Gson().fromJson(data.getString("list"),new TypeToken<List<UserTaskBean>>() {}.getType());
                if(!list.isEmpty()){
                    for (int i = 0; i < list.size(); i++) {
                        alllist.add(list.get(i));
                    }
                }
                // Tasks are added before schedules, so in the mixed list tasks always come first.
                getScheduleList(alllist);
            }
        });
    }

    /**
     * Last link of the chain: it appends up to 20 schedules for the same date and then hands the
     * combined list to the adapter in one call.
     */
    private void getScheduleList(List<Object>alllist) {
        NetModule.postForm(mContext, "https://api.school.example/classes/class-schedule-list/get-list", "class-schedule-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("page",  1)
                        .put("page_size", 20)
                        .put("user_uuid",user_uuid)
                        .put("class_base_uuid",class_base_uuid)
                        .put("set_date",0)
                        .put("date",date);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<ScheduleBean> clist = new Gson().fromJson(data.getString("list"),new TypeToken<List<ScheduleBean>>() {}.getType());
                if(!clist.isEmpty()) {
                    alllist.addAll(clist);
                }
                // The empty-day view shows only when neither tasks nor schedules were found.
                if(alllist.size()!=0){
                    ll_today_empty.setVisibility(View.GONE);
                }else{
                    ll_today_empty.setVisibility(View.VISIBLE);
                }
                Log.e("alllist==",alllist.toString());
                adapter.setList(alllist);
            }
        });
    }

    /**
     * date_at_text is cut at fixed positions (chars 0-3 year, 5-6 month, 8-9 day), so it must
     * start with a zero-padded yyyy-MM-dd. A shorter string throws StringIndexOutOfBoundsException
     * and non-digits throw NumberFormatException.
     */
    private void initData2(List<CalendarBean> alllist) {
        List<MyDateBean> list = new ArrayList<>();
        for (int i = 0; i < alllist.size(); i++) {
            int year = Integer.valueOf(alllist.get(i).date_at_text.substring(0,4));
            int month = Integer.valueOf(alllist.get(i).date_at_text.substring(5,7));
            int day = Integer.valueOf(alllist.get(i).date_at_text.substring(8,10));
            int islive = alllist.get(i).is_live;
            list.add(new MyDateBean(year,month,day,islive));
        }
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            MyDateBean bean = list.get(i);
                    // Every day gets a plain marker. A live day (is_live 1) also gets one with the
                    // text "直播", which replaces the plain marker whenever both produce the same
                    // toString key. Duplicate days from the server collapse the same way.
                    com.haibin.calendarview.Calendar calendar = getSchemeCalendar(bean.year,bean.month,bean.day, 0xFF7C6DD8,"");
                    map.put(calendar.toString(),calendar);
                if(bean.is_live==1) {
                    calendar = getSchemeCalendar(bean.year,bean.month,bean.day, 0xFF7C6DD8,"直播");
                    map.put(calendar.toString(),calendar);
                }
            }
        // The map replaces the marks set by any earlier load.
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        mTextLunar.setVisibility(View.VISIBLE);
        mTextYear.setVisibility(View.VISIBLE);
        // This overwrites the month and day text set in onCreate with year and month.
        mTextMonthDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        mTextYear.setText(String.valueOf(calendar.getYear()));
        mTextLunar.setText(calendar.getLunar());
        mYear = calendar.getYear();
        date = ""+calendar.getYear()+"-"+calendar.getMonth()+"-"+calendar.getDay();
        Log.e("onDateSelected", "  -- " + calendar.getYear() +
                "  --  " + calendar.getMonth() +
                "  -- " + calendar.getDay()+
                "  --  " + isClick + "  --   " + calendar.getScheme());
        getFirstAndEnd(2,calendar);
        getCalendar();

    }

    @Override
    public void onYearChange(int year) {
        // On a year change only the year number is shown in this field.
        mTextMonthDay.setText(String.valueOf(year));
    }


    @Override
    protected void onResume() {
        super.onResume();

        StatusBarUtil. StatusBarLightMode(this);
    }
}
