/*
 * Shows one order passed in through the intent: its name, prices, buyer type, ids, times, cover
 * image and a header that depends on its status. For an unpaid order it shows a pay button and a
 * countdown to expiry. Pressing the button asks the server for a payment order string, which
 * OrderPresenter then processes, and the outcome comes back as an OrderEvent on the main thread.
 * postExecute fetches the student list so that the first student's id can act as the payer for
 * orders that are not parent-only. Paying for such an order uses child_uuid, so it depends on that
 * list request having returned first.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.base.MyOrderBean;
import com.victor.victorparents.bean.StudentBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsActivity extends BaseActivity {
    /**
     * Set from the intent extra in onCreate. Every display field and the pay request read from it.
     */
    public MyOrderBean bean;

    /**
     * Stays null until the student list request returns at least one student.
     */
    private String child_uuid;

    private TextView tv_waitfor;
    private OrderPresenter mOrderPresenter;

    private TextView    tv_state;
    private TextView    tv_order_name;

    private TextView    tv_price;
    private TextView    tv_type;
    private TextView    tv_totalprice;
    private TextView    tv_realpay;
    private TextView    tv_ordernum;
    private TextView    tv_accountnum;
    private TextView    tv_crttime;
    private TextView    tv_paytime;

    private ImageView   iv_image;
    private ImageView   topbg;

    private Toolbar     id_toolbar;
    private RelativeLayout rl_pay;
    private LinearLayout   ll_countdown;

    CountdownView       mCvCountdownView;


    /**
     * The bean travels as a Serializable extra under the key bean, which onCreate reads back with
     * the same key.
     */
    public static void start(Context context, MyOrderBean bean) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetails);
        bean = (MyOrderBean) getIntent().getSerializableExtra("bean");
        mOrderPresenter = new OrderPresenter(this);

        rl_pay=(RelativeLayout)findViewById(R.id.rl_pay);
        id_toolbar = findViewById(R.id.id_toolbar);
        topbg=(ImageView)findViewById(R.id.iv_topbg);

        iv_image=(ImageView)findViewById(R.id.iv_image);
        tv_waitfor=(TextView)findViewById(R.id.tv_waitfor);
        tv_waitfor.setOnClickListener(this);

        tv_state=(TextView)findViewById(R.id.tv_state);
        tv_order_name=(TextView)findViewById(R.id.tv_order_name);
        tv_price=(TextView)findViewById(R.id.tv_price);
        tv_type=(TextView)findViewById(R.id.tv_type);
        tv_totalprice=(TextView)findViewById(R.id.tv_totalprice);
        tv_realpay=(TextView)findViewById(R.id.tv_realpay);
        tv_ordernum=(TextView)findViewById(R.id.tv_ordernum);
        tv_accountnum=(TextView)findViewById(R.id.tv_accountnum);
        tv_crttime=(TextView)findViewById(R.id.tv_crttime);
        tv_paytime=(TextView)findViewById(R.id.tv_paytime);
        ll_countdown=(LinearLayout)findViewById(R.id.ll_countdowm);
        mCvCountdownView=(CountdownView)findViewById(R.id.cv_countdownView);

        // The stored amounts are divided by 100 for display; for example, a fee_all of 1990 shows
        // as ¥19.9.
        Float fee_all= Float.valueOf(bean.fee_all)/100;
        Float pay= Float.valueOf(bean.fee_real_pay)/100;

        tv_order_name.setText(""+bean.name);
        tv_price.setText("¥"+fee_all);
        // Category 1 shows child, 2 shows parent, and any other value shows parent and child.
        if(bean.category==1){
            tv_type.setText("孩子");
        }else if(bean.category==2){
            tv_type.setText("家长");
        }else{
            tv_type.setText("家长和孩子");
        }


        id_toolbar.setNavigationIcon(R.drawable.white_back_order);
        id_toolbar.setNavigationOnClickListener(view->finish());

        tv_totalprice.setText("¥"+fee_all);
        tv_realpay.setText("实付金额 ¥"+pay);
        tv_ordernum.setText("订单编号： "+bean.pay_order_uuid);
        tv_accountnum.setText("账单交易号： "+bean.transaction_no);
        tv_crttime.setText("创建时间： "+bean.created_at_text);

        // The first cover's thumbnail is loaded only when a cover exists and its thumb is not
        // empty; otherwise the image view keeps its layout default.
        if(bean!=null&&bean.cover.size()!=0&&!TextUtils.isEmpty(bean.cover.get(0).thumb)){
            ImageUtil.load(bean.cover.get(0).thumb, iv_image, mContext, 1);
        }


        // Status 0 means awaiting payment, 3 means success and 9 means closed. Statuses 6 and 12,
        // and any other value, keep the layout's defaults for the header, state text and pay
        // controls.
        if(bean.status==0){
            tv_waitfor.setVisibility(View.VISIBLE);
            rl_pay.setVisibility(View.VISIBLE);
            tv_state.setText("等待付款");
            ll_countdown.setVisibility(View.VISIBLE);
            long time = Calendar.getInstance().getTimeInMillis();
            // expired_at is scaled by 1000 to milliseconds before now is subtracted. For example,
            // an expiry 90 seconds from now gives a diff of about 90000, which starts a 90-second
            // countdown.
            long diff = bean.expired_at*1000L-time;
            refreshTime(diff);
        }else if(bean.status==3){
            tv_state.setText("交易成功");
            topbg.setImageResource(R.drawable.order_top_bg_22);
            tv_paytime.setVisibility(View.VISIBLE);
            tv_paytime.setText("付款时间： "+bean.paid_at_text);
        }else if(bean.status==6){

        }
        else if(bean.status==9){
            tv_state.setText("交易关闭");
            topbg.setImageResource(R.drawable.order_top_bg_11);
        }
        else if(bean.status==12){

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_waitfor:

                doAlipay();
                break;
        }

    }
    private void doAlipay(){
        // Category 2 orders are paid as the logged-in parent. All other categories use the first
        // student's id, fetched in postExecute.
        String user_uuid = bean.category == 2 ? LoginHelper.getLoginInfo().user_uuid : child_uuid;
        final String method = "add-pay-order";
        final String url = "https://api.app.example/pay-order/pay-order/add-pay-order";
        NetModule.postForm(mContext, url, method, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid", user_uuid)
                        .put("course_uuid", bean.course_uuid)
                        .put("charge_type", 1);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);

                final String rawOrder = response.getString("order_string");
                // The value 5 is the same code that onEventMainThread checks in event.what.
                mOrderPresenter.handle(OrderEvent.ID, 5, OrderDetailsActivity.this, rawOrder);

            }
        });

    }


    public void refreshTime(long time) {
        // A positive remaining time starts the countdown. Zero or a negative value, as for an
        // already expired order, stops it and shows all zeros.
        if (time > 0) {
            mCvCountdownView.start(time);
        } else {
            mCvCountdownView.stop();
            mCvCountdownView.allShowZero();
        }
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        final String url = "https://api.app.example/parents/parents/get-students-list";
        NetModule.postForm(mContext, url, "student_list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                String list = response.getString("list");
                List<StudentBean> mlist = new Gson().fromJson(list, new TypeToken<List<StudentBean>>() {
                }.getType());
                // Only the first student is used. An empty list leaves child_uuid as it was.
                if (!mlist.isEmpty()) {
                    child_uuid = mlist.get(0).user_uuid;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        // Events whose tag differs from this screen's presenter tag are ignored, so results meant
        // for other screens are not handled here.
        if (!event.tag.equals(mOrderPresenter.getTag()))
            return;
        if (event.what == 5) {
            // Only an arg0 of 100 is read as a result map; other values fall through without any
            // message.
            if (event.arg0 == 100) {
                @SuppressWarnings("unchecked")
                Map<String, String> map = (Map<String, String>) event.obj;
                String resultStatus = map.get("resultStatus");
                 // 9000 is treated as success and closes the screen. 8000 is treated as still
                 // being confirmed, and any other status as a failure; in both of these cases the
                 // screen stays open.
                 if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功！");
                     finish();
                } else {
                     // 判断resultStatus 为非"9000"则代表可能支付失败
                     if (TextUtils.equals(resultStatus, "8000")) {
                         ToastUtils.show("支付结果确认中");
                    }else{
                         ToastUtils.show("支付失败");
                     }
                 }
             }

        }
    }
}
