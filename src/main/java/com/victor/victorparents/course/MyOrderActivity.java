/*
 * Lists the user's course orders in a paged, pull-to-refresh list and lets each order be deleted
 * or closed after a confirmation dialog. The page counter and the accumulated list mtotallist are
 * shared between the refresh and load-more paths of GetOrder. A refresh resets to page 1 and
 * replaces the list, while a load-more advances the page and appends to it. postExecute starts a
 * first-page load, and the close and delete requests both call it again on success so the list
 * reflects the server state.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.NewOrderAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ResourceOrderBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//我的订单
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.rc_contract)
    RecyclerView rcContract;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NewOrderAdapter adapter;
    /**
     * Page number sent with the next list request. It starts at 1, goes up on load-more, and goes
     * back down if that load fails.
     */
    private int page = 1;
    /**
     * All orders fetched so far, handed to the adapter after every successful load.
     */
    List<ResourceOrderBean> mtotallist = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orderlist);
        ButterKnife.bind(this);
        idToolbar.setNavigationOnClickListener(view->finish());

        adapter = new NewOrderAdapter(mContext);
        WidgetUtils.initRecyclerView(rcContract);
        rcContract.setAdapter(adapter);
        adapter.setListener(new NewOrderAdapter.OnMyChidListener() {
            @Override
            public void DeletOrder(ResourceOrderBean bean) {
                // Deletion runs only from the OK button; cancelling leaves the order untouched.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否删除订单？", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                deleteOrder(bean);
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
            }

            @Override
            public void CloseOrder(ResourceOrderBean bean) {
                // Same confirm-then-act flow as deletion, but it sends the close request.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否关闭订单？", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                closeOrder(bean);
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so that GetOrder asks for the next page; onFailed
                // undoes the increment.
                page++;
                GetOrder(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                GetOrder(true);
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // Resetting to page 1 makes this a full reload, which the close and delete handlers rely
        // on after they succeed.
        page = 1;
        GetOrder(true);
    }

    private void GetOrder(boolean isRefresh) {
        final String method = "resource-course-order/order-list";
        final String url = "https://api.app.example/resource-course/resource-course-order/order-list";
        NetModule.postForm(mContext, url, method, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The page value is read when the parameters are built, so it reflects any
                // increment made just before the call.
                return super.getParam()
                        .put("page", page);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                // The spinner for the matching request kind is stopped before parsing, so it stops
                // even when the list turns out empty.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                String list = response.getString("list");
                List<ResourceOrderBean> mlist = new Gson().fromJson(list, new TypeToken<List<ResourceOrderBean>>() {
                }.getType());
                // A refresh with data replaces the list, and a load-more with data appends to it.
                // An empty refresh clears it to a new empty list, and an empty load-more leaves it
                // unchanged. For example, after two pages of 10, mtotallist holds 20 items, and a
                // pull-to-refresh returning 10 brings it back to 10.
                if (mlist != null && mlist.size() > 0) {
                    if (isRefresh) {
                        // The list Gson just built becomes the accumulator, so later load-more
                        // pages are appended to this same object.
                        mtotallist = mlist;
                    } else {
                        mtotallist.addAll(mlist);
                    }
                } else if (isRefresh) {
                    mtotallist = new ArrayList<>();
                }
                adapter.setList(mtotallist);
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoing the increment makes the next load-more ask for the same page again.
                    // For example, a failed request for page 3 puts page back at 2, so the retry
                    // requests page 3.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    private void closeOrder(ResourceOrderBean bean) {
        final String method = "shut-down-order";
        final String url = "https://api.app.example/resource-course/resource-course-order/shut-down-order";
        NetModule.postForm(mContext, url, method, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("resource_course_order_uuid", bean.resource_course_order_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                ToastUtils.show("关闭成功!");
                // Reloads from page 1 so the closed order shows its new state.
                postExecute();
            }
        });
    }

    private void deleteOrder(ResourceOrderBean bean) {
        final String method = "resource-course-order/update-status";
        final String url = "https://api.app.example/resource-course/resource-course-order/update-status";
        NetModule.postForm(mContext, url, method, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("resource_course_order_uuid", bean.resource_course_order_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                ToastUtils.show("删除成功!");
                // Reloads from page 1 so the deleted order drops out of the list.
                postExecute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the light status bar style is reapplied after returning from
        // other screens.
        StatusBarUtil.StatusBarLightMode(this);
    }
}
