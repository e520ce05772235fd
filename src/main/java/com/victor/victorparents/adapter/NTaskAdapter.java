/*
 * Shows a mixed list of UserTaskBean and ScheduleBean entries in a RecyclerView, all using the
 * item_task row layout. onBindViewHolder picks the binding by each entry's runtime type, filling
 * name, introduction, time, type label and action button. A click hands the bound entry itself to
 * the listener, which must tell the two types apart.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.utils.Res;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.UserTaskBean;

import java.util.ArrayList;
import java.util.List;

public class NTaskAdapter extends RecyclerView.Adapter<NTaskAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Entries of any type other than the two beans are bound with the click handler only.
     */
    private List<Object> list;

    public void setListener(NTaskAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;

    public interface OnMyChidListener {
        void OnChildClick(Object item);
    }

    public NTaskAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    //列表数据
    public void setList(List<Object> list) {
        // Keeps the caller's list itself and redraws every row.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_task, parent, false
        );
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Object item = list.get(position);
        if (item != null) {
            if (item instanceof UserTaskBean) {
                UserTaskBean listBean = (UserTaskBean) item;
                //课程名
                holder.tv_name.setText("" + listBean.task_name);
                //介绍
                holder.tv_intrduction.setText("" + listBean.introduction);
                // formatElapsedTime reads the value as seconds: 125 becomes "02:05" and 3725
                // becomes "1:02:05".
                String time = DateUtils.formatElapsedTime(listBean.duration);
                holder.tv_time.setText("时长：" + time);
                holder.iv_task_tag.setVisibility(View.GONE);
                //属性：1直播，2课程
                if (listBean.attribute == 1) {
                    holder.iv_image.setImageResource(R.drawable.icon_task_live);
                    holder.task_gostudy.setText("直播课");
                    // For a live task, the start time replaces the duration text set above.
                    holder.tv_time.setText("" + listBean.start_at_text);
                } else if (listBean.attribute == 2) {
                    holder.iv_image.setImageResource(R.drawable.icon_task_01);
                    holder.task_gostudy.setText("去完成");
                }
                //状态:0未完成，1、2完成
                if (listBean.status == 0) {
                    // The status check runs after the attribute check and overwrites its button
                    // text, so a live task with status 0 reads 去完成, not 直播课. A status other than
                    // 0, 1 or 2 keeps the attribute's text and the colour the row last had.
                    holder.task_gostudy.setText("去完成");
                    holder.task_gostudy.setTextColor(Res.getColor(R.color.color_F49602));
                } else if (listBean.status == 1) {
                    holder.task_gostudy.setText("已完成");
                    holder.task_gostudy.setTextColor(Res.getColor(R.color.color_99));
                } else if (listBean.status == 2) {
                    holder.task_gostudy.setText("已完成");
                    holder.task_gostudy.setTextColor(Res.getColor(R.color.color_99));
                }
                // A task_type other than 1 or 2 leaves tv_task_type with the text the recycled row
                // last held.
                if (listBean.task_type == 1) {
                    holder.tv_task_type.setText("主线");
                } else if (listBean.task_type == 2) {
                    holder.tv_task_type.setText("副本");
                }
            } else if (item instanceof ScheduleBean) {
                // A schedule entry is always shown as a live class, with a fixed icon, type label
                // and button, and start_at_text in the time slot.
                ScheduleBean listBean = (ScheduleBean) item;
                //时间
                holder.tv_time.setText("" + listBean.start_at_text);
                //课程名
                holder.tv_name.setText("" + listBean.courseware_name);
                //介绍
                holder.tv_intrduction.setText("" + listBean.remark);
                holder.iv_image.setImageResource(R.drawable.icon_task_live);
                holder.tv_task_type.setText("直播");
                holder.iv_task_tag.setVisibility(View.GONE);
                holder.task_gostudy.setVisibility(View.VISIBLE);
                holder.task_gostudy.setText("直播课");
                holder.task_gostudy.setTextColor(Res.getColor(R.color.color_F49602));
            }


            holder.itemView.setOnClickListener(v -> {
                // Throws if no listener was set before the row is clicked.
                listener.OnChildClick(item);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_intrduction, tv_time, tv_experience, task_gostudy, task_tv, tv_task_type;
        private ImageView iv_task_tag, iv_image;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_order_name);
            tv_intrduction = view.findViewById(R.id.tv_intrduce);
            tv_time = view.findViewById(R.id.tv_time);
            tv_experience = view.findViewById(R.id.tv_state);
            task_gostudy = view.findViewById(R.id.task_gostudy);
            iv_task_tag = view.findViewById(R.id.iv_task_tag);
            iv_image = view.findViewById(R.id.iv_image);
            tv_task_type = view.findViewById(R.id.tv_task_type);
        }
    }
}
