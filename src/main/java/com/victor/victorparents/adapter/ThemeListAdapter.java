/*
 * Shows a list of plain strings as rows, with each string in tv_name and the same fixed remote
 * image in iv_image. setList replaces the list and redraws all rows. onBindViewHolder attaches no
 * click handling to the rows.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class ThemeListAdapter extends RecyclerView.Adapter<ThemeListAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> list;

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public interface OnMyChidListener{
        //点击事件
        void OnChildClick(CheckBox checkBox, ImageView iv_btn, AliveBean item);
    }

    /**
     * Starts with an empty list so no rows show before setList is called.
     */
    public ThemeListAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself and rebinds every visible row from it.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mcontext).inflate(R.layout.item_detail_model,parent,false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String bean =list.get(position);
        // A null entry skips both the image load and the text update for that row.
        if (bean!=null) {
            // Every row loads this same fixed URL, so the image does not depend on the item.
            ImageUtil.load("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fec4.images-amazon.com%2Fimages%2FI%2F51nWFTquS7L._SL1181_.jpg&refer=http%3A%2F%2Fec4.images-amazon.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1611971841&t=fefa8d0f0be89b560d12aace0a1d4d6d",holder.iv_image,mcontext);
            holder.tv_name.setText(""+bean);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-level fields, filled once in the constructor and read by onBindViewHolder.
         */
        ImageView iv_image;
        TextView tv_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image=itemView.findViewById(R.id.iv_image);
            tv_name=itemView.findViewById(R.id.tv_name);
        }
    }
}
