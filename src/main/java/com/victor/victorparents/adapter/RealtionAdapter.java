/*
 * Lists relationship entries, each with an avatar, a "name(title)" label and a major marker that
 * is shown only for level 1. A tap passes the row's bean to the listener. setList replaces the
 * whole list, which starts empty.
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
import com.victor.victorparents.bean.RelationshipBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class RealtionAdapter extends RecyclerView.Adapter<RealtionAdapter.MyViewHolder> {
    private Context mcontext;
    private List<RelationshipBean> list;

    public interface OnChildClickListener {
        void OnitemClickLister(RelationshipBean bean);
    }

    public OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public RealtionAdapter(Context context) {
        list = new ArrayList<>();
        this.mcontext = context;
    }

    public void setList(List<RelationshipBean> list) {
        this.list = list;
        // The new list is kept by reference and every row is rebound.
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_relation_ship, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The bean is read below without a null check, so every element of the list must be
        // non-null.
        RelationshipBean bean = list.get(position);
        // Level 1 marks the major relation
        if (bean.level == 1) {
            holder.tv_major.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE keeps the marker's space, so rows line up whether or not they are major.
            // Both branches are set because holders are recycled.
            holder.tv_major.setVisibility(View.INVISIBLE);
        }
        // With name "Sam" and title "Dad" the label reads "Sam(Dad)". A null field is shown as
        // "null".
        holder.tv_name.setText(bean.name + "(" + bean.title + ")");
        ImageUtil.load(bean.avatar, holder.iv_iamge, mcontext);
        // The handler is replaced on each bind, and the listener must be set before a tap.
        holder.itemView.setOnClickListener(view -> {
            listener.OnitemClickLister(bean);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Public fields, read directly by onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_iamge;
        public TextView tv_major;
        public TextView tv_bindtime;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_iamge = itemView.findViewById(R.id.iv_image);
            tv_major = itemView.findViewById(R.id.tv_major);
            tv_bindtime = itemView.findViewById(R.id.tv_bindtime);

        }
    }
}
