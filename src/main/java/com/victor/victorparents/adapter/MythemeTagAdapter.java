/*
 * Shows SelfChooseThemeBean entries in a RecyclerView, one item_sefl_task_theme_tag row per entry,
 * binding only the entry's name text. Data arrives through setList, which replaces the backing
 * list and redraws every row. The listener interface and its setter are declared here, while
 * binding itself attaches no click handler.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.bean.SelfChooseThemeBean;

import java.util.ArrayList;
import java.util.List;

public class MythemeTagAdapter extends RecyclerView.Adapter<MythemeTagAdapter.MyViewHolder> {
    private Context mcontext;
    private List<SelfChooseThemeBean> list;

    public MythemeTagAdapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starting with an empty list makes getItemCount return 0, so nothing is bound before
        // setList is called.
        list = new ArrayList<>();

    }

    public void setListener(MythemeTagAdapter.OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;

    public interface OnMyChidListener {
        void OnChildClick(CheckBox cb_like, ImageView iv_like_image, AliveBean aliveBean);
    }

    public void setList(List<SelfChooseThemeBean> list) {
        // The caller's list is kept as is rather than copied, so later changes the caller makes to
        // it show up only after another notify call; a null argument makes getItemCount throw.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_sefl_task_theme_tag, parent, false
        );
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SelfChooseThemeBean item = list.get(position);
        // A null entry is skipped, so that row keeps whatever text its recycled view held before.
        if (item != null) {

            holder.tv_name.setText(item.name);

        }

    }

    @Override
    public int getItemCount() {
        // The row count follows the current list exactly, one row per entry, null entries
        // included.
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        LinearLayout v_line;

        public MyViewHolder(@NonNull View view) {
            super(view);

            v_line = view.findViewById(R.id.iv_image);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
