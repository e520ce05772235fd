/*
 * Checkout screen for one course paid through Alipay. When postExecute runs, it loads the course
 * detail to fill in price, name and type, then fetches the logged-in parent's main child. The pay
 * button creates an order on the server, and OrderPresenter passes the returned order string to
 * the Alipay SDK. The SDK result comes back as an OrderEvent on the main thread, which opens
 * either the class list or the order list and then closes this screen.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.CoverlistBean;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView top_price,tv_courseName, tv_total, tv_fee, tv_real_pay, tv_real_paytbottom;
    private TextView tv_info, tv_type;
    private ImageView iv_image;
    /**
     * Overwritten in onCreate from the intent extra. It is the key for both the detail request and
     * the new order.
     */
    private String course_uuid = " ";
    private String child_uuid;
    /**
     * Set from the course detail response. A value of 2 places the order for the logged-in user;
     * any other value places it for the main child. It stays 0 until the detail request succeeds.
     */
    int category = 0;
    private OrderPresenter mOrderPresenter;
    public String mData;
    String imageurl;
    /**
     * Order id returned by add-pay-order. It is kept so that a successful payment can pass it on
     * to ClassesListActivity.
     */
    private String ppay_order_uuid;
    JSONObject object;

    public static void start(Context context, String data, String imageurl) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("data", data);
        starter.putExtra("imageurl", imageurl);
        context.startActivity(starter);
    }

    public static void start(Context context, String course_uuid) {
        Intent starter = new Intent(context, PayActivity.class);
        starter.putExtra("course_uuid", course_uuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        course_uuid = getIntent().getStringExtra("course_uuid");
        setContentView(R.layout.activity_pay);
        setOnClickListener(R.id.tv_pay);
        toolbar = findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    private void initView() {
        top_price = findViewById(R.id.tv_topPrice);
        iv_image = findViewById(R.id.iv_image);
        tv_courseName = findViewById(R.id.tv_name);
        tv_total = findViewById(R.id.tv_totalprice);
        tv_fee = findViewById(R.id.tv_totalprice);
        tv_real_pay = findViewById(R.id.tv_realpay);
        tv_real_paytbottom = findViewById(R.id.tv_realpaybottom);
        tv_type = findViewById(R.id.tv_type);
        mOrderPresenter = new OrderPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                addOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 添加订单，获取订单号
     */
    private void addOrder() {
        // Unless category is 2, the order needs the child id from getMainChild. Taps made before
        // that response arrives, or when it never succeeds, are silently ignored.
        if (category != 2 && child_uuid == null) return;
        String user_uuid;
        user_uuid = category == 2 ? LoginHelper.getLoginInfo().user_uuid : child_uuid;
        // Copying into locals fixes the values sent at the moment of the tap. It also gives the
        // anonymous callback effectively final variables to capture.
        String finalCourse_uuid = course_uuid;
        String finalUser_uuid = user_uuid;
        NetModule.postForm(mContext, "https://api.app-server.example/pay-order/pay-order/add-pay-order", "add-pay-order", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", finalUser_uuid)//用户ID
                        .put("course_uuid", finalCourse_uuid)//购买的课程ID
                        .put("charge_type", 1);//1-支付宝方式支付
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                ppay_order_uuid = object.getString("pay_order_uuid");
                String orderString = object.getString("order_string");
                // The activity goes in args[0] and the order string in args[1], matching the casts
                // in OrderPresenter.handle. Swapping them would throw ClassCastException.
                mOrderPresenter.handle(OrderEvent.ID, OrderEvent.ORDER_ALIPAY_CALL, PayActivity.this, orderString);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OrderEvent event) {
        // Events whose tag differs from mOrderPresenter's tag are dropped. ThreadMode.MAIN lets
        // the toasts and activity starts run on the UI thread, even though the pay result is
        // posted from a worker thread.
        if (!event.tag.equals(mOrderPresenter.getTag())) return;
        switch (event.what) {
            case OrderEvent.ORDER_ALIPAY_CALL:
                // resultStatus picks the path. 9000 shows success and opens the class list with
                // the stored order id. 8000 shows a pending-confirmation toast, and any other
                // value shows failure; both of these open the order list. The screen finishes in
                // every branch.
                if (event.arg0 == 100) {
                    Map<String, String> result = (Map<String, String>) event.obj;
                    String resultStatus = result.get("resultStatus");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.show("支付成功！");
                        ClassesListActivity.start(mContext, ppay_order_uuid,course_uuid);
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.show("支付结果确认中");
                        } else {
                            ToastUtils.show("支付失败");
                        }
                        MyOrderActivity.start(mContext);
                        finish();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        getCourseDetails();
    }

    /**
     * 课程详情信息
     */
    private void getCourseDetails() {
        NetModule.postForm(mContext, "https://api.app-server.example/course/course/course-detail", "course-details", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("course_uuid", course_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                category = object.optInt("category");
                String name = object.optString("name");
                Gson gson = new Gson();
                List<CoverlistBean> coverlistBeans = gson.fromJson(object.getString("cover_list"), new TypeToken<List<CoverlistBean>>() {
                }.getType());
                // Only the first cover is shown. If that cover is null or has an empty url, the
                // image view keeps its current content; the placeholder is used only when the list
                // is empty.
                if (!coverlistBeans.isEmpty()) {
                    if (coverlistBeans.get(0) != null && !TextUtils.isEmpty(coverlistBeans.get(0).url)) {
                        ImageUtil.load(coverlistBeans.get(0).url, iv_image,
                                mContext, 1);
                    }
                } else {
                    iv_image.setImageResource(R.drawable.victor_place_holder);
                }

                // The integer fee is divided by 100: for example, a fee of 1990 gives 19.9, so the
                // labels read "¥ 19.9". A missing fee gives 0.0.
                Float fee = object.optInt("fee") / 100f;
                tv_courseName.setText(name);
                if (category == 1) {
                    tv_type.setText("学生");
                } else if (category == 2) {
                    tv_type.setText("家长");
                }
                top_price.setText("¥ " + fee);
                tv_fee.setText("¥ " +fee);
                tv_total.setText("¥ " + fee);
                tv_real_pay.setText("实际支付 ¥ " + fee);
                tv_real_paytbottom.setText("实际支付 ¥ " + fee);
                // Chaining the child lookup here means child_uuid is set only after category,
                // which is the order the guard in addOrder relies on.
                getMainChild();
            }
        });
    }

    /**
     * 获取当前用户的主孩子信息
     */
    private void getMainChild() {
        NetModule.postForm(mContext, "https://api.app-server.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // optString returns a non-null string even when the key is absent, so once this
                // response arrives the null check in addOrder passes.
                child_uuid = object.optString("user_uuid");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
