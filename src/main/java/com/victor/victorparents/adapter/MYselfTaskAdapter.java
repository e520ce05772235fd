/*
 * Lists assigned tasks with name, target and deadline, and switches each row between an action
 * text and a status tag image depending on the public type field. Binding reads type for every
 * row, so callers set it before setList, which is what triggers the redraw. Changing type on its
 * own does not redraw anything. A tap on a row passes its bean to the listener, when one is set.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AssigndetailBean;

import java.util.ArrayList;
import java.util.List;

public class MYselfTaskAdapter extends RecyclerView.Adapter<MYselfTaskAdapter.MyViewHolder> {

    public OnMyChidListener listener;
    private Context mcontext;
    private List<AssigndetailBean> list;
    /**
     * Read on every bind: 0 shows the action text and 1 shows the status tag. Any other value
     * leaves both views as the layout or the recycled row had them.
     */
    public int type;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public MYselfTaskAdapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starts empty, so nothing shows before setList.
        list = new ArrayList<>();
    }

    public void setList(List<AssigndetailBean> list) {
        // The list is kept as passed, and setList redraws so the current type is applied to every
        // row.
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
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_myselftask, parent, false);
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
            // The deadline caption is followed by the bean's preformatted text, and a null value
            // shows as "null".
            holder.tv_time.setText("截止时间："+bean.end_at_text);
            // A click before any listener is set (ActFragment sets none) does nothing.
            holder.itemView.setOnClickListener(v -> { if (listener != null) listener.OnChildClick(bean); });
            if (type == 0) {//待处理
                // In the pending view the tag is GONE, so it takes no space. The action text reads
                // "go accept" for status 1 and "view task" for every other status.
                holder.task_gostudy.setVisibility(View.VISIBLE);
                holder.iv_task_tag.setVisibility(View.GONE);
                if (bean.status==1){
                    holder.task_gostudy.setText("去验收");

                }else {
                    holder.task_gostudy.setText("查看任务");
                }

            } else if (type == 1) {
                // INVISIBLE hides the action text but keeps its space, so the row keeps the same
                // layout while the tag shows.
                holder.task_gostudy.setVisibility(View.INVISIBLE);
                holder.iv_task_tag.setVisibility(View.VISIBLE);
                // Status 1 is waiting to be checked; any other status shows the checked tag.
                if (bean.status==1){//待验收
                    holder.iv_task_tag.setImageResource(R.drawable.icon_tag_wait_verdify);

                }else {
                    holder.iv_task_tag.setImageResource(R.drawable.icon_tag_have_verdify);
                }

            }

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
        private ImageView iv_task_tag;
        private ImageView iv_task_finsh;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The name view is found under tv_order_name in this row layout.
            tv_name = itemView.findViewById(R.id.tv_order_name);
            tv_intrduction = itemView.findViewById(R.id.tv_intrduce);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_experience = itemView.findViewById(R.id.tv_state);
            task_gostudy = itemView.findViewById(R.id.task_gostudy);
            iv_task_finsh = itemView.findViewById(R.id.iv_task_finsh);
            iv_task_tag = itemView.findViewById(R.id.iv_task_tag);
        }
    }
}
