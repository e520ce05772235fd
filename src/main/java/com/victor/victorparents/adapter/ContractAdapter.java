/*
 * Binds ContractBean records into item_contract rows and picks which status panel shows from the
 * bean's status code. It also wires that panel's buttons. Status 1 rows run a payment countdown.
 * onBindViewHolder and onViewAttachedToWindow work out the time left from first_pay_expired_at and
 * hand it to the holder's refreshTime, and onViewDetachedFromWindow stops the timer. Close and
 * delete clicks go to the OnMyChidListener given through setListener. Pay buttons and the row
 * itself open TestWebViewActivity with a built URL. setList swaps in the caller's list and redraws
 * every row.
 */
package com.victor.victorparents.adapter;

import android.content.Context;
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

import com.renrelor.module.utils.Res;
import com.victor.victorparents.R;
import com.victor.victorparents.bean.ContractBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.parentscollege.TestWebViewActivity;
import com.victor.victorparents.utils.ImageUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.MyViewHolder> {
    /**
     * Used to inflate rows, start activities and load cover images.
     */
    private Context mcontext;
    /**
     * Starts empty so getItemCount returns 0 before setList; setList stores the caller's list
     * object itself, so it must not be null.
     */
    private List<ContractBean> list;
    /**
     * Called without a null check from the close and delete buttons, so it must be set before a
     * status 1, 4 or 9 row can be clicked.
     */
    public OnMyChidListener listener;

    public void setListener(OnMyChidListener listener) {
        this.listener = listener;
    }
    public ContractAdapter(Context context) {
        this.mcontext = context;
        list = new ArrayList<>();
    }

    public void setList(List<ContractBean> mlist) {
        this.list = mlist;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcontext).inflate(R.layout.item_contract, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ContractBean bean = list.get(position);
        if (bean != null) {
            // Reset on every bind because holders are recycled; only the status 1 branch turns the
            // pay area back on.
            holder.ll_pay.setVisibility(View.INVISIBLE);
            // Status 1 shows panel 01 with the countdown, a close button and a pay button.
            if (bean.status == 1) {
                holder.rl_status01.setVisibility(View.VISIBLE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.rl_status09.setVisibility(View.GONE);

                holder.ll_pay.setVisibility(View.VISIBLE);
                Calendar instance = Calendar.getInstance();
                long timeStamp = instance.getTimeInMillis();
                // first_pay_expired_at is in seconds, so it is scaled to milliseconds before the
                // current time is subtracted. A deadline 90 s ahead gives 90000, which refreshTime
                // counts down; zero or less zeroes the timer and hides the pay area.
                long timesCond = bean.first_pay_expired_at * 1000L - timeStamp;
                Log.e("timescond", "" + timesCond);
                holder.refreshTime(timesCond);
                holder.tv_close_contract.setOnClickListener(v -> listener.CloseContract(bean));

                holder.tv_gopay_01.setOnClickListener(v -> {
                    // The contract_uuid travels as a query parameter inside the hash fragment of
                    // pay.html under NetModule.H5Url.
                    TestWebViewActivity.start(mcontext, NetModule.H5Url + "/pay.html#/?contractUuid=" + bean.contract_uuid);
                });
            } else if (bean.status == 2) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.VISIBLE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.rl_status09.setVisibility(View.GONE);

                // Amounts are in hundredths, and the float cast makes the division keep the
                // fraction. payment 12345 with pay_money 2345 gives 10000, shown as "¥100.0";
                // 12345 with 0 gives "¥123.45".
                float payment = (float) (bean.payment - bean.pay_money);
                holder.tv_havepay.setText("还需支付：¥" + payment / 100);
                holder.tv_gopay_02.setOnClickListener(v -> TestWebViewActivity.start(mcontext, NetModule.H5Url + "/pay.html#/?contractUuid=" + bean.contract_uuid));
            } else if (bean.status == 3) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.VISIBLE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.rl_status09.setVisibility(View.GONE);

                holder.tv_status.setTextColor(Res.getColor(R.color.color_F74E4E));
                holder.tv_havebeen_pay.setText("¥" + bean.pay_money / 100f);
            } else if (bean.status == 4) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.VISIBLE);
                holder.rl_status09.setVisibility(View.GONE);

                holder.tv_status.setTextColor(Res.getColor(R.color.color_666666));
                holder.tv_delete_contract.setOnClickListener(v -> listener.DeletContract(bean));

            } else if (bean.status == 7) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.rl_status09.setVisibility(View.VISIBLE);

                holder.tv_status.setTextColor(Res.getColor(R.color.color_666666));
                // Status 7 shows internal_refund_amount, while status 10 below shows
                // refund_amount, both divided by 100.
                holder.tv_back_money.setText("实退金币：¥" + bean.internal_refund_amount / 100f);
            } else if (bean.status == 9) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.VISIBLE);
                holder.rl_status09.setVisibility(View.GONE);

                holder.tv_status.setTextColor(Res.getColor(R.color.color_666666));
                holder.tv_delete_contract.setOnClickListener(v -> listener.DeletContract(bean));
            } else if (bean.status == 10) {
                holder.rl_status01.setVisibility(View.GONE);
                holder.rl_status02.setVisibility(View.GONE);
                holder.rl_status03.setVisibility(View.GONE);
                holder.rl_status04.setVisibility(View.GONE);
                holder.rl_status09.setVisibility(View.VISIBLE);

                holder.tv_status.setTextColor(Res.getColor(R.color.color_666666));
                holder.tv_back_money.setText("实退金额：¥" + bean.refund_amount / 100f);
            }
            // Everything from here on is set for every status, including codes no branch above
            // handles.
            holder.tv_status.setText(bean.status_text);
            ImageUtil.load(bean.cover, holder.iv_image, mcontext, 1);
            holder.tv_name.setText(bean.course_package_name);
            holder.tv_count.setText("共" + bean.course_num + "个课");
            // The full price in hundredths, so 9900 is shown as "¥99.0".
            holder.tv_price.setText("¥" + bean.payment / 100f);

            // Builds a numbered list with one course per line, so ["Math", "Art"] becomes
            // "1.Math\n2.Art".
            String buider = "";
            if (!bean.course_list.isEmpty()) {
                for (int i = 0; i < bean.course_list.size(); i++) {
                    if (i == 0) {
                        buider = (i + 1) + "." + bean.course_list.get(i);
                    } else {
                        buider = buider + "\n" + (i + 1) + "." + bean.course_list.get(i);
                    }
                }

                holder.tv_child_name.setText(buider);
            }

            // Tapping anywhere else on the row opens the contract's detail page.
            holder.itemView.setOnClickListener(v -> {
                TestWebViewActivity.start(mcontext, bean.contract_detail_url);
            });
        }
    }

    /**
     * Recomputes the time left each time a row comes back on screen, for any status, so the timer
     * shows the current remaining time rather than resuming where it stopped.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull MyViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int adapterPosition = holder.getAdapterPosition();
        // NO_POSITION means the holder has no current item, so there is no bean to read.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        ContractBean bean = list.get(adapterPosition);
        if (bean == null) {
            return;
        }
        Calendar instance = Calendar.getInstance();
        long timeStamp = instance.getTimeInMillis();

        long timesCond = bean.first_pay_expired_at * 1000L - timeStamp;

        holder.refreshTime(timesCond);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.getCvCountdownView().stop();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches every view of item_contract once per inflated row so binding does no lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        TextView tv_price;
        TextView tv_name;
        TextView tv_count;
        TextView tv_child_name;
        TextView tv_status;
        CountdownView mCvCountdownView;
        LinearLayout ll_pay;
        /**
         * Mutually exclusive status panels; onBindViewHolder shows one of them per status.
         */
        RelativeLayout rl_status01, rl_status02, rl_status03, rl_status04, rl_status09;
        TextView tv_close_contract, tv_delete_contract, tv_gopay_01, tv_gopay_02, tv_havepay, tv_havebeen_pay, tv_back_money;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_child_name = itemView.findViewById(R.id.tv_child_name);
            tv_status = itemView.findViewById(R.id.tv_status);
            mCvCountdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
            ll_pay = (LinearLayout) itemView.findViewById(R.id.ll_pay);

            rl_status01 = itemView.findViewById(R.id.rl_status01);
            rl_status02 = itemView.findViewById(R.id.rl_status02);
            rl_status03 = itemView.findViewById(R.id.rl_status03);
            rl_status04 = itemView.findViewById(R.id.rl_status04);
            rl_status09 = itemView.findViewById(R.id.rl_status09);

            tv_close_contract = itemView.findViewById(R.id.tv_close_contract);
            tv_delete_contract = itemView.findViewById(R.id.tv_delete_contract);
            tv_gopay_01 = itemView.findViewById(R.id.tv_gopay_01);
            tv_gopay_02 = itemView.findViewById(R.id.tv_gopay_02);
            tv_havepay = itemView.findViewById(R.id.tv_havepay);
            tv_havebeen_pay = itemView.findViewById(R.id.tv_havebeen_pay);
            tv_back_money = itemView.findViewById(R.id.tv_back_money);
        }

        // Starts the countdown, or shows zero and hides the pay area once the deadline has passed.
        public void refreshTime(long timesCond) {
            if (timesCond > 0) {
                mCvCountdownView.start(timesCond);
            } else {
                mCvCountdownView.stop();
                mCvCountdownView.allShowZero();
                // INVISIBLE keeps the pay area's space in the row, so the layout does not shift
                // when the deadline passes.
                ll_pay.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Gives onViewDetachedFromWindow access to the timer.
         */
        public CountdownView getCvCountdownView() {
            return mCvCountdownView;
        }
    }

    /**
     * Implemented by the host screen; each callback receives the bean of the row whose button was
     * tapped.
     */
    public interface OnMyChidListener {
        void CloseContract(ContractBean bean);

        void DeletContract(ContractBean bean);
    }
}
