package com.misario.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.misario.videocache.file.DiskUsage;
import com.misario.videocache.file.FileNameGenerator;
import com.misario.videocache.file.Md5FileNameGenerator;
import com.misario.videocache.file.UnlimitedDiskUsage;
import com.misario.videocache.headers.EmptyHeadersInjector;
import com.misario.videocache.headers.HeaderInjector;
import com.misario.videocache.sourcestorage.NoSourceInfoStorage;
import com.misario.videocache.sourcestorage.SourceInfoStorage;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A local HTTP server on 127.0.0.1 that plays video urls through a disk cache: the player asks
 * this server (see {@link #getProxyUrl(String)}), which answers from the cache file while it
 * downloads the source into it. A fully cached url is played from its file directly.
 * Cache files live in the app's cache dir under "video-cache", named by {@link Md5FileNameGenerator}.
 */
public class HttpProxyCacheServer {

    private static final String LOG_TAG = "HttpProxyCacheServer";
    private static final String PROXY_HOST = "127.0.0.1";
    private static final Pattern RANGE_HEADER_PATTERN = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-");

    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator = new Md5FileNameGenerator();
    private final DiskUsage diskUsage = new UnlimitedDiskUsage();
    private final SourceInfoStorage sourceInfoStorage = new NoSourceInfoStorage();
    private final HeaderInjector headerInjector = new EmptyHeadersInjector();
    private final Map<String, HttpProxyCache> caches = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "VideoCache");
        // The server must not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });
    private final ServerSocket serverSocket;
    private final int port;

    public HttpProxyCacheServer(Context context) {
        this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            executor.shutdown();
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        port = serverSocket.getLocalPort();
        executor.execute(this::waitForRequests);
    }

    /**
     * The url to play instead of url: the cached file's uri once the whole source is cached,
     * otherwise this server's address with url encoded in the path.
     */
    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            try {
                diskUsage.touch(cacheFile);
            } catch (IOException e) {
                Log.e(LOG_TAG, "Error touching " + cacheFile, e);
            }
            return Uri.fromFile(cacheFile).toString();
        }
        return "http://" + PROXY_HOST + ":" + port + "/" + ProxyCacheUtils.encode(url);
    }

    /**
     * Downloads the first percentsPreLoad percent of url into the cache in the background, so that
     * playing it later starts from disk.
     */
    public void preLoad(String url, int percentsPreLoad) {
        if (getCacheFile(url).exists()) {
            return;
        }
        getCache(url).load(percentsPreLoad);
    }

    private File getCacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    private HttpProxyCache getCache(String url) {
        synchronized (caches) {
            HttpProxyCache cache = caches.get(url);
            if (cache == null) {
                cache = new HttpProxyCache(url, getCacheFile(url), headerInjector, sourceInfoStorage, diskUsage, executor);
                caches.put(url, cache);
            }
            return cache;
        }
    }

    private void waitForRequests() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Socket socket = serverSocket.accept();
                executor.execute(() -> processSocket(socket));
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error during waiting connection", e);
        }
    }

    /**
     * Reads a request "GET /<encoded url> HTTP/1.1" with an optional "Range: bytes=N-" header and
     * answers it from the cache of that url.
     */
    private void processSocket(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            long offset = 0;
            boolean partial = false;
            String header;
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                Matcher matcher = RANGE_HEADER_PATTERN.matcher(header);
                if (matcher.find() && !matcher.group(1).isEmpty()) {
                    offset = Long.parseLong(matcher.group(1));
                    partial = true;
                }
            }
            if (requestLine == null) {
                return;
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2 || parts[1].length() < 2) {
                return;
            }
            String url = ProxyCacheUtils.decode(parts[1].substring(1));
            getCache(url).serve(offset, partial, socket.getOutputStream());
        } catch (IOException e) {
            // A player that seeks or stops closes its connection in the middle of a response.
            Log.d(LOG_TAG, "Closing request: " + e.getMessage());
        } finally {
            ProxyCacheUtils.close(socket);
        }
    }
}
