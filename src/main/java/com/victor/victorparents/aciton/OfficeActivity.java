/*
 * Opens an office or PDF file from a URL inside an embedded TbsReaderView once write-storage
 * permission is granted. init downloads the URL with UrlLoader and copies the result into a cache
 * file named with the URL's extension. It then opens that cache file in the reader, using a temp
 * folder under the app cache. After a successful download it also posts a status change for the
 * resource UUID passed in the intent, and it puts the title from the intent's `name` extra on
 * screen.
 */
package com.victor.victorparents.aciton;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.network.UrlLoader;
import com.renrelor.module.utils.FileUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OfficeActivity extends BaseActivity {
    private TbsReaderView mReader;

    /**
     * The suffix match is case-sensitive, so "a.pdf" passes and "a.PDF" does not; null or empty
     * URLs fail.
     */
    public static boolean isOffice(String url) {
        return !TextUtils.isEmpty(url) && (url.endsWith(".ppt") || url.endsWith(".doc") || url.endsWith(".xls") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".xlsx") ||url.endsWith(".pdf"));
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, OfficeActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * The one-argument start sets no UUID or name, so for those launches onComplete reads null for
     * both extras.
     */
    public static void start(Context context, String url,String class_task_resource_user_uuid,String name) {
        Intent intent = new Intent(context, OfficeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("class_task_resource_user_uuid", class_task_resource_user_uuid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office);

        // init, and with it the reader, exists only after the permission is granted; until then
        // `mReader` stays null.
        performRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequestActivity.PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                init();
            }
        });
    }

    private void init() {
        mReader = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        });
        ((LinearLayout) findViewById(R.id.root)).addView(mReader, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setOnClickListener(new int[]{R.id.back});
        final String url = getIntent().getStringExtra("url");

        // Returning here also protects getName and getSuffix, because `url` is non-null and ends
        // in a known extension from this point on.
        if (!isOffice(url)) return;
        final String suffix = getSuffix(url);
        final TextView title = findViewById(R.id.title);
        getName(url);
        UrlLoader.load(url, new UrlLoader.ProgressObserver() {
            @Override
            public void onFailed() {
                title.setText("加载失败");
            }

            @Override
            public void onCanceled() {
                title.setText("加载失败");
            }

            @Override
            public void onComplete(File file) {
                String class_task_resource_user_uuid = getIntent().getStringExtra("class_task_resource_user_uuid");
                String names = getIntent().getStringExtra("name");
                UnDateStatusing(class_task_resource_user_uuid);
                title.setText(names);
                try {

                    // Folder handed to the reader as `tempPath`; it is created on demand.
                    File cacheDir = new File(getCacheDir(), "TbsReaderTemp");
                    if (!cacheDir.exists()) {
                        cacheDir.mkdirs();
                    }
                    // The cache file gets the same extension so the reader can tell the format,
                    // for example "pdf" from ".../report.pdf".
                    File cacheFile = FileUtils.createCacheFile(suffix);
                    UrlLoader.copyFile(file, cacheFile);
                    if (!suffix.isEmpty())
                        mReader.preOpen(suffix, false);


                    Bundle bundle = new Bundle();
                    bundle.putString("filePath", cacheFile.getAbsolutePath());
                    bundle.putString("tempPath", cacheDir.getAbsolutePath());

                    if (!bundle.isEmpty())
                        mReader.openFile(bundle);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed copy shows the same failure title as a failed download.
                    title.setText("加载失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when permission was never granted, because init never ran.
        if (mReader != null)
            mReader.onStop();
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        refresh();
    }

    private void refresh() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back)
            finish();
    }

    /**
     * Takes the text after the last dot anywhere in the string, for example "a/b.c/file.docx"
     * gives "docx"; with no dot it returns "".
     */
    private String getSuffix(String filename) {
        if (TextUtils.isEmpty(filename)) return "";
        int dot = filename.lastIndexOf('.');
        if (dot > -1)
            return filename.substring(dot + 1);
        else
            return "";
    }

    /**
     * Returns the part between the last '/' and the last '.', for example "/x/report.pdf" gives
     * "report"; it returns "" when the dot is missing or comes before the slash.
     */
    private String getName(String filename) {
        int dots = filename.lastIndexOf('/');
        int doti = filename.lastIndexOf('.');
        if (dots>=0&&doti>=0&&dots<doti)
            return filename.substring(dots + 1,doti );
        else
            return "";
    }

    private void UnDateStatusing(String class_task_resource_user_uuid) {
        NetModule.postForm(mContext, "https://api.school-app.example/classes/class-task-resource-user/change-status", "change-status_L", new NetModule.Callback() {

            @Override
            public JSONObject getParam() throws JSONException {
                // Always sends status 2 for the given resource UUID.
                return super.getParam().put("class_task_resource_user_uuid", class_task_resource_user_uuid).put("status", 2);
            }

            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
            }
        });
    }

}
