/*
 * Lists upcoming courses with a cover image, course name, teacher name and schedule start text,
 * and records which row was tapped last. index starts at -1 and is reset to 0 by each setList. The
 * holder's click handler sets index to the tapped position, redraws every row and then notifies
 * the OnMyChidListener if one is set.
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

import com.bumptech.glide.Glide;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ClazzesBean;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class WillbegainAdapter extends RecyclerView.Adapter<WillbegainAdapter.MyViewHolder> {

  private Context mcontext;
  private List<ClazzesBean> list;
  /**
   * Stays -1 until the first setList; after that it holds 0 or the adapter position of the last
   * tapped row.
   */
  public int index = -1;
  public OnMyChidListener listener;

  public interface OnMyChidListener {
    void OnChildClick();
  }

  public WillbegainAdapter(Context context) {
    mcontext = context;
    list = new ArrayList<>();
  }

  public void setListener(OnMyChidListener listener) {
    this.listener = listener;
  }

  public void setList(List<ClazzesBean> list) {
    index = 0;
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(mcontext).inflate(R.layout.item_will_begain, viewGroup, false);
    MyViewHolder myHolder = new MyViewHolder(view);
    return myHolder;
  }

  @Override public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
    final ClazzesBean clazzesBean = list.get(i);
    // This shows the bean's toString first. It is replaced by course_name whenever the bean is
    // non-null.
    myViewHolder.tv_name.setText(String.valueOf(list.get(i)) + "");
    if (clazzesBean != null) {
     // Only the first cover is loaded, and an empty cover list clears the image view.
     if (clazzesBean.cover_list != null && clazzesBean.cover_list.size() != 0){
       ImageUtil.load(clazzesBean.cover_list.get(0).url, myViewHolder.image, mcontext,1);
     } else {
       // Clearing through Glide also cancels any load still pending for this recycled view, so a
       // cover from an earlier row cannot appear late.
       Glide.with(mcontext).clear(myViewHolder.image);
       myViewHolder.image.setImageDrawable(null);
     }
      myViewHolder.tv_name.setText(clazzesBean.course_name);
      myViewHolder.tv_introduce.setText(clazzesBean.teacher_name);
      myViewHolder.tv_time.setText(clazzesBean.schedule_start_at_text+"");
    }
  }

  @Override public int getItemCount() {
    return list.size();
  }

  /**
   * Not static, so the click handler can write the adapter's index and reach its listener.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView image;
    private TextView tv_name;
    private TextView tv_introduce;
    private TextView tv_time;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.iv_image);
      tv_name = itemView.findViewById(R.id.tv_order_name);
      tv_introduce = itemView.findViewById(R.id.tv_intrduce);
      tv_time = itemView.findViewById(R.id.tv_people);
      //item的点击事件
      itemView.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
      // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is tapped while its
      // layout is pending, which puts index back to -1.
      index = getAdapterPosition();
      notifyDataSetChanged(); // 刷新列表
      if (listener != null) {
        listener.OnChildClick();
      }
    }
  }
}
