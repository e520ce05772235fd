package com.renrelor.module.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.renrelor.module.network.UrlLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app's cache directory.
 */
public abstract class FileUtils {
    private static File mCacheDir;

    public static void init(Context context) {
        mCacheDir = context.getCacheDir();
    }

    /**
     * A new empty file in the cache directory, named with the given suffix ("amr", "pdf", ...).
     */
    public static File createCacheFile(String suffix) throws IOException {
        return File.createTempFile("cache", suffix == null || suffix.isEmpty() ? null : "." + suffix, mCacheDir);
    }

    /**
     * The file behind a uri: a file uri or a plain path as it is, any other content copied into a
     * cache file.
     * Null when it can't be read.
     */
    public static File getFileByUri(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        String type = activity.getContentResolver().getType(uri);
        String suffix = type != null && type.contains("/") ? type.substring(type.indexOf('/') + 1) : null;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            File file = createCacheFile(suffix);
            try (OutputStream out = new FileOutputStream(file)) {
                UrlLoader.copy(in, out);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
