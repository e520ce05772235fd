/*
 * Lists past questionnaire entries, each showing a name without the "[#n:]" marker and a remark,
 * and passes the bean of a tapped row to the listener. setList swaps in a new list. Each bind
 * attaches a click handler that captures that position's bean. The constructor sits at the end of
 * the class and starts with an empty list, so the item count is 0 until setList is called.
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
import com.victor.victorparents.bean.QuestionnaireHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionnarieHistoryAdapter extends RecyclerView.Adapter<QuestionnarieHistoryAdapter.MyViewHolder> {
    private Context mcontext;
    private List<QuestionnaireHistoryBean> list;

    public interface OnMyChidListener {
        void OnChildClick(QuestionnaireHistoryBean bean);
    }

    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }


    public void setList(List<QuestionnaireHistoryBean> list) {
        // Kept by reference, not copied.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_questionnarie_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        QuestionnaireHistoryBean bean = list.get(position);

        if (bean != null) {
            String questionnaire_name = bean.questionnaire_name;
            // Strip the "[#n:]" marker from the displayed name
            if (bean.questionnaire_name.contains("[#n:]")) {
                // Every occurrence is removed, so "Survey[#n:]" is shown as "Survey".
                questionnaire_name = bean.questionnaire_name.replace("[#n:]", "");
            }
            holder.tv_name.setText(questionnaire_name + "");
            // A null remark is shown as the text "null".
            holder.tv_intrduction.setText(bean.remark + "");

        }
        // A new handler replaces the old one on every bind, so a recycled view reports the current
        // bean, which may be null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before the first tap, because it is called without a
                // null check.
                listener.OnChildClick(bean);


            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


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

    /**
     * Begins with an empty list, so getItemCount works before setList.
     */
    public QuestionnarieHistoryAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }
}
