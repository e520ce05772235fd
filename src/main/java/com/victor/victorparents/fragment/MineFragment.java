/*
 * Shows the signed-in user's profile page: header details, follow and fan counts, and a horizontal
 * list of posts switched by a tab row. getPersonInfo fetches the profile into bean and fills the
 * header. It then builds the parallel titles and pictext arrays, with two tabs below profession
 * level 100 and three from 100, and calls initTab. initTab creates or resizes the tabs and reloads
 * the list for tabposition. The three list loaders share one success path that fills
 * CommunityAdapter or shows the empty view, and the profile is fetched again on resume and when
 * the fragment is shown again.
 */
package com.victor.victorparents.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renrelor.module.utils.Settings;
import com.victor.victorparents.Home.HomeMsg;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.RelativeActivity;
import com.victor.victorparents.SettingActivity;
import com.victor.victorparents.aciton.MyDescActivity;
import com.victor.victorparents.adapter.CommunityAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.community.CommunityActivity;
import com.victor.victorparents.community.person.MoreThreeInfoActivity;
import com.victor.victorparents.community.person.OhterPersonLikeActivity;
import com.victor.victorparents.community.tiktok.ActivityTikTok;
import com.victor.victorparents.course.MyCourseActivity;
import com.victor.victorparents.course.MyOrderActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.mine.PersonInfoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements CustomAdapt {
    private ImageView iv_avatar;
    private TextView tv_level;
    private NestedScrollView nsw;
    private TextView toolbar_title;
    private TextView tv_notes;
    private TextView tv_see_other;
    private TextView tv_name;
    /**
     * Parallel arrays filled by getPersonInfo: titles[i] is the label of tab i and pictext[i] is
     * its count. Both are null until the first profile response, and initTab, makeTabView and
     * initCustomView index them by tab position.
     */
    private String[] titles, pictext;
    private RecyclerView rc_vedio;
    private RelativeLayout r_empty, rel_meassage,rl_order,rl_mycourse;
    private RelativeLayout rel_item_invite, rel_item_set, rel_item_dhm;
    private RelativeLayout rl_myfocus, rl_myfans,rl_more,rl_cash_out;
    private TabLayout tab_tietle;
    private TextView tv_myfous_num, tv_myfans_num;
    /**
     * Latest profile parsed by getPersonInfo; it stays null until the first successful response,
     * which is why the follow and fan taps check it before use.
     */
    PerMoreInfoBean bean;
    private CommunityAdapter adapter;
    private LinearLayout ll_intr,ll_mycoin;
    private Toolbar toolbar;
    private LinearLayout ll_2;
    private View vl_2;
    RefreshLayout refreshLayout;
    /**
     * Index of the tab whose list is shown: 0 for the first tab, 1 for the second, 2 for the
     * third. It is written by the tab listener and by a list item tap, and read by initTab to pick
     * the tab to select and the list to reload.
     */
    private int tabposition;

    /**
     * Scroll distance over which the toolbar background fades in; it is computed once in
     * onViewCreated from two layout heights.
     */
    private int bannerHeight;
    private String myinroduce;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is the layout returned by onCreateView, so every lookup below resolves against
        // fragment_me.
        toolbar = getView().findViewById(R.id.id_toolbar);
        toolbar_title = getView().findViewById(R.id.toolbar_title);
        nsw = getView().findViewById(R.id.ll_msw);
        rl_cash_out=getView().findViewById(R.id.rl_cash_out);
        tab_tietle = getView().findViewById(R.id.tab_title);
        rc_vedio = getView().findViewById(R.id.rc_video);
        r_empty = getView().findViewById(R.id.rl_empty);
        tv_name = getView().findViewById(R.id.tv_name);
        tv_level = getView().findViewById(R.id.tv_level);
        iv_avatar = getView().findViewById(R.id.iv_image);
        ll_intr = getView().findViewById(R.id.ll_intr);
        ll_mycoin=getView().findViewById(R.id.ll_mycoin);
        rl_myfocus = getView().findViewById(R.id.rl_myfocus);
        rl_myfans = getView().findViewById(R.id.rl_myfans);
        tv_notes = getView().findViewById(R.id.tv_notes);
        tv_see_other = getView().findViewById(R.id.tv_see_other);
        rel_item_dhm = getView().findViewById(R.id.rel_item_dhm);
        rel_meassage = getView().findViewById(R.id.rel_meassage);
        tv_myfous_num = getView().findViewById(R.id.tv_myfocus_num);
        tv_myfans_num = getView().findViewById(R.id.tv_myfans_num);
        ll_2 = getView().findViewById(R.id.ll_2);
        vl_2 = getView().findViewById(R.id.vl_2);
        rl_more = getView().findViewById(R.id.rl_more);
        rl_more.setAlpha(0.5f);
        // Horizontal list whose contents are replaced by whichever loader matches the selected
        // tab.
        rc_vedio.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new CommunityAdapter(getActivity());
        rc_vedio.setAdapter(adapter);
        // Records the current tab before opening the video pager, so the profile refresh in
        // onResume reloads the same list on return.
        adapter.setListener(new CommunityAdapter.OnMyChidListener() {
            @Override
            public void OnChildClick(List<CommunityBean> list, CommunityBean bean) {
                tabposition=tab_tietle.getSelectedTabPosition();
                ActivityTikTok.start(getActivity(),list,bean);
            }
        });
        refreshLayout = getView().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only closes the header after 2000 ms; no data is requested here.
                refreshLayout.finishRefresh(2000);
            }
        });
        rel_item_invite=getView().findViewById(R.id.rel_item_invite);
        rel_item_set=getView().findViewById(R.id.rel_item_set);
        rl_order=getView().findViewById(R.id.rl_order);
        rl_mycourse=getView().findViewById(R.id.rl_mycourse);
        // These four views are handled by the switch in onClick; the other views use their own
        // lambdas.
        rel_item_invite.setOnClickListener(this);
        rl_order.setOnClickListener(this);
        rel_item_set.setOnClickListener(this);
        rl_mycourse.setOnClickListener(this);

        ViewGroup.LayoutParams aparams = rl_cash_out.getLayoutParams();
        ViewGroup.LayoutParams tparams = toolbar.getLayoutParams();
        // Both heights are read from layout params, so they must be fixed sizes in the XML. For
        // example, a 300 px cash-out area and a 100 px toolbar give a bannerHeight of 200.
        bannerHeight = aparams.height - tparams.height;
        // Passes the notes text currently on screen, so the description page opens with what the
        // user already sees.
        ll_intr.setOnClickListener(v -> MyDescActivity.start(getActivity(),tv_notes.getText().toString())
        );
        rl_myfocus.setOnClickListener(v ->
        {
            if (bean==null) return;
            // The final argument is 1 here and 2 in the fans handler below; it is the only
            // argument that differs between the two taps.
            OhterPersonLikeActivity.start(getActivity(), bean.name, bean.avatar, bean.like_num,
                    bean.focus_num, bean.fans_num + "", bean.user_uuid,1);
        });

        rl_myfans.setOnClickListener(v ->
        {
            if (bean==null) return;
            OhterPersonLikeActivity.start(getActivity(), bean.name, bean.avatar, bean.like_num,
                    bean.focus_num, bean.fans_num + "", bean.user_uuid,2);
        });
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by their text, so these literals must stay identical to the
                // titles built in getPersonInfo, and a tab whose text matches none loads nothing.
                // Tapping the already selected tab does nothing, because onTabReselected is empty.
                if ("帖 子".equals(tab.getText().toString())) {
                    tabposition=0;
                    getListVedio();
                } else if ("喜 欢".equals(tab.getText().toString())) {
                    tabposition=1;
                    GetLikeList();
                } else if ("帖子点评".equals(tab.getText().toString())) {
                    tabposition=2;
                    GetYouCommentList();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        rl_more.setOnClickListener(v ->{
            MoreThreeInfoActivity.start(getActivity(),bean);
        });
        tv_see_other.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        });
        rel_item_dhm.setOnClickListener(v -> {
            // Stores false under the "redemption" key before opening the page at
            // NetModule.API_DHM.
            Settings.putBoolean("redemption", false);
            QuestionDetialActivity.start(getActivity(), NetModule.API_DHM);
        });
        // Fades the toolbar background in and shows its title as the page scrolls down
        nsw.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int totalDy = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Adds up deltas instead of reading scrollY directly, and clamps the total at 0 so
                // it never goes negative.
                totalDy += scrollY - oldScrollY;
                if (totalDy < 0) {
                    totalDy = 0;
                    toolbar_title.setVisibility(View.INVISIBLE);

                }
                // With bannerHeight 200, a totalDy of 40 gives an offset of 0.2, a background 20%
                // of the way from transparent to white. At 51 or more, the title shows and the
                // background is set fully white.
                if (totalDy <= 50) {
                    toolbar_title.setVisibility(View.INVISIBLE);
                    float offset = ((float) totalDy / bannerHeight);
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(0x00000000, ContextCompat.getColor(getActivity(), R.color.white), offset));
                } else {
                    toolbar_title.setVisibility(View.VISIBLE);
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(0x00000000, ContextCompat.getColor(getActivity(), R.color.white), 1f));
                }
            }
        });
        iv_avatar.setOnClickListener(view1 -> {
            PersonInfoActivity.start(getActivity());
        });
        rel_meassage.setOnClickListener(v -> HomeMsg.start(getActivity()));
    }

    /**
     * Loads the first page of the user's commented posts for the third tab.
     */
    private void GetYouCommentList() {
        // The second argument has the current time appended, so it differs on every call;
        // getPersonInfo passes a fixed one instead.
        NetModule.postForm(getActivity(), "https://api.app-service.example/community/user-post/get-commented-list",
                "get-commented-list" + System.currentTimeMillis(), new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("page", 1)
                                .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);

                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        Gson gson = new Gson();
                        List<CommunityBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                        }.getType());
                        // An empty list hides the recycler and shows the empty placeholder;
                        // otherwise the adapter's data is replaced. If the list key is missing,
                        // getString throws JSONException, which onSuccess declares.
                        if (list.size() != 0) {
                            rc_vedio.setVisibility(View.VISIBLE);
                            r_empty.setVisibility(View.GONE);
                            adapter.setList(list);
                        } else {
                            rc_vedio.setVisibility(View.GONE);
                            r_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Inflates a tab view with a label and its count; titles and pictext must already hold an
     * entry at position.
     */
    private View makeTabView(int position) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value, null);
        TextView textView = view.findViewById(R.id.textview);
        TextView value = view.findViewById(R.id.textview_value);
        textView.setText(titles[position]);
        value.setText(pictext[position]);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches only the four views registered with this listener in onViewCreated; any other
        // id falls through to default.
        switch (v.getId()) {
            case R.id.rel_item_invite:
                RelativeActivity.start(getActivity());
                break;
            case R.id.rel_item_set:
                SettingActivity.start(getActivity());
                break;
            case R.id.rl_order:
                MyOrderActivity.start(getActivity());
                break;
            case R.id.rl_mycourse:
                MyCourseActivity.start(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        // Initial load: the profile, plus the posts list for the default first tab.
        getPersonInfo();
        getListVedio();
    }

    /**
     * Loads the first page of the user's liked posts for the second tab, using the same success
     * path as the other loaders.
     */
    private void GetLikeList() {
        NetModule.postForm(getActivity(), "https://api.app-service.example/community/user-post/get-like-list",
                "user-post/get-like-list" + System.currentTimeMillis(), new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("page", 1)
                                .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);

                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        Gson gson = new Gson();
                        List<CommunityBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                        }.getType());
                        if (list.size() != 0) {
                            rc_vedio.setVisibility(View.VISIBLE);
                            r_empty.setVisibility(View.GONE);
                            adapter.setList(list);
                        } else {
                            rc_vedio.setVisibility(View.GONE);
                            r_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getListVedio() {
        NetModule.postForm(getActivity(), "https://api.app-service.example/community/user-post/get-list",
                "user-post/get-list" + System.currentTimeMillis(), new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        // Unlike the other two loaders, this request sends an empty topic and an
                        // empty page value.
                        return super.getParam()
                                .put("community_topic_uuid", "")
                                .put("page", "")
                                .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);

                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        Gson gson = new Gson();
                        List<CommunityBean> list = gson.fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                        }.getType());
                        if (list.size() != 0) {
                            rc_vedio.setVisibility(View.VISIBLE);
                            r_empty.setVisibility(View.GONE);
                            adapter.setList(list);
                        } else {
                            rc_vedio.setVisibility(View.GONE);
                            r_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getPersonInfo() {
        NetModule.postForm(getActivity(), "https://api.app-service.example/parents/parents/get-more-info",
                "parents/get-more-info", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject data) throws JSONException {
                        super.onSuccess(data);
                        Gson gson = new Gson();
                        // The whole data object is parsed as the profile, not a nested field.
                        bean = gson.fromJson(data.toString(), new TypeToken<PerMoreInfoBean>() {
                        }.getType());
                        if (bean != null) {
                            tv_name.setText(bean.name);
                            toolbar_title.setText(bean.name);
                            // A blank notes value leaves the text already shown in tv_notes
                            // unchanged.
                            if (!StringUtils.isNullOrEmpty(bean.notes))
                                tv_notes.setText(bean.notes);
                            tv_myfous_num.setText(bean.focus_num + "");
                            tv_myfans_num.setText(bean.fans_num + "");
                            // A level of 99 gives two tabs, hides the ll_2 row and shows the entry
                            // label. A level of 100 or more shows the row and adds a third tab
                            // carrying post_comment_num.
                            if (bean.profession_level < 100) {
                                ll_2.setVisibility(View.GONE);
                                vl_2.setVisibility(View.GONE);
                                tv_level.setText("入门级");
                                pictext = new String[]{bean.post_num + "", bean.like_num + ""};
                                titles = new String[]{"帖 子", "喜 欢"};
                            } else {
                                ll_2.setVisibility(View.VISIBLE);
                                vl_2.setVisibility(View.VISIBLE);
                                tv_level.setText("专 家");
                                pictext = new String[]{bean.post_num + "", bean.like_num + "", bean.post_comment_num + ""};
                                titles = new String[]{"帖 子", "喜 欢", "帖子点评"};
                            }
                            ImageUtil.load(bean.avatar, iv_avatar, getActivity());
                            // Runs on every profile response, not just the first, so initTab must
                            // handle tabs that already exist.
                            initTab();
                        }
                    }
                });
    }

    private void initTab() {
        // First build: adds one tab per title with a custom view, then selects tabposition, which
        // must be below titles.length.
        if (tab_tietle.getTabCount() == 0) {
            tab_tietle.removeAllTabs();
            for (int i = 0; i < titles.length; i++) {
                tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]));
                tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
            }
            tab_tietle.getTabAt(tabposition).select();
        } else {
            // Level rose from two tabs to three: the existing two are relabelled in place and only
            // the third tab is appended, so the current selection is kept.
            if (titles.length==3&&tab_tietle.getTabCount()==2){
                for (int i = 0; i < 2; i++) {
                    View customView = tab_tietle.getTabAt(i).getCustomView();
                    initCustomView(customView, i);
                }
                tab_tietle.addTab(tab_tietle.newTab().setText(titles[2]));
                tab_tietle.getTabAt(2).setCustomView(makeTabView(2));
            }else {
                // Level fell from three tabs to two: the third tab is removed first. Then relabels
                // the first titles.length tabs in place with fresh counts.
                if (titles.length==2&&tab_tietle.getTabCount()==3){
                    tab_tietle.removeTabAt(2);
                }
                for (int i = 0; i < titles.length; i++) {
                    View customView = tab_tietle.getTabAt(i).getCustomView();
                    initCustomView(customView, i);
                }
            }
        }
        // Reloads the list for the remembered tab after every profile refresh, so the list matches
        // the counts just shown.
        if (tabposition==0){
            getListVedio();
        }else if (tabposition==1){
            GetLikeList();
        }else if (tabposition==2){
            GetYouCommentList();
        }
    }

    /**
     * Fills the same label and count as makeTabView, but on an existing custom view, so counts
     * update without recreating tabs.
     */
    private void initCustomView(View view, int position) {
        TextView textView = view.findViewById(R.id.textview);
        TextView value = view.findViewById(R.id.textview_value);
        textView.setText(titles[position]);
        value.setText(pictext[position]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile on each resume; initTab, called from the response, then reloads
        // the current list too.
        getPersonInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("hidden", hidden + "");
        // Fragments switched with show and hide get no onResume, so the profile is refreshed here
        // when the fragment becomes visible again.
        if (!hidden){
            getPersonInfo();
        }
    }

    @Override
    public float getSizeInDp() {
        return 200;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
