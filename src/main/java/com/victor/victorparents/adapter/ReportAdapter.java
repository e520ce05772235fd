/*
 * Lists report categories, each row holding a title and a nested list of report reasons drawn by
 * ReportChildAdapter. Every bind builds a new child adapter for that row and relays its item
 * clicks to this adapter's listener. The host therefore receives the tapped
 * ReportGroupBean.ChildrenBean without touching the inner lists.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.ui.ExpandRecyclerView;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ReportGroupBean;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.MyViewHolder> {


    private List<ReportGroupBean> list;
    private Context mcontext;

    public void setListener(ReportAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public ReportAdapter.OnMyChidListener listener;


    public ReportAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();


    }



    public void setList(List<ReportGroupBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReportAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_exlist_group_report, viewGroup, false);
        return new ReportAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportAdapter.MyViewHolder holder, int i) {
        ReportGroupBean bean = list.get(i);
        if (bean != null) {
            holder.tv_group_name.setText(bean.title);
            // A fresh child adapter and layout manager on each bind mean a recycled row never
            // shows the previous group's children.
            childAdapter=new ReportChildAdapter(mcontext);
            holder.rc_chid.setLayoutManager(new LinearLayoutManager(mcontext));
            holder.rc_chid.setAdapter(childAdapter);
            // ReportChildAdapter.getItemCount calls size on this list, so children must not be
            // null.
            childAdapter.setList(bean.children);

            childAdapter.setListener(new ReportChildAdapter.OnMyChidListener() {
                @Override
                public void OnChildClick(ReportGroupBean.ChildrenBean bean) {
                    // Forwards the tapped child unchanged. It calls listener without a null check,
                    // so setListener must run before any child can be tapped.
                    listener.OnChildClick(bean);
                }
            });
        }
    }

    /**
     * Reassigned on every bind, so it refers to the adapter of the most recently bound group, not
     * to any fixed row.
     */
    public ReportChildAdapter childAdapter;


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {


        private TextView tv_group_name;
        private ExpandRecyclerView rc_chid;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_group_name = itemView.findViewById(R.id.tv_group_name);
            rc_chid = itemView.findViewById(R.id.rc_child);


        }
    }

    public interface OnMyChidListener {
        void OnChildClick(ReportGroupBean.ChildrenBean bean);
    }


}
