/*
 * Lets a parent attach a photo to the child whose uuid arrives in the launching intent, then sends
 * it to the server. Tapping the image opens a bottom dialog. Its camera or album action stores the
 * result in myuri, shows a preview and turns the finish button yellow. Finish uploads the file
 * through the Qiniu helper, reads the returned file_uuid and posts it with the child uuid to the
 * face-add endpoint. A wait dialog covers both requests. Success opens MainActivity and finishes.
 * Back and the toolbar arrow ask for confirmation before leaving without a photo.
 */
package com.victor.victorparents.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.renrelor.module.activity.MultiMediaActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.MainActivity;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.community.dialog.BottomTakePhotoDialog;
import com.victor.victorparents.net.NetModule;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定幼儿照片
 */
public class WriteInfoUpphotoActivity extends BaseActivity {

    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Bottom sheet holding the take, choose and cancel actions. Its inner views are looked up in
     * onCreate, so it must be constructed before those lookups.
     */
    BottomTakePhotoDialog dialog;
    /**
     * Uuid of the child the photo belongs to, taken from the "child_user_uuid" extra and sent as
     * user_uuid in addPicture.
     */
    public String child_user_uuid;
    /**
     * Uri of the last picked photo, null until the camera or album returns one. doNext refuses to
     * submit while it is null.
     */
    Uri myuri;

    TextView tv_finish;
    PhotoView pv_avatar;
    FrameLayout ll_big;
    ImageView iv_cancel;
    LinearLayout ll_back;
    TextView tvTake;
    TextView tv_choose;
    TextView tv_cancel;

