/*
 * Feeds a RecyclerView with one row per class-cycle entry from ClazzesBean, each row showing a
 * weekday text and a start-end time range. setList swaps in a new list and redraws every row;
 * onCreateViewHolder inflates item_week, and MyViewHolder caches the two TextViews that
 * onBindViewHolder fills.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.victor.victorparents.R;
import com.victor.victorparents.bean.ClazzesBean;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.MyViewHolder> {

  private Context mcontext;
  private List<ClazzesBean.ClassCycleDataBean> list;

  public WeekAdapter(Context context) {
    mcontext = context;
    list = new ArrayList<>();
  }

  /**
   * Keeps the passed list itself, not a copy. It must not be null, because getItemCount calls size
   * on it.
   */
  public void setList(List<ClazzesBean.ClassCycleDataBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(mcontext).inflate(R.layout.item_week, viewGroup, false);
    MyViewHolder myHolder = new MyViewHolder(view);
    return myHolder;
  }

  @Override public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
    ClazzesBean.ClassCycleDataBean clazzesBean = list.get(i);
    if (clazzesBean != null) {
      myViewHolder.tv_w1.setText(clazzesBean.week_at_text+"");
      // Joins the two texts with a dash, so "08:00" and "09:30" give "08:00-09:30". A null part
      // shows as the word "null" through string concatenation.
      myViewHolder.tv_wtime.setText(clazzesBean.start_at_text + "-" + clazzesBean.end_at_text);
    }
  }

  @Override public int getItemCount() {
    return list.size();
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tv_w1;
    TextView tv_wtime;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      tv_w1 = itemView.findViewById(R.id.tv_w1);
      tv_wtime = itemView.findViewById(R.id.tv_wtime);
    }
  }
}
