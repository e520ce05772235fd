/*
 * Lets the user attach up to three pictures and one video to a class task, type a remark, and
 * submit all of it. Picture paths collect in a list shown by a grid adapter, and the video path is
 * kept in videourl. The confirm button's background turns from grey to highlighted when pictures,
 * video and text are all present. On confirm, each picture is uploaded directly while the video is
 * first halved in size on a worker thread and then uploaded. Every upload callback appends its
 * returned file id to one shared list, and the callback that completes the set posts the joined
 * ids with the remark.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hw.videoprocessor.VideoProcessor;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qiniu.android.http.ResponseInfo;
import com.renrelor.module.utils.FileUtils;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.PictureAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.common.GlideEngine;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the picture paths, the picked video path and the upload target id for the length of the
 * screen.
 */
public class ChoosePictureAndVideo extends BaseActivity {
    private Toolbar id_toolbar;
    private EditText et_content;
    private static final int REQUEST_SELECT_IMAGES_CODE = 0x01;
    private static final int REQUEST_SELECT_VEDIO_CODE = 0x02;
    private ImageView iv_video;
    private RecyclerView rc_photo;
    private PictureAdapter adapter;
    /**
     * Paths of the chosen pictures, passed to the adapter and to getdata, which sizes the expected
     * upload count from it.
     */
    List<String> list;
    private TextView tv_delete;
    private TextView tv_confim;
    private String videourl;
    /**
     * How many more pictures the next gallery pick may return; recomputed before each pick as
     * three minus the current count.
     */
    public int count = 3;
    String user_class_task_uuid = "";

