package com.victor.victorparents.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache (internal and external cache dirs): its size as text and clearing it; and
 * hiding the soft keyboard.
 */
public class CommonUtil {

    /**
     * Size of both cache dirs, e.g. "0KB", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    /**
     * Deletes everything inside both cache dirs; the dirs themselves stay.
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Hides the soft keyboard of the activity's window.
     */
    public static void closeBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private static long getFolderSize(File dir) {
        // The external cache dir is null while no external storage is mounted.
        if (dir == null) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += file.isDirectory() ? getFolderSize(file) : file.length();
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
