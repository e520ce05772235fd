/*
 * Completion screen with a single exit. Both the toolbar's navigation button and the finish button
 * close it and open MainActivity with the argument 1.
 */
package com.victor.victorparents.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;

public class TaskFinishActivity extends BaseActivity {
    Toolbar id_toolbar;
    TextView tv_finish;

    /**
     * The starter puts no extras on the intent, because the screen reads no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TaskFinishActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_finish);
        id_toolbar = findViewById(R.id.id_toolbar);
        tv_finish = findViewById(R.id.tv_finish);
        id_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MainActivity.start(mContext, 1);
            }
        });
        // This does the same thing as the navigation listener above. If the destination changes,
        // update both listeners together.
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                MainActivity.start(mContext, 1);
            }
        });
    }
}