    /**
     * Only launcher that fills the "child_user_uuid" extra read in onCreate.
     */
    public static void start(Context context, String uuid) {
        Intent intent = new Intent(context, WriteInfoUpphotoActivity.class);
        intent.putExtra("child_user_uuid", uuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, so child_user_uuid is ready before any listener can fire.
        child_user_uuid = getIntent().getStringExtra("child_user_uuid");
        setContentView(R.layout.activity_basic_information_ws_up_photo);
        ButterKnife.bind(this);

        SpannableStringBuilder str = new SpannableStringBuilder("晨星学堂严格遵循儿童隐私保护协议，绝对不可能对用户任何账号信息进行其他操作");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PersonalPrivateActivity.start(mContext, "protect_agreement");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#EDA700"));
        // Characters 8 to 15 of the sentence, the agreement title, become tappable and coloured.
        // The exclusive flags keep text inserted at either edge from picking up these spans.
        str.setSpan(clickableSpan, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(colorSpan, 8, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // agreement link would not open.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(str);
        // Clears the background highlight the link would otherwise show when pressed.
        tvContent.setHighlightColor(Color.TRANSPARENT);

        ivImage.setOnClickListener(this);
        //选择弹窗
        dialog = new BottomTakePhotoDialog(mContext);

        // Views of the full-screen preview overlay, toggled by iv_cancel below.
        pv_avatar = findViewById(R.id.pv_avatar);
        ll_big = findViewById(R.id.ll_big);
        iv_cancel = findViewById(R.id.iv_cancel);
        ll_back = findViewById(R.id.ll_back);

        tv_finish = findViewById(R.id.tv_finish);

        //弹窗的
        tvTake = dialog.findViewById(R.id.tv_take);
        // These buttons belong to the dialog's layout, so they are found through the dialog, not
        // the activity.
        tv_choose = dialog.findViewById(R.id.tv_choose);
        tv_cancel = dialog.findViewById(R.id.tv_cancel);

        tv_finish.setOnClickListener(this);


        // The toolbar arrow takes the same confirmation path as the back key.
        idToolbar.setNavigationOnClickListener(v -> backorFack());

        // Alias for the outer activity, used inside the anonymous media listeners below.
        WriteInfoUpphotoActivity activity = this;

        tvTake.setOnClickListener(v -> {
            activity.dialog.dismiss();
            activity.getPhotoByCamera(600, 600, new MultiMediaActivity.GetMediaListener() {
                @Override
                public void onSuccess(Uri uri) {
                    // myuri takes the result even when it is null. Only a non-null uri highlights
                    // the finish button and shows the preview.
                    myuri = uri;
                    if (myuri != null) {
                        tv_finish.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                        ivImage.setImageURI(myuri);
                    }
                }

            });
        });
        tv_choose.setOnClickListener(v -> {
            activity.dialog.dismiss();
            activity.getPhotoByAlbum(new MultiMediaActivity.GetMediaListener() {

                @Override
                public void onSuccess(Uri uri) {
                    myuri = uri;
                    if (myuri != null) {
                        tv_finish.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                        ivImage.setImageURI(myuri);
                    }
                }
            });
        });
        tv_cancel.setOnClickListener(v -> activity.dialog.dismiss());

        // Closing the preview hides the overlay and shows ll_back again.
        iv_cancel.setOnClickListener(v -> {
            ll_big.setVisibility(View.GONE);
            ll_back.setVisibility(View.VISIBLE);
        });


    }

    @Override
    public void onClick(View v) {
        // Receives the clicks registered with this in onCreate: the image opens the picker dialog,
        // finish submits.
        switch (v.getId()) {
            case R.id.iv_image:
                dialog.show();
                break;
            case R.id.tv_finish:
                doNext();
                break;

        }
    }

    //添加照片

    private void doNext() {

        // Guards against submitting before any photo was picked, or after a picker returned null.
        if (myuri == null) {
            ToastUtils.show("照片不能为空");
            return;
        }

        if (mContext != null) {
            // Not cancelable, so the user cannot dismiss it while the upload and face-add requests
            // run. Each failure branch below dismisses it.
            WaitDialog.show((AppCompatActivity) mContext, "正在提交中...").setCancelable(false);
        }
        // The upload helper takes a File, so the picked content uri is first resolved to a file.
        File file = FileUtils.getFileByUri(mContext, myuri);
        NetModule.qiNiuUploadFile(mContext, file, new NetModule.QiNiuCallback() {
            @Override
            public void onComplete(String key, String filePath, ResponseInfo info, JSONObject response) {
                // Only an OK upload moves on. The response must look like
                // {"data":{"file_uuid":"…"}}, otherwise the JSONException branch ends the flow.
                if (info.isOK()) {
                    String file_uuid;
                    try {
                        file_uuid = response.getJSONObject("data").getString("file_uuid");
                    } catch (JSONException ignored) {
                        WaitDialog.dismiss();
                        return;
                    }
                    addPicture(file_uuid);
                } else {
                    WaitDialog.dismiss();
                }
            }

            @Override
            public void onFailed() {
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Second step of doNext: links the uploaded file to the child. On success it shows a tip,
     * opens MainActivity with 0 and closes this screen. On failure only the wait dialog is
     * dismissed, so the user can retry.
     */
    private void addPicture(final String file_uuid) {

        NetModule.postForm(mContext, "https://api.school-app.example/user/user/face-add", "user/user/face-add", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_uuid", child_user_uuid)
                        .put("file_uuid", file_uuid);
            }

            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                super.onSuccess(response);
                TipDialog.show((AppCompatActivity) mContext, "提交成功！", TipDialog.TYPE.SUCCESS);
                MainActivity.start(WriteInfoUpphotoActivity.this, 0);
                finish();
            }

            @Override
            public void onFailed(int code, String desc) {
                super.onFailed(code, desc);
                WaitDialog.dismiss();
            }
        });

    }


    @Override
    protected void postExecute() {
        super.postExecute();

    }

    /**
     * 物理返回键
     */
    @Override
    public void onBackPressed() {

        // The default back handling is not called. This screen only closes through the OK button
        // of the confirmation dialog.
        backorFack();

    }

    /**
     * Shows a two-button notice. OK opens MainActivity with 0 and finishes this activity. Cancel
     * leaves the user here to add the photo.
     */
    private void backorFack() {
        MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "您还没有完成绑定孩子照片的操作，后续可以在亲友团中继续完成", "确定", "取消")
                .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {

                        MainActivity.start(mContext, 0);
                        finish();
                        return true;
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
