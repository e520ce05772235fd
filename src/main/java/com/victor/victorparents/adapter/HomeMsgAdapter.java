/*
 * Shows home messages in a RecyclerView, one row per HomeMsgBean with its title, content and
 * update time. Callers pass a whole list through setList, which replaces the list and redraws
 * every row. The adapter keeps that list by reference, and both getItemCount and binding read from
 * it.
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
import com.victor.victorparents.bean.HomeMsgBean;

import java.util.ArrayList;
import java.util.List;

public class HomeMsgAdapter extends RecyclerView.Adapter<HomeMsgAdapter.MyViewHolder> {

    public OnMyChidListener listener;
    private Context mcontext;
    private List<HomeMsgBean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public HomeMsgAdapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starts with an empty list, so getItemCount returns 0 and no rows show until setList is
        // called.
        list = new ArrayList<>();
    }

    public void setList(List<HomeMsgBean> list) {
        // The caller's list is stored, not copied, so the caller's later changes to it show after
        // the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 创建item的view
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_home_msg, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Item操作
     *
     * @param holder   holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final HomeMsgBean bean = list.get(position);
        // A null entry is skipped, so the recycled row keeps whatever text it showed before.
        if (bean != null) {
            // Appending "" turns a null field into the text "null" instead of failing.
            holder.tv_type.setText(bean.title + "");
            holder.tv_intrduce.setText(bean.content + "");
            holder.tv_time.setText(bean.updated_at_cn + "");

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox checkBox, ImageView iv_img, AliveBean bean);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type, tv_intrduce, tv_time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are looked up once per holder, so each bind only sets text.
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_intrduce = itemView.findViewById(R.id.tv_intrduce);

        }
    }
}
