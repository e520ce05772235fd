/*
 * Shows the screen that follows a signed task. It reads an AssigndetailBean from the launch intent
 * and writes a label ending with the task name. It offers one tap area that closes this screen and
 * opens MainActivity.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.utils.StatusBarUtil;

public class AssignFinishActivity extends BaseActivity {


    LinearLayout ll_finish;
    Toolbar id_toolbar;
    private TextView tv_see_detail;
    private AssigndetailBean bean;
    private TextView textView4;

    /**
     * The bean is stored under the key "bean", which onCreate reads back with
     * getSerializableExtra, so the two keys must stay in step.
     */
    public static void start(Context mContext, AssigndetailBean bean) {
        Intent intent = new Intent(mContext, AssignFinishActivity.class);
        intent.putExtra("bean", bean);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (AssigndetailBean) getIntent().getSerializableExtra("bean");
        setContentView(R.layout.assign_finish);
        id_toolbar = findViewById(R.id.id_toolbar);
        ll_finish = findViewById(R.id.ll_finish);
        textView4 = findViewById(R.id.textView4);
        tv_see_detail = findViewById(R.id.tv_see_detail);
        tv_see_detail.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);  //下划线
        tv_see_detail.getPaint().setAntiAlias(true);//抗锯齿
        // Clearing the navigation icon leaves ll_finish as the screen's own way out; its tap
        // finishes this activity first and then starts MainActivity with 1 and 1.
        id_toolbar.setNavigationIcon(null);
        ll_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MainActivity.start(mContext, 1, 1);
            }
        });
        // bean is null when the intent carried none, for example when AssignconfirmActivity's
        // detail request has not succeeded yet, so the name part falls back to an empty string.
        textView4.setText("您与孩子签约了自主任务-" + (bean != null ? bean.name : ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
