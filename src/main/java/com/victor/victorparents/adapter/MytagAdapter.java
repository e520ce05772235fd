/*
 * Shows a list of string tags in a RecyclerView and draws at most one of them as selected. The
 * selected row is whichever position equals the public indexid; every other row gets the grey
 * unselected look. A click on a row only reports its position to the listener. The caller changes
 * indexid and asks for a redraw to move the highlight.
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

import java.util.ArrayList;
import java.util.List;

public class MytagAdapter extends RecyclerView.Adapter<MytagAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> list;
    /**
     * -1 matches no adapter position, so no tag is highlighted until the caller stores a position
     * here.
     */
    public int indexid = -1;

    public MytagAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();

    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    public void setListener(MytagAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;

    public interface OnMyChidListener {
        void OnChildClick(int index);
    }

    /**
     * Keeps the caller's list itself and redraws every row; the list must not be null, because
     * getItemCount calls size on it.
     */
    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_mytag, parent, false
        );
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        String item = list.get(position);

        // Background and text colour are set in both branches, so a recycled row never keeps the
        // wrong look.
        if (position == indexid) {//如果等于
            holder.ll_back.setBackgroundResource(R.drawable.tag_yellow_selected);
            holder.tv_title.setTextColor(ContextCompat.getColor(mcontext, R.color.white));
        } else {
            holder.ll_back.setBackgroundResource(R.drawable.tag_grey_unselect);
            holder.tv_title.setTextColor(ContextCompat.getColor(mcontext, R.color.color_777777));
        }
        if (item != null) {
            holder.tv_title.setText(item);
        }
        // The position is captured when the row is bound, so the listener gets the index the row
        // had at that bind.
        holder.itemView.setOnClickListener(view -> {
            listener.OnChildClick(position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_back;

        public MyViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            ll_back = view.findViewById(R.id.ll_back);
        }
    }
}
