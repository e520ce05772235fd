/*
 * Shows an experience-value breakdown for either a child or a parent, chosen by a type extra. Each
 * start overload fills a different set of extras. onCreate reads all of them, so the extras set
 * only by the other overload come back null. It then fills the title and text views according to
 * type.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;

public class TreePersonDetails extends BaseActivity {
    private Toolbar id_toolbar;
    private TextView toolbar_title, tv_name, tv_nutrition, tv_sunshine;
    private String childename, helathValue, parentName, nutritionValue, sunshieValue;
    private int type;

    /**
     * Child form: pass type 1 so onCreate shows the name and the health value.
     */
    public static void start(Context from, String name, String health, int type) {
        Intent intent = new Intent(from,TreePersonDetails.class);
        intent.putExtra("childname", name);
        intent.putExtra("helathValue", health);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    /**
     * Parent form: pass type 2 so onCreate shows the name with the nutrition and sunshine values.
     */
    public static void start(Context from, String parentName, String nutritionValue, String sunshieValue, int type) {
        Intent intent = new Intent(from,TreePersonDetails.class);
        intent.putExtra("parentName", parentName);
        intent.putExtra("nutritionValue", nutritionValue);
        intent.putExtra("sunshieValue", sunshieValue);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childename = getIntent().getStringExtra("childname");
        helathValue = getIntent().getStringExtra("helathValue");
        parentName = getIntent().getStringExtra("parentName");
        nutritionValue = getIntent().getStringExtra("nutritionValue");
        sunshieValue = getIntent().getStringExtra("sunshieValue");
        // Defaults to 0 when absent. Any type other than 1 or 2 leaves the title and texts as the
        // layout defines them.
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_tree_person_details);
        id_toolbar = findViewById(R.id.id_toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);
        tv_name = findViewById(R.id.tv_name);
        tv_nutrition = findViewById(R.id.tv_nutrition);
        tv_sunshine = findViewById(R.id.tv_sunshine);
        id_toolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
        if (type == 1) {
            toolbar_title.setText("孩子经验值明细");

            tv_name.setText(childename);
            tv_nutrition.setText("健康值:" + helathValue);
            // INVISIBLE rather than GONE keeps the sunshine row's space, so the layout does not
            // shift in the child form.
            tv_sunshine.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            toolbar_title.setText("家长经验值明细");

            tv_name.setText(parentName);
            tv_nutrition.setText("营养值" + nutritionValue);
            tv_sunshine.setText("阳光值" + sunshieValue);
        }
    }


}
