/*
 * Gets images by starting other apps through the parent's ResultListener form of
 * startActivityForResult. Camera and crop write into temp files in the external cache dir, exposed
 * as FileProvider uris, while an album pick returns the chosen uri. A camera shot always goes on
 * to cropPhoto, so the listener of getPhotoByCamera hears the crop's uri, not the raw photo.
 */
package com.renrelor.module.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

/**
 * Photos from the camera or the album, and cropping, each answered through a GetMediaListener.
 */
public abstract class MultiMediaActivity extends ForResultActivity {

    /**
     * Both callbacks do nothing by default, so a caller overrides only the ones it needs.
     */
    public static abstract class GetMediaListener {
        public void onSuccess(Uri uri) {
        }

        public void onFailed() {
        }
    }

    /**
     * Takes a photo and crops it to width x height.
     */
    public void getPhotoByCamera(final int width, final int height, final GetMediaListener listener) {
        final Uri output;
        try {
            // If the temp file can't be created, onFailed is called at once on the calling thread
            // and no camera is started.
            output = fileUri(File.createTempFile("camera", ".jpg", getExternalCacheDir()));
        } catch (IOException e) {
            listener.onFailed();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera writes into output instead of returning data, so the result Intent is ignored
        // and output becomes the crop's input.
        startActivityForResult(intent, new ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    cropPhoto(output, width, height, listener);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    public void getPhotoByAlbum(final GetMediaListener listener) {
        // The picked image is handed over as it is; unlike the camera path it is not cropped.
        Intent intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, new ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    listener.onSuccess(data.getData());
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    public void cropPhoto(Uri uri, int width, int height, final GetMediaListener listener) {
        final Uri output;
        try {
            output = fileUri(File.createTempFile("crop", ".jpg", getExternalCacheDir()));
        } catch (IOException e) {
            listener.onFailed();
            return;
        }
        // aspectX/Y and outputX/Y all take width and height, so the crop asks for that ratio at
        // exactly that size; e.g. 300, 200 asks for a 3:2 image of 300x200. The read grant lets
        // the crop app open uri, and the write grant lets it fill output.
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(uri, "image/*")
                .putExtra("crop", "true")
                .putExtra("aspectX", width)
                .putExtra("aspectY", height)
                .putExtra("outputX", width)
                .putExtra("outputY", height)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, new ResultListener() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    // Success means the output uri the crop was told to write to, whatever data
                    // holds.
                    listener.onSuccess(output);
                } else {
                    listener.onFailed();
                }
            }
        });
    }

    private Uri fileUri(File file) {
        // The authority is the package name plus ".fileprovider", so the declared provider must
        // use that name.
        return FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
    }
}
