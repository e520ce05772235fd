/*
 * Fills rows of the print_vs_item layout with medals from GroupInfoBean, showing a circular medal
 * picture and an "X"-prefixed count. BaseQuickAdapter builds a CommentViewHolder for each row and
 * calls convert with the medal for that row. The layout's score text is hidden on every bind,
 * leaving only picture and count.
 */
package io.agora.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.agora.model.GroupInfoBean;
import io.agora.rtmtutorial.R;

import java.util.List;

public class MedalVsAdapter extends BaseQuickAdapter<GroupInfoBean.ListBean.MedalBean, MedalVsAdapter.CommentViewHolder> {
    private int i=1;
    private Context context;

    public MedalVsAdapter(Context context, List<GroupInfoBean.ListBean.MedalBean> data) {
        super(R.layout.print_vs_item,data);
        this.context=context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull CommentViewHolder helper,  GroupInfoBean.ListBean.MedalBean item) {
        // For example, a count of 5 displays as "X5" in the accent color set below.
        helper.tvName.setText("X"+item.getCount());
        helper.tvName.setTextColor(context.getResources().getColor(R.color.color_4D75E8));
        // GONE rather than INVISIBLE, so the hidden score leaves no gap in the row.
        helper.tvPoint.setVisibility(View.GONE);
        // The image is cropped to a circle. A failed load falls back to the launcher icon.
        Glide.with(context)
                .load(item.getUrl())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.drawable.ic_launcher))
                .into(helper.ivFirst);
    }

    public static class CommentViewHolder extends BaseViewHolder {
        ImageView ivFirst;
        TextView tvName;
        TextView tvPoint;

        public CommentViewHolder(View view){
            super(view);
            // The holder caches its three views at creation, so convert only sets their content.
            tvPoint = (TextView) view.findViewById(R.id.tv_point_score);
            ivFirst = (ImageView) view.findViewById(R.id.iv_first);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

}
