/*
 * A two-choice screen reached after a code login whose check_code is not 1. Tapping tv_account
 * opens WriteNoInfoActivity and tapping tv_noaccount opens WriteInfoActivity, and this screen is
 * not finished in either case.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;

public class AcountConfirmActivity extends BaseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AcountConfirmActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_confirm);
        // The ids passed here match the two cases in onClick; any other id falls through the
        // switch with no action.
        setOnClickListener(new int[]{R.id.tv_account, R.id.tv_noaccount});
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_account:
                WriteNoInfoActivity.start(mContext);
                break;
            case R.id.tv_noaccount:
                WriteInfoActivity.start(mContext);

                break;

        }
    }
}
