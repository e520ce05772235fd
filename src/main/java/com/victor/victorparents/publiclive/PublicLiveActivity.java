/*
 * Public live-class screen with two tabs that page between upcoming classes and watch history,
 * plus two header cards filled from a class-list request. onCreate binds the views and builds the
 * tabs and pager. The base class's postExecute hook then calls GetClazz. Its callback picks up to
 * three classes, putting ones live right now first, and writes the first two into the cards. While
 * a tab is selected, its label is swapped for a styled TextView.
 */
package com.victor.victorparents.publiclive;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MyPagerAdapter2;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.ClazzesBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.publiclive.fragment.BrillantBackFragment;
import com.victor.victorparents.publiclive.fragment.SeeHistoryFragment;
import com.victor.victorparents.publiclive.fragment.WillBeginFragment;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import io.agora.activity.LoginDialogActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des: 公开课直播
 *
 */
public class PublicLiveActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through PublicLiveActivity_ViewBinding, and null
     * before that call.
     */
    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    List<String> titles;
    private MyPagerAdapter2 pagerAdapter;
    private WillBeginFragment willBeginFragment;
    private SeeHistoryFragment seeHistoryFragment;
    private BrillantBackFragment brillantBackFragment;
    private List<BaseFragment> fragments = new ArrayList<>();

    private Toolbar toolbar;
    RelativeLayout rl_live, rl_live1;
    TextView tv_state, tv_state1, tv_number, tv_number1;
    ImageView iv_live, iv_live1;

    /**
     * Launches this screen without extras, so nothing has to be prepared before the call.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PublicLiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_live);
        // Must follow setContentView, because the binding looks up views in the window's decor
        // view; tabTitle and vpContent stay null until this runs.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        initView();

    }

    private void initView() {
        rl_live = findViewById(R.id.rl_live);
        rl_live1 = findViewById(R.id.rl_live1);
        tv_state = findViewById(R.id.tv_state);
        tv_state1 = findViewById(R.id.tv_state1);
        tv_number = findViewById(R.id.tv_number);
        tv_number1 = findViewById(R.id.tv_number1);
        iv_live = findViewById(R.id.iv_live);
        iv_live1 = findViewById(R.id.iv_live1);

        // Titles and fragments are handed to the same adapter and must match by index: 0 is the
        // upcoming list and 1 is the watch history.
        titles = new ArrayList<>();
        titles.add("即将开始");
        titles.add("观看记录");
        for (int i = 0; i < titles.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(titles.get(i)), false);
        }
        willBeginFragment = WillBeginFragment.newInstance();
        seeHistoryFragment = SeeHistoryFragment.newInstance();
        fragments.add(willBeginFragment);
        fragments.add(seeHistoryFragment);

        pagerAdapter = new MyPagerAdapter2(getSupportFragmentManager(), titles, fragments);
        // After this call, selecting a tab moves the pager and swiping the pager moves the tab
        // selection.
        tabTitle.setupWithViewPager(vpContent);
        vpContent.setAdapter(pagerAdapter);
        tabTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = new TextView(mContext);
                // applyDimension with COMPLEX_UNIT_PX returns its input unchanged, so the selected
                // label ends up at 18sp.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 18f,
                        getResources().getDisplayMetrics()));
                textView.setTextColor(getResources().getColor(R.color.color_505050));
                textView.setText(tab.getText());
                // A new TextView is created on every selection; onTabUnselected drops it again.
                tab.setCustomView(textView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view brings back the tab's default text styling.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Moving the pager to page 1 first makes tab 1 the selected one. Selecting tab 0 next is
        // then a real change, so it fires onTabSelected above and gives tab 0 its styled label,
        // and the linked pager goes back to page 0.
        vpContent.setCurrentItem(1, false);
        tabTitle.getTabAt(0).select();

    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Loads the header-card data from the base class's postExecute hook rather than from
        // onCreate.
        GetClazz();
    }

    private void GetClazz() {
        // The request adds class_type "5" to the base parameters, and the callback fills the cards
        // from the returned "list" array.
        NetModule.postForm(mContext, "https://api.college.example/classes/class-base/get-list", "classesz_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                JSONObject json = super.getParam().put("class_type", "5");
                return json;
            }

            @Override
            public void onSuccess(JSONObject j) throws JSONException {
                super.onSuccess(j);
                String list = j.getString("list");
                // Gson needs the TypeToken to keep the generic element type, so each array entry
                // becomes a ClazzesBean.
                List<ClazzesBean> beans = new Gson().fromJson(list, new TypeToken<List<ClazzesBean>>() {
                }.getType());
                long current = System.currentTimeMillis();//获取系统时间
                List<ClazzesBean> be = new ArrayList<>();
                // 正在直播的课程优先，最多取3个
                for (int i = 0; i < beans.size(); i++) {
                    ClazzesBean bean = beans.get(i);
                    // The schedule times are seconds, and multiplying by 1000L turns them into
                    // milliseconds in long arithmetic. For example, start 100 and end 200 make a
                    // live window of 100000 to 200000 ms, with both ends included.
                    if (current >= bean.schedule_start_time * 1000L && current <= bean.schedule_end_time * 1000L) {
                        // At most three live classes are taken, in list order, and each is marked
                        // isLive 1.
                        if (be.size() < 3) {
                            bean.isLive = 1;
                            be.add(bean);
                        }
                    }

                }
                // Takes the chosen live classes out of the source list, so the fill pass below
                // picks from the remaining classes.
                beans.removeAll(be);
                // 不足3个时用其余课程补齐
                for (int i = 0; i < beans.size(); i++) {
                    ClazzesBean bean = beans.get(i);
                    // Tops the selection up to three in list order and marks each added class
                    // isLive 2. For example, five classes with one live give one isLive 1 entry
                    // followed by the first two others as isLive 2.
                    if (be.size() < 3) {
                        bean.isLive = 2;
                        be.add(bean);
                    }
                }
                // Only entries 0 and 1 are written to the two cards. If fewer than two classes
                // come back, the card without data keeps its layout defaults.
                for (int i = 0; i < be.size(); i++) {
                    if (i == 0) {
                        if (be.get(i).isLive == 1) {
                            tv_state.setText("直播中");
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_live_resour_course_video);
                            tv_state.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state.setBackgroundResource(R.drawable.yellow_parentcollege_video_shape);
                            tv_number.setText(be.get(i).student_number_existing + "人观看");
                            tv_number.setBackgroundResource(R.drawable.shape_black_50alapa);
                            // The click opens the live room with the class's room_id, class_type
                            // and the current login token. Only a live card gets a click listener
                            // here.
                            rl_live.setOnClickListener(v -> {
                                startActivity(new Intent(mContext, LoginDialogActivity.class)
                                        .putExtra("room_id", be.get(0).room_id)
                                        .putExtra("class_type", be.get(0).class_type)
                                        .putExtra("token", LoginHelper.getToken()));
                            });
                        } else {
                            // An upcoming class has no viewer count, so the count label is hidden
                            // and the card shows the green booking badge.
                            tv_number.setVisibility(View.GONE);
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_green_time);
                            tv_state.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state.setText("直播预约");
                            tv_state.setBackgroundResource(R.drawable.shape_green);
                        }
                        if (be.get(i) != null) {
                            if (be.get(i).cover_list != null) {
                                if (be.get(i).cover_list.size() != 0) {
                                    // The first cover in cover_list is used as the card image.
                                    // With a null or empty list, the image view is left unchanged.
                                    String imagerUrl = be.get(i).cover_list.get(0).url;
                                    ImageUtil.load(imagerUrl, iv_live, mContext, 1);
                                }
                            }

                        }
                    }
                    // Same as above for the second card, using the views ending in 1 and the entry
                    // at index 1.
                    if (i == 1) {
                        if (be.get(i).isLive == 1) {
                            tv_state1.setText("直播中");
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_live_resour_course_video);
                            tv_state1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state1.setBackgroundResource(R.drawable.yellow_parentcollege_video_shape);
                            tv_number1.setText(be.get(i).student_number_existing + "人观看");
                            tv_number1.setBackgroundResource(R.drawable.shape_black_50alapa);
                            rl_live1.setOnClickListener(v -> {
                                startActivity(new Intent(mContext, LoginDialogActivity.class)
                                        .putExtra("room_id", be.get(1).room_id)
                                        .putExtra("class_type", be.get(1).class_type)
                                        .putExtra("token", LoginHelper.getToken()));
                            });
                        } else {
                            tv_number1.setVisibility(View.GONE);
                            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_green_time);
                            tv_state1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            tv_state1.setText("直播预约");
                            tv_state1.setBackgroundResource(R.drawable.shape_green);
                        }
                        if (be.get(i) != null) {
                            if (be.get(i).cover_list != null) {
                                if (be.get(i).cover_list.size() != 0) {
                                    String imagerUrl = be.get(i).cover_list.get(0).url;
                                    ImageUtil.load(imagerUrl, iv_live1, mContext, 1);
                                }
                            }

                        }
                    }
                }

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so the light status-bar style comes back after returning from
        // another screen.
        StatusBarUtil.StatusBarLightMode(this);
    }

}
