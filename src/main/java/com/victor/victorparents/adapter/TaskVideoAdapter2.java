/*
 * Shows a task's resources in three row layouts chosen from each TaskResourceDataBean's type: a
 * video row with a screenshot, a duration row with a type label and seconds, and a document row.
 * getItemViewType maps the bean type to a view type, and onCreateViewHolder inflates the matching
 * layout and holder class. onBindViewHolder then fills the row according to which holder class it
 * received. Video taps open Viedio2Activity with a one-item list, and document taps open
 * MyPdfActivity with the resource's url, user uuid and name.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.aciton.MyPdfActivity;
import com.victor.victorparents.aciton.Viedio2Activity;
import com.victor.victorparents.bean.TaskResourceDataBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mcontext;
    private List<TaskResourceDataBean> list;

    public TaskVideoAdapter2(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    public void setList(List<TaskResourceDataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * View type constants, whose values differ from bean.type. For example, bean type 1 maps to
     * TYPE_ONE, which is 0.
     */
    public final static int TYPE_ONE=0;
    public final static int TYPE_TWO=1;
    public final static int TYPE_THREE=2;

    //根据数据的position获取当前的布局类型
    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the video layout and type 0 the duration layout. Any other value, such as
        // 2 or -1, falls through to the document layout.
        if (list.get(position).type == 1) {
            return TYPE_ONE;
        } else if (list.get(position).type == 0){
            return TYPE_TWO;
        }else return TYPE_THREE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case returns the holder class that onBindViewHolder tests with instanceof, which
        // keeps each layout paired with its binding code.
        switch (viewType) {
            case TYPE_ONE:
                View view= LayoutInflater.from(mcontext).inflate(R.layout.item_task_video,parent,false);
                return  new MyViewHolder(view);
            case TYPE_TWO:
                View view2= LayoutInflater.from(mcontext).inflate(R.layout.item_task_video_time,parent,false);
                return  new MyViewHolder2(view2);
            case TYPE_THREE:
                View view3= LayoutInflater.from(mcontext).inflate(R.layout.item_task_pdf,parent,false);
                return  new MyViewHolder3(view3);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskResourceDataBean bean = list.get(position);
        // Dispatch goes by holder class rather than by bean.type again, because the holder was
        // built for the view type of this position.
        if (holder instanceof MyViewHolder){
            if (bean!=null){
                MyViewHolder holder1 = (MyViewHolder) holder;
                holder1.tv_title.setText(bean.name);
                holder1.tv_state.setText(""+bean.user_resource_status_text);
                ImageUtil.loadVideoScreenshotNoPlaceholder(mcontext,bean.url,holder1.image,1L);
                holder1.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The list holds only this bean, so the player receives exactly one
                        // resource.
                        List reslist = new ArrayList<>();
                        reslist.add(bean);
                        Viedio2Activity.start(mcontext,reslist);
                    }
                });
            }
        }else if (holder instanceof MyViewHolder2){
            MyViewHolder2 holder1 = (MyViewHolder2) holder;
            holder1.tv_title.setText(""+bean.type_text);
            // Duration is printed as the raw number with an "s" suffix, so 90 shows as "90s".
            holder1.tv_time.setText(""+bean.duration+"s");
        }else if (holder instanceof MyViewHolder3){
            MyViewHolder3 holder1 = (MyViewHolder3) holder;
            holder1.tv_title.setText(bean.name);
            holder1.tv_state.setText(""+bean.user_resource_status_text);
            // In the document layout the clickable view is the LinearLayout with id iv_image.
            holder1.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   MyPdfActivity.start(mcontext,bean.url,bean.class_task_resource_user_uuid,bean.name);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder3 extends RecyclerView.ViewHolder {

        /**
         * A LinearLayout here, unlike the ImageView with the same id in the video holder.
         */
        public LinearLayout image;
        public TextView tv_title,tv_state;

        public MyViewHolder3(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_state=itemView.findViewById(R.id.tv_state);

        }
    }

    public static class MyViewHolder2 extends RecyclerView.ViewHolder {

        public TextView tv_title,tv_time;

        public MyViewHolder2(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_time=itemView.findViewById(R.id.tv_time);

        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView tv_title,tv_state;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_state=itemView.findViewById(R.id.tv_state);

        }
    }
}
