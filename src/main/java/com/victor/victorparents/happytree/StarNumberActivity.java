/*
 * Shows the user's available star count, fetched from the account service, and opens the star log
 * screen. onCreate wires the toolbar back button and the detail row. postExecute posts the request
 * and writes the returned "available_number" into the text view. onResume reapplies the status-bar
 * mode each time the screen comes back to the front.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StarNumberActivity extends BaseActivity {

    private RelativeLayout rl_enter_detail;
    private Toolbar id_toolbar;
    private TextView tv_star_number;

    /**
     * Launches with no extras, because the count comes from the request rather than from the
     * caller.
     */
    public static void start(Context context){
        Intent intent=new Intent(context, StarNumberActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_number);
        tv_star_number = findViewById(R.id.tv_star_number);
        rl_enter_detail = findViewById(R.id.rl_enter_detail);
        id_toolbar = findViewById(R.id.id_toolbar);
        id_toolbar.setNavigationIcon(R.drawable.white_back_order);
        // Tapping the row opens StarNumberDetailActivity on top and keeps this screen in the back
        // stack.
        rl_enter_detail.setOnClickListener(v -> {
            StarNumberDetailActivity.start(mContext);
        });
        id_toolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
    }

    @Override
    protected void postExecute() {
        NetModule.postForm(mContext, "https://api.app.example/user/account/get-available-number", "user/account/get-available-number", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                // optString gives an empty string when the key is missing, so a reply without
                // "available_number" clears the text instead of throwing.
                tv_star_number.setText(data.optString("available_number")+"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
