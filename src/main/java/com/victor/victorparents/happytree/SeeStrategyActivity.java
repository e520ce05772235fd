/*
 * Shows a fixed strategy page from its layout. Both the arrow image and the toolbar's navigation
 * icon close the screen with finish.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;

public class SeeStrategyActivity extends BaseActivity{

    private Toolbar id_toolbar;
    private ImageView tv_arrow;


    /**
     * Launches the screen with no extras, since everything it shows comes from the layout.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,SeeStrategyActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_strategy);

        id_toolbar=findViewById(R.id.id_toolbar);
        tv_arrow=findViewById(R.id.tv_arrow);
        // The arrow and the toolbar icon are wired to the same finish call, so either control
        // leaves the page.
        tv_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        id_toolbar.setNavigationOnClickListener((v)->{
            finish();
        });
    }
}
