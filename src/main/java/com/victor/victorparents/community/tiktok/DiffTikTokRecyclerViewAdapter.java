/*
 * Binds community posts to full-screen rows of a vertical video feed, each with a looping player,
 * like button, follow badge, comment entry and share menu. Lists go through an AsyncListDiffer,
 * which computes changes off the main thread; item count and binding read its committed list.
 * Click handlers change the bound CommunityBean in place and update the views first, then send the
 * matching request through NetModule. The comment dialog opened by doit stores its count view,
 * list and CommentAdapter in public fields, and GetComment copies them before each request.
 * setListener must be called before any follow-badge or avatar click, because those handlers call
 * listener directly.
 */
package com.victor.victorparents.community.tiktok;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.misario.videocache.HttpProxyCacheServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MyApp;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.CommentAdapter;
import com.victor.victorparents.bean.CommentBean;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.dialog.BlueInputTextMsgDialog;
import com.victor.victorparents.community.dialog.BottomShareDialog;
import com.victor.victorparents.community.dialog.SeeTopicDialog;
import com.victor.victorparents.community.person.OtherPersonalActivity;
import com.victor.victorparents.community.report.VideoReportActivity;
import com.victor.victorparents.custom.ExpandableTextView;
import com.victor.victorparents.custom.dialog.CancelFousDialog;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.xuexiang.xui.widget.button.shinebutton.ShineButton;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiffTikTokRecyclerViewAdapter extends RecyclerView.Adapter<DiffTikTokRecyclerViewAdapter.MyViewHolder> {
    private Context context;
    /**
     * One input dialog is kept at a time; dismissInputDialog discards it and the input click
     * builds a new one, so the send listener always belongs to the most recently opened comment
     * dialog.
     */
    private BlueInputTextMsgDialog inputTextMsgDialog;
    /**
     * This field, adapter and rc_comment are overwritten each time doit opens a dialog, so they
     * point to the views of the latest dialog only.
     */
    public TextView tv_comment_number;
    public CommentAdapter adapter;
    public RecyclerView rc_comment;
    public OnMyChidListener listener;
    public static final String TAG = "AdapterTikTokRecyclerView";

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    /**
     * Instance field initializers run before the constructor body, so diffCallback declared below
     * is already set when the differ is built here.
     */
    public DiffTikTokRecyclerViewAdapter(Context context) {
        this.context = context;
        mDiffer=new AsyncListDiffer<>(this,diffCallback);
    }


    /**
     * Items match by post uuid, but contents compare only is_focus. Example: same uuid with
     * is_focus 0 then 1 rebinds the row and hides the follow badge, while a new list that differs
     * only in likes, counts or text leaves those rows unbound.
     */
    private DiffUtil.ItemCallback<CommunityBean> diffCallback = new DiffUtil.ItemCallback<CommunityBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull CommunityBean oldItem, @NonNull CommunityBean newItem) {
            // TextUtils.equals treats two null uuids as equal, so posts without a uuid all count
            // as the same item.
            return TextUtils.equals(oldItem.community_user_post_uuid,newItem.community_user_post_uuid);
        }

        @Override
        public boolean areContentsTheSame(@NonNull CommunityBean oldItem, @NonNull CommunityBean newItem) {
            return oldItem.is_focus == newItem.is_focus;
        }
    };

    private AsyncListDiffer<CommunityBean> mDiffer;


    /**
     * AsyncListDiffer ignores a submit of the same list instance, so a list changed in place must
     * be passed as a new list object to trigger updates.
     */
    public void setList(List<CommunityBean> list) {
        mDiffer.submitList(list);
    }

    /** Runs commitCallback once the new list is committed. */
    public void setList(List<CommunityBean> list, Runnable commitCallback) {
        mDiffer.submitList(list, commitCallback);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tiktok, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The TAG string is longer than the log tag limit that this lint check enforces.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Logging the player's hashCode shows which recycled player instance is bound to which
        // position.
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        CommunityBean bean = mDiffer.getCurrentList().get(position);
        // Any nonzero is_like shows the button as liked.
        if (bean.is_like == 0) {
            holder.shineButton.setChecked(false);
        } else {
            holder.shineButton.setChecked(true);
        }
        // Values other than 0 and 1 leave fl_fous visibility as it was on the recycled holder.
        if (bean.is_focus == 0) {
            holder.iv_fous.setBackgroundResource(R.mipmap.tiktok_add_star);
            holder.fl_fous.setVisibility(View.VISIBLE);
        } else if (bean.is_focus == 1) {
            holder.fl_fous.setVisibility(View.GONE);
        }
        // The viewer's own posts never show the follow badge; issuer_uuid must be non-null for
        // this equals call.
        if (bean.issuer_uuid.equals(LoginHelper.getLoginInfo().user_uuid)) {
            holder.fl_fous.setVisibility(View.GONE);
        }
        // Appending "" turns numbers into text; a null field would be shown as the word null.
        holder.tv_comment.setText(bean.comment_count + "");
        holder.tv_description.setText(bean.description + "");
        holder.tv_topic.setText("#" + bean.topic_category_name);
        holder.tv_content.setText(bean.topic_name + "");
        int user_like_number = bean.user_like_number;
        holder.tv_like.setText(user_like_number + "");
        ImageUtil.load(bean.issuer_avatar, holder.iv_avatar, context);
        ImageUtil.loadVideoScreenshotNoPlaceholder(context,bean.file_url,holder.jzvdStd.posterImageView,1L);
        // These lambdas capture bean at bind time; the follow click reads the current position.
        // listener must be set before any click.
        holder.iv_fous.setOnClickListener(v -> {
            // getAdapterPosition reads the position at click time, which is NO_POSITION (-1) if
            // the row is being removed.
            listener.FousClick(bean, holder, holder.getAdapterPosition());
        });
        holder.iv_avatar.setOnClickListener(v -> {
            listener.OtherClick();
            OtherPersonalActivity.start(context,bean);
        });
//        shine-button点赞
        holder.shineButton.setOnClickListener(v -> {
            if (bean.is_like == 0) {
                holder.shineButton.setChecked(true);
                bean.is_like = 1;
                bean.user_like_number = bean.user_like_number + 1;
                holder.tv_like.setText(bean.user_like_number + "");
                GetLike(bean);
            } else {
                holder.shineButton.setChecked(false);
                bean.is_like = 0;
                if (bean.user_like_number > 0) {
                    --bean.user_like_number;
                } else {
                    bean.user_like_number = 0;
                }
                holder.tv_like.setText(bean.user_like_number + "");
                GetUnlike(bean);
            }
        });
//        点击查看评论
        holder.tv_comment.setOnClickListener(v -> {
            doit(bean, holder);
        });
        // 点击话题查看评论
        holder.ll_topic.setOnClickListener(v -> {
            doit(bean, holder);
        });
        //点击分享
        holder.tv_share.setOnClickListener(v -> {
            // The share sheet offers only cancel and report; report closes it and opens
            // VideoReportActivity with the post uuid.
            BottomShareDialog bottomShareDialog = new BottomShareDialog(context);
            TextView cancelTv = bottomShareDialog.findViewById(R.id.tv_cancle);
            TextView reportTv = bottomShareDialog.findViewById(R.id.tv_report);
            cancelTv.setOnClickListener(v1 -> bottomShareDialog.dismiss());
            reportTv.setOnClickListener(v1 -> {
                bottomShareDialog.dismiss();
                Intent reportIntent = new Intent(context, VideoReportActivity.class);
                reportIntent.putExtra("community_user_post_uuid", bean.community_user_post_uuid);
                context.startActivity(reportIntent);
            });
            bottomShareDialog.show();
        });
        // Prefetching the next item's video lets a forward swipe play from the cache; the last
        // item has no next one.
        HttpProxyCacheServer proxyCacheServer = MyApp.getProxy(context);
        if(position+1 < getItemCount()){
            proxyCacheServer.preLoad(mDiffer.getCurrentList().get(position+1).file_url,10);
        }
        // Playback goes through the local cache server's URL rather than the remote file URL.
        String proxyUrl = proxyCacheServer.getProxyUrl(bean.file_url);

        setPlay(holder.jzvdStd, proxyUrl);
    }

    //    显示视频评论dialog
    private void doit(CommunityBean bean, MyViewHolder holder) {
        // Builds a fresh dialog for each open and reassigns the shared comment fields, so any
        // earlier dialog no longer receives comment list updates.
        SeeTopicDialog seeTopicDialog = new SeeTopicDialog(context);

        TextView
                tvFous = seeTopicDialog.findViewById(R.id.tv_fous),
                mark = seeTopicDialog.findViewById(R.id.tv_mark),
                tv_name = seeTopicDialog.findViewById(R.id.tv_name),
                tv_time_topic = seeTopicDialog.findViewById(R.id.tv_time_topic),
                tv_topic = seeTopicDialog.findViewById(R.id.tv_topic_name),
                inTv = seeTopicDialog.findViewById(R.id.tv_input);
        ExpandableTextView tv_content = seeTopicDialog.findViewById(R.id.tv_content);
        RelativeLayout rl_comment = seeTopicDialog.findViewById(R.id.rl_comment);
        ImageView circleImageView = seeTopicDialog.findViewById(R.id.iv_avatar);
        ImageView iv_cancel = seeTopicDialog.findViewById(R.id.iv_cancel);
        tv_comment_number = seeTopicDialog.findViewById(R.id.tv_number_comment);

        // The follow button copies the bean's current state; is_focus values other than 0 and 1
        // leave the button as the layout defines it.
        if (bean.is_focus == 0) {
            tvFous.setText("关注");
            tvFous.setBackgroundResource(R.drawable.yellow_fous_shawow);
            tvFous.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (bean.is_focus == 1) {
            tvFous.setText("已关注");
            tvFous.setBackgroundResource(R.drawable.bord_no_fous_bg);
            tvFous.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
        }
        mark.setText(bean.user_like_number + "");
        if (bean.is_like == 0) {
            mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput), null, null, null);
        } else {
            mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput_selected), null, null, null);
        }
