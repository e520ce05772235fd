package com.victor.victorparents.community.tiktok;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.event.DeleteEvent;
import com.victor.victorparents.event.TiktokEvent;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen feed: the posts a grid or list handed over, one looping video per page, opened on
 * the tapped post. Swiping plays the page it settles on.
 */
public class ActivityTikTok extends BaseActivity implements DiffTikTokRecyclerViewAdapter.OnMyChidListener {
    private RecyclerView rvTiktok;
    private DiffTikTokRecyclerViewAdapter mAdapter;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private List<CommunityBean> list;
    /**
     * The page that plays; -1 until the first one starts, so the first selection always plays.
     */
    private int mCurrentPosition = -1;
    /**
     * Author of the page whose avatar opened OtherPersonalActivity; its TiktokEvent brings back
     * the follow state for this author.
     */
    private String otherIssuerUuid;

    public static void start(Context context, List<CommunityBean> list, CommunityBean bean) {
        Intent starter = new Intent(context, ActivityTikTok.class);
        starter.putExtra("list", new ArrayList<>(list));
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiktok_feed);
        list = (List<CommunityBean>) getIntent().getSerializableExtra("list");
        CommunityBean bean = (CommunityBean) getIntent().getSerializableExtra("bean");
        // The beans arrive as copies; CommunityBean.equals compares every field, so the tapped
        // post is found again.
        int startPosition = Math.max(list.indexOf(bean), 0);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        rvTiktok = findViewById(R.id.rv_tiktok);
        mAdapter = new DiffTikTokRecyclerViewAdapter(this);
        mAdapter.setListener(this);
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rvTiktok.setLayoutManager(mViewPagerLayoutManager);
        rvTiktok.setAdapter(mAdapter);
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Reported from inside the first layout; the video starts once it is done.
                rvTiktok.post(() -> playVideo(startPosition));
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                if (mCurrentPosition == position) {
                    return;
                }
                playVideo(position);
            }
        });
        mAdapter.setList(list);
        rvTiktok.scrollToPosition(startPosition);
    }

    private void playVideo(int position) {
        View page = mViewPagerLayoutManager.findViewByPosition(position);
        if (page == null) {
            return;
        }
        JzvdStdTikTok jzvdStd = page.findViewById(R.id.videoplayer);
        jzvdStd.startVideoAfterPreloading();
        mCurrentPosition = position;
    }

    /**
     * The + of the page spins into a check and hides; every post of this author counts as
     * followed from now on.
     */
    @Override
    public void FousClick(CommunityBean bean, DiffTikTokRecyclerViewAdapter.MyViewHolder holder, int position) {
        holder.iv_fous.setBackgroundResource(R.drawable.icon_right);
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.iv_fous, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.fl_fous.setVisibility(View.GONE);
            }
        });
        animator.start();
        setFocus(bean.issuer_uuid, 1, position);
        NetModule.postForm(mContext, NetModule.API_COMMUNITY_USER_RELATIONSHIP_ATTENTION, TAG, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("issuer_uuid", bean.issuer_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                ToastUtils.show("你已经是他的粉丝了");
            }
        });
    }

    @Override
    public void OtherClick() {
        if (mCurrentPosition >= 0 && mCurrentPosition < list.size()) {
            otherIssuerUuid = list.get(mCurrentPosition).issuer_uuid;
        }
    }

    /**
     * OtherPersonalActivity reports the follow state of the author it showed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TiktokEvent event) {
        if (otherIssuerUuid == null) {
            return;
        }
        setFocus(otherIssuerUuid, event.is_focus, -1);
        RecyclerView.ViewHolder holder = rvTiktok.findViewHolderForAdapterPosition(mCurrentPosition);
        if (holder != null && mCurrentPosition < list.size()
                && TextUtils.equals(list.get(mCurrentPosition).issuer_uuid, otherIssuerUuid)
                && !otherIssuerUuid.equals(LoginHelper.getLoginInfo().user_uuid)) {
            DiffTikTokRecyclerViewAdapter.MyViewHolder h = (DiffTikTokRecyclerViewAdapter.MyViewHolder) holder;
            h.iv_fous.setRotation(0f);
            h.iv_fous.setBackgroundResource(R.mipmap.tiktok_add_star);
            h.fl_fous.setVisibility(event.is_focus == 0 ? View.VISIBLE : View.GONE);
        }
        otherIssuerUuid = null;
    }

    /**
     * A reported post leaves the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteEvent event) {
        boolean playingRemoved = mCurrentPosition >= 0 && mCurrentPosition < list.size()
                && TextUtils.equals(list.get(mCurrentPosition).community_user_post_uuid, event.community_user_post_uuid);
        List<CommunityBean> rest = new ArrayList<>();
        for (CommunityBean bean : list) {
            if (!TextUtils.equals(bean.community_user_post_uuid, event.community_user_post_uuid)) {
                rest.add(bean);
            }
        }
        list = rest;
        if (!playingRemoved) {
            mAdapter.setList(list);
            return;
        }
        Jzvd.releaseAllVideos();
        int next = Math.min(mCurrentPosition, list.size() - 1);
        mCurrentPosition = -1;
        // The next page plays once the removal is committed and laid out, so that
        // findViewByPosition finds it and not the removed page.
        mAdapter.setList(list, () -> {
            if (next < 0) {
                return;
            }
            rvTiktok.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    rvTiktok.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    playVideo(next);
                }
            });
        });
    }

    /**
     * Sets is_focus on every post of the author and redraws those pages, except the one playing
     * (skipPosition, or the current page when it is -1): rebinding it would set its player up again.
     */
    private void setFocus(String issuer_uuid, int is_focus, int skipPosition) {
        int skip = skipPosition >= 0 ? skipPosition : mCurrentPosition;
        for (int i = 0; i < list.size(); i++) {
            CommunityBean bean = list.get(i);
            if (TextUtils.equals(bean.issuer_uuid, issuer_uuid)) {
                bean.is_focus = is_focus;
                if (i != skip) {
                    mAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
