/*
 * Shows a list of images, one per TestBean, by loading each item's url into the row's image view
 * through ImageUtil.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.TestBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {
    private Context mcontext;
    private List<TestBean> list;

    /**
     * Starts with an empty list, so the adapter can be attached before any data arrives.
     */
    public BookAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Replaces the backing list with the caller's own list and redraws every row.
     */
    public void setList(List<TestBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_book, parent, false);
        return new BookAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Each bind reloads the image for its position, so a recycled row's ImageView gets the new
        // item's url.
        ImageUtil.load(list.get(position).url, holder.image, mcontext);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the single image view of an item_book row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}
