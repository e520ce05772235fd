/*
 * Shows a ranking in which each row has a rank marker, an avatar, a user name and a result value.
 * The rank comes only from the row's position, not from any field of the bean, so the list order
 * decides who is shown first. Positions 0 to 2 get a medal icon above an empty number and
 * highlight colours. Every other position shows the number position + 1 in grey. setList replaces
 * the whole list.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.AliveBean;
import com.victor.victorparents.bean.RankingBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty, so the item count is 0 until setList is called.
     */
    private List<RankingBean> list;

    public RankingAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox checkBox, ImageView answerimage, AliveBean bean);
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public void setList(List<RankingBean> list) {
        // Kept by reference; only a later notify call shows edits made to it.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_ranking, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RankingBean bean = list.get(position);


        if (bean != null) {

            // The text is cleared first so a recycled holder that showed a number does not keep it
            // under a medal.
            holder.tv_number.setText("");
            if (position == 0) {

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.icon_numberone);
                // The icon goes in the top slot of the (left, top, right, bottom) drawable
                // arguments, so it sits above the empty text.
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                // Both colours are set in every branch, because a recycled holder would otherwise
                // keep the colours of its earlier rank.
                holder.tv_value.setTextColor(mcontext.getResources().getColor(R.color.color_C78D17));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.color_7C6DD2));
            } else if (position == 1) {

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.icon_numbertwo);
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                holder.tv_value.setTextColor(mcontext.getResources().getColor(R.color.color_C78D17));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.color_7C6DD2));

            } else if (position == 2) {

                Drawable drawable = ContextCompat.getDrawable(mcontext, R.drawable.icon_numberthree);
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                holder.tv_value.setTextColor(mcontext.getResources().getColor(R.color.color_C78D17));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.color_7C6DD2));
            } else {
                // Removes any medal left on a recycled top-three holder before the number is
                // shown.
                holder.tv_number.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Position 3 is shown as "4" and position 9 as "10".
                holder.tv_number.setText((position + 1) + "");
                holder.tv_value.setTextColor(mcontext.getResources().getColor(R.color.color_99));
                holder.tv_name.setTextColor(mcontext.getResources().getColor(R.color.color_99));

            }
            // This call uses the overload of ImageUtil.load without the extra int argument.
            ImageUtil.load(bean.avatar_url, holder.iv_image, mcontext);

            // A null user name is shown as the text "null".
            holder.tv_name.setText(bean.user_name + "");
            holder.tv_value.setText(bean.result_value);


        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number;
        TextView tv_name;
        TextView tv_value;
        ImageView iv_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
            iv_image = itemView.findViewById(R.id.iv_image);
        }
    }
}
