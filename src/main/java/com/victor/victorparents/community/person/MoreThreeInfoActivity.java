/*
 * Shows one user's posts, likes or commented posts as a two-column grid under tabs that carry the
 * matching counts. The PerMoreInfoBean passed in by start() decides whether there are two or three
 * tabs and supplies each tab's count. Selecting a tab sends one form POST through NetModule for
 * the logged-in user. Each success handler parses the "list" array with Gson into CommunityBean
 * items, then either fills the shared adapter or swaps the grid for the empty view. The first list
 * comes from postExecute rather than from tab selection.
 */
package com.victor.victorparents.community.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.OtherPesonalAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreThreeInfoActivity extends BaseActivity {
    private Toolbar id_toolbar;
    String []titles;
    OtherPesonalAdapter adapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The bean must be present: profession_level and the three counts are read from it below,
        // and start() is what puts it under the "bean" key.
        bean = (PerMoreInfoBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.activity_more_three_info);
        rl_empty = findViewById(R.id.rl_empty);
        id_toolbar = findViewById(R.id.id_toolbar);
        tab_tietle = findViewById(R.id.tab_title);
        rc_video = findViewById(R.id.rc_video);
        // Both refresh and load-more are off, so each tab only ever shows the single page its
        // request returns.
        rc_video.setPullRefreshEnabled(false);
        rc_video.setLoadingMoreEnabled(false);
        adapter = new OtherPesonalAdapter(this);
        rc_video.setLayoutManager(new GridLayoutManager(mContext, 2));
        rc_video.setAdapter(adapter);
        // The post review tab is only shown from profession level 100 upwards
        if(bean.profession_level<100)
        {
            titles = new String[]{"帖子","喜欢"};
            pictext = new String[]{bean.post_num+"", bean.like_num+""};
        }else
        {
            titles = new String[]{"帖子","喜欢","帖子点评"};
            pictext = new String[]{bean.post_num+"", bean.like_num+"", bean.post_comment_num+""};
        }
        // titles and pictext have to be filled first, because makeTabView indexes both with the
        // same tab position; the two branches above keep their lengths equal (2 and 2, or 3 and
        // 3).
        initTab();
        id_toolbar.setNavigationOnClickListener(v -> finish());
        // The listener is attached after initTab, so TabLayout's automatic selection of the first
        // added tab triggers no fetch; the initial posts list is loaded by postExecute instead.
        tab_tietle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatch compares the tab text with the literal titles, so a title changed in
                // one place but not the other leaves that tab fetching nothing.
                if("帖子".equals(tab.getText().toString())){
                    getListVedio();
                }else if("喜欢".equals(tab.getText().toString())){
                    GetLikeList();
                }else if ("帖子点评".equals(tab.getText().toString())) {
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

    }

    /**
     * Requests page 1 of the posts the logged-in user has commented on; only the third tab, which
     * exists when profession_level is at least 100, calls this.
     */
    private void GetYouCommentList() {
        NetModule.postForm(mContext, "https://api.community-app.example/community/user-post/get-commented-list", "get-commented-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1).put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject jo) throws JSONException {
                super.onSuccess(jo);
                Gson gson = new Gson();
                // getString throws JSONException when the response has no "list" key, so the
                // handler stops before touching any view.
                List<CommunityBean> mBeambea = gson.fromJson(jo.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                // On an empty result the adapter keeps whatever list the previous tab loaded; it
                // is only hidden, with rl_empty shown in its place.
                if (mBeambea.size() != 0) {
                    rc_video.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    adapter.setList(mBeambea);
                } else {
                    rc_video.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Same flow as the commented list, but for page 1 of the posts the logged-in user has liked.
     */
    private void GetLikeList() {
        NetModule.postForm(mContext, "https://api.community-app.example/community/user-post/get-like-list", "user-post/get-like-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("page", 1).put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject jo) throws JSONException {
                super.onSuccess(jo);
                Gson gson = new Gson();
                List<CommunityBean> mBeambea = gson.fromJson(jo.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                if (mBeambea.size() != 0) {
                    rc_video.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    adapter.setList(mBeambea);
                } else {
                    rc_video.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Loads the posts list, which matches the first tab that TabLayout selects when the tabs are
     * built.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        getListVedio();
    }

    private void getListVedio() {
        NetModule.postForm(mContext, "https://api.community-app.example/community/user-post/get-list", "user-post/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Unlike the other two requests, this one also sends community_topic_uuid and
                // sends page as a string.
                return super.getParam().put("community_topic_uuid", "").put("page", "").put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject jo) throws JSONException {
                super.onSuccess(jo);
                Gson gson = new Gson();
                List<CommunityBean> mBeambea = gson.fromJson(jo.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                // The branches are in the reverse order of the other handlers but end in the same
                // view states.
                if (mBeambea.size() == 0) {
                    rl_empty.setVisibility(View.VISIBLE);
                    rc_video.setVisibility(View.GONE);
                } else {
                    rc_video.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                    adapter.setList(mBeambea);
                }

            }
        });
    }

    private TabLayout tab_tietle;
    private XRecyclerView    rc_video;
    private RelativeLayout rl_empty;
    PerMoreInfoBean bean;
    private  String[]pictext;

    public static void start(Context context, PerMoreInfoBean bean) {
        Intent it = new Intent(context, MoreThreeInfoActivity.class);
        it.putExtra("bean", bean);
        context.startActivity(it);
    }
    /**
     * Each tab keeps its plain text, which the selection listener reads, and also gets a custom
     * view that shows both title and count.
     */
    private void initTab() {
        TabLayout.Tab tabT;
        for (int i = 0; i < titles.length; i++) {
            tabT = tab_tietle.newTab().setText(titles[i]);
            tab_tietle.addTab(tabT);
            tab_tietle.getTabAt(i).setCustomView(makeTabView(i));
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The light status bar mode is applied again on every resume.
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * The view is inflated with no parent and then attached by setCustomView; for pos 1, for
     * example, it shows titles[1] above bean.like_num.
     */
    private View makeTabView(int pos) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.tab_text_value, null);
        TextView textView = v.findViewById(R.id.textview);
        TextView view = v.findViewById(R.id.textview_value);
        textView.setText(titles[pos]);
        view.setText(pictext[pos]);
        return v;
    }
}
