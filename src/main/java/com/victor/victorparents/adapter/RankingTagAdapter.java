/*
 * Shows rank tag names and colours the one at mindex as selected. The caller sets the selection
 * through setList(list, index). A tap only reports the position and the bean to the listener and
 * does not change mindex, so the highlight moves only when setList is called again.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.RankTagBean;

import java.util.ArrayList;
import java.util.List;

public class RankingTagAdapter extends RecyclerView.Adapter<RankingTagAdapter.MyViewHolder> {
    private Context mcontext;
    private List<RankTagBean> list;
    /**
     * -1 means no tag is highlighted; any value outside 0 to size-1 also highlights nothing.
     */
    public int mindex = -1;

    public RankingTagAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public interface OnMyChidListener {
        void OnChildClick(int index, RankTagBean bean);
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public void setList(List<RankTagBean> list, int index) {
        this.list = list;
        // The index is stored without a range check.
        this.mindex = index;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_rc_tag, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RankTagBean bean = list.get(position);
        // Both branches set a colour so a recycled row does not keep the selected colour.
        if (mindex == position) {
            holder.tv_tagname.setTextColor(ContextCompat.getColor(mcontext, R.color.color_7C6DD2));
        } else {
            holder.tv_tagname.setTextColor(ContextCompat.getColor(mcontext, R.color.color_505050));
        }
        holder.tv_tagname.setText(bean.name);
        // The position is captured at bind time; notifyDataSetChanged in setList rebinds every
        // row, so it stays current. The listener must be set before a tap.
        holder.ll_item.setOnClickListener(view -> listener.OnChildClick(position, bean));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tagname;
        private LinearLayout ll_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_tagname = itemView.findViewById(R.id.tv_tagname);
            ll_item = itemView.findViewById(R.id.ll_item);
        }
    }
}
