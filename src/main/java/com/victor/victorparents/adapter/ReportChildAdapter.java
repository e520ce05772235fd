/*
 * Renders one group's report reasons as tappable rows with a divider between them, and hands the
 * tapped ChildrenBean to its listener. ReportAdapter creates one instance per bound group and
 * gives it a listener that forwards the click upward.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.ReportGroupBean;

import java.util.ArrayList;
import java.util.List;

public class ReportChildAdapter extends RecyclerView.Adapter<ReportChildAdapter.MyViewHolder> {


    private List<ReportGroupBean.ChildrenBean> list;
    private Context mcontext;

    public void setListener(ReportChildAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public ReportChildAdapter.OnMyChidListener listener;


    public ReportChildAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }



    /**
     * Keeps the given list object; ReportAdapter passes a group's children straight in.
     */
    public void setList(List<ReportGroupBean.ChildrenBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReportChildAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_exlist_item_report_child, viewGroup, false);
        return new ReportChildAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportChildAdapter.MyViewHolder holder, int i) {
        final ReportGroupBean.ChildrenBean bean = list.get(i);
        if (bean != null) {
            holder.tv_name.setText(bean.title);

            // The divider is hidden only under the last row. With 3 children, index 2 hides vline
            // and indexes 0 and 1 show it. The VISIBLE branch matters because a recycled holder
            // may have been a last row before.
            if(i==list.size()-1){
                holder.vline.setVisibility(View.GONE);
            } else {
                holder.vline.setVisibility(View.VISIBLE);
            }

            // Captures this bind's bean. listener is called without a null check, so it must be
            // set before the user can tap a row.
            holder.itemView.setOnClickListener(v -> listener.OnChildClick(bean));
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the title view and the divider view found once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private View vline;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            vline = itemView.findViewById(R.id.vline);

        }
    }

    public interface OnMyChidListener {
        void OnChildClick(ReportGroupBean.ChildrenBean child);
    }


}
