/*
 * Binds achievement items into a RecyclerView list. For each item it shows a progress bar, a
 * completion date or neither, depending on the item's status. Callers replace the whole list
 * through setList, which redraws every row.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AchieveBean;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class AchieveAdapter extends RecyclerView.Adapter<AchieveAdapter.MyViewHolder> {

    private Context mcontext;
    private List<AchieveBean> list;
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public AchieveAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list object itself rather than a copy and rebinds all rows, so later
     * changes to that list appear only after another notify call.
     */
    public void setList(List<AchieveBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AchieveAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_achieve, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A null entry is skipped, so its holder keeps whatever it showed for its previous item.
        final AchieveBean bean = list.get(position);
        if (bean != null) {
            holder.tv_name.setText(bean.achievement_name + "" );
            //0=默认;1=进行中;2=成功
            if (bean.status == 1) {
                holder.tv_date.setVisibility(View.GONE);
                holder.ll_progress.setVisibility(View.VISIBLE);
                ImageUtil.load(bean.icon_default_file_url, holder.iv_image, mcontext);
                // For value 3 and achievement_max 10 the text reads "3/10" and the bar gets max 10
                // and progress 3.
                holder.tv_percent.setText(bean.value + "/" + bean.achievement_max);
                holder.pb_percent.setMax(bean.achievement_max);
                holder.pb_percent.setProgress(bean.value);
            } else if (bean.status == 2) {
                holder.ll_progress.setVisibility(View.GONE);
                // Only completed items load icon_file_url; in-progress and all other items use
                // icon_default_file_url.
                ImageUtil.load(bean.icon_file_url, holder.iv_image, mcontext);
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.tv_date.setText(bean.accomplish_at_text + "");
            } else {
                // Any status other than 1 and 2, including 0, hides both the progress row and the
                // date.
                holder.ll_progress.setVisibility(View.GONE);
                holder.tv_date.setVisibility(View.GONE);
                ImageUtil.load(bean.icon_default_file_url, holder.iv_image, mcontext);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox checkBox, ImageView ivIcon, AliveBean bean);
    }

    /**
     * Holds the views of one item_achieve row, looked up once when the row is inflated.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_percent, tv_name;
        ImageView iv_image;
        ProgressBar pb_percent;
        private LinearLayout ll_progress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_percent = itemView.findViewById(R.id.tv_percent);
            pb_percent = itemView.findViewById(R.id.pb_percent);
            ll_progress = itemView.findViewById(R.id.ll_progress);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
