/*
 * Builds the signed-in parent's "mine" page, with profile header, follow and fan counts, a
 * horizontal shortcut menu, and a two-column grid of community posts under tabs. The profile
 * request fills the header and decides whether there are two or three tabs. It then rebuilds both
 * tab strips and loads the child name. The two TabLayouts show the same tabs and mirror each
 * other's selection through the shared tabposition, and each selection loads the matching post
 * list into the shared adapter. Scrolling fades the collapsed toolbar in, and pull-to-refresh,
 * resume and becoming visible again re-request the profile or the unread-message badge.
 */
package com.victor.victorparents.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.utils.StringUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.renrelor.module.utils.Res;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.Home.HomeMsg;
import com.victor.victorparents.Home.QuestionDetialActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.RelativeActivity;
import com.victor.victorparents.SettingActivity;
import com.victor.victorparents.aciton.MyDescActivity;
import com.victor.victorparents.adapter.TopicAdapter;
import com.victor.victorparents.base.BaseFragment;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.MainChildBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.bean.TopicBean;
import com.victor.victorparents.community.CommunityActivity;
import com.victor.victorparents.community.DiffRecyclerViewAdapter;
import com.victor.victorparents.community.person.OhterPersonLikeActivity;
import com.victor.victorparents.course.MyCourseActivity;
import com.victor.victorparents.course.MyOrderActivity;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.mine.InvateShareActivity;
import com.victor.victorparents.mine.PersonInfoActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.contract.MyContractActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so the screen-adaptation library scales this fragment by the values
 * below. Implements TopicAdapter's listener so shortcut-menu taps come back to onTopicItemClick.
 */
public class NMineFragment extends BaseFragment implements CustomAdapt, TopicAdapter.OnItemClickListener {
    private Toolbar toolbar, toolbar_title;
    private NestedScrollView nsw;
    private ConstraintLayout rl_cash_out;
    private TabLayout tab_tietle, tab_tietlel;
    /**
     * Scroll distance over which the toolbar background fades from transparent to white. It is
     * computed once in onViewCreated.
     */
    private int bannerHeight;
    private LinearLayout ll_intr, ll_mycoin, rl_myfocus, rl_myfans;
    /**
     * Index of the active post-list tab: 0 is published posts, 1 is liked posts, 2 is commented
     * posts. Both tab strips read and write it, which keeps them on the same position.
     */
    private int tabposition;
    private TextView tv_msg_count, tv_name, tv_namel, tv_edit_info, tv_notes, tv_level, tv_levell, tv_see_other;
    private TextView tv_myfous_num, tv_myfans_num;
    private FrameLayout rel_item_set, rel_meassage;
    private String myinroduce;
    private RecyclerView rc_vedio;
    private RelativeLayout r_empty;
    private ImageView iv_avatar, iv_avatar1;
    private DiffRecyclerViewAdapter adapter;
    private View vl_2;
    /**
     * Last parsed profile, or null until a profile request succeeds. getMainChild also reads its
     * relation_title.
     */
    PerMoreInfoBean bean;
    String[] titles; //选项卡标签列表

    /**
     * Counts shown under each tab title, kept parallel to titles so index i pairs a title with its
     * number.
     */
    private String[] pictext;
    RefreshLayout refreshLayout;
    /**
     * Main-child data from getMainChild, used only to build the "name的relation" header text.
     */
    private MainChildBean mianbean;
    /**
     * Backing list for the shortcut menu, handed to TopicAdapter. It outlives the view, which is
     * why initTopicData clears it first.
     */
    private ArrayList<TopicBean> mTopicData = new ArrayList<>();

