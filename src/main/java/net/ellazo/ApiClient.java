/*
 * Builds one shared HTTP stack: an OkHttp client with 20-second connect and read timeouts, a
 * body-level logging interceptor and a base-URL interceptor, wrapped by Retrofit with RxJava 2
 * call adapters and Gson conversion. getInstance creates the single instance on first use, and
 * getService turns that Retrofit setup into an ApiService implementation.
 */
package net.ellazo;

import java.util.concurrent.TimeUnit;

import app.model.defaults.SdkLogger;

import app.network.RetrofitProvider;
import app.network.api.ApiService;

import app.url.UrlHelper;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * Set by a field initializer, so it already exists when the constructor calls initNetwork and
     * adds it to the client.
     */
    public HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            SdkLogger.INSTANCE.infoWithTag("RetrofitLog", "retrofitBack = " + message);
        }
    });

    public OkHttpClient client;
    public static ApiClient instance;
    public Retrofit retrofit;

    public static ApiClient getInstance() {
        if(instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public ApiClient() {
        initNetwork();
    }

    public final void initNetwork() {
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(RetrofitProvider.baseUrlInterceptor())
                .build();

        // The level is set after the client is built, but the client holds this same interceptor
        // object, so BODY logging still applies to its requests.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitProvider.resolveBaseUrl(UrlHelper.baseUrl()))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Calls retrofit.create on every call, so each call returns a new ApiService proxy over the
     * same client.
     */
    public ApiService getService() {
        return retrofit.create(ApiService.class);
    }

}
