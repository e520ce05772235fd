/*
 * Lists child accounts with avatar, name and an activation label. Each row handles two taps: a tap
 * on the row goes to the registered listener, and a tap on the underlined update-info text opens
 * UpdateChildInfoActivity for that child's user_uuid.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.UpdateChildInfoActivity;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AliveAdapter extends RecyclerView.Adapter<AliveAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AliveBean> list;
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public AliveAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object and redraws every row.
     */
    public void setList(List<AliveBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_alive, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AliveBean bean = list.get(position);
        if (bean != null) {
            holder.tv_name.setText(String.valueOf(bean.name));
            // Only statuses 0 and 1 set the label; any other value leaves the text from the item
            // this holder showed before.
            if (bean.status == 0) {
                holder.tv_state.setText("已激活");
            } else if (bean.status == 1) {
                holder.tv_state.setText("未激活");
            }
            ImageUtil.load(bean.avatar, holder.iv_head, mcontext);
        }
        // setFlags replaces the paint's whole flag set and so clears anti-aliasing, which the next
        // line turns back on.
        holder.tv_updateifo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        holder.tv_updateifo.getPaint().setAntiAlias(true);
        // listener is called without a null check, so setListener must run before any row can be
        // tapped. The listener receives this row's checkbox and image views along with the bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnChildClick(holder.check_btn, holder.iv_btn, bean);
            }
        });
        // Uses the bean captured at bind time, so the tap opens the child that the row showed when
        // it was last bound.
        holder.tv_updateifo.setOnClickListener(v -> UpdateChildInfoActivity.start(mcontext, bean.user_uuid));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox checkBox, ImageView ivIcon, AliveBean bean);
    }

    /**
     * Holds the item_alive views; the name goes into tv_top and the activation label into
     * tv_bottom.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_state;
        ImageView iv_head;
        CheckBox check_btn;
        ImageView iv_btn;
        TextView tv_updateifo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_login);
            tv_name = itemView.findViewById(R.id.tv_top);
            tv_state = itemView.findViewById(R.id.tv_bottom);
            check_btn = itemView.findViewById(R.id.check_btn);
            iv_btn = itemView.findViewById(R.id.Image_btn);
            tv_updateifo = itemView.findViewById(R.id.tv_updateinfo);
        }
    }
}
