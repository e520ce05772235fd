/*
 * Binds a list of strings to the platform's simple_list_item_1 rows, one string per row. setList
 * replaces the whole list and redraws every row. The adapter starts with an empty list, so
 * getItemCount is zero before the first setList.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain text rows, one per string, for the calendar test page.
 */
public class TestAdapter extends RecyclerView.Adapter<TestAdapter.MyViewHolder> {

    private Context mcontext;
    private List<String> list;

    public TestAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    public void setList(List<String> list) {
        // The given list is kept by reference, not copied, so later changes made by the caller
        // show only after another notifyDataSetChanged.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1.
            tv_name = itemView.findViewById(android.R.id.text1);
        }
    }
}
