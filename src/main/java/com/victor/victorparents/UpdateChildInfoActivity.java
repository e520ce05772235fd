/*
 * Edits one child's profile, identified by the user_uuid the activity is started with. postExecute
 * fetches the stored name, birthday, sex and avatar URL into the form. The user then changes the
 * name, picks sex with two radio buttons, picks a birthday from a bottom date picker, and views or
 * replaces the photo through a bottom sheet. Confirm posts the profile first; only if a new photo
 * was picked (myuri set) does it upload the file and then link the returned file_uuid to the user.
 * The toolbar delete action asks for confirmation and then removes the child account.
 */
package com.victor.victorparents;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.utils.StringUtils;
import com.renrelor.module.activity.MultiMediaActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.community.dialog.BottomTakePhotoDialog;
import com.victor.victorparents.custom.dialog.JoinCampionDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateChildInfoActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText et_child_name;
    RadioButton rb_boy,rb_gril;
    private TextView tv_date;
    private TimePickerView pvTime;
    /**
     * Sex code sent to the server: "1" for boy, "2" for girl. It stays null until a radio button
     * is tapped or postExecute loads a recognised value.
     */
    public String child_sex;
    ImageView iv_picture,iv_cancel;
    LinearLayout ll_back;
    BottomTakePhotoDialog dialog;
    TextView tv_cancle;
    TextView tvTake;
    TextView tv_choose;
    String time;
    /**
     * Photo newly picked from the camera or album. Null means no new photo, so confirming skips
     * the upload step.
     */
    Uri myuri;
    public String user_uuid;
    /**
     * Avatar URL loaded from the server, used only to preview the current photo in the enlarged
     * view.
     */
    String face_url;
    FrameLayout ll_big;
    PhotoView pv_avatar;

    /**
     * The user_uuid extra is required: every request in this activity sends it to pick the child.
     */
    public static void start(Context context,String user_uuid) {
        Intent starter = new Intent(context, UpdateChildInfoActivity.class);
        starter.putExtra("user_uuid",user_uuid);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any view is set up so every request below has the id.
        user_uuid = getIntent().getStringExtra("user_uuid");
        setContentView(R.layout.activity_update_student_info);
        toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        rb_boy = findViewById(R.id.rb_boy);
        rb_gril = findViewById(R.id.rb_girl);
        tv_date = findViewById(R.id.tv_date);
        iv_picture = findViewById(R.id.iv_picture);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_big = (FrameLayout)findViewById(R.id.ll_big);
        pv_avatar = (PhotoView) findViewById(R.id.pv_avatar);
        iv_cancel = (ImageView)findViewById(R.id.iv_cancel);
        // Registers the radios and date label with this activity's onClick, which records the sex
        // or opens the date picker.
        setOnClickListener(rb_gril,rb_boy,tv_date);
        setOnClickListener(R.id.ll_confirm,R.id.toolbar_delete);

        et_child_name = (EditText) findViewById(R.id.et_child_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateChildInfoActivity.this.finish();
            }
        });
        // The bottom sheet and its three buttons are looked up once here and reused, so later code
        // changes tvTake's label rather than building a new sheet.
        dialog = new BottomTakePhotoDialog(mContext);
        tvTake = (TextView) dialog.findViewById(R.id.tv_take);
        tv_choose = (TextView) dialog.findViewById(R.id.tv_choose);
        tv_cancle = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvTake.setOnClickListener(view -> {
            dialog.dismiss();
            // The first button has two roles, chosen by the label iv_picture's click handler sets:
            // with the view label it opens the full-screen preview, otherwise it takes a new
            // photo.
            if ("查看".equals(tvTake.getText().toString())){
                ll_back.setVisibility(View.GONE);
                ll_big.setVisibility(View.VISIBLE);
            }else {
                // A captured photo replaces myuri and the thumbnail only; nothing is sent until
                // confirm.
                getPhotoByCamera(600, 600, new MultiMediaActivity.GetMediaListener() {
                    @Override
                    public void onSuccess(Uri uri) {
                        myuri = uri;
                        if (myuri != null){
                            ImageUtil.loadUri(mContext,myuri,iv_picture);
                        }
                    }
                });
            }
        });
        tv_choose.setOnClickListener(view -> {
            dialog.dismiss();
            getPhotoByAlbum(new MultiMediaActivity.GetMediaListener() {
                @Override
                public void onSuccess(Uri uri) {
                    myuri = uri;
                    if (myuri != null){
                        ImageUtil.loadUri(mContext,myuri,iv_picture);
                    }
                }
            });
        });
        tv_cancle.setOnClickListener(view ->dialog.dismiss());
        // With no picked or stored image, the first sheet button becomes the take-photo action.
        // Otherwise the preview is filled first and the button becomes the view action.
        iv_picture.setOnClickListener(view -> {
            if (myuri == null && TextUtils.isEmpty(face_url)){
                tvTake.setText("拍照");
            }else {
                if (!TextUtils.isEmpty(face_url)){
                    ImageUtil.load(face_url, (ImageView) pv_avatar,mContext,1);
                }
                // Loaded after face_url so a newly picked photo wins over the stored one in the
                // preview.
                if (myuri != null){
                    ImageUtil.loadUri(mContext,myuri, (ImageView) pv_avatar);
                }

                tvTake.setText("查看");
            }
            dialog.show();
        });

        // Closing the preview restores the form; onBackPressed does the same.
        iv_cancel.setOnClickListener(view -> {
            ll_big.setVisibility(View.GONE);
            ll_back.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm:
                updateIofo();
                break;
            case R.id.rb_boy:
                child_sex = "1" ;
                break;
            case R.id.rb_girl:
                child_sex = "2" ;
                break;
            case R.id.tv_date:
                initTimePicker();
                break;
            // Deletion goes through a confirm dialog; only the agree button calls doPost.
            case R.id.toolbar_delete:
                JoinCampionDialog dialog = new JoinCampionDialog(mContext);
                TextView tvContent = (TextView) dialog.findViewById(R.id.tv_content);
                TextView tvRefuse = (TextView) dialog.findViewById(R.id.tv_refuse);
                TextView tvAgree = (TextView) dialog.findViewById(R.id.tv_agreen);
                tvContent.setText("删除孩子账号后,该孩子账号的所有信\t息也会一起被注销");
                tvAgree.setText("确认");
                tvRefuse.setText("取消");
                tvAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        doPost();
                    }
                });
                tvRefuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
        }
    }

    /**
     * Posts the delete request for user_uuid and closes the screen on success. No extra failure
     * handling is added here beyond the Callback's defaults.
     */
    private void doPost() {
        NetModule.postForm(mContext, "https://api.app-service.example/parents/parents/delete-student", "student_delete", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid",user_uuid)
                        ;

            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                ToastUtils.show("删除成功！");
                finish();
            }
        });
    }

    /**
     * Builds a fresh picker on each tap. The type array shows only year, month and day columns. A
     * chosen date is written to tv_date as yyyy-MM-dd, which updateIofo reads back.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                time = getTime(date);
                tv_date.setText(time);
                Log.i("pvTime", "onTimeSelect");
            }
        })

                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false}).isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            // Full-width, bottom-anchored container with zero side margins, so the picker spans
            // the screen width at the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
        pvTime.show();
    }

    /**
     * Formats the picked date as yyyy-MM-dd, for example 2 January 2019 becomes "2019-01-02".
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Validates the form, then starts a chain of requests. The profile update comes first. If
     * myuri is set, upLoadPhoto uploads the file and addPicture links it. Any failure step
     * dismisses the wait dialog.
     */
    private void updateIofo() {
        String childname = et_child_name.getText().toString().trim();
        // The loaded birthday is shown as birthday_cn ("2019年01月02日"); it is sent as yyyy-MM-dd.
        String child_birthday = tv_date.getText().toString().trim().replace("年", "-").replace("月", "-").replace("日", "");
        // Name is checked after trimming, so a name of only spaces is rejected.
        if (StringUtils.isNullOrEmpty(childname)){
            ToastUtils.show("请输入名字！");
            return;
        }
        if (StringUtils.isNullOrEmpty(child_birthday)){
            ToastUtils.show("请选择出生日期！");
            return;
        }
        if (mContext != null) {
            // Not cancelable, so the user cannot start a second submission while the chain is
            // running.
            WaitDialog.show((AppCompatActivity) mContext, "正在提交中...").setCancelable(false);
        }
        NetModule.postForm(mContext, "https://api.app-service.example/parents/parents/update-student-info", "student_detail", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid",user_uuid)
                        .put("child_name",childname)
                        .put("child_birthday",child_birthday)
                        .put("child_sex",child_sex)
                        ;

            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                // A new photo continues the chain instead of showing success now; the success tip
                // then comes from addPicture.
                if (myuri != null){
                    upLoadPhoto();
                }else {
                    TipDialog.show((AppCompatActivity) mContext, "修改成功！", TipDialog.TYPE.SUCCESS);
                }

            }
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Resolves myuri to a file and uploads it through NetModule.qiNiuUploadFile. On success the
     * response's data.file_uuid is passed to addPicture. A non-OK result, a missing data or
     * file_uuid field, or a failed upload each dismiss the wait dialog and show the same toast.
     */
    private void upLoadPhoto(){
        File file = FileUtils.getFileByUri(mContext,myuri);
        NetModule.qiNiuUploadFile(mContext, file, new NetModule.QiNiuCallback() {
            @Override
            public void onComplete(String key, String hash, ResponseInfo info, JSONObject rep) {
                if (info.isOK()) {
                    String file_uuid;
                    try {
                        JSONObject jsonObject = rep.getJSONObject("data");
                        file_uuid = jsonObject.getString("file_uuid");
                    } catch (JSONException e) {
                        WaitDialog.dismiss();
                        ToastUtils.show("头像上传失败！");
                        return;
                    }
                    addPicture(file_uuid);
                } else {
                    WaitDialog.dismiss();
                    ToastUtils.show("头像上传失败！");
                }
            }

            @Override
            public void onFailed() {
                WaitDialog.dismiss();
                ToastUtils.show("头像上传失败！");
            }
        });
    }

    /**
     * Links the uploaded file to the child's user as the avatar, then shows success and closes the
     * screen. Unlike the no-photo path, this path finishes the activity.
     */
    private void addPicture(String file_uuid) {
        NetModule.postForm(mContext, "https://api.app-service.example/user/user/face-add", "user/user/face-add", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid",user_uuid)
                        .put("file_uuid",file_uuid)
                        ;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);
                TipDialog.show((AppCompatActivity) mContext, "修改成功！", TipDialog.TYPE.SUCCESS);
                finish();
            }
            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Loads the child's stored details into the form. Each field is applied only when its key is
     * non-empty; optString gives "" for a missing key, so absent fields leave the view as it is.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
        NetModule.postForm(mContext, "https://api.app-service.example/student/student/get-detail", "student_detail", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid",user_uuid)
                        ;
            }

            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                super.onSuccess(jsonObject);

                if (!"".equals(jsonObject.optString("name"))){
                    String name = jsonObject.optString("name");
                    et_child_name.setText(""+name);
                }
                if (!"".equals(jsonObject.optString("birthday_cn"))){
                    String birthday_cn = jsonObject.optString("birthday_cn");
                    tv_date.setText(""+birthday_cn);
                }
                // Only "1" and "2" are recognised. Any other value leaves both radios and
                // child_sex unchanged.
                if (!"".equals(jsonObject.optString("sex"))){
                    // This local hides the field; the field is set explicitly through
                    // UpdateChildInfoActivity.this below.
                    String child_sex = jsonObject.optString("sex");
                    if("2".equals(child_sex)){
                        rb_gril.setChecked(true);
                        rb_boy.setChecked(false);
                        UpdateChildInfoActivity.this.child_sex = "2";
                    }else if ("1".equals(child_sex)){
                        rb_boy.setChecked(true);
                        rb_gril.setChecked(false);
                        UpdateChildInfoActivity.this.child_sex = "1";
                    }
                }
                // Stored in face_url so the enlarged preview can show the current avatar before a
                // new one is picked.
                if (!"".equals(jsonObject.optString("face_url"))){
                    face_url = jsonObject.optString("face_url");
                    ImageUtil.load(face_url, iv_picture,mContext,1);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes the full-screen photo view and returns to the form; only a second
        // press leaves the screen.
        if (ll_big.getVisibility() == View.VISIBLE){
           ll_big.setVisibility(View.GONE);
           ll_back.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.StatusBarLightMode(this);
    }
}
