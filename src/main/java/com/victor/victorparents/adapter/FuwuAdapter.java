/*
 * Shows a grid or list of ThirdBean entries, each as an icon taken from a drawable resource id and
 * a title, in item_fuwu rows. A tap reports only the row's position to the ItemClickListenr given
 * through setListenr, which then decides what to open.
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
import com.victor.victorparents.bean.ThirdBean;

import java.util.ArrayList;
import java.util.List;

public class FuwuAdapter extends RecyclerView.Adapter<FuwuAdapter.MyViewHolder> {
    private Context mcontext;
    private List<ThirdBean> list;
    /**
     * Optional; until it is set, row taps are ignored by the null check in onBindViewHolder.
     */
    private ItemClickListenr listenr;

    public void setListenr(ItemClickListenr listenr) {
        this.listenr = listenr;
    }

    public FuwuAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setList(List<ThirdBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_fuwu, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // resId must be a drawable resource id, since it goes straight to setImageResource.
        holder.image.setImageResource(list.get(position).resId);

        // Prefixing "" turns a null title into the text "null" instead of passing null to setText.
        holder.note.setText("" + list.get(position).title);

        // The position passed on is the one captured at bind time; setList's notifyDataSetChanged
        // rebinds rows, so it is refreshed after the list changes.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenr != null) {
                    listenr.addOnItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView note;
        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            note = itemView.findViewById(R.id.tv_notes);
            image = itemView.findViewById(R.id.iv_image);

        }
    }


    /**
     * Receives the tapped row's position; the host maps it back to its own list.
     */
    public interface ItemClickListenr {
        void addOnItemClick(int postion);
    }
}
