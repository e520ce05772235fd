/*
 * Shows a feed of community video posts, one CommunityBean per row, each with a looping video
 * player and like, follow, comment and share controls. Row clicks change the bean's is_like,
 * is_focus and like count and update the views first, then send the matching request through
 * NetModule, whose callbacks only adjust views or show a toast. Tapping the comment label or the
 * topic area opens a topic dialog through doit. doit reassigns the shared comment-view fields,
 * then calls GetComment, which captures them so the results land in that dialog. A sent comment is
 * posted, then the list is reloaded through GetComment.
 */
package com.victor.victorparents.community.tiktok;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.Settings;
import com.renrelor.module.utils.ToastUtils;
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
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.xuexiang.xui.widget.button.shinebutton.ShineButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TikTokRecyclerViewAdapter extends RecyclerView.Adapter<TikTokRecyclerViewAdapter.MyViewHolder> {
    /**
     * Log tag; at 25 characters it is longer than the 23-character limit that the LongLogTag lint
     * check enforces, hence the suppression on onBindViewHolder.
     */
    public static final String TAG = "AdapterTikTokRecyclerView";

    /**
     * Comment adapter of the most recently opened topic dialog; replaced on every doit call and
     * captured by GetComment at call time.
     */
    public CommentAdapter adapter;
    private Context context;
    /**
     * Rows to bind; starts empty so getItemCount returns 0 until setList is called.
     */
    private List<CommunityBean> list;
    /**
     * This field, rc_comment and adapter are reassigned every time a topic dialog opens.
     * GetComment writes into the dialog that was current when it was called.
     */
    public TextView tv_comment_number;
    public RecyclerView rc_comment;
    /**
     * The single comment input dialog; dismissInputDialog discards it, and each tap on the
     * dialog's input label builds a new one.
     */
    private BlueInputTextMsgDialog inputTextMsgDialog;

    public TikTokRecyclerViewAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference, so flag and count changes made by clicks are written
     * into that same list; every row is then rebound.
     */
    public void setList(List<CommunityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tiktok, parent, false));
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The player's hashCode identifies which recycled player instance is bound to which
        // position.
        Log.i(TAG, "onBindViewHolder [" + holder.jzvdStd.hashCode() + "] position=" + position);
        // The listeners below capture this bean and change it in place, so like and follow state
        // survives when the row is rebound.
        CommunityBean bean = list.get(position);
        // Any non-zero is_like counts as liked.
        if (bean.is_like == 0) {
            holder.shineButton.setChecked(false);
        } else {
            holder.shineButton.setChecked(true);
        }
        // Only 0 and 1 are handled; any other value leaves the follow button as the reused holder
        // last had it.
        if (bean.is_focus == 0) {
            holder.fl_fous.setVisibility(View.VISIBLE);
            holder.iv_fous.setBackgroundResource(R.mipmap.tiktok_add_star);
        } else if (bean.is_focus == 1) {
            holder.fl_fous.setVisibility(View.GONE);
        }
        holder.tv_description.setText("" + bean.description);
        holder.tv_topic.setText("#" + bean.topic_category_name);
        holder.tv_content.setText("" + bean.topic_name);
        // The like label shows this row's own count, which both like toggles count up or down from.
        holder.tv_like.setText("" + bean.user_like_number);
        ImageUtil.load(bean.issuer_avatar, holder.iv_avatar, context);
        // Looping source, so the video restarts when it ends; the display type is set through a
        // static method on the player class before setUp on each bind.
        JZDataSource source = new JZDataSource(bean.file_url);
        source.looping = true;
        JzvdStdTikTok.setVideoImageDisplayType(0);
        holder.jzvdStd.setUp(source, 0);
        // The poster image is taken from a frame of the video file itself, not from a separate
        // cover URL.
        ImageUtil.loadVideoScreenshotNoPlaceholder(context, bean.file_url, holder.jzvdStd.posterImageView, 1L);
        // Follow from the row: the flag and the check icon change before the request; a 500 ms
        // full turn plays, and the button hides when the animation ends.
        holder.iv_fous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.is_focus = 1;
                holder.iv_fous.setBackgroundResource(R.drawable.icon_right);
                ObjectAnimator mAnimator = ObjectAnimator.ofFloat(holder.iv_fous, "rotation", 0f, 360f);
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.setDuration(500);
                mAnimator.start();
                // Adding the listener after start() still works because the animation ends on a
                // later frame, not synchronously.
                mAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        holder.fl_fous.setVisibility(View.GONE);
                    }
                });
                // Type 0 makes the success callback only toast, since the animation end already
                // hides fl_fous.
                GetAttention(bean, holder.fl_fous, 0);
            }
        });
        holder.iv_avatar.setOnClickListener(v -> OtherPersonalActivity.start(context, bean));
        // Toggles the like locally before the request, so the label changes at once, e.g. 5
        // becomes 6 on like and 5 again on unlike; the request result does not touch these values.
        holder.shineButton.setOnClickListener(v -> {
            if (bean.is_like == 0) {
                holder.shineButton.setChecked(true);
                bean.is_like = 1;

                bean.user_like_number++;
                holder.tv_like.setText("" + bean.user_like_number);
                GetLike(bean);
            } else {
                holder.shineButton.setChecked(false);
                bean.is_like = 0;
                // The count never goes below zero: unliking at 0 keeps 0 instead of showing -1.
                if (bean.user_like_number > 0) {
                    bean.user_like_number--;
                } else {
                    bean.user_like_number = 0;
                }
                holder.tv_like.setText("" + bean.user_like_number);
                GetUnlike(bean);
            }
        });
        // Both the comment label and the topic area open the same topic dialog.
        holder.tv_comment.setOnClickListener(v -> doit(bean, holder));
        holder.ll_topic.setOnClickListener(v -> doit(bean, holder));
        // The share dialog wires only cancel and report; report passes the post uuid to
        // VideoReportActivity as an extra.
        holder.tv_share.setOnClickListener(v -> {
            BottomShareDialog dialog = new BottomShareDialog(context);
            TextView tv_report = dialog.findViewById(R.id.tv_report);
            TextView tv_cancle = dialog.findViewById(R.id.tv_cancle);
            tv_cancle.setOnClickListener(v12 -> dialog.dismiss());
            tv_report.setOnClickListener(v1 -> {
                dialog.dismiss();
                Intent intent = new Intent(context, VideoReportActivity.class);
                intent.putExtra("community_user_post_uuid", bean.community_user_post_uuid);
                context.startActivity(intent);
            });
            dialog.show();
        });
    }

    // Shows the topic detail dialog with like, follow and expert comment controls.
    private void doit(CommunityBean bean, MyViewHolder holder) {
        // A fresh dialog is built on each tap, and its views are looked up before show.
        SeeTopicDialog dialog = new SeeTopicDialog(context);
        TextView tv_name = dialog.findViewById(R.id.tv_name);
        TextView tv_topic_name = dialog.findViewById(R.id.tv_topic_name);
        TextView tv_time = dialog.findViewById(R.id.tv_time_topic);
        TextView tv_fous = dialog.findViewById(R.id.tv_fous);
        RelativeLayout rl_comment = dialog.findViewById(R.id.rl_comment);
        TextView tv_mark = dialog.findViewById(R.id.tv_mark);
        TextView tv_input = dialog.findViewById(R.id.tv_input);
        ExpandableTextView tv_content = dialog.findViewById(R.id.tv_content);
        ImageView iv_avatar = dialog.findViewById(R.id.iv_avatar);
        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        // Must be reassigned before GetComment runs at the end of this method so that call
        // captures this dialog's count label.
        tv_comment_number = dialog.findViewById(R.id.tv_number_comment);
        if (bean.is_focus == 0) {
            tv_fous.setText("关注");
            tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
            tv_fous.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (bean.is_focus == 1) {
            tv_fous.setText("已关注");
            tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
            tv_fous.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
        }
        tv_mark.setText("" + bean.user_like_number);
        // Refreshes the row's comment label from the bean each time the dialog opens.
        holder.tv_comment.setText("" + bean.comment_count);
        if (bean.is_like == 0) {
            tv_mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput), null, null, null);
        } else {
            tv_mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput_selected), null, null, null);
        }
        // Mirrors the row's like toggle and also updates the row's shine button and like label, so
        // row and dialog stay in step through the shared bean.
        tv_mark.setOnClickListener(v -> {
            if (bean.is_like == 0) {
                tv_mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput_selected), null, null, null);
                holder.shineButton.setChecked(true);
                bean.is_like = 1;
                bean.user_like_number++;
                tv_mark.setText("" + bean.user_like_number);
                holder.tv_like.setText("" + bean.user_like_number);
                GetLike(bean);
            } else {
                tv_mark.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.aixin_unput), null, null, null);
                holder.shineButton.setChecked(false);
                bean.is_like = 0;
                if (bean.user_like_number > 0) {
                    bean.user_like_number--;
                } else {
                    bean.user_like_number = 0;
                }
                tv_mark.setText("" + bean.user_like_number);
                holder.tv_like.setText("" + bean.user_like_number);
                GetUnlike(bean);
            }
        });
        // The comment entry area is shown only when the stored profession level is at least 100;
        // the default of 0 hides it.
        int level = Settings.getInt("user_profession_level", 0);
        if (level >= 100) {
            rl_comment.setVisibility(View.VISIBLE);
        } else {
            rl_comment.setVisibility(View.GONE);
        }
        // Each tap discards any earlier input dialog and builds a new one, so the send listener
        // captures this dialog's bean rather than a previously opened post's.
        tv_input.setOnClickListener(v -> {
            dismissInputDialog();
            if (inputTextMsgDialog == null) {
                inputTextMsgDialog = new BlueInputTextMsgDialog(dialog.getContext(), R.style.dialog_center);
                inputTextMsgDialog.setmOnTextSendListener(new BlueInputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        // Empty text is refused with a toast and never sent.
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
        // Following happens at once, while unfollowing first asks through CancelFousDialog; the
        // follow request passes type 1 so its success also hides the row's follow button.
        tv_fous.setOnClickListener(v -> {
            if (bean.is_focus == 0) {
                tv_fous.setText("已关注");
                tv_fous.setBackgroundResource(R.drawable.bord_no_fous_bg);
                tv_fous.setTextColor(ContextCompat.getColor(context, R.color.color_777777));
                bean.is_focus = 1;
                GetAttention(bean, holder.fl_fous, 1);
            } else if (bean.is_focus == 1) {
                CancelFousDialog cancelFousDialog = new CancelFousDialog(context);
                View tv_cancel = cancelFousDialog.findViewById(R.id.tv_cancel);
                View tv_confirm = cancelFousDialog.findViewById(R.id.tv_confirm);
                tv_cancel.setOnClickListener(v12 -> cancelFousDialog.dismiss());
                tv_confirm.setOnClickListener(v1 -> {
                    cancelFousDialog.dismiss();
                    tv_fous.setText("关注");
                    tv_fous.setBackgroundResource(R.drawable.yellow_fous_shawow);
                    tv_fous.setTextColor(ContextCompat.getColor(context, R.color.white));
                    bean.is_focus = 0;
                    // On success, the unfollow callback shows the row's follow button again with
                    // the add icon.
                    GetUnAttention(bean, holder.fl_fous, holder.iv_fous);
                });
                cancelFousDialog.show();
            }
        });
        // These assignments must come before GetComment(bean) below, which captures rc_comment and
        // adapter.
        rc_comment = dialog.findViewById(R.id.rc_comment);
        adapter = new CommentAdapter(context);
        tv_name.setText("" + bean.operator_name);
        ImageUtil.load(bean.issuer_avatar, iv_avatar, context);
        tv_topic_name.setText(bean.topic_category_name);
        tv_content.setText("" + bean.topic_name);
        tv_time.setText("" + bean.updated_at_text);
        iv_cancel.setOnClickListener(v -> dialog.dismiss());
        rc_comment.setLayoutManager(new LinearLayoutManager(context));
        rc_comment.setAdapter(adapter);
        // Comments are requested before the dialog is shown; the results arrive later through the
        // callback.
        GetComment(bean);
        dialog.show();
    }

    /**
     * Expects inputTextMsgDialog to be non-null; it is called only right after the input tap
     * creates it.
     */
    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing, cancels it, then clears the field so the next input
     * tap creates a new one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    /**
     * Posts the comment for the bean's post; on success the whole list is reloaded through
     * GetComment, which captures the dialog fields as they are at that moment.
     */
    final void addComment(CommunityBean bean, String msg) {
        NetModule.postForm(context, "https://api.app.example/community/post-comment/publish", "post-comment/publish", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("community_user_post_uuid", bean.community_user_post_uuid)
                        .put("comment", msg);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
                GetComment(bean);
            }
        });
    }

    /**
     * Loads the comments for one post into the list and count label of the dialog open at the call.
     */
    private void GetComment(CommunityBean bean) {
        // Captured now so that a later doit call reassigning the shared fields cannot redirect
        // this response to another dialog.
        final TextView numberView = tv_comment_number;
        final RecyclerView commentList = rc_comment;
        final CommentAdapter commentAdapter = adapter;
        NetModule.postForm(context, "https://api.app.example/community/post-comment/get-list", "post-comment/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_user_post_uuid", bean.community_user_post_uuid);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
                // The "list" string in the response is parsed by Gson into CommentBean objects.
                List<CommentBean> title = new Gson().fromJson(o.getString("list"), new TypeToken<List<CommentBean>>() {
                }.getType());
                // An empty result leaves the label and list as they were; otherwise, for example,
                // three comments show a count of (3) and fill the list.
                if (title.size() != 0) {
                    numberView.setVisibility(View.VISIBLE);
                    numberView.setText("专家点评(" + title.size() + ")");
                    commentList.setVisibility(View.VISIBLE);
                    commentAdapter.setList(title);
                }
            }

        });
    }

    /**
     * The type decides whether success hides mFous: 1 comes from the dialog, 0 from the row, where
     * the animation hides it; the toast shows either way.
     */
    private void GetAttention(CommunityBean bean, FrameLayout mFous, int type) {
        NetModule.postForm(context, "https://api.app.example/community/user-relationship/attention", "user-relationship/attention", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The follow request is keyed by the post issuer's uuid, not the post uuid.
                return super.getParam().put("issuer_uuid", bean.issuer_uuid);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
                if (type == 1) {
                    mFous.setVisibility(View.GONE);
                }
                ToastUtils.show("你已经是他的粉丝了");
            }

        });
    }

    /**
     * Sends the unfollow for the issuer; on success the row's follow button shows again with the
     * add icon, so the user can follow from the row again.
     */
    private void GetUnAttention(CommunityBean bean, FrameLayout mFous, ImageView imageView) {
        NetModule.postForm(context, "https://api.app.example/community/user-relationship/unfriended", "user-relationship/unfriended", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("issuer_uuid", bean.issuer_uuid);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
                mFous.setVisibility(View.VISIBLE);
                imageView.setBackgroundResource(R.mipmap.tiktok_add_star);
                ToastUtils.show("取消关注成功");
            }

        });
    }

    /**
     * Sends a mark of type 1 for the post; the caller has already updated the bean and views, so
     * success adds nothing beyond the base callback.
     */
    private void GetLike(CommunityBean bean) {
        NetModule.postForm(context, "https://api.app.example/community/post-mark/create-mark", "post-mark/create-mark", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_user_post_uuid", bean.community_user_post_uuid).put("type", 1);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
            }

        });
    }

    /**
     * Cancels the same type 1 mark that GetLike creates; the caller has already lowered the count
     * and cleared the flag.
     */
    private void GetUnlike(CommunityBean bean) {
        NetModule.postForm(context, "https://api.app.example/community/post-mark/cancel-mark", "post-mark/cancel-mark", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("community_user_post_uuid", bean.community_user_post_uuid).put("type", 1);
            }

            @Override
            public void onSuccess(JSONObject o) throws JSONException {
                super.onSuccess(o);
            }

        });
    }

    /**
     * One row per bean in the current list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row's views once when the item is inflated, so binding does not search the
     * view tree again.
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
        LinearLayout ll_topic;
        ExpandableTextView tv_description;
        ShineButton shineButton;
        TextView tv_share;
        TextView tv_comment;

        public MyViewHolder(@NonNull View itemView) {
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
            // tv_description reads the tv_content_l view and tv_topic reads tv_topic_name, so the
            // field names and view ids do not match one to one.
            tv_description = itemView.findViewById(R.id.tv_content_l);
            shineButton = itemView.findViewById(R.id.shine_button);
            tv_share = itemView.findViewById(R.id.tv_share);
            tv_comment = itemView.findViewById(R.id.tv_comment);
        }
    }

}
