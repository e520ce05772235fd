/*
 * Shows a ranking list that the server builds from a ranking type and an optional class, and marks
 * where the child whose uuid comes in the launch intent stands in it. After the base class's
 * postExecute hook, getUserClassInfo loads the child's classes, selects the first one and calls
 * getRanking. Later, a tab change, a picked class or type, or a tap on tv_tab_all also calls
 * getRanking, which reads the shared fields type and class_subordinate_uuid. One PopupWindow
 * serves two pickers, and mSelectType tells the tag adapter's listener whether a tap chose a class
 * from namelist or a ranking type from listtag. The class tab keeps class_subordinate_uuid set,
 * while the all tab clears it and keeps the old value in old_class_subordinate_uuid so the class
 * tab can restore it.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidubce.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.RankingAdapter;
import com.victor.victorparents.adapter.RankingTagAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ClassInfoBean;
import com.victor.victorparents.bean.RankTagBean;
import com.victor.victorparents.bean.RankingBean;
import com.victor.victorparents.net.NetModule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both pickers share popupWindow and isShow, so only one of them can be open at a time.
 */
public class TreeRankingActivity extends BaseActivity {
    public TextView tv_name,tv_desc_num, tv_desc,tv_class,tv_all_value;
    private TextView tv_top_row,tv_top_num;
    private LinearLayout rl_class,rl_all;
    private Toolbar id_toolbar;
    private RecyclerView rc_ranking,rc_tag;
    private RankingAdapter adapter;
    private RankingTagAdapter tagadapter;
    public ImageView iv_class,iv_all_value,iv_second,iv_first;
    private View view;
    boolean isShow=false;
    /**
     * Uptime in milliseconds of the last popup dismissal, or -1 when no recent dismissal should
     * swallow the next selector tap.
     */
    private long popupDismissedAt=-1;
    /**
     * Ranking type code sent as "type" to the statistics request; 0 matches the default
     * tagPosition of 4 in listtag.
     */
    public int type =0;
    /**
     * Created empty here; its content view, size and dismiss handling are set in onCreate.
     */
    PopupWindow popupWindow = new PopupWindow();
    private TabLayout tab_tietle;
    private boolean isopen=false;
    String[] titles;
    private LinearLayout ll_top;
    public String child_user_uuid,class_subordinate_uuid;
    private TextView tv_placeholder;
    /**
     * The extra key must match the one read in onCreate; without it getUserClassInfo returns early
     * and no ranking is loaded through postExecute.
     */
    public static void start(Context context,String user_uuid){
        Intent intent = new Intent(context, TreeRankingActivity.class);
        intent.putExtra("child_user_uuid",user_uuid);
        context.startActivity(intent);
    }
    List<ClassInfoBean> listclass;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // listtag must exist before initData adds to it, and initData must run before
        // tagadapter.setList reads it below.
        listtag=new ArrayList<>();
        initData();
        child_user_uuid=getIntent().getStringExtra("child_user_uuid");
        setContentView(R.layout.activity_tree_ranking);
        iv_first=findViewById(R.id.iv_first);
        iv_second=findViewById(R.id.iv_second);
        ll_top=findViewById(R.id.ll_top);
        tv_name=findViewById(R.id.tv_name);
        tv_desc_num=findViewById(R.id.tv_desc_num);
        tv_desc=findViewById(R.id.tv_desc);
        tab_tietle=findViewById(R.id.tab_title);
        setOnClickListener(R.id.tv_tab_all,R.id.tv_tab_class);
        tv_class=findViewById(R.id.tv_class);
        iv_class=findViewById(R.id.iv_class);
        iv_all_value=findViewById(R.id.iv_all_value);
        tv_all_value=findViewById(R.id.tv_all_value);
        rl_class=findViewById(R.id.rl_class);
        tv_placeholder=findViewById(R.id.tv_placeholder);
        rl_all=findViewById(R.id.rl_all);
        tv_top_row=findViewById(R.id.tv_top_row);
        tv_top_num=findViewById(R.id.tv_top_num);
        id_toolbar=findViewById(R.id.id_toolbar);
        setOnClickListener(rl_class,rl_all);
        rc_ranking=findViewById(R.id.rc_ranking);
        rc_ranking.setLayoutManager(new LinearLayoutManager(this));
        adapter=new RankingAdapter(this);
        rc_ranking.setAdapter(adapter);
        // The picker layout is inflated once and reused by both selectors; only its adapter data
        // and column count change.
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ranking, null, false);
        rc_tag=view.findViewById(R.id.rc_tag);
        initTab();
        // This four-column grid is replaced by a one-column grid each time a selector opens the
        // popup.
        rc_tag.setLayoutManager(new GridLayoutManager(this,4));
        tagadapter=new RankingTagAdapter(this);
        rc_tag.setAdapter(tagadapter);
        tagadapter.setList(listtag,tagPosition);
        popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(view);
        // With a non-focusable popup, outside touches still reach the activity, which is why
        // popupJustClosed is needed.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_all_value.setTextColor(getResources().getColor(R.color.color_99));
                iv_all_value.setImageDrawable(getResources().getDrawable(R.drawable.select_down));
                tv_class.setTextColor(getResources().getColor(R.color.color_99));
                iv_class.setImageDrawable(getResources().getDrawable(R.drawable.select_down));
                isShow=false;
                popupDismissedAt=SystemClock.uptimeMillis();
            }
        });
        // position indexes namelist when mSelectType is 0; namelist is built from listclass in the
        // same order, so listclass.get(position) is the matching class.
        tagadapter.setListener((position,tagBean1)->{
            if(mSelectType==0){
                //class
                classPosition=position;
                String class_name=listclass.get(position).class_name;
                class_subordinate_uuid=listclass.get(position).class_subordinate_uuid;
                tv_class.setText(class_name);
                popupWindow.dismiss();
                getRanking();
            }else {
                //rank
                tagPosition=position;
                tagadapter.mindex = position;
                tagadapter.notifyDataSetChanged();
                tagBean=tagBean1;
                type= tagBean.type;
                typeName=tagBean.name;
                getRanking();
                popupWindow.dismiss();
                tv_all_value.setText(""+tagBean.name);
            }
            // dismiss() above has already run onDismiss and stamped popupDismissedAt; resetting it
            // to -1 keeps the next selector tap from being taken as a just-closed tap.
            isShow=false;
            popupDismissedAt=-1;
        });
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The comparison uses the spaced titles from initTab, so a change to those strings
                // must be made in both places.
                if("班 级".equals(tab.getText().toString())){
                    if(listclass==null||listclass.isEmpty()||listclass.size()==0){
                        rl_class.setVisibility(View.GONE);
                    }else {
                        rl_class.setVisibility(View.VISIBLE);
                    }
                    tv_placeholder.setVisibility(View.GONE);
                    // When returning from the all tab, the cleared uuid is replaced by the class
                    // saved when that tab was chosen.
                    if(StringUtils.isEmpty(class_subordinate_uuid)){
                        class_subordinate_uuid=old_class_subordinate_uuid;
                    }
                    getRanking();
                }else if("全 部".equals(tab.getText().toString())){
                    rl_class.setVisibility(View.GONE);
                    tv_placeholder.setVisibility(View.VISIBLE);
                    // Saves the class filter and type before the uuid is cleared, so the class tab
                    // can restore its scope.
                    old_class_subordinate_uuid=class_subordinate_uuid;
                    old_type=type;
                    // An empty uuid is sent to the statistics request in place of a class.
                    class_subordinate_uuid="";
                    getRanking();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
        id_toolbar.setNavigationIcon(R.drawable.white_arrow_rank);
        id_toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
    }

    private void initTab() {
        // Tabs are added before onCreate attaches the selection listener, so selecting the first
        // tab on add sends no request.
        titles=new String[]{"班 级","全 部"};
        for(int i=0;i<titles.length;i++){
            tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]));
            tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
        }
    }

    private View makeTabView(int position){
        // The custom view replaces the tab's default text view, so the title and its 16sp size
        // come from here.
        View tabview= LayoutInflater.from(TreeRankingActivity.this).inflate(R.layout.tab_text_value,null);
        TextView tabItemText=tabview.findViewById(R.id.textview);
        tabItemText.setTextSize(16);
        tabItemText.setText(titles[position]);
        return tabview;
    }

    String typeName="综合值";
    public int old_type;
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.tv_tab_all:
                // INVISIBLE keeps the class selector's space in the layout, unlike the GONE used
                // by the tab listener.
                rl_class.setVisibility(View.INVISIBLE);
                iv_first.setVisibility(View.GONE);
                iv_second.setVisibility(View.VISIBLE);
                // Resets to the unscoped ranking with type 0; tagPosition 4 is the "综合值" entry in
                // listtag, so the label shown matches type 0.
                class_subordinate_uuid="";
                type=0;
                tagPosition=4;
                typeName=listtag.get(tagPosition).name;
                tv_all_value.setText(""+typeName);
                getRanking();
                break;
            case R.id.tv_tab_class:
                rl_class.setVisibility(View.VISIBLE);
                iv_first.setVisibility(View.VISIBLE);
                iv_second.setVisibility(View.GONE);
                break;
            case R.id.rl_all:
                // If the popup is open, or an outside tap closed it a moment ago, this tap only
                // closes it; otherwise the popup reopens with the ranking types.
                if(isShow||popupJustClosed()){
                    popupWindow.dismiss();
                    isShow=false;
                    tv_all_value.setTextColor(getResources().getColor(R.color.color_99));
                    iv_all_value.setImageDrawable(getResources().getDrawable(R.drawable.select_down));
                }else {
                    mSelectType=1;
                    rc_tag.setLayoutManager(new GridLayoutManager(this, 1));
                    // tagPosition passes the current type so the adapter can mark it.
                    tagadapter.setList(listtag, tagPosition);
                    tv_all_value.setTextColor(getResources().getColor(R.color.color_7C6DD2));
                    iv_all_value.setImageDrawable(getResources().getDrawable(R.drawable.select_up));
                    if(popupWindow!=null&& popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                    popupWindow.showAsDropDown(ll_top,0,0);
                    isShow=true;
                }
                isopen=!isopen;
                break;
            case R.id.rl_class:
                if(isShow||popupJustClosed()){
                    isShow=false;
                    popupWindow.dismiss();
                    tv_class.setTextColor(getResources().getColor(R.color.color_99));
                    iv_class.setImageDrawable(getResources().getDrawable(R.drawable.select_down));
                }else {
                    mSelectType=0;
                    rc_tag.setLayoutManager(new GridLayoutManager(this, 1));
                    // namelist is filled only after getUserClassInfo succeeds with at least one
                    // class.
                    tagadapter.setList(namelist, classPosition);
                    tv_class.setTextColor(getResources().getColor(R.color.color_7C6DD2));
                    iv_class.setImageDrawable(getResources().getDrawable(R.drawable.select_up));
                    if(popupWindow!=null&& popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                    popupWindow.showAsDropDown(ll_top,0,0);
                    isShow=true;
                }
                break;
        }
    }

    /**
     * The popup is not focusable, so a tap on a selector while it shows first dismisses it as an
     * outside touch; that tap closes the popup and does not open it again.
     */
    private boolean popupJustClosed() {
        // Example: a dismissal stamped at 1000 ms and a tap at 1200 ms counts as just closed if
        // the long-press timeout is above 200 ms; -1 always yields false.
        return popupDismissedAt>=0&&SystemClock.uptimeMillis()-popupDismissedAt<ViewConfiguration.getLongPressTimeout();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity is destroyed so the popup's window does not outlive it.
        popupWindow.dismiss();
        super.onDestroy();
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // The class list is fetched here rather than in onCreate, and its success handler issues
        // the first ranking request.
        getUserClassInfo();
    }

    private void getRanking() {
        NetModule.postForm(mContext, "https://api.parentapp.example/user/user/get-statistics-data", "user/user/get-statistics-data", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The request takes whatever type and class_subordinate_uuid hold at send time, so
                // callers set those fields before calling.
                return super.getParam().put("type", type).put("class_subordinate_uuid", class_subordinate_uuid);
            }
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // The "list" string of the response is parsed into ranking rows in server order; a
                // row's index is its rank minus one.
                List<RankingBean> list=new Gson().fromJson(data.getString("list"),new TypeToken<List<RankingBean>>(){}.getType());
                // An empty result clears the list and the ranking text in the header, then returns
                // early.
                if(list.isEmpty()){
                    adapter.setList(list);
                    tv_top_num.setText("");
                    tv_desc_num.setText("");
                    tv_desc.setText(""+typeName);
                    tv_top_row.setText("");
                    return;
                }
                // Whether or not the child is found, the adapter shows the whole list; if the
                // child is absent, the header keeps its earlier values.
                adapter.setList(list);
                // Example: the child at index 2 shows "第3名" and a gap of 2 places to first.
                for (int i = 0; i < list.size(); i++) {
                    if(child_user_uuid.equals(list.get(i).user_uuid)){
                        tv_top_num.setText("第"+(i+1)+"名");
                        tv_name.setText(""+list.get(i).user_name);
                        tv_desc_num.setText(""+list.get(i).result_value);
                        tv_desc.setText(""+typeName);
                        tv_top_row.setText("距离NO.1还差"+i+"名，加油呀！");
                        break;
                    }
                }
            }
        });
    }
    /**
     * Holds the class uuid in use when the all tab was chosen; the class tab copies it back if
     * class_subordinate_uuid is empty.
     */
    public String old_class_subordinate_uuid;
    private void getUserClassInfo() {
        // Without a child uuid there is no class to scope by and no row to highlight, so no
        // request is made.
        if(TextUtils.isEmpty(child_user_uuid)){
            return;
        }
        //student info
        NetModule.postForm(mContext, "https://api.parentapp.example/classes/class-student/get-class-info","get-class-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                JSONObject param=super.getParam();
                param.put("user_uuid", child_user_uuid);
                return param;
            }
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                listclass=new Gson().fromJson(data.getString("list"),new TypeToken<List<ClassInfoBean>>(){}.getType());
                if(!listclass.isEmpty()){
                    rl_class.setVisibility(View.VISIBLE);
                    // The first class becomes the default filter, and classPosition stays at its
                    // initial 0, matching this choice.
                    class_subordinate_uuid=listclass.get(0).class_subordinate_uuid;
                    tv_class.setText(""+listclass.get(0).class_name);
                    namelist=new ArrayList<>();
                    // namelist mirrors listclass index for index, so picker positions map straight
                    // back to listclass.
                    for(int i=0;i<listclass.size();i++){
                        RankTagBean bean=new RankTagBean(listclass.get(i).class_name,listclass.get(i).class_type);
                        namelist.add(bean);
                    }
                }else {
                    rl_class.setVisibility(View.GONE);
                }
                // Runs for an empty class list too; then class_subordinate_uuid stays as it was,
                // and an empty value means no class scope.
                getRanking();
            }
        });
    }
    private List<RankTagBean> listtag,namelist;
    private RankTagBean tagBean;
    /**
     * Index of the chosen class in namelist, passed to the adapter to mark it.
     */
    int classPosition=0;
    int tagPosition=4;
    /**
     * Set by the selector that opened the popup: 0 means class picker, 1 means ranking-type
     * picker.
     */
    int mSelectType=0;
    private void initData() {
        // The second argument of each entry is the type code sent to the server; the list order
        // decides picker order and the meaning of tagPosition.
        RankTagBean rankTagBean1 = new RankTagBean("星币", 6);
        RankTagBean rankTagBean2 = new RankTagBean("营养值", 4);
        RankTagBean rankTagBean3 = new RankTagBean("阳光值", 5);
        RankTagBean rankTagBean4 = new RankTagBean("经验值", 1);
        // This fifth entry, at index 4, is the default: tagPosition 4, type 0 and the initial
        // typeName all refer to it.
        RankTagBean rankTagBean5 = new RankTagBean("综合值", 0);
        RankTagBean rankTagBean6 = new RankTagBean("健康值", 3);
        RankTagBean rankTagBean7 = new RankTagBean("幸福树等级", 2);
        listtag.add(rankTagBean1);
        listtag.add(rankTagBean2);
        listtag.add(rankTagBean3);
        listtag.add(rankTagBean4);
        listtag.add(rankTagBean5);
        listtag.add(rankTagBean6);
        listtag.add(rankTagBean7);
    }
}
