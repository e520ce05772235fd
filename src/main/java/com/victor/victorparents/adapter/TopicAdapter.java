/*
 * Shows a caller-owned list of TopicBean entries, each as a drawable icon and a title in
 * item_mine_topic, and reports taps through an optional listener. The list is held by reference
 * and never changed here. The listener is read when a tap happens, so setting it after rows are
 * bound still takes effect.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.TopicBean;

import java.util.ArrayList;

/**
 * The shortcut row of the mine tab: each entry a local drawable and a title; a tap hands the entry
 * to the OnItemClickListener.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.MyViewHolder> {
    private Context mcontext;
    private ArrayList<TopicBean> list;
    private OnItemClickListener listener;

    public TopicAdapter(Context context, ArrayList<TopicBean> list) {
        this.mcontext = context;
        // Stored as given, not copied, so the caller's later changes to the list show after a
        // notify call.
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_mine_topic, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TopicBean bean = list.get(position);
        // bean.icon must be a drawable resource id, since it is passed to setImageResource.
        holder.iv_icon.setImageResource(bean.icon);
        holder.tv_title.setText(bean.title);
        // Each bind replaces the row's click listener, so a recycled row reports the entry it now
        // shows rather than the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTopicItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_icon = itemView.findViewById(R.id.iv_icon);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the whole tapped TopicBean.
         */
        void onTopicItemClick(TopicBean title);
    }
}
