/*
 * Lists TaskCheckBean records, each with a task name, introduction and completion time. The
 * task_gostudy view is shown only for records whose status is 0. Tapping a row opens
 * TaskCheckDetail for that record's class_user_task_check_uuid. setList replaces the list and
 * redraws all rows.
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
import com.victor.victorparents.aciton.TaskCheckDetail;
import com.victor.victorparents.bean.TaskCheckBean;

import java.util.ArrayList;
import java.util.List;

public class TaskCheckAdapter extends RecyclerView.Adapter<TaskCheckAdapter.MyViewHolder> {

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    private Context mcontext;

    private List<TaskCheckBean> list;

    public interface OnMyChidListener{
        //点击事件
        void OnChildClick(TaskCheckBean item);
    }

    /**
     * Starts empty so the list shows no rows until setList supplies data.
     */
    public TaskCheckAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Stores the caller's list itself and rebinds every visible row from it.
     */
    public void setList(List<TaskCheckBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_task_check,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TaskCheckBean bean = list.get(position);
        if (bean != null) {
            // The "" prefix turns null name or introduction values into the text "null" rather
            // than passing null.
            holder.tv_name.setText(""+bean.task_name);
            holder.tv_intrduction.setText(""+bean.introduction);
            // created_at_text is shown exactly as received, after a fixed label.
            holder.tv_time.setText("完成时间： "+bean.created_at_text);

            // Any status other than 0 hides the view, including values such as 1 or -1.
            if (bean.status==0){
                holder.task_gostudy.setVisibility(View.VISIBLE);
            }else {
                holder.task_gostudy.setVisibility(View.GONE);
            }
        }

        // The anonymous listener captures bean, so a click opens the detail for the record bound
        // to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TaskCheckDetail.start(mcontext,bean.class_user_task_check_uuid);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name,tv_intrduction,tv_time,tv_experience,task_gostudy;
        private TextView task_tv;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_order_name);
            tv_intrduction=itemView.findViewById(R.id.tv_intrduce);
            tv_time=itemView.findViewById(R.id.tv_time);
            tv_experience=itemView.findViewById(R.id.tv_state);
            task_gostudy=itemView.findViewById(R.id.task_gostudy);
        }
    }
}
