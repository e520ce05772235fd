/*
 * Lists CourseListBean courses as cards showing a cover image, title, introduction and price.
 * Tapping a card opens the course's detail page in CourseWebDetialActivity. setList replaces the
 * backing list and redraws, and each bind reads the bean at its position.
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
import com.victor.victorparents.bean.CourseListBean;
import com.victor.victorparents.course.CourseWebDetialActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SupianAdapter extends RecyclerView.Adapter<SupianAdapter.MyViewHolder> {

    private Context mcontext;
    private List<CourseListBean> list;

    public SupianAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    public void setList(List<CourseListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_book,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CourseListBean bean = list.get(position);
        if (bean!=null) {
            // Only the first cover's thumb is used. An empty cover_list falls back to the
            // placeholder drawable, so a recycled card never keeps an earlier course's image.
            if (bean.cover_list.size()!=0){
                ImageUtil.load(bean.cover_list.get(0).thumb,holder.image,mcontext,1);
            }else {
                holder.image.setImageResource(R.drawable.victor_place_holder);
            }
            // Prefixing "" makes a null name show as the text "null" instead of passing null to
            // setText.
            holder.tv_title.setText(""+bean.name);
            holder.tv_intrduce.setText(""+bean.introduction);
            // fee is divided by 100.00 as a double with no formatting. For example, 1999 shows as
            // ￥19.99 and 500 shows as ￥5.0.
            holder.tv_price.setText("￥"+bean.fee/100.00);

            // Reads the item again by the position captured at bind time and opens its
            // course_detail_url.
            holder.itemView.setOnClickListener(v -> {
                CourseWebDetialActivity.start(mcontext,list.get(position).course_detail_url);
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        private TextView tv_title;
        private TextView tv_intrduce;
        private TextView tv_price;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.iv_image);
            tv_title=itemView.findViewById(R.id.tv_name);
            tv_intrduce=itemView.findViewById(R.id.tv_intrduce);
            tv_price=itemView.findViewById(R.id.tv_price);


        }
    }
}
