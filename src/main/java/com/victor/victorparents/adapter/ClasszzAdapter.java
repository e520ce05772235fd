/*
 * Shows one row per class with its name, teacher, start time and current student count, marks the
 * row at position index as selected, and fills each row's nested three-column grid with that
 * class's weekly cycle entries through a fresh WeekAdapter. setList swaps in a new list and clears
 * the selection, and getIndexId turns the selection into the class's class_base_uuid. Row clicks
 * go to the listener with the bean and position. The adapter never moves index on a click, so a
 * caller that changes it must also trigger a rebind for the checkbox backgrounds to follow.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrelor.module.ui.GridSpacingItemDecoration;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ClazzesBean;

import java.util.ArrayList;
import java.util.List;

public class ClasszzAdapter extends RecyclerView.Adapter<ClasszzAdapter.MyViewHolder> {
    private Context mcontext;
    private List<ClazzesBean> list;
    /**
     * Position of the selected row, -1 for none; compared with each bound position and read by
     * getIndexId.
     */
    public int index=-1;
    /**
     * Refers only to the grid adapter made by the most recent bind; each row's grid keeps its own.
     */
    private WeekAdapter weekAdapter;
    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;


    public ClasszzAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public interface OnMyChidListener {

        void OnChildClick(ClazzesBean bean,int position);
    }

    public void setList(List<ClazzesBean> mlist) {
        // Cleared first so an old selection cannot name a row of the new list.
        index=-1;
        this.list = mlist;

        notifyDataSetChanged();

    }
    public String getIndexId(){

        // With index -1 or beyond the end, the lookup throws and the catch yields "-1"; for
        // example index 2 in a two-row list gives "-1".
        try {
            return list.get(index).class_base_uuid;
        } catch (
                IndexOutOfBoundsException e) {
            return "-1";
        }
    }


    @NonNull
    @Override
    public ClasszzAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_classzz, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final ClasszzAdapter.MyViewHolder holder, final int i) {
        final ClazzesBean bean = list.get(i);

        if (bean != null) {


            holder.tv_name.setText(bean.class_name);
            holder.tv_teacher.setText("上课老师：" + bean.teacher_name);
            holder.tv_time.setText("开班时间：" + bean.start_at_text);
            holder.tv_people_num.setText("当前班级人数：" + bean.student_number_existing);




        }
        if(index==i){

            holder.ck_box.setBackgroundResource(R.drawable.choose_class_s);

        }else {
            holder.ck_box.setBackgroundResource(R.drawable.choose_class_uns);

        }
        // Touches on the inner grid are passed to the row view, so tapping the grid still fires
        // the row click.
        holder.rc_week.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
        // The listener must be set before a row is tapped; the position sent is the one from this
        // bind.
        holder.itemView.setOnClickListener(view -> listener.OnChildClick(bean, i));

        // A new adapter and layout manager are attached on every bind, so a recycled row never
        // shows the previous class's cycle.
        weekAdapter = new WeekAdapter(mcontext);
        holder.rc_week.setLayoutManager(new GridLayoutManager(mcontext, 3));//创建布局管理
        holder.rc_week.setAdapter(weekAdapter);//设置适配器


        if(bean!=null){
            // With no cycle data the label hides and the fresh adapter stays empty, so the grid
            // shows nothing.
            if(bean.class_cycle_data==null||bean.class_cycle_data.size()==0){
                // 上课周期为空时隐藏
                holder.tv_live.setVisibility(View.GONE);


            }else{
                holder.tv_live.setVisibility(View.VISIBLE);

                weekAdapter.setList(bean.class_cycle_data);

            }
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_people_num, tv_teacher, tv_time,tv_live;
        TextView ck_box;
        RecyclerView rc_week;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_teacher = itemView.findViewById(R.id.tv_teacher);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_live=itemView.findViewById(R.id.tv_live);
            tv_people_num = itemView.findViewById(R.id.tv_people_num);
            ck_box = itemView.findViewById(R.id.ck_box);
            rc_week = itemView.findViewById(R.id.rc_week);
            // Added once per holder here; adding it on each bind would stack spacing on recycled
            // rows.
            rc_week.addItemDecoration(new GridSpacingItemDecoration(3, 20));

        }

    }


}
