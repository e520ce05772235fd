/*
 * Shows grouped tags: each row holds a group title and a TagFlowLayout whose tags are the group's
 * children, each drawn from tv_zhy with the child's title. Tapping a tag passes that child bean to
 * the OnitemTagListener given through setListener. setList swaps the whole list and redraws every
 * row.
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
import com.victor.victorparents.bean.FatherOhterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter<WelfareAdapter.MyViewHolder> {
  /**
   * Holds only the tag view built most recently by any row's TagAdapter, because each getView call
   * overwrites it.
   */
  TextView tv;
  private Context mcontext;
  private List<FatherOhterBean> list;
  private OnitemTagListener listener;

  public void setListener(OnitemTagListener listener) {
    this.listener = listener;
  }

  public interface OnitemTagListener {
    void onitemTagClickListener(FatherOhterBean.ChildrenBean stringStringHashMap);
  }

  public WelfareAdapter(Context context) {
    mcontext = context;
    list = new ArrayList<>();
  }

  public void setList(List<FatherOhterBean> list) {
    this.list = list;
    notifyDataSetChanged();
  }

  @NonNull @Override
  public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(mcontext).inflate(R.layout.layout_releation_item, viewGroup, false);
    MyViewHolder myHolder = new MyViewHolder(view);
    return myHolder;
  }

  @Override public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
    final FatherOhterBean stringStringHashMap = list.get(i);
    if (stringStringHashMap != null) {
      myViewHolder.tv_group.setText(stringStringHashMap.title+"");
      // A new TagAdapter is built on every bind, so a recycled row always shows the children of
      // the group now at this position.
      myViewHolder.mtag.setAdapter(new TagAdapter(stringStringHashMap.children) {
        @Override public View getView(FlowLayout parent, int position, Object t) {
          tv = (TextView) LayoutInflater.from(mcontext).inflate(R.layout.tv_zhy, myViewHolder.mtag, false);
          FatherOhterBean.ChildrenBean childrenBean = (FatherOhterBean.ChildrenBean) t;
          tv.setText(childrenBean.title);
          return tv;
        }
      });
    }

    // The click reads the same children list the adapter was built from, so position maps straight
    // to the tapped child. setListener must be called before any tap, since listener is called
    // with no check.
    myViewHolder.mtag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public boolean onTagClick(View view, int position, FlowLayout parent)
      {
        listener.onitemTagClickListener(stringStringHashMap.children.get(position));
        return false;
      }
    });
  }

  @Override public int getItemCount() {
    return list.size();
  }

  static class MyViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_group;
    private TagFlowLayout mtag;

    public MyViewHolder(@NonNull View itemView) {
      super(itemView);
      tv_group = itemView.findViewById(R.id.tv_group);
      mtag = itemView.findViewById(R.id.id_flowlayout);
    }
  }
}
