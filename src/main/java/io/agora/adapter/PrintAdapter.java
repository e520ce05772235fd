/*
 * Ranks group entries in rows of print_item: position number, name, game score, round avatar, and
 * a marker on the first row. BaseQuickAdapter calls convert for each bound row. convert takes the
 * rank from the item's place in getData(), not from the holder's adapter position.
 */
package io.agora.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PrintAdapter extends BaseQuickAdapter<GroupInfoBean.ListBean, PrintAdapter.CommentViewHolder> {
    private int i=1;
    private Context context;

    public PrintAdapter(Context context,List<GroupInfoBean.ListBean> data) {
        super(R.layout.print_item,data);
        this.context=context;
    }

    @Override
    protected void convert(@NonNull CommentViewHolder helper,  GroupInfoBean.ListBean item) {
        // The rank comes from the item's position in the data list, counted from 1.
        // Only the row bound while i is 1 shows the ivFirst marker. INVISIBLE keeps the marker's
        // space so all rows stay aligned.
        i = getData().indexOf(item) + 1;
        // indexOf returns the first match, so if the same entry appears twice in the data, both
        // rows show the first one's rank.
        if (i==1){
            helper.ivFirst.setVisibility(View.VISIBLE);
        }else {
            helper.ivFirst.setVisibility(View.INVISIBLE);
        }
        // For the third item in the data, indexOf gives 2, so the row shows "3".
        helper.tvPoint.setText(String.valueOf(i));
        helper.tvName.setText(item.getName());
        // A score of 25 shows "25", and a score of 0 shows "0".
        helper.tvSocre.setText(item.getGameScore()==0?"0":String.valueOf(item.getGameScore()));
        // This increment does not carry over to the next row, because i is recomputed from indexOf
        // at the start of every convert.
        i++;
        // The avatar is cropped to a circle; the launcher icon replaces it when the load fails.
        Glide.with(context)
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.drawable.ic_launcher))
                .into(helper.ivHead);
    }

    public static class CommentViewHolder extends BaseViewHolder {
        TextView tvPoint;
        ImageView ivFirst;
        ImageView ivHead;
        TextView tvName;
        TextView tvSocre;
        LinearLayout llRoot;

        public CommentViewHolder(View view){
            super(view);
            // The five views are found once when the holder is created and reused on every bind.
            tvPoint = (TextView) view.findViewById(R.id.tv_point);
            ivFirst = (ImageView) view.findViewById(R.id.iv_first);
            ivHead = (ImageView) view.findViewById(R.id.iv_head);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvSocre = (TextView) view.findViewById(R.id.tv_socre);
        }
    }

}
