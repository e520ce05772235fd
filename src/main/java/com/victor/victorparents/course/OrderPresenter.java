/*
 * Runs order payment work for a screen and reports back over EventBus instead of through return
 * values. A caller invokes handle with OrderEvent.ID and an action code. The presenter then either
 * posts a form to the server or runs the Alipay SDK on a new thread. It wraps the outcome in an
 * OrderEvent stamped with getTag() and posts it to the default bus, where subscribers such as
 * PayActivity filter events by that tag.
 */
package com.victor.victorparents.course;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.victor.victorparents.base.BasePresenter;
import com.victor.victorparents.net.NetModule;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderPresenter extends BasePresenter {
    private Context mContext;

    public OrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public boolean handle(int protocol, int action, Object... args) {
        // Other protocols and unlisted actions do nothing. The method returns false in every case,
        // so callers cannot use the return value to tell whether any work started.
        if (protocol == OrderEvent.ID) {
            switch (action) {
                case OrderEvent.ORDER_PAY_ALIPAY_GET:
                    handleOrderPayByAlipay((String) args[0]);
                    break;
                case OrderEvent.ORDER_ALIPAY_CALL:
                    handleAlipayCall((Activity) args[0], (String) args[1]);
                    break;
            }
        }
        return false;
    }

    private void handleOrderPayByAlipay(String pay_order_uuid) {
        // Asks the server to continue paying an existing order. The raw response string is posted
        // as ORDER_PAY_ALIPAY_GET with arg0 set to 100.
        NetModule.postForm(mContext, "https://api.app-server.example/pay-order/pay-order/continue-pay-order", "continue-pay-order", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("pay_order_uuid", pay_order_uuid);//订单号
            }

            @Override
            public boolean onResponse(int id, String msg, String result) {
                Log.e("============", "onResponse : create pay wechat success = " + result.toString());
                postOrderEvent(OrderEvent.ORDER_PAY_ALIPAY_GET, 100, result);
                return true;
            }
        });
    }

    /**
     * 支付宝支付业务
     */
    private void handleAlipayCall(Activity activity, String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 is a blocking SDK call, which is why it runs on its own thread. The result
                // map is posted as ORDER_ALIPAY_CALL with arg0 set to 100, from this worker
                // thread.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                postOrderEvent(OrderEvent.ORDER_ALIPAY_CALL, 100, result);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The three overloads differ only in whether they set arg1 and obj. Any field they don't
     * assign keeps the value a new OrderEvent starts with.
     */
    private void postOrderEvent(int what, int arg0, int arg1, Object obj) {
        OrderEvent event = new OrderEvent();
        event.what = what;
        event.arg0 = arg0;
        event.arg1 = arg1;
        event.obj = obj;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }

    private void postOrderEvent(int what, int arg0, Object obj) {
        OrderEvent event = new OrderEvent();
        event.what = what;
        event.arg0 = arg0;
        event.obj = obj;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }

    private void postOrderEvent(int what, int arg0) {
        OrderEvent event = new OrderEvent();
        event.what = what;
        event.arg0 = arg0;
        event.tag = getTag();
        EventBus.getDefault().post(event);
    }
}
