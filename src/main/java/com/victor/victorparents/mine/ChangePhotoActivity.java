/*
 * Shows the user's current avatar and lets them replace it. The change icon opens a sheet offering
 * the camera or the album, and either source feeds cropAndUpload. That method crops the picture,
 * uploads the file through NetModule's Qiniu upload and passes the returned file_uuid to
 * changeMessage as avatar_uuid. A successful profile update starts getPersonInfo to fetch the
 * refreshed info, shows a toast and finishes. The wait dialog opened after cropping is shared
 * across these callbacks, and each failure path dismisses it itself.
 */
package com.victor.victorparents.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.WaitDialog;
import com.qiniu.android.http.ResponseInfo;
import com.renrelor.module.activity.MultiMediaActivity;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.PerMoreInfoBean;
import com.victor.victorparents.custom.dialog.ActionSheetDialog;
import com.victor.victorparents.login.LoginHelper;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ExampleUtil;
import com.victor.victorparents.utils.ImageUtil;
import com.xuexiang.xui.widget.imageview.photoview.PhotoView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePhotoActivity extends BaseActivity {


    @BindView(R.id.pv_avatar)
    PhotoView pvAvatar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    /**
     * Avatar address passed through start; nothing is loaded when it is empty.
     */
    private String url;
    /**
     * Last profile parsed by getPersonInfo.
     */
    PerMoreInfoBean bean;

    public static void start(Context context,String url) {
        Intent starter = new Intent(context, ChangePhotoActivity.class);
        starter.putExtra("url",url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_photo);
        ButterKnife.bind(this);
        idToolbar.setNavigationIcon(R.drawable.change_photo_left);
        if (!ExampleUtil.isEmpty(url)) {
            ImageUtil.load(url,pvAvatar,mContext,1);
        }
        // The navigation icon is what closes the screen; a plain toolbar click also reaches
        // onViewClicked through the binding but matches no case there.
        idToolbar.setNavigationOnClickListener(view -> finish());
    }
    @Override
    protected void postExecute() {
        super.postExecute();
    }

    @OnClick({R.id.iv_change, R.id.id_toolbar})
    public void onViewClicked(View view) {
        // Only iv_change has a case, so a click on the toolbar falls through with no action.
        switch (view.getId()) {
            case R.id.iv_change:
                showSelectHeadIconDialog();
                break;
        }
    }

    private void showSelectHeadIconDialog() {
        // The sheet can be dismissed by touching outside it or by cancelling, and then nothing is
        // picked.
        new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem("拍照", ActionSheetDialog.SheetItemColor.KWG, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // Both sheet items hand their picked Uri to cropAndUpload, so camera and album
                // results follow the same path from here on.
                getPhotoByCamera(600, 600, new MultiMediaActivity.GetMediaListener() {
                    @Override
                    public void onSuccess(Uri uri) {
                        cropAndUpload(uri);
                    }
                });
            }
        }).addSheetItem("从相册中选择", ActionSheetDialog.SheetItemColor.KWG, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                getPhotoByAlbum(new MultiMediaActivity.GetMediaListener() {
                    @Override
                    public void onSuccess(Uri uri) {
                        cropAndUpload(uri);
                    }
                });
            }
        }).show();
    }

    private void cropAndUpload(Uri uri) {
        // The wait dialog appears only once cropping succeeds, so a failed crop has nothing to
        // dismiss and just logs.
        cropPhoto(uri, 1, 1, new MultiMediaActivity.GetMediaListener() {
            @Override
            public void onSuccess(Uri uri) {
                super.onSuccess(uri);
                Log.d(TAG, "onSuccess: ");
                // This wait dialog is dismissed in getPersonInfo, when the refreshed info
                // carries a non-empty avatar, or when the upload fails.
                WaitDialog.show((AppCompatActivity) mContext, "正在更换中...");
                // Resolves the cropped Uri to a File for the upload.
                File file = FileUtils.getFileByUri(mContext, uri);
                NetModule.qiNiuUploadFile(mContext, file, new NetModule.QiNiuCallback() {
                    @Override
                    public void onComplete(String key, String hash, ResponseInfo info, JSONObject obj) {
                        // A failed upload, or a reply without data.file_uuid, ends here with a
                        // message to the user.
                        if (info.isOK()) {
                            String file_uuid;
                            try {
                                // A reply without "data" or "file_uuid" throws here and is treated
                                // like a failed upload.
                                file_uuid = obj.getJSONObject("data").getString("file_uuid");
                            } catch (JSONException e) {
                                WaitDialog.dismiss();
                                ToastUtils.show("头像上传失败！");
                                return;
                            }
                            // Sends the uploaded file's id as avatar_uuid while the wait dialog is
                            // still showing.
                            changeMessage("avatar_uuid",file_uuid);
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

            @Override
            public void onFailed() {
                super.onFailed();
                Log.d(TAG, "onFailed: ");
            }
        });
    }

    private void changeMessage(String key,String value) {
        NetModule.postForm(mContext, "https://api.sample-edu.example/user/profile/update-detail", TAG, new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Only the key and value are added to the base parameters, with no version
                // entries.
                return super.getParam().put(key, value);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                // getPersonInfo only starts its request, and finish runs right after the toast,
                // before that response arrives.
                getPersonInfo();
                ToastUtils.show("更换成功！");
                finish();
            }
        });
    }

    private void getPersonInfo() {
        // The third argument is the request tag, here the endpoint path rather than the activity's
        // TAG.
        NetModule.postForm(mContext, "https://api.sample-edu.example/parents/parents/get-more-info", "parents/get-more-info", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Identifies the user by the uuid in the stored login info.
                return super.getParam()
                        .put("user_uuid", LoginHelper.getLoginInfo().user_uuid);
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // Parses the whole response object into PerMoreInfoBean through a TypeToken.
                bean = new Gson().fromJson(object.toString(), new TypeToken<PerMoreInfoBean>() {
                }.getType());
                if (bean != null) {
                    // 加载界面数据
                    if (!ExampleUtil.isEmpty(bean.avatar)) {
                        // The dialog is dismissed only when an avatar is present, and that avatar
                        // is then reloaded into the photo view.
                        WaitDialog.dismiss();
                        ImageUtil.load(bean.avatar, pvAvatar, mContext,1);
                    }
                }

            }
        });
    }
}
