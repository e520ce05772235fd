/*
 * Shows the user's orders in a RecyclerView with name, introduction, total and paid prices, a
 * cover image, a status label and, for unpaid orders, a payment countdown. Tapping a row opens the
 * order detail screen, and the pay button passes the order to the listener set through
 * setPayListener. The countdown is started when a row is bound or reattached to the window and
 * stopped when it is detached. Both start paths compute the remaining time from expired_at, in
 * seconds, against the current clock in milliseconds.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.victor.victorparents.R;
import com.victor.victorparents.base.MyOrderBean;
import com.victor.victorparents.course.OrderDetailsActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {

    public OnWaitforPayClickListener listener;
    private Context mcontext;
    /**
     * Filled by setList and read by binding, counting and the attach callback, which all index it
     * by adapter position.
     */
    private List<MyOrderBean> list;

    public void setPayListener(OnWaitforPayClickListener listener) {
        this.listener = listener;
    }

    public MyOrderAdapter(Context mcontext) {
        this.mcontext = mcontext;
        // Starts empty, so getItemCount is 0 until setList is called.
        list = new ArrayList<>();
    }

    public void setList(List<MyOrderBean> list) {
        // The caller's list is kept as given, and every row is redrawn.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 创建item的view
     *
     * @param parent
     * @param viewType
     * @return
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's layout params but left for RecyclerView to attach.
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_myorder, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * Item操作
     *
     * @param holder   holder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (list.isEmpty()) {
            return;
        }
        final MyOrderBean bean = list.get(position);
        // The fees are read as cents and divided by 100 in float, so a fee_all of 1990 shows as
        // ¥19.9 and 1000 shows as ¥10.0. Float.valueOf throws if the value is not numeric.
        float totalpay = Float.valueOf(bean.fee_all) / 100;
        float realpay = Float.valueOf(bean.fee_real_pay) / 100;
        holder.orderName.setText(bean.name + "");
        holder.introduce.setText(bean.introduction + "");
        holder.totalprice.setText("总价：¥" + totalpay);
        holder.realpay.setText("实付款：¥" + realpay);
        // The update time is written first, and a successful order (status 3) overwrites it with
        // the payment time.
        holder.closetime.setText("关闭时间：" + bean.updated_at_text);
        // The cover is loaded only when the first cover has a thumbnail. Otherwise the image is
        // cleared.
        if (bean != null && bean.cover.size() != 0 && !TextUtils.isEmpty(bean.cover.get(0).thumb)) {
            ImageUtil.load( bean.cover.get(0).thumb,holder.iv_image,mcontext,1);
        } else {
            Glide.with(mcontext).clear(holder.iv_image);
            holder.iv_image.setImageDrawable(null);
        }

        // Status 0 is unpaid, 3 paid, 9 closed, and 12 and 13 are refunds; status 6 shows no label.
        // For any other code, the label, colour and visibility stay as the recycled row left them.
        if (bean.status == 0) {//待支付
            holder.orderStatus.setText("待支付");
            holder.orderStatus.setTextColor(mcontext.getResources().getColor(R.color.color_3B2397));
            long curtenttime = Calendar.getInstance().getTimeInMillis();
            // expired_at is in seconds, so multiplying it by 1000L gives milliseconds in long
            // arithmetic. For example, an expired_at of 1000 with a current time of 940000 ms
            // leaves 60000 ms, a one-minute countdown.
            holder.refreshTime(bean.expired_at * 1000L - curtenttime);
            // Unpaid orders show the pay area with its countdown and hide the close-time line.
            holder.rl_pay.setVisibility(View.VISIBLE);
            holder.closetime.setVisibility(View.GONE);
        } else if (bean.status == 3) {//支付成功
            holder.orderStatus.setText("交易成功");
            holder.orderStatus.setTextColor(mcontext.getResources().getColor(R.color.color_FFBD2E));
            holder.closetime.setText("交易时间："+bean.paid_at_text);
            // Paid orders hide the pay area and show the payment time in its place.
            holder.rl_pay.setVisibility(View.GONE);
            holder.closetime.setVisibility(View.VISIBLE);
        } else if (bean.status == 6) {
            // No label is known for status 6, so a recycled row's label is cleared.
            holder.orderStatus.setText("");
            holder.rl_pay.setVisibility(View.GONE);
            holder.closetime.setVisibility(View.VISIBLE);
        } else if (bean.status == 9) {//已取消

            holder.rl_pay.setVisibility(View.GONE);
            holder.closetime.setVisibility(View.VISIBLE);
            holder.orderStatus.setText("交易关闭");
            holder.orderStatus.setTextColor(mcontext.getResources().getColor(R.color.color_777777));
        } else if (bean.status == 12) {//退款申请

            holder.rl_pay.setVisibility(View.GONE);
            holder.closetime.setVisibility(View.VISIBLE);
            holder.orderStatus.setText("退款中");
            holder.orderStatus.setTextColor(mcontext.getResources().getColor(R.color.color_777777));
        } else if (bean.status == 13) {//退款中

            holder.rl_pay.setVisibility(View.GONE);
            holder.closetime.setVisibility(View.VISIBLE);
            holder.orderStatus.setText("退款中");
            holder.orderStatus.setTextColor(mcontext.getResources().getColor(R.color.color_777777));
        }
        // A new listener is set on every bind and captures this row's bean, so a recycled row
        // opens the order it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailsActivity.start(mcontext,bean);
            }
        });
        // The pay button passes the bound order to the pay listener.
        holder.waitpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemWaitPayClickListener(bean);

            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // While an update is pending the holder can have no adapter position, and then nothing is
        // refreshed.
        int pos = holder.getAdapterPosition();
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        MyOrderBean bean = list.get(pos);
        long curtenttime = Calendar.getInstance().getTimeInMillis();
        // Every row that comes back on screen restarts its countdown from the current clock,
        // whatever its status. A past expiry shows zeros.
        holder.refreshTime(bean.expired_at * 1000L - curtenttime);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stopping on detach keeps off-screen rows from ticking. Reattaching recomputes from the
        // clock, so the shown time is still current.
        holder.getCvCountdownView().stop();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnWaitforPayClickListener {
        void onItemWaitPayClickListener(MyOrderBean bean);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView orderName;
        public TextView orderStatus;
        public TextView introduce;
        public TextView totalprice;
        public TextView realpay;
        public TextView countdown;
        public TextView waitpay;
        public TextView closetime;
        public RelativeLayout rl_pay;
        public ImageView iv_image;
        CountdownView mCvCountdownView;

        /**
         * The argument is the remaining time in milliseconds, not a clock time. A positive value
         * starts the countdown from it, and zero or less stops the view and shows all zeros.
         */
        public void refreshTime(long curtenttime) {
            if (curtenttime > 0) {
                mCvCountdownView.start(curtenttime);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
            }
        }


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            orderName = itemView.findViewById(R.id.tv_order_name);
            orderStatus = itemView.findViewById(R.id.tv_state);
            introduce = itemView.findViewById(R.id.tv_intrduce);
            totalprice = itemView.findViewById(R.id.tv_totalprice);
            realpay = itemView.findViewById(R.id.tv_realpay);
            countdown = itemView.findViewById(R.id.tv_time);
            waitpay = itemView.findViewById(R.id.tv_waitfor);
            closetime = itemView.findViewById(R.id.tv_closetime);
            rl_pay = itemView.findViewById(R.id.rl_pay);
            // The countdown view is found once per holder and is used by refreshTime and by the
            // detach callback.
            mCvCountdownView = itemView.findViewById(R.id.cv_countdownView);
            iv_image = itemView.findViewById(R.id.iv_image);
        }

        /**
         * Lets the adapter stop this row's countdown when the row leaves the window.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }

    }
}
