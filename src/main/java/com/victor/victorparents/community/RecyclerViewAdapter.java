/*
 * Shows community posts as cards: onCreateViewHolder inflates item_videoview and MyViewHolder
 * caches its child views, onBindViewHolder fills them from the CommunityBean at that position, and
 * tapping a card opens ActivityTikTok with the whole list and the tapped post. The list starts
 * empty, so getItemCount is 0 until setList swaps in data and redraws every row.
 */
package com.victor.victorparents.community;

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

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {
    public static final String TAG = "AdapterRecyclerView";

    /**
     * Held by reference and replaced by setList; click handlers read this field at tap time, so
     * they see whatever list is current then.
     */
    private List<CommunityBean> list;

    private Context context;

    public RecyclerViewAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the item take the parent's layout params
        // while RecyclerView does the attaching itself.
        return new MyViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_videoview, parent, false));
    }
    public void setList(List<CommunityBean> list){
        this.list=list;
        // Redraws every row, since no per-item change information is available.
        notifyDataSetChanged();
    }
    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CommunityBean bean=list.get(position);
        // A null entry returns early, leaving whatever a recycled holder showed before.
        if (bean==null){
            return;
        }
        // Only 0 counts as not liked; any other value shows the liked heart to the left of the
        // count.
        if (bean.is_like==0){
            Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_favor_unlike);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        else {
            Drawable drawable= ContextCompat.getDrawable(context, R.drawable.icon_love_favor);
            holder.tv_nunber.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
        ImageUtil.load(bean.issuer_avatar, holder.iv_avatar,context);
        // Concatenation turns each value into a String, so setText takes it as text rather than as
        // a resource id, and a null field shows as "null".
        holder.tv_topic_name.setText(bean.topic_name+"");
        holder.tv_nunber.setText(bean.user_like_number+"");
        holder.tv_name.setText(bean.operator_name+"");
        ImageUtil.loadVideoScreenshotNoPlaceholder(context,bean.file_url,holder.iv_image,1L);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's current list along with the tapped bean, not just the
                // single post.
                ActivityTikTok.start(context, list, bean);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_image,iv_avatar;
        public TextView tv_name;
        public TextView tv_nunber;
        public TextView tv_topic_name;
        /**
         * Looks up each child once so binding a row does not search the view tree again; the name
         * text goes to the view with id tv_icon.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name=itemView.findViewById(R.id.tv_icon);
            tv_nunber=itemView.findViewById(R.id.tv_number);
            tv_topic_name=itemView.findViewById(R.id.tv_topic_name);
            iv_avatar= itemView.findViewById(R.id.iv_avatar);
        }
    }
}
