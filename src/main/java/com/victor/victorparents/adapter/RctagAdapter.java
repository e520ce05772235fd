/*
 * Shows tags as chips. The chip at indexid gets a yellow selected background with white text, and
 * the others are grey. setList(list) swaps the list and keeps indexid, while setList(list, title)
 * also picks the selection by title. A tap reports the bean and position to the listener without
 * changing the selection.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.TagBean;

import java.util.ArrayList;
import java.util.List;

public class RctagAdapter extends RecyclerView.Adapter<RctagAdapter.MyViewHolder> {
    private Context mcontext;
    private List<TagBean> list;

    public interface OnMyChidListener {
        void OnChildClick(TagBean bean, int postion);
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    /**
     * -1 means none is selected. The value survives setList(list), so the highlight stays at the
     * same position in the new list.
     */
    public int indexid = -1;

    public RctagAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setList(List<TagBean> list) {

        this.list = list;
        notifyDataSetChanged();
    }

    public void setList(List<TagBean> list, String title) {
        // Select the last tag whose title matches
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).title.equals(title)) {
                // If no title matches, indexid is left unchanged and the previous selection
                // remains. With titles ["A","B","A"] and title "A", indexid ends as 2.
                indexid = i;
            }
        }

        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_bluetag, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TagBean bean = list.get(position);
        if (position == indexid) {
            // The background and text colour are set in both branches so recycled chips do not
            // keep a stale selection.
            holder.ll_back.setBackgroundResource(R.drawable.tag_yellow_selected);
            holder.tv_title.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        } else {
            holder.ll_back.setBackgroundResource(R.drawable.tag_grey_unselect);
            holder.tv_title.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
        }
        // With a null bean, the chip keeps whatever title it last showed.
        if (bean != null)
            holder.tv_title.setText(bean.title);
        holder.itemView.setOnClickListener(view -> {
            // The listener must be set before a tap. The bean may be null here.
            listener.OnChildClick(bean, position);
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_back;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_back = itemView.findViewById(R.id.ll_back);

        }
    }
}
