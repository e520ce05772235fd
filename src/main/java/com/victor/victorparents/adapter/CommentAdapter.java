/*
 * Lists comments, each row showing the commenter's avatar, name, update time and the comment text
 * in an expandable text view. setList replaces the backing list and redraws every row; nothing
 * else in the adapter changes the data.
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
import com.victor.victorparents.bean.CommentBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private List<CommentBean> list;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;

    public interface OnMyChidListener {

        void OnChildClick(CheckBox checkBox, ImageView iv, AliveBean bean);
    }


    public CommentAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }


    /**
     * The list passed in is stored itself rather than copied; it must not be null, since
     * getItemCount calls size on it.
     */
    public void setList(List<CommentBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();

    }


    @NonNull
    @Override
    public CommentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_dialog_comment, parent, false);
        return new MyViewHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull final CommentAdapter.MyViewHolder holder, final int i) {
        CommentBean bean = list.get(i);
        // A null entry still takes a row but leaves it showing whatever a recycled holder last
        // held.
        if (bean != null) {
            // Concatenating with "" turns a null field into the text "null" instead of throwing.
            holder.tv_name.setText(""+bean.name);
            holder.tv_time.setText(""+bean.updated_at_text);
            holder.tv_comment.setText(""+bean.comment);

            // Loads the avatar URL into the image view using this adapter's context.
            ImageUtil.load(bean.avatar,holder.iv_avatar,mcontext);

        }


    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_time;
        ExpandableTextView tv_comment;
        ImageView iv_avatar;

        public MyViewHolder(@NonNull View itemView) {

            super(itemView);
            iv_avatar=itemView.findViewById(R.id.iv_avatar);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_time=itemView.findViewById(R.id.tv_time);
            // The comment text sits under the id tv_mycontent in item_dialog_comment.
            tv_comment=itemView.findViewById(R.id.tv_mycontent);
        }

    }

}
