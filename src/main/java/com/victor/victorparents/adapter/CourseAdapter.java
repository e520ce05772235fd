/*
 * Shows ContractCourseBean records as item_mycourse rows with a cover thumbnail, name,
 * introduction, lesson count, an audience label taken from category, and a class-selection badge
 * taken from select_status. Rows with no class chosen yet open MutiChooseClassesListActivity for
 * that one course. Chosen rows get a click listener that does nothing. setList replaces the
 * backing list and redraws all rows.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ContractCourseBean;
import com.victor.victorparents.bean.MutiCourseBean;
import com.victor.victorparents.course.MutiChooseClassesListActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before setList.
     */
    private List<ContractCourseBean> list;
    public OnMyChidListener listener;
    /**
     * Row position recorded by the holder's own click handler; -1 before any list is set, and
     * setList resets it to 0.
     */
    public int index = -1;

    public CourseAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public void setList(List<ContractCourseBean> mlist) {
        index = 0;
        this.list = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_mycourse, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContractCourseBean bean = list.get(position);
        if (bean != null) {
            // bean.cover must not be null. Only the first cover's thumb is loaded. Without one,
            // the image is cleared.
            if (bean.cover.size() != 0 && !TextUtils.isEmpty(bean.cover.get(0).thumb)) {
                ImageUtil.load(bean.cover.get(0).thumb, holder.image, mcontext, 1);
            } else {
                // Cancels any Glide load still bound to this recycled view and clears its
                // drawable, so the row does not show a previous course's cover.
                Glide.with(mcontext).clear(holder.image);
                holder.image.setImageDrawable(null);
            }

            holder.tv_name.setText("" + bean.name);
            holder.tv_introduce.setText("" + bean.introduction);
            // num is shown as the lesson count, e.g. 12 becomes "共12节".
            holder.tv_count.setText("共" + bean.num + "节");
            // Category 1 shows the student label, 2 the parent label, and any other value the
            // combined student-plus-parent label.
            if (bean.category == 1) {
                holder.tv_people.setText("学生");
            } else if (bean.category == 2) {
                holder.tv_people.setText("家长");
            } else {
                holder.tv_people.setText("学生+家长");
            }

            // A select_status of 0 means no class is chosen yet; any other value counts as chosen.
            if (bean.select_status == 0) {
                //去选班
                holder.tv_statve.setText("去选班");
                holder.tv_statve.setBackgroundResource(R.drawable.green_border_3dp);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A one-item list holding this course's name, contract course uuid and
                        // course uuid, which is the form the chooser activity takes.
                        List<MutiCourseBean> list = new ArrayList<>();
                        list.add(new MutiCourseBean(bean.name, bean.contract_course_uuid, bean.course_uuid));
                        MutiChooseClassesListActivity.start(mcontext, list);
                    }
                });
            } else {
                holder.tv_statve.setText("已选班");
                holder.tv_statve.setBackgroundResource(R.drawable.yellow_border_3dp);
                // The empty listener overwrites one left by an earlier binding of this recycled
                // holder, so a chosen row never opens the chooser.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Non-static so its click handler can write the adapter's index and call notifyDataSetChanged.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView tv_name, tv_introduce, tv_statve, tv_count, tv_people;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_order_name);
            tv_introduce = itemView.findViewById(R.id.tv_intrduce);
            tv_statve = itemView.findViewById(R.id.tv_state);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_people = itemView.findViewById(R.id.tv_people);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            index = getAdapterPosition();
            notifyDataSetChanged();
        }
    }

    public interface OnMyChidListener {
        void OnChildClick();
    }
}
