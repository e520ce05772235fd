/*
 * Shows community posts as grid cells, each with an avatar, a description, a topic label with a
 * week number, a like count with a liked or not-liked icon, and a video thumbnail. AsyncListDiffer
 * holds the backing list: setList hands it a new list, the diff runs on a background thread, and
 * insert, remove or change updates are sent to this adapter. getItemCount and onBindViewHolder
 * both read the differ's current list. Tapping a cell sets a refresh flag and opens ActivityTikTok
 * with the full current list and the tapped post.
 */
package com.victor.victorparents.community;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.utils.Settings;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.tiktok.ActivityTikTok;
import com.victor.victorparents.utils.DateDistanceUtil;
import com.victor.victorparents.utils.ImageUtil;

import java.util.List;

public class DiffRecyclerViewAdapter extends RecyclerView.Adapter<DiffRecyclerViewAdapter.MyViewHolder> {
    public static final String TAG = "AdapterRecyclerView";
    private List<CommunityBean> list;//数据源

    private Context context;

    /**
     * 使用DiffUtil.ItemCallback<T> 实现差异计算的具体类，
     * 每次数据集有更新时，将最新的 List 传入 AsyncListDiffer，
     * 之后 Adapter 从 AsyncListDiffer 中获取当前的 List
     */
    private DiffUtil.ItemCallback<CommunityBean> diffCallback = new DiffUtil.ItemCallback<CommunityBean>() {

        //该方法在后台线程执行，执行新旧 Item 之地的比较
        //该方法返回 true 时，认为新旧 Item 代表同一对象，在 Item 对象内容发生变化时，需要定向更新
        //该方法返回 false 时，认为新旧 Item 不代表同一对象，在对应索引位置移除时旧对象，插入新对象
        @Override
        public boolean areItemsTheSame(@NonNull CommunityBean oldItem, @NonNull CommunityBean newItem) {
            return TextUtils.equals(oldItem.community_user_post_uuid, newItem.community_user_post_uuid);
        }

        //areItemsTheSame 返回 true 时会被调用
        //执行新旧 Item 内容的比较，根据比较结果决定是否对 Item 进行更新，
        // false 会主动调用 Adapter.onBindViewHolder
        @Override
        public boolean areContentsTheSame(@NonNull CommunityBean oldItem, @NonNull CommunityBean newItem) {
            // is_like, the like count and the description are compared, so a change in any other
            // field alone does not make the differ rebind that item.
            return oldItem.is_like == newItem.is_like
                    && ObjectsCompat.equals(oldItem.user_like_number, newItem.user_like_number)
                    && ObjectsCompat.equals(oldItem.description, newItem.description);
        }
    };
    /**
     * The only source of rows: it is replaced only through setList, and the adapter reads it back
     * with getCurrentList.
     */
    private AsyncListDiffer<CommunityBean> mDiffer;


    public DiffRecyclerViewAdapter(Context context) {
        this.context = context;
        // Passing this adapter makes the differ send its computed updates straight to it.
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
    }


    @Override
    public DiffRecyclerViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_videoview, viewGroup, false);
        return new MyViewHolder(view);

    }

    /**
     * 使用 AsyncListDiffer，将 list 传入即可，无需其他调用
     */
    public void setList(List<CommunityBean> list) {
        // Diffing runs off the UI thread, so getCurrentList changes only after the diff finishes;
        // passing the same list object as the current one is ignored, and the caller must then
        // notify the adapter itself.
        mDiffer.submitList(list);
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(final DiffRecyclerViewAdapter.MyViewHolder holder, final int position) {
        // Reads from the differ's list rather than a field, so binding always matches the list the
        // differ has committed.
        CommunityBean communityBean = mDiffer.getCurrentList().get(position);
        if (communityBean == null) return;
        // is_like of 0 shows the not-liked icon, and any other value shows the liked icon, placed
        // above the count text.
        if (communityBean.is_like == 0) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_favor_unlike_n);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_love_favor_n);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        ImageUtil.load(communityBean.issuer_avatar, holder.iv_avatar, context);
        holder.tv_topic_name_below.setText("" + communityBean.description);
        int weekNunber = DateDistanceUtil.getWeekNunber(communityBean.distance_now_time);
        // Example: topic_name "Sleep" and a week number of 3 give "#Sleep#第3周".
        holder.tv_topic_name.setText("#" + communityBean.topic_name + "#第" + weekNunber + "周");
        holder.tv_nunber.setText(communityBean.user_like_number + "");
        holder.tv_name.setText(communityBean.issuer_name + "");
        ImageUtil.loadVideoScreenshotNoPlaceholder(context,
                communityBean.file_url, holder.iv_image, 1L);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured at bind time, because rows can
                // move after binding; NO_POSITION means the row is being removed or laid out, so
                // the tap is dropped.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                // The flag is stored before the new screen starts, so it is already set when that
                // screen opens.
                Settings.putBoolean("isrefresh", true);
                ActivityTikTok.start(context, mDiffer.getCurrentList(), mDiffer.getCurrentList().get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    /**
     * Looks up each cell's child views once per holder, so binding only sets their content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_image;
        public ImageView iv_avatar;
        public TextView tv_name;
        public TextView tv_nunber;
        public TextView tv_topic_name;
        public TextView tv_topic_name_below;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_icon);
            tv_nunber = itemView.findViewById(R.id.tv_number);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_topic_name_below = itemView.findViewById(R.id.tv_topic_name_below);
        }
    }
}
