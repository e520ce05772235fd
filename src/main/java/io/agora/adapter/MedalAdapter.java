/*
 * Shows medal entries from GroupInfoBean as rows of the print_port_item layout, each with a round
 * medal image and a count. BaseQuickAdapter creates a CommentViewHolder for each row and calls
 * convert to fill it from one medal item. The score view of the shared layout is hidden, so only
 * the image and count remain.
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

public class MedalAdapter extends BaseQuickAdapter<GroupInfoBean.ListBean.MedalBean, MedalAdapter.CommentViewHolder> {
    private int i=1;
    private Context context;

    public MedalAdapter(Context context, List<GroupInfoBean.ListBean.MedalBean> data) {
        super(R.layout.print_port_item,data);
        this.context=context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull CommentViewHolder helper,  GroupInfoBean.ListBean.MedalBean item) {
        // The count gets an "X" prefix, so a medal with count 3 shows "X3".
        helper.tvName.setText("X"+item.getCount());
        helper.tvName.setTextColor(context.getResources().getColor(R.color.color_4D75E8));
        // GONE removes the score view from the layout, so it takes no space in the row.
        helper.tvPoint.setVisibility(View.GONE);
        // Glide loads the medal URL and crops it to a circle; if the load fails, the launcher icon
        // is shown instead.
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
            // Views are looked up once per holder, so convert can set them on every bind without
            // searching again.
            tvPoint = (TextView) view.findViewById(R.id.tv_point_score);
            ivFirst = (ImageView) view.findViewById(R.id.iv_first);
            tvName = (TextView) view.findViewById(R.id.tv_name);
        }
    }

}
