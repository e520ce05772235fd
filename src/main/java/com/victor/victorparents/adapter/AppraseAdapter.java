/*
 * Shows one appraisal line per item: the index name followed by a plus-signed score. Only text is
 * bound, and no click handling is attached to the rows here.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.bean.AppraiseBean;

import java.util.ArrayList;
import java.util.List;

public class AppraseAdapter extends RecyclerView.Adapter<AppraseAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AppraiseBean> list;
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public AppraseAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object and redraws all rows.
     */
    public void setList(List<AppraiseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppraseAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_apprase, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AppraiseBean bean = list.get(position);
        if (bean != null) {
            // number takes precedence over point. Number 2 with point 5 shows "Name: +2", number 0
            // with point 5 shows "Name: +5", and both zero show just "Name: +".
            if (bean.number != 0) {
                holder.tv_name.setText(bean.appraise_index_name + ": " + "+" + bean.number);
            } else if (bean.point != 0) {
                holder.tv_name.setText(bean.appraise_index_name + ": " + "+" + bean.point);
            } else {
                holder.tv_name.setText(bean.appraise_index_name + ": " + "+");
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox checkBox, ImageView ivIcon, AliveBean bean);
    }

    /**
     * Holds the single text view of an item_apprase row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
