/*
 * Shows every medal in a three-column grid, marked with what a given child has earned, and fades
 * the toolbar in as the page scrolls. Data arrives through two chained requests. getAllMedal
 * fetches the full medal list, and its callback passes that list to getMyMedal. getMyMedal fetches
 * the child's medals, sums their counts into tv_medal_num, copies count and icon onto matching
 * entries of the full list, and hands that list to MedalAdapter. The scroll listener keeps a
 * running offset and switches the toolbar between a transparent white-text style and an opaque
 * white one.
 */
package com.victor.victorparents.happytree;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.MedalAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.MedalBean;
import com.victor.victorparents.net.NetModule;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeBadgeActivity extends BaseActivity {
    private RecyclerView rc_achieve;
    private MedalAdapter adapter;
    private NestedScrollView nsw;
    private TextView tv_medal_num;
    private String child_user_uuid;
    private TextView toolbar_title_l;
    private RelativeLayout rl_empty;

    public static void start(Context context, String user_uuid) {
        Intent intent = new Intent(context, TreeBadgeActivity.class);
        intent.putExtra("child_user_uuid", user_uuid);
        context.startActivity(intent);
    }

    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        child_user_uuid = getIntent().getStringExtra("child_user_uuid");
        setContentView(R.layout.activity_tree_badge);
        ButterKnife.bind(this);
        rc_achieve = findViewById(R.id.rc_achieve);
        nsw = findViewById(R.id.ll_msw);
        tv_medal_num = findViewById(R.id.tv_medal_num);
        toolbar_title_l = findViewById(R.id.toolbar_title_l);
        rc_achieve.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new MedalAdapter(this);
        rc_achieve.setAdapter(adapter);
        idToolbar.setNavigationIcon(R.drawable.white_back_order);
        idToolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
        nsw.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // Running scroll offset held by the listener itself. It is built from scroll deltas
            // rather than read directly from scrollY.
            private int totalDy = 0;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                totalDy += scrollY - oldScrollY;
                // Clamped at zero so a net upward scroll past the start cannot leave the offset
                // negative. At 0, the else branch below blends a fully transparent background.
                if (totalDy < 0) {
                    totalDy = 0;
                    idToolbar.setNavigationIcon(R.drawable.white_back_order);
                    toolbar_title_l.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
                // Once the offset passes 80, the toolbar turns solid white, with the dark back
                // icon and the grey title.
                if (totalDy > appbarScrollColorChangeOffset) {
                    idToolbar.setNavigationIcon(R.drawable.left);
                    toolbar_title_l.setTextColor(ContextCompat.getColor(mContext, R.color.color_505050));
                    float ratioWhite = 1;
                    idToolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.white), ratioWhite));
                } else {
                    idToolbar.setNavigationIcon(R.drawable.white_back_order);
                    toolbar_title_l.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Below the threshold, white blends in proportionally. A 40 px offset gives a
                    // ratio of 0.2 and 80 px gives 0.4; the next step above 80 jumps straight to
                    // fully opaque.
                    float ratioWhite = totalDy / 200.0F;
                    idToolbar.setBackgroundColor(ColorUtils.blendARGB(Color.TRANSPARENT, ContextCompat.getColor(mContext, R.color.white), ratioWhite));
                }
            }
        });
    }

    /**
     * Offset compared with totalDy, beyond which the toolbar becomes opaque. The fade divisor
     * above is 200, not this value.
     */
    private static final int appbarScrollColorChangeOffset = 80; //高度大概为200
    @Override
    protected void postExecute() {
        super.postExecute();
        getAllMedal();
    }
    private void getAllMedal(){
        NetModule.postForm(mContext, "https://api.app.example/medal/medal/get-list", "medal/medal/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<MedalBean> data1 = new Gson().fromJson(data.getString("list"), new TypeToken<List<MedalBean>>() {
                }.getType());
                // getMyMedal starts only after the full list has arrived, so the merge works on
                // the complete list.
                getMyMedal(data1);
            }
        });
    }
    private void getMyMedal(List<MedalBean> listall) {
        NetModule.postForm(mContext, "https://api.app.example/medal/medal/get-list-user", "medal/medal/get-list-user", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", child_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
                List<MedalBean> data1 = new Gson().fromJson(data.getString("list"), new TypeToken<List<MedalBean>>() {
                }.getType());
                // The total earned is the sum of count over the child's medals; counts of 2 and 3
                // give "5枚".
                int allnum=0;
                for (int i = 0; i < data1.size(); i++) {
                    allnum=allnum+data1.get(i).count;
                }
                tv_medal_num.setText(allnum+"枚");
                // Each full-list medal takes count and icon_url from a child medal with the same
                // medal_id. Medals the child lacks keep their parsed values. If an id repeats in
                // the child's list, the last match wins.
                for (int j = 0; j < listall.size(); j++) {
                    for (int i = 0; i < data1.size(); i++) {
                        if (listall.get(j).medal_id==data1.get(i).medal_id){
                            listall.get(j).count=data1.get(i).count;
                            listall.get(j).icon_default_url=data1.get(i).icon_url;

                        }
                    }
                }
                // The adapter receives the merged full list, not the child's own list.
                adapter.setList(listall);
            }
        });
    }


}
