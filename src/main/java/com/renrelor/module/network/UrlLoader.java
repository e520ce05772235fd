/*
 * Keeps downloaded url contents as files under <cache dir>/url, each named by the lower-case hex
 * md5 of its key, and load returns an existing file without a request. A download goes to a part
 * file first and is renamed to the final name only after the whole body is copied, so load never
 * reports a half-written file. Results of a network load are posted to the main thread.
 */
package com.renrelor.module.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads urls into the cache and names cache files by the md5 of their key.
 */
public abstract class UrlLoader {
    /**
     * This is null until init runs, and getFile then yields a bare relative name instead of a path
     * under the cache.
     */
    private static File mDir;
    private static final Handler mHandler = new Handler(Looper.getMainLooper());

    public static void init(File cacheDir) {
        mDir = new File(cacheDir, "url");
        mDir.mkdirs();
    }

    public static abstract class ProgressObserver {
        public void onComplete(File file) {
        }

        public void onFailed() {
        }

        public void onCanceled() {
        }
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // Two hex digits per byte, so each name is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The cache file for a key; it need not exist yet.
     */
    public static File getFile(String key) {
        return new File(mDir, md5(key));
    }

    /**
     * The url's content, from the cache when it was loaded before.
     */
    public static void load(final String url, final ProgressObserver observer) {
        final File file = getFile(url);
        // A cached file is reported at once on the calling thread, not through the Handler.
        if (file.exists()) {
            observer.onComplete(file);
            return;
        }
        // The cache key is the url before rewrite, so changing the backend setting still finds
        // files loaded earlier.
        Net.client().newCall(new Request.Builder().url(Net.rewrite(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // isCanceled is read on OkHttp's thread and carried into the posted Runnable.
                final boolean canceled = call.isCanceled();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (canceled) observer.onCanceled();
                        else observer.onFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = false;
                if (response.isSuccessful() && response.body() != null) {
                    // The thread id in the part name keeps two loads of the same url on different
                    // threads from writing to one part file.
                    File part = new File(file.getPath() + "." + Thread.currentThread().getId() + ".part");
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        copy(in, out);
                        // Success depends on the rename itself; a failed rename reports onFailed.
                        ok = part.renameTo(file);
                    } catch (IOException e) {
                        // A failed copy deletes the partial file, so the final name is only ever
                        // reached by a finished copy.
                        part.delete();
                    }
                }
                // The response is closed on every path, whether the stream was read or the status
                // was an error.
                response.close();
                final boolean done = ok;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (done) observer.onComplete(file);
                        else observer.onFailed();
                    }
                });
            }
        });
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        // The loop stops when read returns -1 at the end of the stream; with a non-empty buffer,
        // read otherwise returns at least one byte.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
    }
}