    /**
     * Opens this screen for one task; the id travels as an intent extra under the key that
     * onCreate reads back.
     */
    public static void start(Context context, String id) {
        Intent starter = new Intent(context, ChoosePictureAndVideo.class);
        starter.putExtra("user_class_task_uuid", id);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_class_task_uuid = getIntent().getStringExtra("user_class_task_uuid");
        setContentView(R.layout.activity_choose_video_picture);
        tv_delete = findViewById(R.id.tv_delete);
        tv_confim = findViewById(R.id.tv_confim);
        id_toolbar = findViewById(R.id.id_toolbar);
        et_content = findViewById(R.id.et_content);
        id_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_confim.setOnClickListener(this);
        list = new ArrayList<>();
        iv_video = findViewById(R.id.iv_video);
        rc_photo = findViewById(R.id.rc_photo);
        rc_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new PictureAdapter(this);
        rc_photo.setAdapter(adapter);
        adapter.setList(list);


        adapter.setListener(new PictureAdapter.OnMyChidListener() {
            @Override
            public void OnChildClick(int pos, String name, List<String> list) {

                // With one picture already chosen, this gives 3 - 1 = 2 as the gallery limit.
                count = 3 - list.size();
                PictureSelector.create(ChoosePictureAndVideo.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(count)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                List<String> stringList = new ArrayList();
                                for (int i = 0; i < result.size(); i++) {
                                    // On API 29 and above the library's Android Q path is used; on
                                    // older versions the plain path is used.
                                    stringList.add(Build.VERSION.SDK_INT >= 29 ? result.get(i).getAndroidQToPath() : result.get(i).getPath());
                                }
                                // The batch is added only if the total stays at three or fewer;
                                // otherwise all new picks are dropped and the list is shown
                                // unchanged.
                                if (list.size() + stringList.size() <= 3) {
                                    list.addAll(stringList);
                                }
                                adapter.setList(list);
                                Log.e("list===", list.toString());
                                // The button is only highlighted here and is not reset to grey,
                                // because adding pictures cannot make a complete form incomplete.
                                if (list.size() != 0 && !TextUtils.isEmpty(videourl) && !TextUtils.isEmpty(et_content.getText().toString())) {
                                    tv_confim.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            }

            @Override
            public void OnDeleteChildClick(int pos) {
                // Removing a picture can make the form incomplete, so both branches below set the
                // background explicitly.
                list.remove(pos);
                adapter.notifyDataSetChanged();
                Log.e("list===", list.toString());
                if (list.size() != 0 && !TextUtils.isEmpty(videourl) && !TextUtils.isEmpty(et_content.getText().toString())) {
                    tv_confim.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                } else {
                    tv_confim.setBackgroundResource(R.drawable.shape_circle_grey_30);
                }
            }
        });
        iv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video picking allows one clip, with recording capped at 15 seconds and gallery
                // clips at 16.
                PictureSelector.create(ChoosePictureAndVideo.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(1)
                        .recordVideoSecond(15)
                        .videoMaxSecond(16)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                List<String> stringList = new ArrayList();
                                for (int i = 0; i < result.size(); i++) {
                                    stringList.add(Build.VERSION.SDK_INT >= 29 ? result.get(i).getAndroidQToPath() : result.get(i).getPath());
                                }
                                // An empty result leaves any earlier video and its thumbnail in
                                // place.
                                if (stringList.size() != 0) {
                                    videourl = stringList.get(0);
                                    tv_delete.setVisibility(View.VISIBLE);

                                    Glide.with(mContext).load(videourl).into(iv_video);
                                }
                                Log.e("videourl===", videourl);
                                if (list.size() != 0 && !TextUtils.isEmpty(videourl)) {
                                    tv_confim.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the video puts back the placeholder icon and always greys the button,
                // since a video is required to submit.
                iv_video.setImageResource(R.drawable.icon_choose_video);
                tv_delete.setVisibility(View.GONE);
                videourl = null;
                tv_confim.setBackgroundResource(R.drawable.shape_circle_grey_30);
            }
        });
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the new text length s, because the EditText and s hold the same content
                // during this callback.
                if (list.size() != 0 && !TextUtils.isEmpty(videourl) && s.length() != 0) {
                    tv_confim.setBackgroundResource(R.drawable.yellow_progress_selected_30radius);
                } else {
                    tv_confim.setBackgroundResource(R.drawable.shape_circle_grey_30);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the confirm button is registered with this listener; other ids fall through.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confim:
                getdata();
                break;
        }
    }

    /**
     * Checks text, pictures and video in that order and stops at the first missing one with a
     * toast. It then starts one upload per picture and hands the video to CompressVieo, all
     * feeding the same file_uuid_list. Nothing waits here, because completion is detected in
     * Upfile's callback.
     */
    private void getdata() {
        if (TextUtils.isEmpty(et_content.getText().toString())) {
            ToastUtils.show("请输入任务感想！");
            return;
        }
        if (list.isEmpty()) {
            ToastUtils.show("请选择图片！");
            return;
        }
        if (TextUtils.isEmpty(videourl)) {
            ToastUtils.show("请选择视频！");
            return;
        }

        if (mContext != null) {
            // Not cancelable. A failed upload or a failed save dismisses it.
            WaitDialog.show((AppCompatActivity) mContext, "正在上传请稍候...")
                    .setCancelable(false);
        }
        List<String> file_uuid_list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Picture paths are turned into Files through FileUtils before upload.
            Upfile(FileUtils.getFileByUri(mContext, Uri.parse(list.get(i))), file_uuid_list);
        }
        // Logs the size of the original video for comparison with the compressed size logged
        // later.
        Log.e("fliesize1", "" + FileUtils.getFileByUri(mContext, Uri.parse(videourl)).length());
        CompressVieo(videourl,file_uuid_list);

    }

    /**
     * Absolute path of the compressed output, set before the worker thread starts and read by it.
     */
    private String filePath;

