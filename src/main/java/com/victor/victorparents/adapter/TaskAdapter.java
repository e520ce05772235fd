/*
 * Shows a mixed list of UserTaskBean and ScheduleBean items in one row layout, choosing texts,
 * visibility and button style from each item's runtime type. Task rows show experience, a
 * formatted duration, and either an action button or a finished icon depending on status. Schedule
 * rows always show the live class button. Every row click passes the raw item to the
 * OnMyChidListener given through setListener, so that listener has to be set before rows are
 * tapped.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.ScheduleBean;
import com.victor.victorparents.bean.UserTaskBean;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {

    public OnMyChidListener listener;
    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }
    private Context mcontext;

    /**
     * Typed as Object so tasks and schedule entries can share one list. Items of any other type
     * get only the click listener, with none of their views filled.
     */
    private List<Object> list;

    /**
     * Receives the clicked item unchanged, so the receiver has to test its type the same way
     * onBindViewHolder does.
     */
    public interface OnMyChidListener{
        //点击事件
        void OnChildClick(Object item);
    }

    public TaskAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    public void setList(List<Object> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_task,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Object o =list.get(position);
        if ( o!= null) {

            if (o instanceof UserTaskBean) {
                UserTaskBean bean= (UserTaskBean) o;
                holder.tv_name.setText(""+bean.task_name);
                holder.tv_intrduction.setText(""+bean.introduction);
                holder.tv_experience.setVisibility(View.VISIBLE);
                holder.tv_experience.setText("阳光值+"+bean.experience);
                // formatElapsedTime reads duration as seconds. For example, 125 becomes "02:05"
                // and 3725 becomes "1:02:05".
                String timeStr = DateUtils.formatElapsedTime(bean.duration);
                holder.tv_time.setText( "时长："+timeStr);

                // Status 0 shows the action button and hides the finished icon; status 1 does the
                // reverse.
                if (bean.status==0){
                    holder.task_gostudy.setVisibility(View.VISIBLE);
                    holder.iv_task_finsh.setVisibility(View.GONE);
                }else if (bean.status==1){
                    holder.task_gostudy.setVisibility(View.GONE);
                    holder.iv_task_finsh.setVisibility(View.VISIBLE);
                }

                // attribute picks the button's background and label. A value of 1 uses the task_tv
                // drawable and 2 uses the task_gostudy drawable.
                if (bean.attribute==1){
                    holder.task_gostudy.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.task_tv));
                    holder.task_gostudy.setText("直播课");
                }else if (bean.attribute==2){
                    holder.task_gostudy.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.task_gostudy));
                    holder.task_gostudy.setText("去完成");
                }

            }else if (o instanceof ScheduleBean){
                // Schedule rows always carry the live class label. They clear the time and
                // experience views, hide the finished icon and show the button.
                ScheduleBean bean= (ScheduleBean) o;
                holder.tv_name.setText(""+bean.courseware_name);
                holder.tv_intrduction.setText(""+bean.remark);
                holder.tv_time.setText("");
                holder.tv_experience.setVisibility(View.GONE);
                holder.iv_task_finsh.setVisibility(View.GONE);
                holder.task_gostudy.setVisibility(View.VISIBLE);
                holder.task_gostudy.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.task_tv));
                holder.task_gostudy.setText("直播课");
            }

            // The lambda captures o, so the listener receives the exact item bound to this row.
            holder.itemView.setOnClickListener(v -> {
                listener.OnChildClick(o);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_intrduction,tv_time,tv_experience,task_gostudy;
        private TextView task_tv;
        private ImageView iv_task_finsh;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_order_name);
            tv_intrduction=itemView.findViewById(R.id.tv_intrduce);
            tv_time=itemView.findViewById(R.id.tv_time);
            // tv_experience is taken from the view whose id is tv_state.
            tv_experience=itemView.findViewById(R.id.tv_state);
            task_gostudy=itemView.findViewById(R.id.task_gostudy);
            iv_task_finsh=itemView.findViewById(R.id.iv_task_finsh);
        }
    }
}