//        点击查看类表中的评论按钮的点赞 start
        mark.setOnClickListener(v -> {
            if (bean.is_like == 0) {
                mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput_selected), null, null, null);
                bean.is_like = 1;
                bean.user_like_number = bean.user_like_number + 1;
                mark.setText(bean.user_like_number + "");
                holder.shineButton.setChecked(true);
                holder.tv_like.setText(bean.user_like_number + "");
                GetLike(bean);
            } else {
                mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput), null, null, null);
                bean.is_like = 0;
                if (bean.user_like_number > 0) {
                    --bean.user_like_number;
                } else {
                    bean.user_like_number = 0;
                }
                mark.setText(bean.user_like_number + "");
                holder.shineButton.setChecked(false);
                holder.tv_like.setText(bean.user_like_number + "");
                GetUnlike(bean);
            }
        });
//        点击查看评论的点赞end

//        判断是否有点评权力
        int user_profession_level = Settings.getInt("user_profession_level", 0);
        if (user_profession_level >= 100) {
            rl_comment.setVisibility(View.VISIBLE);
        } else {
            rl_comment.setVisibility(View.GONE);
        }

//        评论start
        inTv.setOnClickListener(view -> {
            dismissInputDialog();
            if (null == inputTextMsgDialog) {
                inputTextMsgDialog = new BlueInputTextMsgDialog(seeTopicDialog.getContext(), R.style.dialog_center);
                inputTextMsgDialog.setmOnTextSendListener(new BlueInputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        // An empty message only shows a toast and sends no request.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.show("评论内容不能为空！");
                        } else {
                            addComment(bean, msg);
                        }
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
            showInputTextMsgDialog();
        });
//        评论end
        //        点击关注
        tvFous.setOnClickListener(v -> {
            if (bean.is_focus == 0) {
                tvFous.setText("已关注");
                tvFous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                tvFous.setTextColor(ContextCompat.getColor(this.context, R.color.color_777777));
                bean.is_focus = 1;
                GetAttention(bean, holder.fl_fous, 1);
            } else if (bean.is_focus == 1) {
                CancelFousDialog cancelFousDialog = new CancelFousDialog(context);
                View
                        tv_cancel = cancelFousDialog.findViewById(R.id.tv_cancel),
                        tv_confirm = cancelFousDialog.findViewById(R.id.tv_confirm);
                tv_cancel.setOnClickListener(v1 -> {
                    cancelFousDialog.dismiss();
                });
                tv_confirm.setOnClickListener(v1 -> {
                    cancelFousDialog.dismiss();
                    tvFous.setText("关注");
                    tvFous.setBackgroundResource(R.drawable.yellow_fous_shawow);
                    tvFous.setTextColor(ContextCompat.getColor(this.context, R.color.white));
                    bean.is_focus = 0;
                    GetUnAttention(bean, holder.fl_fous, holder.iv_fous);
                });
                cancelFousDialog.show();
            }
        });

//        初始化类表
        rc_comment = seeTopicDialog.findViewById(R.id.rc_comment);
        adapter = new CommentAdapter(context);

        tv_name.setText(bean.issuer_name + "");
        Log.e("mybean", bean.toString() + "");
        ImageUtil.load(bean.issuer_avatar, circleImageView, context);
        tv_topic.setText(bean.topic_category_name);
        tv_content.setText(bean.topic_name + "");
        tv_time_topic.setText(bean.updated_at_text + "");
//        点击关闭dialog
        iv_cancel.setOnClickListener(v1 -> {
            seeTopicDialog.dismiss();
        });
        rc_comment.setLayoutManager(new LinearLayoutManager(context));
        rc_comment.setAdapter(adapter);
        // The comment request starts before the dialog is shown; results fill in when they arrive.
        GetComment(bean);
        seeTopicDialog.show();


    }

    /**
     * Each player loops its clip. The two static flags apply to every Jzvd player in the process:
     * playback progress is not saved, and the Wi-Fi tip is treated as already shown. Both are set
     * again on every bind.
     */
    private void setPlay(JzvdStdTikTok jzvdStd, String proxyUrl) {
        JZDataSource jzDataSource = new JZDataSource(proxyUrl);
        jzDataSource.looping = true;
        Jzvd.SAVE_PROGRESS = false;
        Jzvd.WIFI_TIP_DIALOG_SHOWED=true;
        jzvdStd.setUp(jzDataSource, 0);
    }


    // 评论执行方法
    final void addComment(CommunityBean bean, String msg) {
        // After a successful post, the list is reloaded; GetComment then copies whatever shared
        // comment views are current at that moment.
        NetModule.postForm(context, "https://api.app.example/community/post-comment/publish", "post-comment/publish", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_user_post_uuid", bean.community_user_post_uuid)
                        .put("comment", msg);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
//刷新评论
                GetComment(bean);
            }
        });
    }

    /**
     * Called only right after the input click has built inputTextMsgDialog, so it is not null
     * here.
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /*关闭评论框*/
    private void dismissInputDialog() {
        // Dismisses the dialog if it is showing, cancels it and clears the field, so the next
        // input click builds a new one.
        if (null != inputTextMsgDialog) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    //请求评论
    private void GetComment(CommunityBean bean) {
        // Copying the fields now ties this response to the dialog that is current when the request
        // is sent, even if another dialog reassigns the fields first.
        final TextView numberView = tv_comment_number;
        final RecyclerView commentList = rc_comment;
        final CommentAdapter commentAdapter = adapter;
        NetModule.postForm(context, "https://api.app.example/community/post-comment/get-list", "post-comment/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("community_user_post_uuid", bean.community_user_post_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                Gson gson = new Gson();
                // The response must contain a "list" key, or getString throws JSONException.
                String list = response.getString("list");
                List<CommentBean> commentBeans = gson.fromJson(list, new TypeToken<List<CommentBean>>() {
                }.getType());
                //如果有数据
                int size = commentBeans.size();
                // With no comments the count and list keep their layout visibility. Example: three
                // comments show 专家点评(3) and fill the list.
                if (size != 0) {
                    numberView.setVisibility(View.VISIBLE);
                    numberView.setText("专家点评(" + size + ")");//评论条数
                    commentList.setVisibility(View.VISIBLE);
                    commentAdapter.setList(commentBeans);
                }
            }
        });
    }

    //    关注
    private void GetAttention(CommunityBean bean, FrameLayout frameLayout, int a) {
        // The feed row's badge is hidden only on success and only when a is 1, which is the value
        // the only caller passes.
        NetModule.postForm(context, "https://api.app.example/community/user-relationship/attention",
                "user-relationship/attention", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("issuer_uuid", bean.issuer_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        super.onSuccess(response);
                        if (a == 1) {
                            frameLayout.setVisibility(View.GONE);
                        }
                        ToastUtils.show("你已经是他的粉丝了");
                    }
                });
    }

    // 取消关注
    private void GetUnAttention(CommunityBean bean, FrameLayout frameLayout, ImageView imageView) {
        // On success the feed row's badge is shown again with the add-star icon, so the viewer can
        // follow again from the feed.
        NetModule.postForm(context, "https://api.app.example/community/user-relationship/unfriended",
                "user-relationship/unfriended", new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("issuer_uuid", bean.issuer_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        super.onSuccess(response);
                        frameLayout.setVisibility(View.VISIBLE);
                        imageView.setBackgroundResource(R.mipmap.tiktok_add_star);
                        ToastUtils.show("取消关注成功");
                    }
                });
    }


    //    点赞
    private void GetLike(CommunityBean bean) {
        // Sends the post uuid with type 1; the like state has already been changed by the caller,
        // and success does nothing beyond the base handler.
        NetModule.postForm(context, "https://api.app.example/community/post-mark/create-mark", "post-mark/create-mark",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam()
                                .put("community_user_post_uuid", bean.community_user_post_uuid)
                                .put("type", 1);
                    }

                    @Override
                    public void onSuccess(JSONObject response) throws JSONException {
                        super.onSuccess(response);
                    }
                });
    }

    //取消点赞
    private void GetUnlike(CommunityBean bean) {
        NetModule.postForm(context, "https://api.app.example/community/post-mark/cancel-mark", "post-mark/cancel-mark", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("community_user_post_uuid", bean.community_user_post_uuid)
                        .put("type", 1);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts the list last committed by the differ, which can lag behind a list just
        // submitted.
        return mDiffer.getCurrentList().size();
    }

    /**
     * Looks up each row's views once per inflated layout, so bindings for later positions reuse
     * them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        JzvdStdTikTok jzvdStd;
        FrameLayout fl_person;
        TextView tv_like;
        TextView tv_content;
        TextView tv_topic;
        ImageView iv_fous;
        FrameLayout fl_fous;
        ImageView iv_avatar;
        ShineButton shineButton;
        LinearLayout ll_topic;
        ExpandableTextView tv_description;
        TextView tv_share;
        TextView tv_comment;

        public MyViewHolder(View itemView) {
            super(itemView);
            jzvdStd = itemView.findViewById(R.id.videoplayer);
            fl_person = itemView.findViewById(R.id.fl_person);
            tv_like = itemView.findViewById(R.id.tv_like);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_topic = itemView.findViewById(R.id.tv_topic_name);
            iv_fous = itemView.findViewById(R.id.iv_isfous);
            fl_fous = itemView.findViewById(R.id.fl_fous);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            ll_topic = itemView.findViewById(R.id.ll_topic);
            tv_description = itemView.findViewById(R.id.tv_content_l);
            shineButton = itemView.findViewById(R.id.shine_button);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_comment = itemView.findViewById(R.id.tv_comment);


        }
    }

    /**
     * FousClick receives the bound bean, the holder and the position at click time; OtherClick
     * runs just before the issuer's personal page opens.
     */
    public interface OnMyChidListener {
        void FousClick(CommunityBean bean, MyViewHolder holder, int position);

        void OtherClick();
    }

}
