package com.dravator.basic.common.http;

import android.text.TextUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit of the app. Every service call passes its full URL.
 */
public class RetrofitManager {
    /**
     * When this system property holds "host:port", every request goes to that host and port on
     * this machine over plain HTTP, keeping its path and query. Unset, a request goes to its URL.
     */
    public static final String LOCAL_SERVER_PROPERTY = "retrofit.local.server";

    private static RetrofitManager instance;
    private final Retrofit retrofit;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String localServer = System.getProperty(LOCAL_SERVER_PROPERTY);
                    if (!TextUtils.isEmpty(localServer)) {
                        HttpUrl local = HttpUrl.get("http://" + localServer);
                        request = request.newBuilder().url(request.url().newBuilder()
                                .scheme("http").host(local.host()).port(local.port()).build()).build();
                    }
                    return chain.proceed(request);
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://config.example/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
