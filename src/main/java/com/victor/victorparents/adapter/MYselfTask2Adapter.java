/*
 * Lists assigned tasks in a RecyclerView, one row per AssigndetailBean with its name and target.
 * Each row also has a fulfilment label and a coin line whose time caption depends on the task
 * status. setList replaces the list and redraws all rows. A tap on a row hands that row's bean to
 * the listener given through setListener.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AssigndetailBean;

import java.util.ArrayList;
import java.util.List;

public class MYselfTask2Adapter extends RecyclerView.Adapter<MYselfTask2Adapter.MyViewHolder> {

    public OnMyChidListener listener;
    private Context mcontext;
    private List<AssigndetailBean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public MYselfTask2Adapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starts empty, so no rows show until setList is called.
        list = new ArrayList<>();
    }

    public void setList(List<AssigndetailBean> list) {
        // The caller's list is kept as given and read on every bind and count.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 创建item的view
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_myselftasktwo, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Item操作
     *
     * @param holder   holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final AssigndetailBean bean = list.get(position);
        if (bean != null) {
            holder.tv_name.setText(bean.name + "");
            holder.tv_intrduction.setText(bean.target + "");
            // The time text gets the same colour for every task, whatever its status.
            holder.tv_time.setTextColor(ContextCompat.getColor(mcontext,R.color.color_FFB400));
            // is_accomplish 0 shows the unfulfilled label in one colour and 1 shows the fulfilled
            // label in another. Any other value leaves the label and colour from the recycled row.
            if (bean.is_accomplish==0){
                holder.tv_state_l.setText("未兑现");
                holder.tv_state_l.setTextColor(ContextCompat.getColor(mcontext,R.color.color_4D6EFF));

            }else if (bean.is_accomplish==1){
                holder.tv_state_l.setText("已兑现");
                holder.tv_state_l.setTextColor(ContextCompat.getColor(mcontext,R.color.color_3C9D3B));

            }
            // Status 1 shows coins issued along with the acceptance time, and status 2 shows coins
            // returned along with the deadline. Other values keep the recycled row's coin line and
            // time text.
            if (bean.status==1){
                holder.tv_ff.setText("星币已发放");
                holder.tv_time.setText("验收时间："+bean.complete_at_text);

            }else if (bean.status==2){
                holder.tv_ff.setText("星币已退还");
                holder.tv_time.setText("截止时间："+bean.end_at_text);
            }

            // The lambda captures this row's bean, and because a new listener is set on every
            // bind, a recycled holder always reports its current item.
            holder.itemView.setOnClickListener(v -> listener.OnChildClick(bean));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(AssigndetailBean bean);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_intrduction;
        private TextView tv_time;
        private TextView tv_experience;
        private TextView task_gostudy;
        private TextView task_tv;
        private ImageView iv_task_finsh;
        private TextView tv_state_l,tv_ff;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is found once per holder, and binding only changes text and colour.
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_intrduction = itemView.findViewById(R.id.tv_intrduce);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_experience = itemView.findViewById(R.id.tv_state);
            task_gostudy = itemView.findViewById(R.id.task_gostudy);
            iv_task_finsh = itemView.findViewById(R.id.iv_task_finsh);
            tv_state_l = itemView.findViewById(R.id.tv_state_l);
            tv_ff = itemView.findViewById(R.id.tv_ff);
        }
    }
}
