/*
 * Lists point-change records, each row showing a note, a date text and a signed point amount.
 * setList swaps in the caller's list and redraws all rows. onBindViewHolder picks the sign from
 * the record's type field.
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
import com.victor.victorparents.bean.StarLogBean;

import java.util.ArrayList;
import java.util.List;

public class StarLogAdapter extends RecyclerView.Adapter<StarLogAdapter.MyViewHolder> {


    private List<StarLogBean> list;
    private Context mcontext;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }

    public OnMyChidListener listener;


    public StarLogAdapter(Context mcontext) {
        this.mcontext = mcontext;
        list = new ArrayList<>();
    }



    /**
     * Keeps the caller's list object and redraws every row.
     */
    public void setList(List<StarLogBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StarLogAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_star_log, viewGroup, false);
        return new StarLogAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StarLogAdapter.MyViewHolder holder, int i) {
        StarLogBean bean = list.get(i);
        if (bean != null) {
            // Appending "" turns the field into a String. A null note or date shows as the text
            // null.
            holder.tv_notes.setText(bean.notes+"");
            holder.tv_date.setText(bean.addtime_cn + "");
            // Type 1 is a gain, shown with +, and type 2 a deduction, shown with -. For example,
            // points 5 with type 2 reads -5. Only these two types set tv_get_num.
            if(bean.type==1){
                holder.tv_get_num.setText( "+"+bean.points + "");
            }else if(bean.type==2){
                holder.tv_get_num.setText( "-"+bean.points + "");
            }
        }
    }






    @Override
    public int getItemCount() {
        // Before setList this counts the empty ArrayList made in the constructor.
        return list.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding needs no findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_notes;
        private TextView tv_date;
        private TextView tv_get_num;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_notes = itemView.findViewById(R.id.tv_notes);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_get_num = itemView.findViewById(R.id.tv_get_num);


        }
    }

    public interface OnMyChidListener {
        void OnChildClick(CheckBox view, ImageView imageView, AliveBean aliveBean);
    }


}
