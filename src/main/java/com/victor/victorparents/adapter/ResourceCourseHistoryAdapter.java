/*
 * Binds a user's course history to rows showing a cover, course name, lecturer, schedule name and
 * a video or audio tag. setList keeps the given list and redraws all rows. onBindViewHolder
 * cancels any pending cover load, resets the image and tag icon, and then fills the holder from
 * ResourceHistoryCourseBean fields. Unlike ResourceCourseAdapter, the count line shows a
 * ready-made schedule name.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ResourceHistoryCourseBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ResourceCourseHistoryAdapter extends RecyclerView.Adapter<ResourceCourseHistoryAdapter.MyViewHolder> {
    public int index=-1;

    private List<ResourceHistoryCourseBean> list;
    private Context mcontext;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;


    public ResourceCourseHistoryAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();

    }



    /**
     * Keeps the caller's list reference and redraws every row.
     */
    public void setList(List<ResourceHistoryCourseBean> list) {
        index=0;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_my_resource_course_history, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        final ResourceHistoryCourseBean bean= list.get(i);
        if(bean!=null){
            // Only the first cover is used. An empty cover_list or a blank thumb leaves the image
            // view empty. cover_list must not be null.
            Glide.with(mcontext).clear(holder.image);
            // The Glide clear just above cancels any load still pending for this view from its
            // previous row, so a late result cannot overwrite this row. Nulling the drawable then
            // keeps rows without a cover blank.
            holder.image.setImageDrawable(null);
            if(bean.cover_list.size()!=0){
                if(!TextUtils.isEmpty(bean.cover_list.get(0).thumb)){
                    ImageUtil.load(bean.cover_list.get(0).thumb,holder.image,mcontext,1);
                }
            }
            // The title comes from course_name rather than a name field.
            holder.tv_name.setText(bean.course_name);
            // The lecturer line is a fixed label followed by lecturer_name.
            holder.tv_main.setText("主讲："+bean.lecturer_name);
            // Shows resource_course_schedule_name as given, with no label or unit added.
            holder.tv_count.setText(bean.resource_course_schedule_name);
            // resource_type 1 gets the video icon and 2 the audio icon. For any other value,
            // tv_tag shows the text with no icon.
            if(bean.resource_type==1){
                Drawable drawable_mode = ContextCompat.getDrawable(mcontext, R.drawable.icon_live_resour_course_video);
                // The icon is set as the left compound drawable at its own size.
                holder.tv_tag.setCompoundDrawablesWithIntrinsicBounds(drawable_mode, null, null, null);
                holder.tv_tag.setText(bean.resource_type_text);
            }else if(bean.resource_type==2){
                Drawable drawable_mode = ContextCompat.getDrawable(mcontext, R.drawable.icon_live_resour_course_audio);
                holder.tv_tag.setCompoundDrawablesWithIntrinsicBounds(drawable_mode, null, null, null);
                holder.tv_tag.setText(bean.resource_type_text);
            }else{
                // Passing all nulls removes an icon a recycled view kept from a type 1 or 2 row.
                holder.tv_tag.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                holder.tv_tag.setText(bean.resource_type_text);
            }
        }
    }















    @Override
    public int getItemCount() {
        // Before setList this counts the empty ArrayList from the constructor.
        return list.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView  image;
        private TextView  tv_name;
        private TextView  tv_main;
       private TextView  tv_course_progress;
       private TextView  tv_count;
       private TextView  tv_tag;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_order_name);
            tv_main = itemView.findViewById(R.id.tv_main);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_course_progress = itemView.findViewById(R.id.tv_course_progress);




        }
    }

    public interface OnMyChidListener {
        void OnChildClick();
    }


}
