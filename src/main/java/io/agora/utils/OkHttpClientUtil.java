package io.agora.utils;

import com.renrelor.module.network.Net;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The OkHttp client for the class backend. Every request goes through Net.rewrite, so the
 * setting that points the app's requests at another backend applies here too.
 */
public class OkHttpClientUtil {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getUnsafeOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        String url = Net.rewrite(request.url().toString());
                        return chain.proceed(request.newBuilder().url(url).build());
                    })
                    .build();
        }
        return client;
    }
}