    public static NMineFragment newInstance() {
        NMineFragment registerFragment = new NMineFragment();
        return registerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain every id looked up in onViewCreated and
        // initTypeRecyclerView.
        return inflater.inflate(R.layout.fragment_me_yellow, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are looked up through getView(), which is non-null here because onCreateView
        // has already returned the layout.
        toolbar = (Toolbar) getView().findViewById(R.id.id_toolbar);
        nsw = (NestedScrollView) getView().findViewById(R.id.ll_msw);
        rl_cash_out = (ConstraintLayout) getView().findViewById(R.id.rl_cash_out);
        tab_tietle = (TabLayout) getView().findViewById(R.id.tab_title);
        tab_tietlel = (TabLayout) getView().findViewById(R.id.tab_titlel);
        rc_vedio = (RecyclerView) getView().findViewById(R.id.rc_video);
        r_empty = (RelativeLayout) getView().findViewById(R.id.rl_empty);
        tv_name = (TextView) getView().findViewById(R.id.tv_name);
        tv_namel = (TextView) getView().findViewById(R.id.tv_name_l);
        tv_level = (TextView) getView().findViewById(R.id.tv_level);
        tv_levell = (TextView) getView().findViewById(R.id.tv_level_l);
        iv_avatar = (ImageView) getView().findViewById(R.id.iv_image);
        iv_avatar1 = (ImageView) getView().findViewById(R.id.iv_image_l);
        tv_edit_info = (TextView) getView().findViewById(R.id.tv_edit_info);
        ll_intr = (LinearLayout) getView().findViewById(R.id.ll_intr);
        ll_mycoin = (LinearLayout) getView().findViewById(R.id.ll_mycoin);
        rl_myfocus = (LinearLayout) getView().findViewById(R.id.rl_myfocus);
        rl_myfans = (LinearLayout) getView().findViewById(R.id.rl_myfans);
        tv_notes = (TextView) getView().findViewById(R.id.tv_notes);
        tv_see_other = (TextView) getView().findViewById(R.id.tv_see_other);
        tv_msg_count = (TextView) getView().findViewById(R.id.tv_msg_count); //消息标数
        rel_meassage = (FrameLayout) getView().findViewById(R.id.rel_meassage);
        tv_myfous_num = (TextView) getView().findViewById(R.id.tv_myfocus_num); //关注量
        tv_myfans_num = (TextView) getView().findViewById(R.id.tv_myfans_num); //粉丝量
        // Two columns of posts with 30 units of spacing. The decoration's column count matches the
        // GridLayoutManager's span count of 2.
        rc_vedio.addItemDecoration(new GridSpacingItemDecoration(2, 30));
        rc_vedio.setLayoutManager(new GridLayoutManager(getActivity(), 2)); //两列
        adapter = new DiffRecyclerViewAdapter(getActivity());
        rc_vedio.setAdapter(adapter);
        refreshLayout = (RefreshLayout) getView().findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Pull-to-refresh only re-requests the unread-message count, not the profile or post list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                GetMsgCount();
                // The refresh animation is closed after a fixed 2000 ms delay rather than when the
                // count request returns.
                refreshlayout.finishRefresh(2000);
            }
        });
        rel_item_set = (FrameLayout) getView().findViewById(R.id.rel_item_set);

        // Passing the fragment itself routes the settings tap to onClick below.
        rel_item_set.setOnClickListener(this);
        // The current bio text is passed to the edit screen so it can start from what is shown.
        tv_notes.setOnClickListener(v -> MyDescActivity.start(getActivity(), tv_notes.getText().toString()));
        tv_edit_info.setOnClickListener(v -> PersonInfoActivity.start(getActivity()));

        ViewGroup.LayoutParams params = tab_tietle.getLayoutParams();

        ViewGroup.LayoutParams params1 = toolbar.getLayoutParams();
        // Derived from declared layout-param heights, not measured sizes. For example, a 300-unit
        // tab strip and a 100-unit toolbar give a fade distance of 200.
        bannerHeight = params.height - params1.height;

        // The follow list needs the loaded profile, so taps before the first successful
        // getPersonInfo are ignored. The final argument 1 opens the follow view and 2 the fans
        // view.
        rl_myfocus.setOnClickListener(v -> {
            if (bean == null) return;
            OhterPersonLikeActivity.start(getActivity(), bean.name, bean.avatar, bean.like_num, bean.focus_num, bean.fans_num + "", bean.user_uuid, 1);
        });
        rl_myfans.setOnClickListener(v -> {
            if (bean == null) return;
            OhterPersonLikeActivity.start(getActivity(), bean.name, bean.avatar, bean.like_num, bean.focus_num, bean.fans_num + "", bean.user_uuid, 2);
        });
        // Tabs are recognised by their text, which must match the strings put into titles in
        // getPersonInfo exactly, including the spaces in "发 布" and "喜 欢". Otherwise tabposition
        // keeps its old value and no list is loaded.
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("发 布".equals(tab.getText().toString())) {
                    tabposition = 0;
                    getListVedio();
                } else if ("喜 欢".equals(tab.getText().toString())) {
                    tabposition = 1;
                    GetLikeList();
                } else if ("帖子点评".equals(tab.getText().toString())) {
                    tabposition = 2;
                    GetYouCommentList();
                }

                // Mirrors the selection into the second strip. The null check covers the first
                // build, where initTab runs before initTab1 and the other strip has no tabs yet.
                // Selecting a tab that is already selected goes to onTabReselected, which does
                // nothing, so the mirroring does not loop.
                if (tab_tietlel.getTabAt(tabposition) != null) {
                    tab_tietlel.getTabAt(tabposition).select();
                }
                // Tabs built by makeTabView have a custom view. The selected title is enlarged to
                // 22 and the unselected one restored to 18 below.
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.textview);
                    title.setTextSize(22);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.textview);
                    title.setTextSize(18);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Same logic as the listener above with the roles of the two strips swapped. The two must
        // stay in step or the strips show different tabs.
        tab_tietlel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if ("发 布".equals(tab.getText().toString())) {
                    tabposition = 0;
                    getListVedio();
                } else if ("喜 欢".equals(tab.getText().toString())) {
                    tabposition = 1;
                    GetLikeList();
                } else if ("帖子点评".equals(tab.getText().toString())) {
                    tabposition = 2;
                    GetYouCommentList();
                }
                // The mirror select back into the first strip lands on its already-selected tab,
                // so it ends as a reselect.
                if (tab_tietle.getTabAt(tabposition) != null) {
                    tab_tietle.getTabAt(tabposition).select();
                }
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.textview);
                    title.setTextSize(22);

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView title = (TextView) tab.getCustomView().findViewById(R.id.textview);
                    title.setTextSize(18);

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tv_see_other.setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), CommunityActivity.class));
        });
        nsw.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Running total of vertical scroll kept inside this listener instance. It is rebuilt
            // from per-event deltas rather than read from scrollY.
            private int totalDy = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int dy = scrollY - oldScrollY;
                totalDy += dy;
                // Clamps overscroll so a bounce past the top cannot leave a negative total.
                if (totalDy < 0) {
                    totalDy = 0;
                    toolbar.setVisibility(View.INVISIBLE);
                }
                // Up to 850 the toolbar stays hidden while its background is blended toward white
                // by totalDy / bannerHeight. With bannerHeight 200 and totalDy 100 the ratio is
                // 0.5, a half-way blend.
                if (totalDy <= 850) {
                    toolbar.setVisibility(View.INVISIBLE);
                    float mCurrentRatio = ((float) totalDy) / bannerHeight;
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), R.color.white), mCurrentRatio));

                } else {
                    // Past 850 the toolbar is shown with a fully white background, ratio 1.
                    toolbar.setVisibility(View.VISIBLE);
                    float mCurrentRatio = 1;
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(getActivity(), R.color.white), mCurrentRatio));

                }
            }
        });
        //消息列表
        rel_meassage.setOnClickListener(v -> HomeMsg.start(getActivity()));
        // The menu data must be filled before initTypeRecyclerView hands mTopicData to the
        // adapter.
        initTopicData();
        // A span count of 1 with horizontal orientation lays the shortcut items out as one
        // scrolling row.
        initTypeRecyclerView(1);
    }

    /**
     * Six shortcut entries, icon plus resource text. The text is what onTopicItemClick later
     * switches on.
     */
    private void initTopicData() {
        // Cleared first so a recreated view does not append a second copy of the entries.
        mTopicData.clear();
        mTopicData.add(new TopicBean(R.drawable.me_friends, Res.getString(R.string.mine_m01)));
        mTopicData.add(new TopicBean(R.drawable.me_mycourse, Res.getString(R.string.mine_m02)));
        mTopicData.add(new TopicBean(R.drawable.me_myorder, Res.getString(R.string.mine_m03)));
        mTopicData.add(new TopicBean(R.drawable.me_mycontract, Res.getString(R.string.mine_m04)));
        mTopicData.add(new TopicBean(R.drawable.me_changenumber, Res.getString(R.string.mine_m05)));
        mTopicData.add(new TopicBean(R.drawable.me_invate, Res.getString(R.string.mine_m07)));
    }

    /**
     * Wires the shortcut row and a small indicator bar under it that slides as the row scrolls.
     */
    private void initTypeRecyclerView(int spanCount) {
        RecyclerView mTopicRecyclerView = getView().findViewById(R.id.topicRecyclerView);
        final View mIndicatorLayout = getView().findViewById(R.id.parent_layout);
        final View mIndicatorView = getView().findViewById(R.id.main_line);
        TopicAdapter mTopicAdapter = new TopicAdapter(getActivity(), mTopicData);
        mTopicAdapter.setOnItemClickListener(this);
        mTopicRecyclerView.setAdapter(mTopicAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTopicRecyclerView.setLayoutManager(layoutManager);
        mTopicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // move the indicator in proportion to the horizontal scroll progress
                int extraSpace = recyclerView.computeHorizontalScrollExtent();
                int fullHeight = recyclerView.computeHorizontalScrollRange();
                // Progress is offset over the scrollable distance (range minus visible extent),
                // giving 0 at the start and 1 at the end. For example, range 1000, extent 400 and
                // offset 300 give 0.5.
                float moveProgress = (float)recyclerView.computeHorizontalScrollOffset() / (fullHeight - extraSpace);
                // The indicator can travel its container width minus its own width. With a 60-wide
                // track and a 20-wide bar, progress 0.5 translates it by 20.
                int startX = mIndicatorLayout.getWidth() - mIndicatorView.getWidth();
                mIndicatorView.setTranslationX(startX * moveProgress);
            }
        });
    }

    /**
     * Requests the unread-message count and toggles the badge on the message icon.
     */
    private void GetMsgCount() {
        NetModule.postForm(getActivity(), "https://api.app.example/message/message/get-count-new", "message/message/get-count-new", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {

                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);
                // The field is read as a string, so the badge shows for any value other than "0".
                if (!"0".equals(result.getString("count"))) {
                    tv_msg_count.setVisibility(View.VISIBLE);

                } else {
                    tv_msg_count.setVisibility(View.GONE);

                }


            }
        });
    }

    /**
     * Loads the first page of posts this user has commented on into the shared grid. It is used
     * for tab position 2.
     */
    private void GetYouCommentList() {
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-commented-list",
                "get-commented-list" + System.currentTimeMillis(), new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {

                        // Only page 1 is requested, and there is no paging further in this
                        // fragment.
                        return super.getParam().put("page", 1).put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        // The "list" field holds a JSON array string that Gson maps to
                        // CommunityBean objects.
                        List<CommunityBean> list = gson.fromJson(result.getString("list"),
                                new TypeToken<List<CommunityBean>>() {
                                }.getType());
                        // A non-empty result replaces the adapter contents. An empty one hides the
                        // grid and shows the empty view, leaving the adapter's old items in place
                        // but invisible.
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
     * Builds the custom tab view with a title and its count from titles[i] and pictext[i]. Both
     * arrays must already hold at least i + 1 entries.
     */
    private View makeTabView(int i) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_text_value, null);
        // The first tab starts at size 20. The selection listeners later switch sizes between 22
        // and 18.
        if (i == 0) {
            ((TextView) view.findViewById(R.id.textview)).setTextSize(20);
        }
        TextView title = (TextView) view.findViewById(R.id.textview);
        TextView titlevalue = (TextView) view.findViewById(R.id.textview_value);
        title.setText(titles[i]);
        titlevalue.setText(pictext[i]);
        return view;
    }

    /**
     * Handles clicks registered with this as listener. Only the settings entry is handled.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rel_item_set) {
            SettingActivity.start(getActivity());
        }


    }


    /**
     * Initial load: profile, published posts, and unread count.
     */
    @Override
    protected void initData() {
        getPersonInfo();   //获取个人资料方法
        getListVedio();
        GetMsgCount();
    }

    /**
     * With isBaseOnWidth true, the screen-adaptation library treats the screen width as 200 dp for
     * this fragment's layouts.
     */
    @Override
    public float getSizeInDp() {
        return 200;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    /**
     * Loads the first page of posts the user liked. It is used for tab position 1 and follows the
     * same show-grid or show-empty rule as GetYouCommentList.
     */
    private void GetLikeList() {
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-like-list",
                "user-post/get-like-list" + System.currentTimeMillis(), new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {

                        return super.getParam().put("page", 1).put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject result) throws JSONException {
                        super.onSuccess(result);
                        Gson gson = new Gson();
                        List<CommunityBean> list = gson.fromJson(result.getString("list"),
                                new TypeToken<List<CommunityBean>>() {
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

    /**
     * Loads the user's own published posts for tab position 0, and is also the default load in
     * initData.
     */
    private void getListVedio() {
        NetModule.postForm(getActivity(), "https://api.app.example/community/user-post/get-list", "user-post/get-list" + System.currentTimeMillis(), new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Topic and page are sent as empty strings, so the request is filtered only by the
                // user id.
                return super.getParam().put("community_topic_uuid", "").put("page", "").put("user_uuid", LoginHelper.getLoginInfo().user_uuid);

            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);
                Gson gson = new Gson();
                List<CommunityBean> list = gson.fromJson(result.getString("list"), new TypeToken<List<CommunityBean>>() {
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


    /**
     * Fetches the profile. On success it fills the header and tab data, then chains the tab
     * rebuild and the main-child request.
     */
    private void getPersonInfo() {
        NetModule.postForm(getActivity(), "https://api.app.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);
                // The whole response is parsed as the profile. The follow and fan click handlers
                // read this field and ignore taps until a successful load here has set it.
                bean = new Gson().fromJson(result.toString(), new TypeToken<PerMoreInfoBean>() {
                }.getType());
                if (bean != null) {
                    // An empty bio leaves the existing text in place rather than blanking it.
                    if (!StringUtils.isNullOrEmpty(bean.notes)) {
                        tv_notes.setText(bean.notes);
                    }

                    tv_myfous_num.setText(bean.focus_num + "");
                    tv_myfans_num.setText(bean.fans_num + "");
                    // The level decides the tab set. Below 100 (for example 99) gives the beginner
                    // label and two tabs. From 100 upward gives the expert label and a third,
                    // comment-review tab.
                    if (bean.profession_level < 100) {
                        tv_level.setText("入门级");
                        tv_levell.setText("入门级");
                        // Counts are stringified in the same order as titles: posts, likes and,
                        // for experts, post comments.
                        pictext = new String[]{bean.post_num + "", bean.like_num + ""};
                        titles = new String[]{"发 布", "喜 欢"};
                    } else {
                        tv_level.setText("专 家");
                        tv_levell.setText("专家");
                        pictext = new String[]{bean.post_num + "", bean.like_num + "", bean.post_comment_num + ""};
                        titles = new String[]{"发 布", "喜 欢", "帖子点评"};
                    }
                    // Both avatar views, one in the expanded header and one in the collapsed bar,
                    // show the same image.
                    ImageUtil.load(bean.avatar, iv_avatar, getActivity());

                    ImageUtil.load(bean.avatar, iv_avatar1, getActivity());

                    // titles and pictext must be set before these calls, which index into them.
                    initTab();
                    initTab1();
                    getMainChild();

                }
            }
        });
    }

    /**
     * Fetches the main child and rewrites both name views. It runs only after a profile load,
     * since it reads bean.relation_title.
     */
    private void getMainChild() {
        NetModule.postForm(getActivity(), "https://api.app.example/parents/parents/get-main-child", "get-main-child-mq", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {

                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                super.onSuccess(result);
                mianbean = new Gson().fromJson(result.toString(), new TypeToken<MainChildBean>() {
                }.getType());
                // With no child name the name views keep their previous text. With a name such as
                // "小明" and a relation "妈妈", the header reads "小明的妈妈".
                if (mianbean != null && !TextUtils.isEmpty(mianbean.name)) {
                    tv_name.setText(mianbean.name + "的" + bean.relation_title);
                    tv_namel.setText(mianbean.name + "的" + bean.relation_title);

                }
            }
        });
    }


    /**
     * Three cases. With no tabs yet, all tabs are built and the current position is selected.
     * Going from two to three titles updates the first two tabs and appends the third. Otherwise
     * the third tab is removed if titles dropped to two, and the texts of the first titles.length
     * tabs are refreshed.
     */
    private void initTab1() {
        // The empty check is the first-build path. Adding the first tab to an empty TabLayout
        // selects it, which fires the mirroring listener.
        if (tab_tietlel.getTabCount() == 0) {
            tab_tietlel.removeAllTabs();
            for (int i = 0; i < titles.length; i++) {
                tab_tietlel.addTab(tab_tietlel.newTab().setText(titles[i]));
                tab_tietlel.getTabAt(i).setCustomView(makeTabView(i));

            }
            // tabposition must be within the new tab count or getTabAt returns null.
            tab_tietlel.getTabAt(tabposition).select();
        } else if (titles.length == 3 && tab_tietlel.getTabCount() == 2) {
            // Tab count and title count differ here, so only the two existing tabs are relabelled
            // before the third is appended.
            for (int i = 0; i < 2; i++) {
                initCustomView(tab_tietlel.getTabAt(i).getCustomView(), i);
            }
            tab_tietlel.addTab(tab_tietlel.newTab().setText(titles[2]));
            tab_tietlel.getTabAt(2).setCustomView(makeTabView(2));
        } else {
            // Dropping from expert to beginner removes the comment tab. The loop below then
            // relabels exactly titles.length tabs.
            if (titles.length == 2 && tab_tietlel.getTabCount() == 3) {
                tab_tietlel.removeTabAt(2);
            }
            for (int i = 0; i < titles.length; i++) {
                initCustomView(tab_tietlel.getTabAt(i).getCustomView(), i);
            }
        }
        // After the rebuild the list for the current position is requested again. initTab does the
        // same, so each profile load requests it from both.
        if (tabposition == 0) {
            getListVedio();

        } else if (tabposition == 1) {
            GetLikeList();
        } else if (tabposition == 2) {
            GetYouCommentList();
        }
    }

    /**
     * Same rebuild as initTab1, applied to the other tab strip. Any change to one should be made
     * to both.
     */
    private void initTab() {
        if (tab_tietle.getTabCount() == 0) {
            tab_tietle.removeAllTabs();
            for (int i = 0; i < titles.length; i++) {
                tab_tietle.addTab(tab_tietle.newTab().setText(titles[i]));
                tab_tietle.getTabAt(i).setCustomView(makeTabView(i));

            }
            // The freshly built tabs select tabposition, keeping this strip in line with the other
            // after a rebuild.
            tab_tietle.getTabAt(tabposition).select();
        } else if (titles.length == 3 && tab_tietle.getTabCount() == 2) {
            for (int i = 0; i < 2; i++) {
                initCustomView(tab_tietle.getTabAt(i).getCustomView(), i);
            }
            tab_tietle.addTab(tab_tietle.newTab().setText(titles[2]));
            tab_tietle.getTabAt(2).setCustomView(makeTabView(2));
        } else {
            if (titles.length == 2 && tab_tietle.getTabCount() == 3) {
                tab_tietle.removeTabAt(2);
            }
            for (int i = 0; i < titles.length; i++) {
                initCustomView(tab_tietle.getTabAt(i).getCustomView(), i);
            }
        }
        if (tabposition == 0) {
            getListVedio();

        } else if (tabposition == 1) {
            GetLikeList();
        } else if (tabposition == 2) {
            GetYouCommentList();
        }
    }

    /**
     * Relabels an existing custom tab view in place, so tab identity and selection survive a
     * profile refresh. The view must come from makeTabView.
     */
    private void initCustomView(View view, int i) {
        TextView title = (TextView) view.findViewById(R.id.textview);
        TextView titlevalue = (TextView) view.findViewById(R.id.textview_value);
        title.setText(titles[i]);
        titlevalue.setText(pictext[i]);
    }

    /**
     * Each return to the foreground reloads the profile, which in turn rebuilds the tabs and
     * reloads the current list, and also refreshes the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPersonInfo();   //获取个人资料方法
        GetMsgCount();
    }

    /**
     * Runs when the fragment is shown or hidden by a transaction rather than paused. Only showing
     * it triggers a profile reload.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("hidden", hidden + "");
        if (!hidden) {
            getPersonInfo();
        }
    }

    /**
     * Items are matched by their displayed text, so each case label must equal the resource text
     * set in initTopicData. An item whose text matches no case does nothing.
     */
    @Override
    public void onTopicItemClick(TopicBean title) {
        switch (title.title) {
            case "亲友团":
                RelativeActivity.start(getActivity());
                break;
            case "我的课程":
                MyCourseActivity.start(getActivity());
                break;
            case "我的订单":
                MyOrderActivity.start(getActivity());
                break;
            case "我的合同":
                MyContractActivity.start(getActivity());
                break;
            case "兑换码":
                // Resets the stored "redemption" flag to false before opening the redemption page.
                Settings.putBoolean("redemption", false);
                QuestionDetialActivity.start(getActivity(),NetModule.API_DHM);
                break;
            // This entry only shows its own title as a toast. It is not among the six items added
            // in initTopicData.
            case "积分":
                ToastUtils.show(title.title);
                break;
            case "邀请有礼":
                InvateShareActivity.start(getActivity());
                break;
        }


    }
}
