/*
 * Lists questionnaires with a name cleaned of the "[#n:]" marker, a remark and a cover image or a
 * placeholder, and passes the bean of a tapped row to the listener. setList replaces the whole
 * list. Each bind attaches a new click handler that captures that position's bean, which may be
 * null. setListener must be called before any row is tapped, because the handler calls the
 * listener without a null check.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.QuestionnaireBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionnarieAdapter extends RecyclerView.Adapter<QuestionnarieAdapter.MyViewHolder> {
    private Context mcontext;
    /**
     * Starts empty, so getItemCount is 0 until setList is called.
     */
    private List<QuestionnaireBean> list;

    public interface OnMyChidListener {
        void OnChildClick(QuestionnaireBean bean);
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public QuestionnarieAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setList(List<QuestionnaireBean> list) {
        // Kept by reference; the caller's later edits show up only after another notify call.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_questionnarie, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuestionnaireBean bean = list.get(position);

        if (bean != null) {
            String name = bean.name;
            // Strip the "[#n:]" marker from the displayed name
            if (bean.name.contains("[#n:]")) {
                // replace removes every occurrence, so "Quiz[#n:]A[#n:]" is shown as "QuizA".
                name = bean.name.replace("[#n:]", "");
            }
            holder.tv_name.setText(name + "");
            // A null remark is shown as the text "null".
            holder.tv_intrduction.setText(bean.remark + "");

            // isEmpty is true for both null and "", and either case gets the placeholder.
            if (!TextUtils.isEmpty(bean.cover_url)) {
                ImageUtil.load(bean.cover_url, holder.iv_image, mcontext, 1);
            } else {
                // The placeholder is set explicitly so a recycled holder does not keep the
                // previous row's cover.
                holder.iv_image.setImageResource(R.drawable.victor_place_holder);
            }

        }
        // Each bind replaces the previous click handler, so a recycled view reports the bean at
        // its current position. With a null bean, the row's text and image stay as they were last
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnChildClick(bean);


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The outer adapter reads these private fields directly, which Java allows for a nested class.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_intrduction, task_gostudy;
        private ImageView iv_image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_order_name);
            tv_intrduction = itemView.findViewById(R.id.tv_intrduce);
            task_gostudy = itemView.findViewById(R.id.task_gostudy);
            iv_image = itemView.findViewById(R.id.iv_image_1);

        }
    }
}
