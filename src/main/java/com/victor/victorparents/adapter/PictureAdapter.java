/*
 * Shows picked pictures plus a trailing "choose photo" slot, loading each URL with Glide. The
 * adapter never edits the list itself. A tap on a picture or on the add slot, and a tap on a
 * picture's delete label, are forwarded to the listener by position.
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

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.MyViewHolder> {
    private Context mcontext;
    private List<String> list;
    /**
     * OnChildClick gets the tapped position, that picture's URL or a placeholder for the add slot,
     * and the adapter's own list. OnDeleteChildClick gets only the position.
     */
    public interface OnMyChidListener {
        void OnChildClick(int position,String url,List<String> urllist);
        void OnDeleteChildClick(int position);
    }
    public OnMyChidListener listener;
    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }
    public PictureAdapter(Context mcontext) {
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_picture, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // A position at or past the end of the list is the add slot. It shows the choose-photo
        // icon and hides the delete label, so OnDeleteChildClick only fires for real pictures.
        if (position < list.size()) {
            Glide.with(mcontext)
                    .load(list.get(position))
                    .into(holder.image);
            holder.tv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.image.setImageResource(R.drawable.icon_choose_photo);
            holder.tv_delete.setVisibility(View.GONE);
        }

       // position is the value captured at bind time. setList rebinds every row, so this value
       // stays current when the list is replaced through setList.
       holder.itemView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The add slot (past the end of the list) is passed through with a placeholder
               // URL; a picture reports its own index and URL.
               if (position >= list.size()) {
                   listener.OnChildClick(position,"afds",list);
               } else {
                   listener.OnChildClick(position,list.get(position),list);
               }
           }
       });
       holder.tv_delete.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               listener.OnDeleteChildClick(position);
           }
       });


    }

    // One extra slot for the "choose photo" item, dropped once more than three items would show
    @Override
    public int getItemCount() {
        // With 2 URLs the count is 3: two pictures and the add slot. With 3 URLs, 1+3=4 exceeds 3,
        // so the count drops to 3 and the add slot disappears. With 5 URLs the count is 5, all
        // pictures. A null list counts as 1.
        int size = 1;
        if (list != null) {
            size =1+ list.size();
        }
        if (size > 3) {
            size = list.size();
        }
        return size;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView tv_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
