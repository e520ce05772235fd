/*
 * Shows one community topic and its posts. start passes a TopicListBean as a Serializable extra;
 * onCreate fills the header title, counts, intro and cover from it, wires a scroll listener that
 * fades the toolbar to white and reveals ll_info, and sets up a two-column grid. postExecute then
 * calls GetTopic, which posts the topic's uuid for page 1 and hands the parsed posts to the grid
 * adapter, switching between the grid and an empty-state layout. The scroll listener depends on
 * bannerHeight, which is only set at the end of onCreate.
 */
package com.victor.victorparents.community;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.bean.TopicListBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//话题详情
public class TopicDetailsListActivity extends BaseActivity {
    @BindView(R.id.iv_image_l)
    ImageView ivAvatarl;
    @BindView(R.id.tv_title_l)
    TextView tvTitlel;
    @BindView(R.id.tv_seenum_l)
    TextView tvSeenuml;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_fous)
    TextView tvFous;
    @BindView(R.id.tv_gofous)
    TextView tvGofous;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.id_toolbar)
    ConstraintLayout toolbar;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_seenum)
    TextView tvSeenum;
    @BindView(R.id.tv_intrduce)
    TextView tvIntrduce;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.nsw)
    NestedScrollView nsw;
    @BindView(R.id.cs_all)
    ConstraintLayout cs_all;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.iv_image)
    CardView ivImage;
    /**
     * Scroll distance over which the toolbar fades in: cs_all's declared height plus 280 pixels.
     */
    private int bannerHeight;
    DiffRecyclerViewAdapter adapter;
    TopicListBean bean;
    /**
     * Last parsed page of posts; the same list object is given to the adapter.
     */
    List<CommunityBean> listtopic;

    public static void start(Context mContext, TopicListBean bean) {
        Intent intent = new Intent(mContext, TopicDetailsListActivity.class);
        // The key must match the getSerializableExtra call in onCreate.
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (TopicListBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.activity_topic_list_detail);
        // Must follow setContentView, because the bindings look up views in the inflated layout.
        ButterKnife.bind(this);
        // Without the extra, the header views keep their layout defaults.
        if (bean != null) {
            tvTitle.setText("#" + bean.name + "#");
            tvTitlel.setText("#" + bean.name + "#");
            tvSeenum.setText(bean.post_count + "内容 ｜ " + bean.browse_count + "浏览");
            tvSeenuml.setText(bean.post_count + "内容 ｜ " + bean.browse_count + "浏览");
            tvIntrduce.setText("简介：" + bean.intro);
            ImageUtil.load(bean.cover_file_url, ivAvatar, mContext, 1);
            ImageUtil.load(bean.cover_file_url, ivAvatarl, mContext, 1);
        }
        iv_finish.setOnClickListener(v -> finish());
        nsw.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Running sum of scroll deltas, kept per listener instance.
            private int totalDy = 0;
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Accumulates deltas instead of reading scrollY directly; a sum that drops below
                // the top is clamped to 0 just below.
                totalDy += scrollY - oldScrollY;
                Log.e("totalDy", totalDy + "");
                Log.e("bannerHeight", bannerHeight + "");
                // After clamping, control also falls into the next branch with totalDy 0, so the
                // null background set here is at once replaced by the fully transparent blend.
                if (totalDy < 0) {
                    totalDy = 0;
                    ll_info.setVisibility(View.GONE);
                    toolbar.setBackground(null);
                }
                if (totalDy <= bannerHeight) {
                    ll_info.setVisibility(View.GONE);
                    // Fraction of the banner scrolled past: with bannerHeight 780 and totalDy 390,
                    // alpha is 0.5, so each ARGB channel lies halfway between 0 (transparent) and
                    // the white color resource.
                    float alpha = (float) totalDy / bannerHeight;
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(0x0000, ContextCompat.getColor(mContext, R.color.white), (float) alpha));
                } else {
                    toolbar.setBackgroundColor(ColorUtils.blendARGB(0x0000, ContextCompat.getColor(mContext, R.color.white), 1));
                    ll_info.setVisibility(View.VISIBLE);
                }
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new DiffRecyclerViewAdapter(mContext);
        recyclerview.setAdapter(adapter);
        // Span count 2 matches the GridLayoutManager above.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2,30));
        // Reads the declared layout height rather than a measured one, since no layout pass has
        // run yet in onCreate; a declared 500 becomes 780 after the offset.
        bannerHeight = cs_all.getLayoutParams().height;
        bannerHeight = bannerHeight + 280;
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Fetching is deferred to postExecute rather than done in onCreate.
        GetTopic();
    }

    private void GetTopic() {
        NetModule.postForm(mContext, "https://api.app.example/community/user-post/get-topic-post-list", "get-topic-post-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Adds page 1 and the topic uuid to the base parameters, so only the first page is
                // requested; bean must be set here because it is dereferenced.
                return super.getParam()
                        .put("page", 1)
                        .put("community_topic_uuid", bean.community_topic_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // Gson maps the JSON text under "list" into CommunityBean objects; the anonymous
                // TypeToken subclass keeps the generic element type.
                listtopic = new Gson().fromJson(data.getString("list"), new TypeToken<List<CommunityBean>>() {
                }.getType());
                // An empty result hides the grid and shows rl_empty; in both cases the adapter
                // receives the list, so earlier rows are replaced.
                if (listtopic.isEmpty() || listtopic.size() == 0) {
                    recyclerview.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                } else {
                    recyclerview.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                }
                adapter.setList(listtopic);
            }
        });
    }
}
