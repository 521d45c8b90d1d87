/*
 * One shared instance keeps a Retrofit per resolved base address, plus a single lazily built
 * OkHttpClient that all of them use. buildForType and buildDefault pick an address from UrlHelper.
 * buildForUrl resolves it through the property, then looks it up or builds it; the other getters
 * forward to these. With the property set, every kind resolves to the same base and so to one
 * cached Retrofit.
 */
package app.network;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.url.UrlHelper;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the app's HTTP API (Gson bodies, RxJava 2 and Call results, 20 s
 * timeouts), one per base address, and keeps them.
 *
 * The base address is a setting: the system property {@value #BASE_URL_PROPERTY}, when set, takes
 * the place of every address the code passes (so the app can talk to a server on this machine);
 * otherwise the address from UrlHelper is used. Calls that carry a whole URL of their own go to the
 * same place through {@link #baseUrlInterceptor()}.
 */
public class RetrofitProvider {
    /**
     * Read from System properties on every resolve and every request; it is never cached.
     */
    public static final String BASE_URL_PROPERTY = "app.api.baseUrl";

    private static final RetrofitProvider INSTANCE = new RetrofitProvider();

    private final Map<String, Retrofit> clients = new HashMap<>();
    /**
     * Built on first use by client() and then shared by every Retrofit here.
     */
    private OkHttpClient httpClient;

    private RetrofitProvider() {
    }

    /**
     * Returns the same instance as getInstance; no new provider is made.
     */
    public static RetrofitProvider create() {
        return INSTANCE;
    }

    public static RetrofitProvider getInstance() {
        return INSTANCE;
    }

    /** The address to use in place of the code's own: the setting when present, else the code's. */
    public static String resolveBaseUrl(String codeUrl) {
        String override = System.getProperty(BASE_URL_PROPERTY);
        // An empty or missing property falls through to the code's address; if both are empty,
        // this throws.
        String url = !TextUtils.isEmpty(override) ? override : codeUrl;
        if (TextUtils.isEmpty(url)) {
            throw new IllegalStateException("no base address for the HTTP API");
        }
        // Retrofit rejects a base URL whose path does not end in "/", so one is added. ".../api"
        // becomes ".../api/", and both spellings share one cache entry.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends each request to the address set in {@value #BASE_URL_PROPERTY} (scheme, host and port;
     * the path stays), and leaves it alone when the setting is absent.
     */
    public static Interceptor baseUrlInterceptor() {
        return chain -> {
            Request request = chain.request();
            String override = System.getProperty(BASE_URL_PROPERTY);
            // An override that HttpUrl cannot parse yields null, and the request goes out
            // unchanged.
            HttpUrl target = TextUtils.isEmpty(override) ? null : HttpUrl.parse(override);
            if (target != null) {
                // The port comes from the override; when it names none, HttpUrl gives the scheme's
                // default, 80 or 443.
                HttpUrl url = request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        };
    }

    /**
     * Synchronized on the same instance as buildForUrl, so two threads cannot build two clients.
     */
    private synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .addInterceptor(baseUrlInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    public synchronized Retrofit buildForUrl(String url) {
        String base = resolveBaseUrl(url);
        // Keyed by the resolved address, so a later change to the property gets a new entry while
        // the old entries stay.
        Retrofit retrofit = clients.get(base);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(base)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            clients.put(base, retrofit);
        }
        return retrofit;
    }

    public Retrofit withBaseUrl(String url) {
        return buildForUrl(url);
    }

    public Retrofit baseUrl(String url) {
        return buildForUrl(url);
    }

    /**
     * By the server's kind: "BaseUrl" the web and order server, "NewConsole" the new console,
     * "AdVertice" the console that serves ads and firmware; anything else the store server.
     */
    public Retrofit buildForType(String type) {
        String url;
        if ("BaseUrl".equals(type)) {
            url = UrlHelper.baseUrl();
        } else if ("NewConsole".equals(type)) {
            url = UrlHelper.consoleDomainNew();
        } else if ("AdVertice".equals(type)) {
            url = UrlHelper.urlModel.getConsoleDomain();
        } else {
            url = UrlHelper.goDomain();
        }
        return buildForUrl(url);
    }

    /** The store server (the "/carewebin" and "/oauth" calls). */
    public Retrofit buildDefault() {
        return buildForUrl(UrlHelper.goDomain());
    }

    public Retrofit getRetrofit() {
        return buildDefault();
    }
}
