/*
 * Lists assignments by name with an activation label. Only the two texts are bound; the avatar,
 * checkbox and image views looked up in the holder keep their layout state.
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
import com.victor.victorparents.bean.AssignmentBean;

import java.util.ArrayList;
import java.util.List;

public class AssignAdapter extends RecyclerView.Adapter<AssignAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AssignmentBean> list;
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public AssignAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object and redraws all rows.
     */
    public void setList(List<AssignmentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AssignAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_assignment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AssignmentBean bean = list.get(position);
        if (bean != null) {
            // String.valueOf turns a null name into the text "null" instead of throwing.
            holder.tv_name.setText(String.valueOf(bean.name));
            // Status 0 reads as activated and 1 as not activated. For any other value, or a null
            // entry, the recycled row keeps its earlier text.
            if (bean.status == 0) {
                holder.tv_state.setText("已激活");
            } else if (bean.status == 1) {
                holder.tv_state.setText("未激活");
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
     * Looks up the same view ids as AliveAdapter's holder, here inside item_assignment.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_state;
        ImageView iv_head, iv_btn;
        CheckBox check_btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_login);
            tv_name = itemView.findViewById(R.id.tv_top);
            tv_state = itemView.findViewById(R.id.tv_bottom);
            check_btn = itemView.findViewById(R.id.check_btn);
            iv_btn = itemView.findViewById(R.id.Image_btn);
        }
    }
}
