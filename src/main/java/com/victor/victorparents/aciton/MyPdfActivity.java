/*
 * Downloads a document from the url extra and shows it in a PDFView, with the name extra as the
 * title. onCreate asks for write-storage permission and starts getPdf only when it is granted.
 * Separately, it posts the class_task_resource_user_uuid extra with status 2 to the change-status
 * endpoint without waiting for the download. getPdf reads the whole response into memory on an
 * AsyncTask and hands the bytes to the viewer on the main thread, showing a toast if nothing was
 * read.
 */
package com.victor.victorparents.aciton;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.github.barteksc.pdfviewer.PDFView;
import com.renrelor.module.activity.PermissionRequestActivity;
import com.renrelor.module.network.UrlLoader;
import com.victor.victorparents.R;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.net.NetModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPdfActivity extends BaseActivity {

    private PDFView pdfView;
    private ImageView iv_close;

    private TextView tv_title;
    /**
     * Matches by file extension only and is case-sensitive: "a.pdf" returns true, "a.PDF" returns
     * false, and null or empty returns false.
     */
    public static boolean isOffice(String name) {
        if (!TextUtils.isEmpty(name) && (name.endsWith(".ppt") || name.endsWith(".doc")
             || name.endsWith(".xls")||name.endsWith(".docx")||name.endsWith(".pptx")||name.endsWith(".xlsx")|| name.endsWith(".pdf"))) {
            return true;
        }
        return false;
    }

    public static void start(Context context,String filePath){
        Intent intent = new Intent(context,MyPdfActivity.class);
        intent.putExtra("url",filePath);

        context.startActivity(intent);
    }
    public static void start(Context context,String filePath,String class_task_resource_user_uuid,String name){
        Intent intent = new Intent(context,MyPdfActivity.class);
        intent.putExtra("url",filePath);
        intent.putExtra("class_task_resource_user_uuid",class_task_resource_user_uuid);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        iv_close = findViewById(R.id.iv_close);
        pdfView = findViewById(R.id.pdfView);
        tv_title = findViewById(R.id.tv_title);
        // getPdf runs only from the granted callback, so if permission is denied the viewer stays
        // empty.
        performRequestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionRequestActivity.PermissionsResultListener() {
            @Override
            public void onPermissionGranted() {
                getPdf();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String class_task_resource_user_uuid = getIntent().getStringExtra("class_task_resource_user_uuid");
        String name = getIntent().getStringExtra("name");
        // Without the name extra, name + "" turns null into the text null for the title.
        tv_title.setText(name+"");
        // The status update is posted on every creation, whether or not the document loads.
        UnDateStatusing(class_task_resource_user_uuid);
    }


    private void getPdf(){
        String url = getIntent().getStringExtra("url");
        // A one-element array lets the anonymous AsyncTask pass the stream from doInBackground to
        // onPostExecute, because a captured local must be effectively final.
        final InputStream[] input = new InputStream[1];
        new AsyncTask<Void, Void, Void>() {
            @SuppressLint({"WrongThread", "StaticFieldLeak"})
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // This runs on a background thread. The whole body is buffered into a byte
                    // array, so the viewer gets an in-memory stream and the network stream can be
                    // closed in finally.
                    URL uri = new URL(url);
                    InputStream stream = uri.openStream();
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        UrlLoader.copy(stream, out);
                        input[0] = new ByteArrayInputStream(out.toByteArray());
                    } finally {
                        stream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }
            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (input[0] == null) {
                    Toast.makeText(MyPdfActivity.this, "PDF could not be loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                // fromStream reads the buffered bytes, so loading here does not touch the network.
                pdfView.fromStream(input[0]).load();
            }
        }.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void postExecute() {
        super.postExecute();
        refresh();
    }

    private void refresh() {

    }

    @Override
    public void onClick(View v) {
        // Only the back id is handled here, because iv_close has its own listener set in onCreate.
        if (v.getId()==R.id.back){
            MyPdfActivity.this.finish();
        }
    }

    private void UnDateStatusing(String class_task_resource_user_uuid) {
        NetModule.postForm(mContext, "https://api.service.example/classes/class-task-resource-user/change-status", "change-status_L", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                // Sends the resource uuid from the extra together with a fixed status of 2.
                return super.getParam().put("class_task_resource_user_uuid",class_task_resource_user_uuid)
                        .put("status",2);
            }
            @Override
            public void onSuccess(JSONObject data) throws JSONException {
                super.onSuccess(data);
            }
        });
    }
}
