/*
 * Shows community posts as cards with the issuer's avatar and name, the post description, topic
 * name, like count, a like icon chosen from is_like and a frame taken from the post's file_url.
 * Tapping a card hands the listener the adapter's whole current list together with the tapped
 * item.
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
import com.victor.victorparents.bean.CommunityBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CommunityAdapter extends RecyclerView.Adapter<CommunityAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty so the adapter reports no rows before setList.
     */
    private List<CommunityBean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;

    public interface OnMyChidListener {

        void OnChildClick(List<CommunityBean> list, CommunityBean bean);
    }


    public CommunityAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }


    public void setList(List<CommunityBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public CommunityAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_community_yellow, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final CommunityAdapter.MyViewHolder holder, final int i) {
        final CommunityBean bean = list.get(i);
        // A null item returns before any view is set, leaving the recycled card's content and
        // previous click handler in place, so a tap on it reports the item the holder last showed.
        if (bean == null) {
            return;
        }
        // Only 0 means not liked; any other value, such as 1 or 2, shows the liked icon.
        if (bean.is_like == 0) {
            holder.iv_favor.setImageResource(R.drawable.icon_favor_unlike_n);

        } else {
            holder.iv_favor.setImageResource(R.drawable.icon_love_favor_n);
        }
        ImageUtil.load(bean.issuer_avatar, holder.iv_avatar, mcontext);
        holder.tv_topic_name_below.setText("" + bean.description);
        holder.tv_topic_name.setText("" + bean.topic_name);
        // The count is shown as plain text, so 25 becomes "25".
        holder.tv_nunber.setText(""+bean.user_like_number);
        holder.tv_name.setText("" + bean.issuer_name);

        // The context comes first here, unlike ImageUtil.load above; the frame is drawn into
        // iv_image.
        ImageUtil.loadVideoScreenshot(mcontext,  bean.file_url, holder.iv_image, 1L);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // list is read when the tap happens, so after a later setList the listener gets
                // the new list with the bean from the earlier bind; the listener must be set
                // before any tap.
                listener.OnChildClick(list, bean);
            }
        });


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_avatar, iv_image, iv_favor;
        public TextView tv_name, tv_nunber, tv_topic_name, tv_topic_name_below;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            iv_favor = itemView.findViewById(R.id.iv_favor);
            iv_image = itemView.findViewById(R.id.iv_image);
            // The name view is the layout's tv_icon, and the count view is tv_number.
            tv_name = itemView.findViewById(R.id.tv_icon);
            tv_nunber = itemView.findViewById(R.id.tv_number);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            iv_avatar=itemView.findViewById(R.id.iv_avatar);
            tv_topic_name_below=itemView.findViewById(R.id.tv_topic_name_below);

        }

    }


}
