/*
 * Shows a parent the growth tree of their main child and lets them collect its harvest. Each
 * onResume loads the parent's profile and the main child. Once the child's uuid is stored, it
 * fetches the tree's health, nutrition and sunshine figures and any pending harvest. Those figures
 * drive three weighted progress bars, a level label, and a tree image whose size and picture
 * follow the level. Tapping the tree or either floating sunshine bubble shakes the tree, posts a
 * harvest and then reloads the tree details, while the other buttons open related screens, mostly
 * passing the child's uuid.
 */
package com.victor.victorparents.happytree;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.victor.victorparents.Home.GuideAcitiveActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.WebActivity;
import com.victor.victorparents.aciton.ActionActivity.ActionActivity;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.custom.ToastUtil;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.AnimatorUtils;
import com.victor.victorparents.utils.ImageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HappyTreeActivity extends BaseActivity {
    private ImageView iv_back; //返回
    private ImageView iv_tree; //大树
    private TextView tv_level;
    private ConstraintLayout cs_content; //背景
    private TextView tv_childName; //孩子名称
    private TextView tv_parentName; //家长名称
    private ImageView iv_ranking; //排行榜
    private TextView tv_helath_value;  //健康值
    private TextView tv_nutrition_value;  //营养值
    private TextView tv_sunshine_value;  //阳光值
    ImageView ivNutritivePb;
    ImageView ivNutritive;
    ImageView ivSunPb;
    ImageView ivSun;
    ImageView ivHealthPb;
    ImageView ivHealth;
    /**
     * Original backgrounds of the three filled bar segments, saved in onCreate so getTreeDetail
     * can put them back after it has swapped in a "full" drawable for a value that reached its
     * next threshold.
     */
    private Drawable healthPbBackground;
    private Drawable nutritivePbBackground;
    private Drawable sunPbBackground;
    private TextView tv_helath_percent;  //健康值百分比
    private TextView tv_nutrition_percent;  //营养值百分比
    private TextView tv_sunshine_percent;  //阳光值百分比
    private ImageView iv_sunshine;  //阳光
    private ImageView iv_sunshine2;
    private ImageView iv_avatar_p; //家长头像
    private ImageView iv_avatar_c; //孩子头像
    private FrameLayout fl_sunshine2;
    private TextView tv_sun_value;
    private TextView tv_nutr_value;
    /**
     * Latest figures from get-tree-detail, kept as strings; getTreeDetail parses them to ints for
     * the bar weights.
     */
    private String sunshieValue;  //阳光值
    private String nutritionValue;  //营养值
    private String helathValue;  //健康值
    /**
     * Null until get-main-child succeeds with a non-empty user_uuid; every tree request sends it
     * as user_uuid, and the tree tap skips harvesting while it is empty.
     */
    private String child_user_uuid; //孩子uuid
    private String childName, parentName;
    private FrameLayout fl_sunshine;
    /**
     * Harvestable amounts from get-tree-harvest-info; if either is above zero, both sunshine
     * bubbles are shown.
     */
    private int add_sunshine;
    private int add_nutrition;

    /**
     * Starts the screen with no extras; everything it shows comes from the login info and network
     * calls.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, HappyTreeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happy_tree_l);
        iv_avatar_p = findViewById(R.id.iv_avatar_parent);
        iv_avatar_c = findViewById(R.id.iv_avatar_child);
        cs_content = findViewById(R.id.cs_content);
        iv_back = findViewById(R.id.iv_back);
        tv_childName = findViewById(R.id.tv_child_name);
        tv_parentName = findViewById(R.id.tv_parent_name);
        tv_helath_value = findViewById(R.id.tv_helath_value);
        tv_nutrition_value = findViewById(R.id.tv_nutrition_value);
        tv_sunshine_value = findViewById(R.id.tv_sunshine_value);
        ivNutritivePb = findViewById(R.id.iv_nutritive_pb);
        ivNutritive = findViewById(R.id.iv_nutritive);
        ivSunPb = findViewById(R.id.iv_sun_pb);
        ivSun = findViewById(R.id.iv_sun);
        ivHealthPb = findViewById(R.id.iv_health_pb);
        ivHealth = findViewById(R.id.iv_health);
        // Must be read before any getTreeDetail response replaces these backgrounds, otherwise the
        // normal filled look could not be restored on a later reload.
        healthPbBackground = ivHealthPb.getBackground();
        nutritivePbBackground = ivNutritivePb.getBackground();
        sunPbBackground = ivSunPb.getBackground();
        tv_helath_percent = findViewById(R.id.tv_helath_percent);
        tv_nutrition_percent = findViewById(R.id.tv_nutrition_percent);
        tv_sunshine_percent = findViewById(R.id.tv_sunshine_percent);
        iv_sunshine = findViewById(R.id.iv_sunshine);
        iv_sunshine2 = findViewById(R.id.iv_sunshine2);
        tv_sun_value = findViewById(R.id.tv_sun);
        tv_nutr_value = findViewById(R.id.tv_nutr);
        fl_sunshine = findViewById(R.id.fl_sunshine);
        fl_sunshine2 = findViewById(R.id.fl_sunshine2);
        tv_level = findViewById(R.id.tv_level);
        iv_tree = findViewById(R.id.iv_tree);
        // Ids handed to the base class click helper and handled in onClick below; ll_1 and ll_2
        // have no case there, so that switch does nothing for them.
        setOnClickListener(new int[]{R.id.tv_task, R.id.tv_achieve, R.id.tv_star, R.id.tv_badge, R.id.tv_strategy,
                R.id.iv_ranking, R.id.ll_1, R.id.ll_2});
        // Both bubbles get the shake effect as soon as the views are bound, whatever their current
        // visibility.
        AnimatorUtils.shake(mContext, iv_sunshine);
        AnimatorUtils.shake(mContext, iv_sunshine2);
        HappyTreeActivity activity = this;
        // Tapping this bubble shakes the tree with fill-after, so it rests at the animation's end
        // state. It runs doCartAnimator on both bubbles toward the parent name inside cs_content,
        // with empty end callbacks, and then posts the harvest.
        iv_sunshine.setOnClickListener((v) -> {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tree_shake);
            animation.setFillAfter(true);
            activity.iv_tree.startAnimation(animation);
            AnimatorUtils.doCartAnimator(activity, activity.iv_sunshine, activity.tv_parentName
                    , activity.cs_content, new AnimatorUtils.OnAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
            AnimatorUtils.doCartAnimator(activity, activity.iv_sunshine2, activity.tv_parentName
                    , activity.cs_content, new AnimatorUtils.OnAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });

            activity.getTreeHarvest();
            // The bubbles are hidden as soon as the request is sent, not when it returns.
            // getHarvestInfo is only called from the get-main-child chain, so they stay hidden
            // until the next onResume reloads it.
            activity.fl_sunshine2.setVisibility(View.GONE);
            activity.fl_sunshine.setVisibility(View.GONE);
        });
        // Repeats the first bubble's steps exactly, so either bubble collects the same harvest and
        // animates both bubbles.
        iv_sunshine2.setOnClickListener((v) -> {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tree_shake);
            animation.setFillAfter(true);
            activity.iv_tree.startAnimation(animation);
            AnimatorUtils.doCartAnimator(activity, activity.iv_sunshine, activity.tv_parentName,
                    activity.cs_content, new AnimatorUtils.OnAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
            AnimatorUtils.doCartAnimator(activity, activity.iv_sunshine2, activity.tv_parentName,
                    activity.cs_content, new AnimatorUtils.OnAnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
            activity.getTreeHarvest();
            activity.fl_sunshine2.setVisibility(View.GONE);
            activity.fl_sunshine.setVisibility(View.GONE);
        });
        // The tree shakes on every tap, but a harvest is posted only once the child's uuid is
        // known; before get-main-child succeeds the tap only animates.
        iv_tree.setOnClickListener((v) -> {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.tree_shake);
            animation.setFillAfter(true);
            activity.iv_tree.startAnimation(animation);
            if (TextUtils.isEmpty(activity.child_user_uuid)) {
                return;
            }
            activity.getTreeHarvest();
            activity.fl_sunshine2.setVisibility(View.GONE);
            activity.fl_sunshine.setVisibility(View.GONE);
        });
        iv_back.setOnClickListener((v) -> {
            activity.finish();
        });

    }

    /**
     * Handles clicks on the ids registered in onCreate. The achievement, badge and ranking screens
     * receive child_user_uuid, which is still null if tapped before get-main-child has succeeded.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_achieve:
                //查看成就
                TreeAchieveActivity.start(mContext, child_user_uuid);
                break;
            case R.id.tv_star:
                //如何兑换今日之星
                StarNumberActivity.start(mContext);
                break;
            case R.id.tv_badge:
                //查看徽章
                TreeBadgeActivity.start(mContext, child_user_uuid);
                break;
            case R.id.tv_strategy:
                //查看攻略
                WebActivity.start(mContext, NetModule.API_STRATEGY, 1);
                break;
            case R.id.tv_task:
                //查看任务
                startActivity(new Intent(mContext, ActionActivity.class));
                break;
            case R.id.iv_ranking:
                //排行榜
                TreeRankingActivity.start(mContext, child_user_uuid);
                break;
        }
    }

    /**
     * 阳光收获
     */
    private void getTreeHarvest() {
        // Posts the child's uuid to the harvest endpoint. On success it shows a toast with the
        // added sunshine and nutrition, using optString so a missing key prints as empty text,
        // then calls getTreeDetail so the bars and level reflect the harvest.
        NetModule.postForm(this.mContext, "https://api.tree-service.example/cultivate/tree/tree-harvest", "cultivate/tree/tree-harvest",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam().put("user_uuid", child_user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject resultObject) throws JSONException {
                        super.onSuccess(resultObject);
                        ToastUtil toastUtil = new ToastUtil(mContext, R.layout.toast_center, "阳光值：" + resultObject.optString("add_sunshine") + " 营养值:" + resultObject.optString("add_nutrition"));
                        toastUtil.show(2000);
                        getTreeDetail();
                    }
                });
    }

    /**
     * Asks how much can be harvested now and toggles both bubbles. For example, add_sunshine 3 and
     * add_nutrition 0 set the labels to "阳光值\n   +3" and "营养值\n   +0" and show both bubbles. Two
     * zeros hide them. getInt raises JSONException if a key is missing or not numeric.
     */
    private void getHarvestInfo() {
        NetModule.postForm(this.mContext, "https://api.tree-service.example/cultivate/tree/get-tree-harvest-info", "cultivate/tree/get-tree-harvest-info",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam().put("user_uuid", child_user_uuid);
                    }

                    @Override
                    public void onSuccess(JSONObject resultObject) throws JSONException {
                        super.onSuccess(resultObject);
                        add_sunshine = resultObject.getInt("add_sunshine");
                        add_nutrition = resultObject.getInt("add_nutrition");
                        if (add_sunshine > 0 || add_nutrition > 0) {
                            tv_sun_value.setText("阳光值\n" + "   +" + resultObject.getInt("add_sunshine"));
                            tv_nutr_value.setText("营养值\n" + "   +" + resultObject.getInt("add_nutrition"));
                            fl_sunshine.setVisibility(View.VISIBLE);
                            fl_sunshine2.setVisibility(View.VISIBLE);
                        } else {
                            fl_sunshine.setVisibility(View.GONE);
                            fl_sunshine2.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Called from every onResume; sends two independent requests whose responses may arrive in
     * either order. The user-info reply fills the parent's avatar and name, and the main-child
     * reply starts the tree loading chain.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        //获取用户信息
        NetModule.postForm(this.mContext, "https://api.tree-service.example/user/user/get-simple-user-info", "user_info",
                new NetModule.Callback() {
                    @Override
                    public JSONObject getParam() throws JSONException {
                        return super.getParam();
                    }

                    @Override
                    public void onSuccess(JSONObject resultObject) throws JSONException {
                        super.onSuccess(resultObject);
                        // optString yields an empty string for a missing key, so the emptiness
                        // checks below leave the current avatar and name untouched.
                        String url = resultObject.optString("avatar_url");
                        parentName = resultObject.optString("name");
                        if (!TextUtils.isEmpty(url)) {
                            ImageUtil.load(url, iv_avatar_p, mContext);
                        }
                        if (!TextUtils.isEmpty(parentName)) {
                            tv_parentName.setText(parentName);
                        }
                    }
                });
        NetModule.postForm(mContext, "https://api.tree-service.example/parents/parents/get-main-child", "get-main-child", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject resultObject) throws JSONException {
                super.onSuccess(resultObject);
                // A status of 0 means the child account can be used: its name, avatar and uuid are
                // stored, then tree detail and harvest info are loaded. Any other status shows the
                // activation dialog instead.
                if (Integer.parseInt(resultObject.optString("status")) == 0) {
                    childName = resultObject.optString("name");
                    String avatarUrl = resultObject.optString("avatar");
                    if (!TextUtils.isEmpty(childName)) {
                        tv_childName.setText(childName);
                    }
                    if (!TextUtils.isEmpty(avatarUrl)) {
                        ImageUtil.load(avatarUrl, iv_avatar_c, mContext);
                    }
                    // If the reply has no uuid, the previously stored one is kept, so later
                    // requests still target the last known child.
                    if (!TextUtils.isEmpty(resultObject.optString("user_uuid"))) {
                        child_user_uuid = resultObject.optString("user_uuid");
                    }
                    // Both requests are started only after the uuid above is stored, because each
                    // getParam reads child_user_uuid.
                    getTreeDetail();
                    getHarvestInfo();
                } else {
                    // The dialog cannot be cancelled by tapping outside it. "暂不需要" dismisses it
                    // and closes this screen. "立即前往" opens the activation guide with
                    // NetModule.API_ACTIVATEBOOT and leaves this screen underneath, so coming back
                    // runs onResume and checks the status again.
                    MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您孩子的账号还未激活,请立刻激活？", "立即前往", "暂不需要")
                            .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(16))
                            .setCancelable(false)
                            .setTitleTextInfo(new TextInfo().setGravity(Gravity.CENTER).setFontSize(18).setBold(true))
                            .setButtonPositiveTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.color_6150D4)).setFontSize(18))
                            .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    finish();
                                    return true;
                                }
                            })
                            .setButtonTextInfo(new TextInfo().setFontSize(18).setFontColor(getResources().getColor(R.color.color_333333)))
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    baseDialog.doDismiss();
                                    //跳转激活引导
                                    Intent intent = new Intent(mContext, GuideAcitiveActivity.class);
                                    intent.putExtra("url", NetModule.API_ACTIVATEBOOT);
                                    startActivity(intent);
                                    return true;
                                }
                            });
                }
            }
        });


    }

    /**
     * Fetches the tree's current figures and next thresholds, then renders the labels, bars and
     * tree. Each bar is two views with zero width: the filled one is weighted by the current value
     * and the other by next minus current. For example, health 30 with next 100 gives weights 30
     * and 70, filling 30% of the row. When current is equal to or above next, the rest weight is
     * 0, so the filled view takes the whole row and gets the "full" drawable.
     */
    private void getTreeDetail() {
        NetModule.postForm(mContext, "https://api.tree-service.example/cultivate/tree/get-tree-detail", "get-tree-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("user_uuid", child_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject resultObject) throws JSONException {
                super.onSuccess(resultObject);
                sunshieValue = resultObject.optString("sunshine");
                nutritionValue = resultObject.optString("nutrition");
                helathValue = resultObject.optString("health");
                String sunshine_next = resultObject.optString("sunshine_next");
                String nutrition_next = resultObject.optString("nutrition_next");
                String health_next = resultObject.optString("health_next");
                if (!TextUtils.isEmpty(sunshieValue)) {
                    tv_sunshine_value.setText("" + sunshieValue);
                }
                if (!TextUtils.isEmpty(nutritionValue)) {
                    tv_nutrition_value.setText("" + nutritionValue);
                }
                if (!TextUtils.isEmpty(helathValue)) {
                    tv_helath_value.setText("健康值：" + helathValue);
                }
                if (!TextUtils.isEmpty(sunshine_next)) {
                    // These labels show "current/next", for example "30/100", not a computed
                    // percentage.
                    tv_sunshine_percent.setText(sunshieValue + "/" + sunshine_next);
                }
                if (!TextUtils.isEmpty(nutrition_next)) {
                    tv_nutrition_percent.setText(nutritionValue + "/" + nutrition_next);
                }
                if (!TextUtils.isEmpty(health_next)) {
                    tv_helath_percent.setText(helathValue + "/" + health_next);
                }

                //健康进度条
                float fa1 = Integer.parseInt(helathValue);
                float fa2;
                // Each reload sets the background again in both branches, because these views are
                // reused and may still hold the full drawable from an earlier response.
                if (Integer.parseInt(health_next) > Integer.parseInt(helathValue)) {
                    ivHealthPb.setBackground(healthPbBackground);
                    fa2 = Integer.parseInt(health_next) - Integer.parseInt(helathValue);
                } else {
                    ivHealthPb.setBackground(getResources().getDrawable(R.drawable.tree_pone));
                    fa2 = 0;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fa1);
                ivHealthPb.setLayoutParams(layoutParams);
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fa2);
                ivHealth.setLayoutParams(layoutParams2);
                //营养进度条
                float fb1 = Integer.parseInt(nutritionValue);
                float fb2;
                if (Integer.parseInt(nutrition_next) > Integer.parseInt(nutritionValue)) {
                    ivNutritivePb.setBackground(nutritivePbBackground);
                    fb2 = Integer.parseInt(nutrition_next) - Integer.parseInt(nutritionValue);
                } else {
                    ivNutritivePb.setBackground(getResources().getDrawable(R.drawable.tree_ptwo_full));
                    fb2 = 0;
                }
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fb1);
                ivNutritivePb.setLayoutParams(layoutParams1);
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fb2);
                ivNutritive.setLayoutParams(layoutParams3);
                //阳光值进度条
                float fc1 = Integer.parseInt(sunshieValue);
                float fc2;
                if (Integer.parseInt(sunshine_next) > Integer.parseInt(sunshieValue)) {
                    ivSunPb.setBackground(sunPbBackground);
                    fc2 = Integer.parseInt(sunshine_next) - Integer.parseInt(sunshieValue);
                } else {
                    ivSunPb.setBackground(getResources().getDrawable(R.drawable.tree_pthree_full));
                    fc2 = 0;
                }
                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fc1);
                ivSunPb.setLayoutParams(layoutParams4);
                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, fc2);
                ivSun.setLayoutParams(layoutParams5);

                //根据等级，设置资源图片
                int level = resultObject.optInt("level");
                //设置TextView
                tv_level.setText("等级：" + level);
                //设置树的展示大小
                int lever = level;
                // The level is capped at 10 for both size and image. Sizes are in pixels: level 5
                // gives 450 by 600, and 10 or above gives 900 by 1200. Level 1 is special-cased to
                // 380 by 260, and level 0 gives 0 by 0.
                if (lever >= 10) {
                    lever = 10;
                }
                // Copies the tree's current constraint params so its constraints are kept and only
                // width and height change.
                ConstraintLayout.LayoutParams dlp = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) iv_tree.getLayoutParams());
                dlp.width = 90 * lever;
                dlp.height = 120 * lever;
                if (lever == 1) {
                    dlp.width = 380 * lever;
                    dlp.height = 260 * lever;
                }
                iv_tree.setLayoutParams(dlp);
                // Picks happytree_01 to happytree_10 by capped level; any level below 1 also uses
                // happytree_01.
                if (lever >= 10) {
                    iv_tree.setImageResource(R.drawable.happytree_10);
                } else if (lever >= 9) {
                    iv_tree.setImageResource(R.drawable.happytree_09);
                } else if (lever >= 8) {
                    iv_tree.setImageResource(R.drawable.happytree_08);
                } else if (lever >= 7) {
                    iv_tree.setImageResource(R.drawable.happytree_07);
                } else if (lever >= 6) {
                    iv_tree.setImageResource(R.drawable.happytree_06);
                } else if (lever >= 5) {
                    iv_tree.setImageResource(R.drawable.happytree_05);
                } else if (lever >= 4) {
                    iv_tree.setImageResource(R.drawable.happytree_04);
                } else if (lever >= 3) {
                    iv_tree.setImageResource(R.drawable.happytree_03);
                } else if (lever >= 2) {
                    iv_tree.setImageResource(R.drawable.happytree_02);
                } else if (lever >= 1) {
                    iv_tree.setImageResource(R.drawable.happytree_01);
                } else {
                    iv_tree.setImageResource(R.drawable.happytree_01);
                }
            }
        });
    }

    /**
     * Reloads the profile, child, tree and harvest state each time the screen returns to the
     * foreground, for example after the activation guide or a task screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postExecute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
