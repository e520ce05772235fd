/*
 * Builds the invite-sharing screen: a banner of share posters over a background image, with
 * buttons to copy the invite link, save a picture and open a share dialog. postExecute fetches the
 * invite URL, and only when it arrives does getHaibao fetch the poster list. getHaibao stamps the
 * URL onto each poster as its Qrcode and hands the list to the adapter. Selecting a banner page
 * records its index and loads that poster's image into the background. Qrurl is the state shared
 * between the request chain and the copy button.
 */
package com.victor.victorparents.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrelor.module.utils.ToastUtils;
import com.victor.victorparents.R;
import com.victor.victorparents.adapter.ImageAdapter;
import com.victor.victorparents.base.BaseActivity;
import com.victor.victorparents.bean.HaiBaoBean;
import com.victor.victorparents.community.dialog.BottomUMShareDialog;
import com.victor.victorparents.net.NetModule;
import com.victor.victorparents.utils.ImageUtil;
import com.victor.victorparents.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class InvateShareActivity extends BaseActivity {


    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_down_picture)
    TextView tvDownPicture;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.banner1)
    Banner mBanner1;
    @BindView(R.id.id_toolbar)
    Toolbar idToolbar;
    /**
     * Supplies the banner's pages; getHaibao passes each fetched list to its updateData.
     */
    ImageAdapter adapter;
    /**
     * Handed to the adapter in onCreate, which keeps a copy of it: onPageSelected reads the poster
     * from the adapter.
     */
    List<HaiBaoBean> list = new ArrayList<>();
    /**
     * Index of the last page reported by onPageSelected; 0 before any selection is reported.
     */
    public int curposition;
    /**
     * Invite link from the get-invite-url request; null until that request succeeds.
     */
    public String Qrurl;

    public static void start(Context context) {
        Intent starter = new Intent(context, InvateShareActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invate_share);
        ButterKnife.bind(this);
        // The background starts from the placeholder drawable and is replaced when a page is
        // selected.
        ImageUtil.loadGaoSi(mContext, R.drawable.victor_place_holder, ivBg);
        idToolbar.setNavigationOnClickListener(view -> finish());
        adapter = new ImageAdapter(list, mContext);
        mBanner1.setAdapter(adapter);
        // With auto-loop off, pages change only when the user swipes.
        mBanner1.isAutoLoop(false);
        mBanner1.setBannerGalleryEffect(18, 10);
        mBanner1.addPageTransformer(new AlphaPageTransformer());
        // Ties the banner to this activity's lifecycle and listens for page changes.
        mBanner1.addBannerLifecycleObserver(this).addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                curposition = position;
                // Loads the selected poster's file_url into the background view; e.g. selecting
                // position 2 shows the third poster's image behind the banner.
                ImageUtil.loadGaoSi(mContext, adapter.getData(position).file_url, ivBg);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void saveImage(Bitmap bitmap) {
        String JPEG_FILE_PREFIX = "JPEG_down";
        final String JPEG_FILE_SUFFIX = ".jpg";
        String JPEG_FILE_NAME = JPEG_FILE_PREFIX + new Random().nextInt(10) + JPEG_FILE_SUFFIX;
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "test");
        boolean success = true;
        if (!file.exists()) {
            success = file.mkdirs();
        }
        if (success) {
            File imageFile = new File(file, JPEG_FILE_NAME);
            String picturePath = imageFile.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            galleryAddPic(picturePath);
            ToastUtils.show("保存成功！");
        }
    }

    /**
     * 通知系统图库更新
     *
     * @param path 文件路径
     */
    private void galleryAddPic(String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        sendBroadcast(mediaScanIntent);
    }

    @Override
    protected void postExecute() {
        super.postExecute();
        // The invite link is fetched first, and getHaibao is chained from its success so Qrurl is
        // already set when the posters are stamped.
        NetModule.postForm(mContext, "https://api.sample-edu.example/user/profile/get-invite-url", "get-invite-url", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                Qrurl = object.getString("invite_url");
                getHaibao();
            }
        });

    }

    private void getHaibao() {
        NetModule.postForm(mContext, "https://api.sample-edu.example/user/user-share-poster/get-list", "user-share-poster/get-list", new NetModule.Callback() {
            @Override
            public JSONObject getParam() throws JSONException {
                return super.getParam();
            }

            @Override
            public void onSuccess(JSONObject object) throws JSONException {
                super.onSuccess(object);
                // The "list" field holds a JSON array, which Gson turns into HaiBaoBean objects.
                List<HaiBaoBean> li = new Gson().fromJson(object.getString("list"), new TypeToken<List<HaiBaoBean>>() {
                }.getType());
                // Stamping runs only for a non-empty list and a non-empty Qrurl, e.g. three
                // posters all get the same link. Otherwise the posters keep whatever Qrcode the
                // response gave them.
                if (!li.isEmpty() && !TextUtils.isEmpty(Qrurl)) {
                    for (int i = 0; i < li.size(); i++) {
                        li.get(i).Qrcode = Qrurl;
                    }
                }
                // Runs whether or not the stamping above ran.
                adapter.updateData(li);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on each resume so the light status bar holds after returning from another
        // screen.
        StatusBarUtil.StatusBarLightMode(this);
    }

    @OnClick({R.id.tv_copy, R.id.tv_down_picture, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                copy();
                break;
            case R.id.tv_down_picture:
                download();
                break;
            case R.id.tv_share:
                // The share dialog is built from the context alone; no poster or link is passed to
                // it here.
                new BottomUMShareDialog(mContext).show();
                break;
        }
    }

    private void download() {
    }

    private void copy() {
        // 将文本内容放到系统剪贴板里。
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies Qrurl as plain text under the label "Label", and the toast echoes the copied link
        // in quotes.
        ClipData mClipData = ClipData.newPlainText("Label", Qrurl);
        cm.setPrimaryClip(mClipData);
        ToastUtils.show("\"" + Qrurl + "\"已复制到粘贴板");
    }

    private void getpicture(ViewGroup ll) {
        ll.setDrawingCacheEnabled(true);
        ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        Bitmap bitmap = Bitmap.createBitmap(ll.getDrawingCache());
        ll.setDrawingCacheEnabled(false);
        saveImage(bitmap);
    }
}
