/*
 * Shows one app's enable switch for the child device and sends the change to the server. start
 * puts the bean into the intent, and onCreate reads it back and sets the switch from bean.status.
 * Only after that does it attach the listener, so only user toggles trigger DoAt. DoAt posts the
 * bean's uuid and new status, and on success shows a toast and closes the screen.
 */
package com.victor.victorparents.defend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AppControlBean;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

public class AppControlDetailsActivity extends BaseActivity {
    private Toolbar toolbar;
    TextView toolbar_title;
    SwitchButton sb_ios;
    AppControlBean bean;

    /**
     * The extra key must match the one read by getSerializableExtra in onCreate.
     */
    public static void start(Context context,AppControlBean bean) {
        Intent intent = new Intent(context, AppControlDetailsActivity.class);
        intent.putExtra("AppControlBean",bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (AppControlBean) getIntent().getSerializableExtra("AppControlBean");
        setContentView(R.layout.activity_app_control_details);

        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        sb_ios = (SwitchButton) findViewById(R.id.sb_ios);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        // Only status 1 and 0 are mapped; any other value leaves the switch at its layout default.
        // This runs before the listener is set, so it sends no request.
        if (bean.status == 1) {
            sb_ios.setChecked(true);
        } else if (bean.status == 0) {
            sb_ios.setChecked(false);
        }
        sb_ios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The bean is updated first because DoAt reads bean.status when building its
                // parameters.
                if (b) {
                    bean.status = 1;
                }else {
                    bean.status = 0;
                }
                DoAt();

            }
        });
    }

    private void DoAt() {
        NetModule.postForm(mContext, "https://api.guardhost.example/guard/user-student-device-app/enable", "是否启用子女app应用", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_student_device_app_uuid", bean.user_student_device_app_uuid)
                        .put("status",bean.status);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                // The screen closes only on success; the listing screen refetches on resume, so it
                // shows the new status.
                super.onSuccess(object);
                ToastUtils.show("操作成功");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected void postExecute() {
        super.postExecute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
