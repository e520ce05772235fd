/*
 * Lists apps with icon, name and an enabled or blocked label. A tap on a row reports its bean to
 * the registered listener, and the divider under the last row is hidden.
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
import com.victor.victorparents.bean.AppControlBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AppControlAdapter extends RecyclerView.Adapter<AppControlAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AppControlBean> list;
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public AppControlAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Rebinding every row after a replacement gives the old last row its divider back and hides it
     * on the new last row.
     */
    public void setList(List<AppControlBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AppControlAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_app_control, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final AppControlBean bean = list.get(position);
        if (bean != null) {
            // The trailing 1 is passed to ImageUtil.load unchanged.
            ImageUtil.load(bean.icon_url, holder.iv_app_icon, mcontext, 1);
            holder.tv_appname.setText(bean.app_name + "");
            // Status 0 shows the enabled label and 1 the blocked one; other values keep the
            // previous item's text on a recycled row.
            if (bean.status == 0) {
                holder.tv_status.setText("启用");
            } else if (bean.status == 1) {
                holder.tv_status.setText("禁止");
            }
        }
        // Hide the divider only on the last item; recycled holders get it back
        if (position == list.size() - 1) {
            holder.vv_1.setVisibility(View.INVISIBLE);
        } else {
            holder.vv_1.setVisibility(View.VISIBLE);
        }

        // listener is used without a null check, so setListener must be called before any row is
        // tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.OnChildClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(AppControlBean bean);
    }

    /**
     * Holds the views of one item_app_control row; vv_1 is the divider toggled in
     * onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_appname;
        TextView tv_status;
        ImageView iv_app_icon;
        View vv_1;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_app_icon = itemView.findViewById(R.id.iv_app_icon);
            tv_appname = itemView.findViewById(R.id.tv_appname);
            tv_status = itemView.findViewById(R.id.tv_status);
            vv_1 = itemView.findViewById(R.id.vv_1);
        }
    }
}
