/*
 * Lists the user's contracts and lets the user close or delete one. onCreate binds the views and
 * wires the adapter's close and delete callbacks to confirm dialogs, whose OK button sends the
 * request. Loading runs through postExecute, which calls GetContract. It runs on every onResume
 * and again after each successful close or delete, so the list is always refetched from the server
 * instead of being edited locally. An empty or missing list hides the RecyclerView and shows the
 * empty view.
 */
package com.victor.victorparents.parentscollege.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.ContractAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.ContractBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.victor.victorparents.utils.WidgetUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyContractActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binding's unbind.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.rc_contract)
    RecyclerView rcContract;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private ContractAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyContractActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycontract);
        // Binding must come after setContentView, so that the ids can be found, and before any
        // bound field is used.
        ButterKnife.bind(this);
        idToolbar.setNavigationOnClickListener(v -> finish());
        adapter = new ContractAdapter(mContext);
        WidgetUtils.initRecyclerView(rcContract);
        rcContract.setAdapter(adapter);
        // The adapter calls back here when the user asks to delete or close a row. Nothing is sent
        // until the user confirms.
        adapter.setListener(new ContractAdapter.OnMyChidListener() {
            @Override
            public void DeletContract(ContractBean bean) {
                // The cast throws ClassCastException if mContext is not an AppCompatActivity.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否删除合同？", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // This only starts the request. The list is refreshed in the
                                // request's success callback, not here.
                                deleteContract(bean);
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
            }

            @Override
            public void CloseContract(ContractBean bean) {
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "是否关闭合同？", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                closeContract(bean);
                                baseDialog.doDismiss();
                                return true;
                            }
                        });
            }
        });
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // The list is refetched every time postExecute runs.
        GetContract();
    }

    private void GetContract() {
        NetModule.postForm(mContext, "https://api.app.example/contract/contract/get-list", "contract/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The base parameters are sent unchanged, with no paging or filter.
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);

                // A missing "list" key makes getString throw JSONException out of onSuccess. A
                // list value of "null" makes Gson return null.
                List<ContractBean> patientBean = new Gson().fromJson(data.getString("list"), new TypeToken<List<ContractBean>>() {
                }.getType());
                if ((patientBean == null || patientBean.size() == 0)) {
                    rcContract.setVisibility(View.GONE);
                    rlEmpty.setVisibility(View.VISIBLE);
                } else {
                    rcContract.setVisibility(View.VISIBLE);
                    rlEmpty.setVisibility(View.GONE);

                }

                // The adapter is given the result in both branches, including null or empty, so
                // earlier rows are replaced.
                adapter.setList(patientBean);
            }
        });
    }

    private void closeContract(ContractBean bean) {
        NetModule.postForm(mContext, "https://api.app.example/contract/contract/close", "contract/contract/close", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // The chosen contract's contract_uuid is added to the base parameters.
                return super.getParam().put("contract_uuid", bean.contract_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                ToastUtils.show("关闭成功!");
                // After a close succeeds, the list is reloaded through the same path used on
                // resume.
                postExecute();
            }
        });
    }

    private void deleteContract(ContractBean bean) {
        NetModule.postForm(mContext, "https://api.app.example/contract/contract/delete", "contract/contract/delete", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("contract_uuid", bean.contract_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                ToastUtils.show("删除成功!");
                // After a delete succeeds, the list is reloaded so the removed contract
                // disappears.
                postExecute();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The contracts reload each time the screen comes back to the front.
        postExecute();
        StatusBarUtil.StatusBarLightMode(mContext);
    }
}
