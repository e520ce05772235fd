/*
 * Shows one course's details and outline. start() packs a course uuid and an int type into the
 * Intent, and onCreate reads them back, binds the views, builds two tabs from titles and wires the
 * click handlers. postExecute posts the uuid to the course-detail endpoint. Its callback fills the
 * title, fee, introduction and cover banner, adds a column of file images to ll_content, and
 * builds an outline list that stays fully expanded. The tab listener switches between ll_content
 * and that outline by comparing tab text to the two titles. course_uuid is shared by the request
 * params and the join button.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyBaseExpandableListAdapter;
import com.victor.victorparents.adapter.TaskDataBean;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CoverlistBean;
import com.victor.victorparents.bean.FileListBean;
import com.victor.victorparents.bean.GroupBean;
import com.victor.victorparents.custom.CustomExpandableListView;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情
 */
public class CourseDetailsActivity extends BaseActivity {

    private TextView tv_fee;
    private TabLayout tabLayout;
    private LinearLayout ll_content;
    private ImageView iv_finish;
    private TextView tv_joinCourse;
    private LinearLayout ll_item;
    private CustomExpandableListView exlist_lol;
    private ImageView banner;
    private TextView tv_title;
    private TextView tv_content;

    /**
     * Puts the course uuid and type into the Intent under the keys that onCreate reads back, so
     * the key strings in both places must match.
     */
    public static void start(Context context, String courseUuid, int type) {
        Intent starter = new Intent(context, CourseDetailsActivity.class);
        starter.putExtra("course_uuid", courseUuid);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Read from the Intent and set to 0 when the extra is absent.
     */
    private int type;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        course_uuid = getIntent().getStringExtra("course_uuid");
        type = getIntent().getIntExtra("type", 0);

        setContentView(R.layout.activity_coursedetails);
        tv_fee = findViewById(R.id.tv_fee);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tabLayout = findViewById(R.id.tab_title);
        ll_content = findViewById(R.id.ll_content);
        iv_finish = findViewById(R.id.iv_finish);
        ll_item = findViewById(R.id.ll_item);
        tv_joinCourse = findViewById(R.id.tv_joinCourse);
        exlist_lol = findViewById(R.id.exlist_lol);
        banner = findViewById(R.id.banner);

        // Only the value 1 is checked, and it removes ll_item from layout; any other value,
        // including the default 0, leaves it as inflated.
        if (type==1){
            ll_item.setVisibility(View.GONE);
        }

        // Adds one tab per entry of titles and gives it the custom view from makeTabView; the tab
        // text is still set so onTabSelected can match on it.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
            tabLayout.getTabAt(i).setCustomView(makeTabView(i));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Matches on literal strings, so they must equal the entries in titles; a tab
                // whose text matches neither leaves both views as they were.
                if (tab.getText().toString().equals("课程详情")){
                    ll_content.setVisibility(View.VISIBLE);
                    exlist_lol.setVisibility(View.GONE);
                }else if (tab.getText().toString().equals("课程大纲")){
                    ll_content.setVisibility(View.GONE);
                    exlist_lol.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        exlist_lol.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so tapping a group header never collapses it;
                // with the expandGroup loop in onSuccess, the outline stays fully open.
                return true;
            }
        });

        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       //立即参加课程
        tv_joinCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on the same course_uuid that the detail request sent.
                PayActivity.start(mContext, course_uuid);
            }
        });
    }

    /**
     * Inflates tab_text_value with no parent and writes titles[pos] into its textview, so pos must
     * be a valid index into titles.
     */
    private View makeTabView(int pos) {
        View localView = LayoutInflater.from(mContext).inflate(R.layout.tab_text_value, null);
        TextView textview = (TextView) localView.findViewById(R.id.textview);
        TextView textview_value = (TextView)localView.findViewById(R.id.textview_value);

        textview.setText(titles[pos]);
        return localView;
    }

    // 列表展示数据
    private ArrayList<GroupBean> gData = null;
    /**
     * gData and iData run in parallel: iData.get(i) holds the tasks of gData.get(i), which is the
     * shape MyBaseExpandableListAdapter receives; lData is rebuilt for each group.
     */
    private ArrayList<ArrayList<TaskDataBean>> iData = null;
    private ArrayList<TaskDataBean> lData = null;
    /**
     * Stays empty until onCreate copies the Intent extra, and is sent as course_uuid in the
     * request.
     */
    private String course_uuid="";
    /**
     * Tab order follows this array, and onTabSelected compares tab text against these exact
     * strings.
     */
    String[] titles = {"课程详情","课程大纲"};
    List<GroupBean> glist = new ArrayList<>();
    List<TaskDataBean> tlist = new ArrayList<>();
    JSONObject data1;
    private MyBaseExpandableListAdapter myAdapter = null;
    String imageurl;
    @Override
    protected void postExecute() {
        super.postExecute();
        String URL_DETAILS = "https://api.courses.example/course/course/course-detail";
        NetModule.postForm(mContext, URL_DETAILS, "course-details", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("course_uuid",course_uuid);
            }
            @Override
            public void onSuccess(final JSONObject data) throws JSONException {
                super.onSuccess(data);
                data1 = data;
                // getString throws JSONException when cover_list, file_list or main_task is
                // missing, so such a response stops before any view is filled.
                List<CoverlistBean> coverlistBeans =
                        new Gson().fromJson(data.getString("cover_list"), new TypeToken<List<CoverlistBean>>() {
                        }.getType());
                List<FileListBean> fileListBeans =
                        new Gson().fromJson(data.getString("file_list"), new TypeToken<List<FileListBean>>() {
                        }.getType());
                List<GroupBean> groupBeans =
                        new Gson().fromJson(data.getString("main_task"), new TypeToken<List<GroupBean>>() {
                        }.getType());

                String name = data.optString("name");
                // optDouble gives NaN for a missing fee. The fee is divided by 100 as a double, so
                // 1999 shows as ¥ 19.99 and 2000 shows as ¥ 20.0.
                Double fee = data.optDouble("fee");
                String introduction = data.optString("introduction");
                tv_content.setText(introduction);
                tv_fee.setText("¥ "+fee/100);
                tv_title.setText(name);

                Log.e("=====",coverlistBeans.toString());
                // imageurl is kept only when the first cover has a non-empty url, but the banner
                // load is tried with that url either way; an empty cover list leaves the banner
                // untouched.
                if (!coverlistBeans.isEmpty()) {
                    if (!TextUtils.isEmpty(coverlistBeans.get(0).url)){
                        imageurl = coverlistBeans.get(0).url;
                    }
                    ImageUtil.load(coverlistBeans.get(0).url, banner,mContext,1);
                }
                if (!fileListBeans.isEmpty()) {
                    // Each file entry gets a new ImageView that keeps its aspect ratio, added in
                    // list order after whatever ll_content already holds.
                    for (int i=0;i<fileListBeans.size();i++){
                        ImageView imageView = new ImageView(mContext);
                        imageView.setAdjustViewBounds(true);
                        ll_content.addView(imageView);
                        ImageUtil.load(fileListBeans.get(i).url, imageView,mContext,1);
                    }

                }

                gData = new ArrayList<GroupBean>();    //组标题数据
                iData = new ArrayList<ArrayList<TaskDataBean>>();  //子标题数据
                // For example, two groups with 3 and 0 tasks give gData size 2 and iData [[3
                // tasks], []]. An empty group still gets its own empty child list, so the indexes
                // stay aligned.
                for (int i = 0; i < groupBeans.size(); i++) {
                    gData.add(groupBeans.get(i));
                    lData = new ArrayList<>();
                        for (int j=0;j<groupBeans.get(i).task_data.size();j++) {
                            lData.add(groupBeans.get(i).task_data.get(j));
                        }
                    iData.add(lData);
                }

                //创建自定义的ExpandableListAdapter
                myAdapter = new MyBaseExpandableListAdapter(gData, iData,mContext);
                exlist_lol.setAdapter(myAdapter);
                //设置默认全部展开
                for (int i = 0; i < iData.size(); i++) {
                    // iData.size() equals the group count, so this loop expands every group.
                    exlist_lol.expandGroup(i);
                }
        }});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume rather than once in onCreate.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
