/*
 * Downloads and installs an app update from a URL passed in the intent, showing the update notes
 * and a percentage bar. onCreate reads the URL and description, shows the notes in a scrollable
 * text view, and starts update() at once. update() configures the library's DownloadManager with
 * listenerAdapter, which drives the progress views and, on error, offers a dialog whose OK button
 * starts the download again. The back key is ignored while this screen is showing.
 */
package com.victor.victorparents.aciton;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.utils.StatusBarUtil;

public class UpdateActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_desc;

    /**
     * Progress is always shown on a 0–100 scale.
     */
    ProgressBar numberProgressBar;
    TextView tvProgress;
    TextView tv_confim;


    private TextView tv_num;
    private String url, desc;
    /**
     * Holds the manager from DownloadManager.getInstance; it is reassigned on each update() call,
     * including retries.
     */
    private static DownloadManager manager;

    public static void start(Context context,  String url, String desc) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("desc", desc);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);

        tv_desc = findViewById(R.id.txt2);
        tvProgress = findViewById(R.id.tv_progress);
        numberProgressBar = findViewById(R.id.number_progress_bar);

        url = getIntent().getStringExtra("url");
        desc = getIntent().getStringExtra("desc");

        tv_desc.setText("更新内容\n" + desc);
        // Lets long update notes scroll inside the text view.
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());

        update();

    }

    /**
     * Empty on purpose of the override: the back key does nothing, so this screen can't be left
     * with back.
     */
    @Override
    public void onBackPressed() {

    }
    /**
     * Install page opens after download, a notification is shown and the upgrade is not forced.
     * listenerAdapter is a field initializer, so it already exists when onCreate calls this.
     */
    private void update() {
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setShowBgdToast(true)
                .setForcedUpgrade(false)
                .setOnDownloadListener(listenerAdapter);

        // The saved file name is fixed; only the URL comes from the intent.
        manager = DownloadManager.getInstance(this);
        manager.setApkName("示例应用.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.icon_newlogo)
                .setConfiguration(configuration)
                .download();
    }


    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    protected void postExecute() {
        super.postExecute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies light status-bar styling each time the screen resumes.
        StatusBarUtil.StatusBarLightMode(this);
    }


    private OnDownloadListenerAdapter listenerAdapter = new OnDownloadListenerAdapter() {

        @Override
        public void downloading(int max, int progress) {
            // The double cast avoids integer division; max 2000 and progress 500 give 0.25 × 100 =
            // 25, shown as "25%".
            int curr = (int) (progress / (double) max * 100.0);
            numberProgressBar.setMax(100);
            numberProgressBar.setProgress(curr);
            tvProgress.setText(curr+ "%");
        }

        @Override
        public void error(Exception e) {
            super.error(e);
            // Pressing OK runs update() again with the same URL.
            MessageDialog.show((AppCompatActivity) mContext, "友情提示", "版本更新失败，请重新更新！", "确定", "取消")
                    .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                    .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            update();
                            return true;
                        }
                    });

        }

    };


}
