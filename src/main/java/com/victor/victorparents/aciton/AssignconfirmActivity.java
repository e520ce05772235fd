/*
 * Shows one assigned task, fetched from the server by its assignment_user_uuid, and lets the
 * parent sign it or delete it depending on the int type it was launched with. onCreate reads the
 * extras and configures the bottom button, and the postExecute hook requests the details, fills
 * the text views and stores them in the shared bean field. Signing runs a two-stage scan-line
 * animation inside a HandConfirmDialog and, when it ends, opens AssignFinishActivity with bean.
 * Deleting asks for confirmation, posts the delete request and starts MainActivity on success.
 */
package com.victor.victorparents.aciton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.custom.dialog.HandConfirmDialog;
import com.victor.victorparents.net.NetModule;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignconfirmActivity extends BaseActivity {

    private TextView tv_parent;
    private TextView tv_child;
    private TextView tv_content1;
    private TextView tv_content2;
    private TextView tv_time;
    private TextView tv_star_number;
    private TextView tv_star_number_l;
    private LinearLayout ll_confirm;
    private TextView tv_confirm;
    private ImageView iv_status;
    private Toolbar id_toolbar;
    private String assignment_user_uuid;
    /**
     * Set only by the success callback in getassignDetails; until then it is null and is passed on
     * as null to AssignFinishActivity.
     */
    AssigndetailBean bean;
    /**
     * Launch mode: 1 labels the button for signing, 2 for deleting, 3 hides the button, 4 hides it
     * and shows iv_status; a missing extra defaults to 1.
     */
    private int type;

    public static void start(Context mContext, String assignment_user_uuid, int type) {
        Intent intent = new Intent(mContext, AssignconfirmActivity.class);
        intent.putExtra("assignment_user_uuid", assignment_user_uuid);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        assignment_user_uuid = getIntent().getStringExtra("assignment_user_uuid");
        type = getIntent().getIntExtra("type", 1);
        setContentView(R.layout.activity_assign_confirm);
        tv_parent = findViewById(R.id.tv_parent);
        tv_child = findViewById(R.id.tv_child);
        tv_content1 = findViewById(R.id.tv_content);
        tv_content2 = findViewById(R.id.tv_content_l);
        tv_time = findViewById(R.id.tv_time);
        tv_star_number = findViewById(R.id.tv_star_number);
        tv_star_number_l = findViewById(R.id.tv_star_number_l);
        ll_confirm = findViewById(R.id.ll_confirm);
        tv_confirm = findViewById(R.id.tv_confirm);
        id_toolbar = findViewById(R.id.id_toolbar);
        id_toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        iv_status = findViewById(R.id.iv_status);
        // Types 3 and 4 hide ll_confirm, so its click listener below can fire only for 1, 2 or an
        // unlisted value, which keeps the button visible with its layout text.
        if (type == 1) {
            tv_confirm.setText("签约");
        } else if (type == 2) {
            tv_confirm.setText("删除任务");
        } else if (type == 3) {
            ll_confirm.setVisibility(View.GONE);
        } else if (type == 4) {
            ll_confirm.setVisibility(View.GONE);
            iv_status.setVisibility(View.VISIBLE);
        }

        // Type 1 opens the signing dialog; every other type that can reach this listener goes to
        // the delete confirmation.
        ll_confirm.setOnClickListener((View v) -> {
            if (type == 1) {
                HandConfirmDialog dialog = new HandConfirmDialog(AssignconfirmActivity.this);
                View scanLine = dialog.findViewById(R.id.scan_line);
                ObjectAnimator animator = new ObjectAnimator();
                // Stage one moves the scan line up 272 px over 1000 ms, and stage two then sweeps
                // it from -272 to 272 over 2000 ms, so a full signature takes 3000 ms.
                animator = ObjectAnimator.ofFloat(scanLine, "translationY", 0f, -272f);
                ObjectAnimator animator2 = new ObjectAnimator();
                animator2 = ObjectAnimator.ofFloat(scanLine, "translationY", -272f, 272f);
                animator.setDuration(1000);
                animator2.setDuration(2000);
                // These final copies are needed because animator and animator2 are reassigned, so
                // they are not effectively final and Java would not let the anonymous listeners
                // capture them.
                ObjectAnimator finalAnimator2 = animator2;
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Starting stage two from stage one's end listener makes the stages run
                        // one after the other.
                        finalAnimator2.start();
                    }
                });
                ObjectAnimator finalAnimator = animator;
                LinearLayout ll_begin = dialog.findViewById(R.id.ll_begin);
                animator2.addListener(new AnimatorListenerAdapter() {//签名完成

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Reaching the end of stage two counts as a finished signature; no request
                        // is sent here, the dialog just closes and the finish screen opens with
                        // whatever bean holds.
                        dialog.dismiss();
                        AssignFinishActivity.start(mContext, bean);

                    }
                });
                // Only a long press on ll_begin starts stage one; returning true consumes the
                // event so no ordinary click follows it.
                ll_begin.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        finalAnimator.start();
                        return true;
                    }
                });
                dialog.findViewById(R.id.iv_cancel).setOnClickListener(v1 -> {
                    // Listeners are removed before cancel because Animator.cancel still calls
                    // onAnimationEnd on a running animator; with them attached, cancelling stage
                    // one would start stage two and cancelling stage two would open the finish
                    // screen.
                    finalAnimator.removeAllListeners();
                    finalAnimator2.removeAllListeners();
                    finalAnimator.cancel();
                    finalAnimator2.cancel();
                    dialog.dismiss();
                });
                dialog.show();
            } else {

                // mContext is cast to AppCompatActivity because MessageDialog.show and
                // WaitDialog.show take one.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "自主任务删除后，孩子和您的自主任务都会消失", "确定", "取消")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.LEFT))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The wait dialog is shown before DeleMyselfTask sends its
                                // request.
                                WaitDialog.show((AppCompatActivity) mContext, "正在删除中...");
                                DeleMyselfTask();
                                return true;
                            }
                        });
            }

        });

    }

    /**
     * Posts the uuid to the delete endpoint; on success MainActivity is started with 1 and 1, and
     * the callback does not finish this activity.
     */
    final void DeleMyselfTask() {
        NetModule.postForm(mContext, "https://api.app.example/assignment/assignment-user/delete", "assignment-user/delete", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Both requests add only assignment_user_uuid to the base parameters that
                // NetModule.Callback.getParam returns.
                return super.getParam().put("assignment_user_uuid", assignment_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject nodename) throws JSONException {
                super.onSuccess(nodename);
                MainActivity.start(mContext, 1, 1);

            }
        });
    }

    /**
     * Overrides BaseActivity's postExecute hook to load the details; the views it fills are looked
     * up in onCreate.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        getassignDetails();
    }

    private void getassignDetails() {
        NetModule.postForm(mContext, "https://api.app.example/assignment/assignment-user/get-detail", "assignment-user/get-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam().put("assignment_user_uuid", assignment_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject success) throws JSONException {
                super.onSuccess(success);
                Gson gson = new Gson();
                Type type1 = new TypeToken<AssigndetailBean>() {
                }.getType();
                // The whole response object is mapped onto AssigndetailBean, so the bean's field
                // names must match the response keys; this same object is later handed to
                // AssignFinishActivity.
                bean = gson.fromJson(success.toString(), type1);
                tv_parent.setText("家长:" + bean.originator_name);
                tv_child.setText("孩子:" + bean.receiver_name);
                // The + "" turns each value into a String, so a null field shows as the text null
                // and a numeric field is never passed to the setText(int) resource-id overload.
                tv_content1.setText(bean.name + "");
                tv_content2.setText(bean.target + "");
                tv_time.setText(bean.end_at_text + "");
                tv_star_number.setText(bean.account_number + "");
                tv_star_number_l.setText(bean.reward + "");
            }
        });

    }
}
