package com.misario.videocache;

import android.util.Log;

import com.misario.videocache.file.DiskUsage;
import com.misario.videocache.headers.HeaderInjector;
import com.misario.videocache.sourcestorage.SourceInfoStorage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * The cache of one source url. One download at a time copies the source into "<file>.download",
 * resuming from what is already there with a Range request, and renames it to the cache file once
 * the source has been read to its end. Any number of proxy clients read the file while it grows.
 * A preload stops the download once the asked share of the source is on disk; a client asks for all
 * of it.
 */
class HttpProxyCache {

    private static final String LOG_TAG = "HttpProxyCache";

    private final String url;
    private final File file;
    private final File tempFile;
    private final HeaderInjector headerInjector;
    private final SourceInfoStorage sourceInfoStorage;
    private final DiskUsage diskUsage;
    private final Executor executor;

    // All below are guarded by this.
    private SourceInfo sourceInfo;
    private long available;
    private boolean complete;
    private boolean loading;
    private int percents;
    private IOException error;

    HttpProxyCache(String url, File file, HeaderInjector headerInjector, SourceInfoStorage sourceInfoStorage,
                   DiskUsage diskUsage, Executor executor) {
        this.url = url;
        this.file = file;
        this.tempFile = new File(file.getPath() + ".download");
        this.headerInjector = headerInjector;
        this.sourceInfoStorage = sourceInfoStorage;
        this.diskUsage = diskUsage;
        this.executor = executor;
        this.complete = file.exists();
        this.available = complete ? file.length() : tempFile.length();
        this.sourceInfo = sourceInfoStorage.get(url);
        if (complete && sourceInfo == null) {
            sourceInfo = new SourceInfo(url, available, URLConnection.guessContentTypeFromName(file.getName()));
        }
    }

    /**
     * Makes sure the download runs until percents of the source (100 = all of it) is cached.
     */
    synchronized void load(int percents) {
        if (complete) {
            return;
        }
        this.percents = Math.max(this.percents, percents);
        if (!loading) {
            loading = true;
            error = null;
            executor.execute(this::download);
        }
    }

    /**
     * Answers one proxy request: the response headers, then the bytes from offset on, as fast as
     * they arrive in the cache.
     */
    void serve(long offset, boolean partial, OutputStream out) throws IOException {
        load(100);
        SourceInfo info = waitForInfo();
        long length;
        synchronized (this) {
            length = complete ? available : info.length;
        }
        out.write(responseHeaders(info, length, offset, partial).getBytes("UTF-8"));
        byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
        long position = offset;
        RandomAccessFile source = null;
        try {
            while (true) {
                long end;
                synchronized (this) {
                    waitForData(position);
                    end = available;
                    if (position >= end) {
                        break;
                    }
                    // Opened under the lock so the download can't rename the file in between; an
                    // open file stays readable after the rename.
                    if (source == null) {
                        source = new RandomAccessFile(complete ? file : tempFile, "r");
                    }
                }
                source.seek(position);
                int read = source.read(buffer, 0, (int) Math.min(buffer.length, end - position));
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
                position += read;
            }
            out.flush();
        } finally {
            ProxyCacheUtils.close(source);
        }
    }

    private String responseHeaders(SourceInfo info, long length, long offset, boolean partial) {
        boolean lengthKnown = length >= 0;
        StringBuilder headers = new StringBuilder();
        headers.append(partial && lengthKnown ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (lengthKnown) {
            headers.append("Content-Length: ").append(Math.max(0, length - offset)).append("\r\n");
        }
        if (partial && lengthKnown) {
            headers.append("Content-Range: bytes ").append(offset).append("-").append(length - 1)
                    .append("/").append(length).append("\r\n");
        }
        if (info.mime != null) {
            headers.append("Content-Type: ").append(info.mime).append("\r\n");
        }
        headers.append("\r\n");
        return headers.toString();
    }

    private synchronized SourceInfo waitForInfo() throws IOException {
        while (sourceInfo == null) {
            checkLoading();
            waitQuietly();
        }
        return sourceInfo;
    }

    /**
     * Returns once a byte at position is cached, or the whole source is and it ends before position.
     */
    private void waitForData(long position) throws IOException {
        while (!complete && available <= position) {
            checkLoading();
            waitQuietly();
        }
    }

    /**
     * Hands a failed download's error to the waiting client, or starts the download again when a
     * preload stopped it short.
     */
    private void checkLoading() throws IOException {
        if (error != null) {
            IOException e = error;
            error = null;
            throw e;
        }
        if (!loading) {
            load(100);
        }
    }

    private void waitQuietly() throws IOException {
        try {
            wait(1000);
        } catch (InterruptedException e) {
            throw new IOException("Interrupted while waiting for " + url, e);
        }
    }

    private void download() {
        HttpURLConnection connection = null;
        InputStream in = null;
        RandomAccessFile out = null;
        try {
            long offset;
            synchronized (this) {
                offset = available;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : headerInjector.addHeaders(url).entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (offset > 0) {
                connection.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("Error fetching " + url + ": response code " + code);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                // The source sends the whole body: start the file over.
                offset = 0;
            }
            long contentLength = parseLength(connection.getHeaderField("Content-Length"));
            long length = contentLength < 0 ? -1 : offset + contentLength;
            SourceInfo info = new SourceInfo(url, length, connection.getContentType());
            sourceInfoStorage.put(url, info);

            File dir = tempFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("Can't create cache directory " + dir);
            }
            out = new RandomAccessFile(tempFile, "rw");
            out.setLength(offset);
            out.seek(offset);
            synchronized (this) {
                sourceInfo = info;
                available = offset;
                notifyAll();
            }
            in = connection.getInputStream();
            byte[] buffer = new byte[ProxyCacheUtils.DEFAULT_BUFFER_SIZE];
            int read;
            boolean stopped = false;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                synchronized (this) {
                    available += read;
                    notifyAll();
                    if (percents < 100 && length > 0 && available * 100 >= length * percents) {
                        stopped = true;
                        break;
                    }
                }
            }
            if (!stopped) {
                out.close();
                synchronized (this) {
                    if (!tempFile.renameTo(file)) {
                        throw new IOException("Error renaming " + tempFile + " to " + file);
                    }
                    complete = true;
                    notifyAll();
                }
                diskUsage.touch(file);
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error caching " + url, e);
            synchronized (this) {
                error = e;
            }
        } finally {
            ProxyCacheUtils.close(in);
            ProxyCacheUtils.close(out);
            if (connection != null) {
                connection.disconnect();
            }
            synchronized (this) {
                loading = false;
                notifyAll();
            }
        }
    }

    private static long parseLength(String value) {
        if (value == null) {
            return -1;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
