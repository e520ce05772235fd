/*
 * Shows another user's posted videos as cards with a thumbnail taken from the video file, the
 * topic, the issuer's name and avatar, and a like count. The icon left of the count marks whether
 * the post is liked. A tap on a card opens ActivityTikTok with the adapter's whole list and the
 * tapped bean.
 */
package com.victor.victorparents.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.community.tiktok.ActivityTikTok;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class OtherPesonalAdapter extends RecyclerView.Adapter<OtherPesonalAdapter.MyViewHolder> {

    public static final String TAG = "AdapterRecyclerView";
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called.
     */
    private List<CommunityBean> list = new ArrayList<>();


    public OtherPesonalAdapter(Context context) {
        this.context = context;

    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MyViewHolder viewHolder = new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_video_otherpersonal, parent, false));
        return viewHolder;
    }

    /**
     * Stores the caller's list by reference; the same list object is later handed to
     * ActivityTikTok on a tap.
     */
    public void setList(List<CommunityBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CommunityBean bean = list.get(position);
        if (bean == null) return;
        // Only is_like 0 counts as not liked; any other value shows the liked icon. Both branches
        // set the drawable, so a reused holder never keeps the other icon.
        if (bean.is_like == 0) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_favor_unlike);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.icon_love_favor);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        ImageUtil.load(bean.issuer_avatar, holder.iv_avatar, context);
        holder.tv_topic_name.setText("" + bean.topic_name);
        holder.tv_nunber.setText(""+bean.user_like_number);
        holder.tv_name.setText(""+bean.issuer_name);
        ImageUtil.loadVideoScreenshot(context, bean.file_url, holder.iv_image, 1L);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list field is read when the tap happens, so it passes the list current at
                // that moment, not necessarily the one present at bind time.
                ActivityTikTok.start(context, list, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_image, iv_avatar;
        public TextView tv_name, tv_nunber, tv_topic_name;

        public MyViewHolder(View view) {
            super(view);
            iv_image = (ImageView) view.findViewById(R.id.iv_image);
            tv_name = (TextView) view.findViewById(R.id.tv_icon);
            tv_nunber = (TextView) view.findViewById(R.id.tv_number);
            tv_topic_name = (TextView) view.findViewById(R.id.tv_topic_name);
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
        }
    }
}
