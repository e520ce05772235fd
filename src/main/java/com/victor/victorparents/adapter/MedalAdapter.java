/*
 * Shows medals in a RecyclerView, one row per MedalBean with its name, count and default icon
 * loaded from a URL. Callers replace the whole list through setList, which redraws every row. The
 * adapter keeps the list it is given and reads it for both the count and binding.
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
import com.victor.victorparents.bean.MedalBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class MedalAdapter extends RecyclerView.Adapter<MedalAdapter.MyViewHolder> {

    public OnMyChidListener listener;
    private Context mcontext;
    private List<MedalBean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public MedalAdapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starts with an empty list, so the view shows no rows until setList is called.
        list = new ArrayList<>();
    }

    public void setList(List<MedalBean> list) {
        // The caller's list is stored by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 创建item的view
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_medal, parent, false);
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
        final MedalBean bean = list.get(position);
        // A null entry is skipped and keeps the recycled row's content.
        if (bean != null) {
            holder.tv_medal_name.setText(bean.name + "");
            // The count follows the quantity caption, so a count of 3 reads "数量：3".
            holder.tv_medal_num.setText("数量：" + bean.count);
            // The icon is fetched from the bean's default icon URL into the row's image on every
            // bind.
            ImageUtil.load( bean.icon_default_url,holder.iv_image,mcontext);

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

        ImageView iv_image;
        TextView tv_medal_num,tv_medal_name;
        private LinearLayout ll_progress;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run once per holder, so later binds reuse these views.
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_medal_num = itemView.findViewById(R.id.tv_medal_num);
            tv_medal_name = itemView.findViewById(R.id.tv_medal_name);
        }
    }
}
