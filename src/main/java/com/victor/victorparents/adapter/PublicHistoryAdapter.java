/*
 * Displays course history entries in a RecyclerView, each row showing the first cover image, the
 * course name, the teacher name and two time texts. setList replaces the whole list and resets
 * index to 0. Tapping a row stores that row's adapter position in index, rebinds every row and
 * then calls the optional listener. The callback takes no arguments, so the tapped position is
 * read from the public index field.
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
import com.victor.victorparents.bean.PublicClazzHistoryBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class PublicHistoryAdapter extends RecyclerView.Adapter<PublicHistoryAdapter.MyViewHolder> {
    private Context mcontext;
    private List<PublicClazzHistoryBean> list;
    /**
     * Holds -1 until setList is first called, 0 right after each setList, and the tapped adapter
     * position after each click.
     */
    public int index = -1;

    public PublicHistoryAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public interface OnMyChidListener {
        void OnChildClick();
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public void setList(List<PublicClazzHistoryBean> list) {
        index = 0;
        // The caller's list is kept by reference, not copied, so later changes to it appear only
        // after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_see_pubic_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        PublicClazzHistoryBean bean = list.get(position);
        // If bean is null, the row keeps this string form of the bean, "null".
        holder.tv_name.setText(list.get(position) + "");
        if (bean != null) {
            // Only the first cover is loaded. With a null or empty cover list the image view is
            // cleared.
            if (bean.cover_list != null && bean.cover_list.size() != 0) {
                ImageUtil.load(bean.cover_list.get(0).url, holder.image, mcontext,1);
            } else {
                holder.image.setImageDrawable(null);
            }
            holder.tv_name.setText(bean.course_name);
            holder.tv_introduce.setText(bean.teacher_name);
            // Appending "" turns a null time text into the string "null" instead of passing null
            // to setText.
            holder.tv_time.setText(bean.schedule_end_time_text + "");

            holder.tv_time_end.setText(bean.attendance_at_text + "");

        } else {
            // Each field is cleared so a recycled holder shows nothing from an earlier row;
            // tv_name keeps the "null" text set above.
            holder.image.setImageDrawable(null);
            holder.tv_introduce.setText("");
            holder.tv_time.setText("");
            holder.tv_time_end.setText("");
        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner class rather than a static one because onClick writes the adapter's index
     * and reads its listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView tv_name;
        private TextView tv_introduce;
        private TextView tv_time;
        private TextView tv_time_end;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_order_name);
            tv_introduce = itemView.findViewById(R.id.tv_intrduce);
            tv_time = itemView.findViewById(R.id.tv_people);
            tv_time_end = itemView.findViewById(R.id.tv_time_end);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a row is being
            // removed or the data change is not yet laid out, so index can become -1 here.
            index = getAdapterPosition();
            // Every row is rebound after index changes and before the listener runs.
            notifyDataSetChanged();
            if (listener != null) {
                listener.OnChildClick();
            }

        }
    }
}
