/*
 * Builds, on first use, the single Retrofit-backed HttpService that every platform call goes
 * through, and hands it out. The base URL is read only once, in the constructor, so the first
 * getInstance call must come after the SDK has its web URL. A later change to that URL is never
 * picked up, because the instance and its service are final once made.
 */
package com.evlevio.smarthome.viewer.api.purchase.impl;

import android.text.TextUtils;

import com.evlevio.smarthome.viewer.api.impl.ZJViewerSdkImpl;

import java.util.concurrent.TimeUnit;

import app.network.RetrofitProvider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the platform's web API, on the base web URL given to the SDK's init; the
 * app.api.baseUrl setting, when present, takes its place, as it does for the app's own clients.
 */
public class RetrofitManager {
    /**
     * volatile so that the double-checked read in getInstance never sees a half-built instance.
     */
    private static volatile RetrofitManager instance;
    private final HttpService httpService;

    private RetrofitManager() {
        String baseUrl = ZJViewerSdkImpl.getBaseWebUrl();
        if (TextUtils.isEmpty(baseUrl)) {
            // Fallback when the SDK has no web URL, whether it is null or empty.
            baseUrl = "https://web.service.example/";
        }
        baseUrl = RetrofitProvider.resolveBaseUrl(baseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitProvider.baseUrlInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        httpService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HttpService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public HttpService getHttpService() {
        return httpService;
    }
}
