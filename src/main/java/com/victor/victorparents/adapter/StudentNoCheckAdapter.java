/*
 * Shows StudentBean rows in a RecyclerView, each with a name, an activation-state label, an avatar
 * and an underlined update link. setList swaps in the caller's list and redraws every row.
 * onCreateViewHolder inflates one row layout, and MyViewHolder looks up its views once. After
 * that, onBindViewHolder only fills those views for each position. Tapping the update link opens
 * UpdateChildInfoActivity for that row's student, identified by user_uuid.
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
import com.victor.victorparents.bean.StudentBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentNoCheckAdapter extends RecyclerView.Adapter<StudentNoCheckAdapter.MyViewHolder>{

    private OnitemTagListener listener;

    public void setListener(OnitemTagListener listener) {
        this.listener = listener;
    }

    /**
     * Callback shape that hands back a student together with that row's image and check box views.
     */
    public interface OnitemTagListener {
        void onitemTagClickListener(StudentBean bean, ImageView imageView, CheckBox checkBox);
    }

    private Context mcontext;
    private List<StudentBean> list;

    /**
     * Starts with an empty list so getItemCount returns 0 until setList is called.
     */
    public StudentNoCheckAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, then calls notifyDataSetChanged so every
     * visible row is rebound from it.
     */
    public void setList(List<StudentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_relation_ship_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StudentBean bean = list.get(position);
        holder.tv_name.setText(bean.name);
        // Only status 0 and 1 are mapped, each to its own fixed label.
        if (bean.status == 0) {
            holder.tv_state.setText("已激活");
        } else if (bean.status == 1) {
            holder.tv_state.setText("未激活");
        }
        // The avatar is loaded through ImageUtil into the row's image view, using the adapter's
        // context.
        ImageUtil.load(bean.avatar,holder.iv_iamge,mcontext);
        // A fresh listener is set on every bind, replacing the one left by the row's previous
        // item, so the captured bean always matches the row shown.
        holder.tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateChildInfoActivity.start(mcontext,bean.user_uuid);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name,tv_state,tv_update;
        public ImageView iv_btn;
        public ImageView iv_iamge;
        public CheckBox check_btn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state=itemView.findViewById(R.id.tv_state);
            iv_iamge=itemView.findViewById(R.id.iv_image);
            iv_btn=itemView.findViewById(R.id.iv_btn);
            check_btn=itemView.findViewById(R.id.check_btn);
            tv_update=itemView.findViewById(R.id.tv_update);
            // setFlags replaces all of the paint's flags with the underline flag alone, which is
            // why anti-aliasing is switched back on in the next line.
            tv_update.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_update.getPaint().setAntiAlias(true);

        }
    }
}