    /**
     * Halves the video's width and height, re-encodes it at 2,000,000 bits per second into the
     * cache, and uploads the result as the last of the expected files.
     */
    private void CompressVieo(String path, List<String> file_uuid_list) {
        File movie = getTempMovieDir();

        File dstFile = new File(movie, "scale_video" + "" + ".mp4");

        // Picks the first free name: if scale_video.mp4 exists it tries scale_video1.mp4, then
        // scale_video2.mp4, and so on.
        for (int i = 1; dstFile.exists(); i++) {
            dstFile = new File(movie, "scale_video" + i + ".mp4");
        }
        filePath = dstFile.getAbsolutePath();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(mContext, Uri.parse(videourl));
        // Metadata values come back as strings and are parsed to ints, so the retriever must be
        // able to read the source.
        int originWidth = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int originHeight = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        int rotation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        // A 1920x1080 source becomes 960x540; integer division drops an odd pixel, so 721 becomes
        // 360.
        int outWidth = originWidth / 2;
        int outHeight = originHeight / 2;
        filePath = dstFile.getAbsolutePath();
        // process() runs the encode synchronously, so it is kept off the main thread. The dialog
        // dismiss is posted back with runOnUiThread.
        new Thread(new Runnable() {
                @Override
                public void run() {

                    boolean succeed = false;
                    try {
                        VideoProcessor.processor(mContext)
                                .input(path)
                                .output(filePath)
                                .outWidth(outWidth)
                                .outHeight(outHeight)
                                .bitrate(2_000_000)
                                .process();
                        succeed = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(WaitDialog::dismiss);
                    }

                    // If process() throws, the video is never uploaded, the entry count stays at
                    // list.size() and the wait dialog closes.
                    if (succeed) {
                        // The compressed file is resolved from its plain path and uploaded from
                        // this worker thread.
                        File file = FileUtils.getFileByUri(mContext, Uri.parse(filePath));
                        Log.e("fliesize2", "" + file.length());
                        Upfile(file, file_uuid_list);
                    }
                }
            }).start();
    }

    /**
     * Returns the cache subdirectory "movie", creating it if absent, as the output folder for
     * compressed videos.
     */
    private File getTempMovieDir() {
        File file = new File(getCacheDir(), "movie");
        file.mkdirs();
        return file;
    }


    /**
     * Submits the task result with the comma-joined file ids, the task id from the intent and the
     * current remark text. Success shows a tip and closes the screen. Failure only closes the wait
     * dialog.
     */
    private void postResults(String file_uuid) {
        NetModule.postForm(mContext, "https://api.school-app.example/classes/user-class-task/save-user-class-task", "save-user-class-task", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam()
                        .put("user_class_task_uuid", user_class_task_uuid)
                        .put("file_uuid", file_uuid)
                        .put("remark", et_content.getText().toString());
            }

            @Override
            public void onSuccess(JSONObject retData) throws JSONException {
                super.onSuccess(retData);
                TipDialog.show((AppCompatActivity) mContext, "提交成功！", TipDialog.TYPE.SUCCESS);
                finish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                super.onFailed(errCode, errMsg);
                WaitDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one file and, on an OK response, appends its file_uuid to the shared list. The
     * upload whose id brings the list to list.size() + 1 entries triggers postResults.
     */
    private void Upfile(File selectedFile, List<String> file_uuid_list) {
        NetModule.qiNiuUploadFile(mContext, selectedFile, new NetModule.QiNiuCallback() {
            @Override
            public void onComplete(String key, String token, ResponseInfo info, JSONObject response) {
                // A non-OK response closes the wait dialog; a body without data.file_uuid leaves
                // the list unchanged.
                if (info.isOK()) {
                    try {
                        String fileuid = response.getJSONObject("data").getString("file_uuid");
                        file_uuid_list.add(fileuid);
                        Log.e("file_uuid_list", file_uuid_list.toString());
                        // all pictures plus the compressed video are uploaded
                        if (file_uuid_list.size() == list.size() + 1) {
                            String fileuuid = "";
                            for (int i = 0; i < file_uuid_list.size(); i++) {
                                // Builds "a,b,c," from ids a, b and c and then trims the final
                                // comma. The list holds at least two ids here, so the string is
                                // never empty.
                                fileuuid = fileuuid + file_uuid_list.get(i) + ",";
                            }
                            fileuuid = fileuuid.substring(0, fileuuid.length() - 1);
                            postResults(fileuuid);
                        }

                    } catch (JSONException e) {
                        return;
                    }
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
     * Selections come back through the forResult callbacks, so this only forwards to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*更改状态栏字体色值*/
        StatusBarUtil.StatusBarLightMode(this);
    }


}
