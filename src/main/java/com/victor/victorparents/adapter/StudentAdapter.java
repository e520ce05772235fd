/*
 * Shows students with name, avatar and activation state, and reports each row tap to an
 * OnitemTagListener along with that row's button image and checkbox. setList keeps the caller's
 * list and redraws. The host must call setListener before rows can be tapped, because the click
 * handler calls listener directly.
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
import com.victor.victorparents.bean.StudentBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.MyViewHolder> {


    private List<StudentBean> list;
    private Context mcontext;

    public void setListener(OnitemTagListener listener) {
        this.listener = listener;
    }

    private OnitemTagListener listener;


    public StudentAdapter(Context context) {
        mcontext = context;
        list = new ArrayList<>();
    }



    public void setList(List<StudentBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.test_item, viewGroup, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int i) {
        final StudentBean bean = list.get(i);
        // The bean is not null-checked here, so every element of list must be non-null.
        holder.tv_name.setText(bean.name);
        // Status 0 shows 已激活 (activated) and 1 shows 未激活 (not activated). Any other value leaves
        // tv_state with whatever text the holder already had.
        if (bean.status == 0) {
            holder.tv_state.setText("已激活");
        } else if (bean.status == 1) {
            holder.tv_state.setText("未激活");
        }
        ImageUtil.load(bean.avatar, holder.iv_iamge, mcontext);
        // A new handler is set on each bind, replacing the one from the holder's previous row, so
        // a tap always reports the current bean.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this row's live iv_btn and check_btn views, so the listener can change
                // the button and checkbox directly.
                listener.onitemTagClickListener(bean,holder.iv_btn,holder.check_btn);
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_state;
        public ImageView iv_iamge;
        public ImageView iv_btn;
        public CheckBox check_btn;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            iv_iamge = itemView.findViewById(R.id.iv_image);
            iv_btn = itemView.findViewById(R.id.iv_btn);
            check_btn = itemView.findViewById(R.id.check_btn);

        }
    }

    /**
     * Receives the tapped student together with that row's image button and checkbox views.
     */
    public interface OnitemTagListener {
        void onitemTagClickListener(StudentBean studentBean, ImageView iv_btn, CheckBox check_btn);

    }

}
