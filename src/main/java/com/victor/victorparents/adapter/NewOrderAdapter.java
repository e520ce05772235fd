/*
 * Shows a list of course-resource orders, each row laid out by its payment_status: 2 with a pay
 * area and a live countdown to the first-payment deadline, 1 with the paid amount and creation
 * time, 3 with the update time, and 4 with a refund amount. onBindViewHolder resets the shared
 * views, picks the layout for the status and wires the close, pay, delete and row taps. Close and
 * delete go to the listener, while pay and row taps open the order_info_url page. The countdown
 * restarts from the clock in onViewAttachedToWindow and stops in onViewDetachedFromWindow. setList
 * replaces the data and redraws every row.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.renrelor.module.utils.Res;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ResourceOrderBean;
import com.victor.victorparents.parentscollege.CollegeWebDetialActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class NewOrderAdapter extends RecyclerView.Adapter<NewOrderAdapter.MyViewHolder> {
    private Context mcontext;
    private List<ResourceOrderBean> list;
    /**
     * Callbacks for the row buttons, each receiving the bound bean. CloseOrder comes from the
     * close button of a status-2 row, and DeletOrder from the delete button of a status-1, 3 or 4
     * row.
     */
    public interface OnMyChidListener {
        void CloseOrder(ResourceOrderBean bean);
        void DeletOrder(ResourceOrderBean bean);
    }
    public OnMyChidListener listener;
    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }
    public NewOrderAdapter(Context mcontext) {
        this.mcontext = mcontext;
        this.list = new ArrayList<>();
    }

    /**
     * Keeps the caller's list by reference rather than copying it; notifyDataSetChanged rebinds
     * every visible row.
     */
    public void setList(List<ResourceOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_resource_order, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ResourceOrderBean bean=list.get(position);
        if (bean!=null){
            // Hidden first so a holder reused from a status-2 row doesn't keep the pay area, nor
            // one from a status-1 or 3 row its time. Only the status-2 branch shows the pay area
            // again, and refreshTime may hide it once more.
            holder.ll_pay.setVisibility(View.INVISIBLE);
            holder.tv_time.setVisibility(View.GONE);
            // Restores the color captured in the holder constructor, because status 3 and 4 rows
            // switch to color_99 and this holder may have shown one of them before.
            holder.tv_status.setTextColor(holder.statusTextColors);
            // A payment_status outside 1–4 matches no branch, so the four status layouts keep
            // whatever visibility the previous binding of this holder left.
            if (bean.payment_status==2){
                holder.rl_status01.setVisibility(View.VISIBLE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.ll_pay.setVisibility(View.VISIBLE);
                // original_price is in cents: 1990 becomes 19.9f and shows as ¥19.9, while 2000
                // shows as ¥20.0 because of float formatting.
                float price= (float) bean.original_price/100;
                holder.tv_price.setText("订单金额 ："+"¥"+price);
                long  timess= Calendar.getInstance().getTimeInMillis();
                long  expires=bean.first_pay_expired_at;
                // first_pay_expired_at is in seconds and the clock is in milliseconds, hence the
                // *1000. Expires 2000 and now 1,500,000 ms give 500,000 ms, a countdown of 8 min
                // 20 s. A deadline already passed gives zero or less, and refreshTime then hides
                // the pay area again.
                long times= (expires*1000)-timess;
                Log.e("timescond",""+times);
                holder.refreshTime(times);
                holder.tv_close_order.setOnClickListener(v -> listener.CloseOrder(bean));
                holder.tv_gopay_01.setOnClickListener(v -> CollegeWebDetialActivity.start(mcontext,bean.order_info_url));
            } else if (bean.payment_status == 1) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.VISIBLE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText(""+bean.created_at_text);
                float price= (float) bean.original_price/100;
                holder.tv_price02.setText("订单金额："+price);
                float price02= (float) bean.actual_payment_price/100;
                holder.tv_have_payprice.setText("已付金额："+price02);
                holder.tv_delete_01.setOnClickListener(v -> listener.DeletOrder(bean));
            }else  if (bean.payment_status==3){
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.VISIBLE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.tv_status.setTextColor(Res.getColor(R.color.color_99));
                float price= (float) bean.original_price/100;
                holder.tv_price03.setText("订单金额 ："+"¥"+price);
                holder.tv_time.setVisibility(View.VISIBLE);
                holder.tv_time.setText(""+bean.updated_at_text);
                holder.tv_delete_02.setOnClickListener(v -> listener.DeletOrder(bean));
            }else if (bean.payment_status==4){
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.VISIBLE);
                holder.tv_status.setTextColor(Res.getColor(R.color.color_99));
                float price= (float) bean.original_price/100;
                Log.e("price",""+price);
                holder.tv_price04.setText("退款金额 ："+"¥"+price);
                holder.tv_delete_03.setOnClickListener(v -> listener.DeletOrder(bean));
            }
            // cover_list must not be null. An empty list or an empty first thumb leaves iv_image
            // empty.
            Glide.with(mcontext).clear(holder.iv_image);
            holder.iv_image.setImageDrawable(null);
            if (bean.cover_list.size()!=0){
                if (!TextUtils.isEmpty(bean.cover_list.get(0).thumb)){
                    ImageUtil.load(bean.cover_list.get(0).thumb,holder.iv_image,mcontext,1);
                }
            }
            holder.tv_status.setText(bean.payment_status_text);
            holder.tv_name.setText(bean.resource_course_name);
            holder.tv_teacher_name.setText("讲师:"+bean.lecturer_name);
            holder.tv_course_num.setText("课时:"+bean.schedule_num+"节");
            // A tap anywhere else on the row opens the same order page as the pay button, for
            // every status.
            holder.itemView.setOnClickListener(v -> CollegeWebDetialActivity.start(mcontext,bean.order_info_url));

            }
    }
    @Override
    public void onViewAttachedToWindow(@NonNull NewOrderAdapter.MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // A holder can be attached before it has an adapter position, for example while a change
        // is pending. Such holders are skipped.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        final ResourceOrderBean orderTBean = list.get(pos);
        if (orderTBean == null) {
            return;
        }
        // Recomputes the time left from the current clock instead of reusing the bind-time value,
        // so a row scrolled back in shows the remaining time as of now. This runs for every row,
        // whatever its status.
        long  timess= Calendar.getInstance().getTimeInMillis();
        long  expires=orderTBean.first_pay_expired_at;
        long times= (expires*1000)-timess;
        holder.refreshTime(times);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull NewOrderAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the countdown of a row leaving the screen; onViewAttachedToWindow starts it again
        // from the clock.
        holder.getCvCountdownView().stop();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the views of item_resource_order. These are one RelativeLayout per status, of which
     * onBindViewHolder shows exactly one for statuses 1–4, plus the shared title, image, status,
     * time and pay views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name,tv_teacher_name,tv_course_num,tv_status,tv_close_order,tv_gopay_01;
        RelativeLayout rl_status01,rl_status02,rl_status03,rl_status04;
        TextView tv_price,tv_price02,tv_price03,tv_price04,tv_have_payprice,tv_time;
        TextView tv_delete_01,tv_delete_02,tv_delete_03;
        LinearLayout ll_pay;
        CountdownView mCvCountdownView;
        ImageView iv_image;
        ColorStateList statusTextColors;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image=itemView.findViewById(R.id.iv_image);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_teacher_name = itemView.findViewById(R.id.tv_teacher_name);
            tv_course_num = itemView.findViewById(R.id.tv_course_num);
            ll_pay = itemView.findViewById(R.id.ll_pay);
            mCvCountdownView = itemView.findViewById(R.id.cv_countdownView);
            tv_status = itemView.findViewById(R.id.tv_status);
            // Captured right after inflation, before any binding recolors tv_status, so this is
            // the layout's own color list, used to reset recycled rows.
            statusTextColors = tv_status.getTextColors();
            tv_close_order = itemView.findViewById(R.id.tv_close_order);
            tv_gopay_01 = itemView.findViewById(R.id.tv_gopay_01);
            rl_status01 = itemView.findViewById(R.id.rl_status01);
            rl_status02 = itemView.findViewById(R.id.rl_status02);
            rl_status03 = itemView.findViewById(R.id.rl_status03);
            rl_status04 = itemView.findViewById(R.id.rl_status04);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_price02 = itemView.findViewById(R.id.tv_price02);
            tv_price03 = itemView.findViewById(R.id.tv_price03);
            tv_price04 = itemView.findViewById(R.id.tv_price04);
            tv_have_payprice = itemView.findViewById(R.id.tv_have_payprice);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_close_order = itemView.findViewById(R.id.tv_close_order);
            tv_delete_01 = itemView.findViewById(R.id.tv_delete_01);
            tv_delete_02 = itemView.findViewById(R.id.tv_delete_02);
            tv_delete_03 = itemView.findViewById(R.id.tv_delete_03);
        }

        // Starts the countdown, or zeroes it and hides the pay area once expired
        public void refreshTime(long leftTime) {

            if (leftTime > 0) {
                mCvCountdownView.start(leftTime);
            } else {
                mCvCountdownView.stop();
                // allShowZero makes the countdown read zero instead of whatever a reused holder
                // last showed.
                mCvCountdownView.allShowZero();
                ll_pay.setVisibility(View.INVISIBLE);
            }
        }
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }
}
