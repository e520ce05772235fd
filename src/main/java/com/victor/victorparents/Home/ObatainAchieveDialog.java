/*
 * Hosts a pushed notification: it reads a JBean and a message text from the launching Intent and,
 * depending on the bean's scene, shows a confirm dialog, an achievement panel or a reminder
 * dialog. Most confirm dialogs open a task screen keyed by a uuid from bean.params on OK and close
 * this screen on either button. The diyTaskSubmit scene first fetches the assignment detail
 * through getSlefTaskDetail and picks its OK target from the response. A missing bean, and any
 * scene not listed, close the screen at once.
 */
package com.victor.victorparents.Home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.victor.victorparents.R;
import com.victor.victorparents.aciton.LiveTaskDetailActivity;
import com.victor.victorparents.aciton.TaskCheckDetail;
import com.victor.victorparents.aciton.TaskDetailActivity;
import com.victor.victorparents.aciton.selftask.FinishMyTaskDetails;
import com.victor.victorparents.aciton.selftask.SelfTaskCheckDetail;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.AssigndetailBean;
import com.victor.victorparents.bean.JBean;
import com.victor.victorparents.custom.dialog.TaskRemindDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ExampleUtil;
import com.victor.victorparents.utils.ImageUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ObatainAchieveDialog extends BaseActivity {
    private ConstraintLayout cs_ll;
    /**
     * Notification payload from the "jbean" extra; its scene picks the branch and its params
     * supply the uuids, icon and name used below.
     */
    JBean bean;
    ImageView iv_image;
    TextView tv_content;
    private LinearLayout ll_bread;
    /**
     * Message text from the "notificationContent" extra, used as the body of the confirm dialogs
     * and of the reminder dialog.
     */
    String notificationContent;
    /**
     * Detail parsed from the full assignment response in getSlefTaskDetail.
     */
    private AssigndetailBean Assignbean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (JBean) getIntent().getSerializableExtra("jbean");
        notificationContent = getIntent().getStringExtra("notificationContent");
        setContentView(R.layout.dialog_obtin_achieve);

        cs_ll = (ConstraintLayout) findViewById(R.id.cs_ll);
        // Tapping anywhere on the root layout closes the screen.
        cs_ll.setOnClickListener(v -> {
            finish();
        });
        View view = findViewById(R.id.tv_gosee);
        view.setOnClickListener(v -> {

        });
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_content = (TextView) findViewById(R.id.tv_content);
        ll_bread = (LinearLayout) findViewById(R.id.ll_bread);
        // The achievement panel starts hidden and only the accomplishAchievement branch shows it,
        // so other scenes show just their dialog over this layout.
        ll_bread.setVisibility(View.GONE);
        // The check comes after the views are bound, so a launch without the extra still inflates
        // the layout before finishing.
        if (bean == null) {
            finish();
            return;
        }
        if ("taskStart".equals(bean.scene)) {
            // Type 1 opens the regular task detail and type 2 the live task detail, both by
            // task_uuid; any other type shows no dialog and leaves the screen open.
            if (bean.params.type == 1) {
                // The cast needs mContext to be an AppCompatActivity, otherwise a
                // ClassCastException is thrown; the TextInfo only centres the message text.
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Cancel finishes this host screen so nothing is left behind once the
                        // dialog closes.
                        finish();
                        return true;
                    }
                }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        TaskDetailActivity.start(mContext, bean.params.task_uuid);
                        finish();
                        return true;
                    }
                });
            } else if (bean.params.type == 2) {
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return true;
                    }
                }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        LiveTaskDetailActivity.start(mContext, bean.params.task_uuid);
                        finish();
                        return true;
                    }
                });
            }
        } else if ("taskSubmit".equals(bean.scene)) {
            // Both a submission and a completed check open TaskCheckDetail for the same
            // class_user_task_check_uuid.
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    finish();
                    return true;
                }
            }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    TaskCheckDetail.start(mContext, bean.params.class_user_task_check_uuid);
                    finish();
                    return true;
                }
            });
        } else if ("taskCheckComplete".equals(bean.scene)) {
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    finish();
                    return true;
                }
            }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    TaskCheckDetail.start(mContext, bean.params.class_user_task_check_uuid);
                    finish();
                    // Only this OK handler also dismisses the dialog explicitly after finishing
                    // the screen.
                    baseDialog.doDismiss();
                    return true;
                }
            });
        } else if ("updateStudentLockScreenStatus".equals(bean.scene) || "updateStudentDeviceAppStatus".equals(bean.scene)) {
            // Device status updates show nothing and keep the screen open
        }else if("diyTaskSubmit".equals(bean.scene)){
            // Self-made task submissions need the assignment's audit state before a target can be
            // chosen, so the dialog is shown from the request's callback instead of here.
            getSlefTaskDetail(bean.params.assignment_user_uuid);
        }else if("diyTaskCheckComplete".equals(bean.scene)){
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    finish();
                    return true;
                }
            }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // A completed check opens FinishMyTaskDetails with the assignment_user_uuid
                    // and the value 1.
                    FinishMyTaskDetails.start(mContext, bean.params.assignment_user_uuid, 1);
                    finish();
                    return true;
                }
            });
        }else if("diyTaskCheckNotPass".equals(bean.scene)){
            MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    finish();
                    return true;
                }
            }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // A failed check opens SelfTaskCheckDetail for the same assignment_user_uuid
                    // and value 1.
                    SelfTaskCheckDetail.start(mContext, bean.params.assignment_user_uuid, 1);
                    finish();
                    return true;
                }
            });
        }else if ("accomplishAchievement".equals(bean.scene)) {
            ll_bread.setVisibility(View.VISIBLE);
            // Icon and name are each applied only when non-empty, so a payload missing one leaves
            // that view as the layout defines it.
            if (!ExampleUtil.isEmpty(bean.params.icon)) {
                ImageUtil.load(bean.params.icon, iv_image, mContext, 1);
            }
            if (!ExampleUtil.isEmpty(bean.params.name)) {
                // The name is wrapped in a fixed congratulation text; with no name the text view
                // keeps its layout text.
                tv_content.setText("恭喜达成" + bean.params.name + "成就！");
            }
        } else if("dailyEightClockUserClassTaskParents".equals(bean.scene)){
            // Both reminder scenes build the same TaskRemindDialog and differ only in the title
            // text.
            TaskRemindDialog dialog = new TaskRemindDialog(mContext);
            TextView tv_notes= (TextView) dialog.findViewById(R.id.tv_notes);
            TextView tv_title= (TextView) dialog.findViewById(R.id.tv_title);
            ImageView iv_cancel= (ImageView) dialog.findViewById(R.id.iv_cancel);
            // The close icon dismisses the dialog and finishes this screen, so the host does not
            // outlive its dialog.
            iv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            tv_title.setText("任务提醒");
            // Concatenating with "" hands setText a String; a null extra shows as the text "null".
            tv_notes.setText(""+notificationContent);
            dialog.show();
        }else if("oneHourBeforeCourseRemindParents".equals(bean.scene)){
            TaskRemindDialog dialog = new TaskRemindDialog(mContext);
            TextView tv_notes= (TextView) dialog.findViewById(R.id.tv_notes);
            TextView tv_title= (TextView) dialog.findViewById(R.id.tv_title);
            ImageView iv_cancel= (ImageView) dialog.findViewById(R.id.iv_cancel);
            iv_cancel.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            tv_title.setText("开课提醒");
            tv_notes.setText(""+notificationContent);
            dialog.show();
        }else {
            // Any scene not matched above finishes immediately without showing anything.
            finish();
        }
    }

    /**
     * Requests the assignment-user detail for the given uuid and, on success, shows the confirm
     * dialog whose OK target depends on the response's is_audit value.
     */
    private void getSlefTaskDetail(String assignment_user_uuid) {
        NetModule.postForm(mContext, "https://api.host.example/assignment/assignment-user/get-detail", "assignment/assignment-user/get-detail", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Only assignment_user_uuid is added on top of the base parameters.
                return super.getParam().put("assignment_user_uuid", assignment_user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Gson gson = new Gson();
                // The whole response object, not a nested key, is parsed into AssigndetailBean.
                Assignbean = gson.fromJson(object.toString(), new TypeToken<AssigndetailBean>() {
                }.getType());
                // optInt returns 0 when is_audit is absent or not numeric, so such a response
                // routes the same way as is_audit 0.
                int is_audit = object.optInt("is_audit");
                int status = object.optInt("status");
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", notificationContent, "确定", "取消").setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER)).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return true;
                    }
                }).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // is_audit 0 opens SelfTaskCheckDetail and 1 opens FinishMyTaskDetails;
                        // any other value, for example 2, starts nothing but still finishes the
                        // screen.
                        if (is_audit == 0) {
                            SelfTaskCheckDetail.start(mContext, bean.params.assignment_user_uuid, 1);
                        } else if (is_audit == 1) {
                            FinishMyTaskDetails.start(mContext, bean.params.assignment_user_uuid, 1);
                        }
                        finish();
                        return true;
                    }
                });
            }
        });
    }
}
