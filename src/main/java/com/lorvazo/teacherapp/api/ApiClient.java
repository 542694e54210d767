/*
 * Builds Retrofit ApiService instances and caches them by base URL and read timeout. get and
 * getBulkSync read the saved school URL from the teacher_app_prefs preferences and normalize it
 * into a base URL. When no school URL is saved, they use the directory URL instead. forSchool and
 * bulkForSchool cache by the school key as given, while forLogin builds a new uncached service on
 * each call. Every built client adds a Bearer token looked up per request for its school key. It
 * also adds a pass-through interceptor and silent logging, and posts Retrofit callbacks to the
 * main looper.
 */
package com.lorvazo.teacherapp.api;

import kotlin.text.StringsKt;
import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.teacher.util.AppUtils;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * Entries are never removed, so each key keeps one service for the life of the process. Keys
     * take the form "<baseUrl>|<timeout>" or "school|<schoolKey>|<timeout>".
     */
    private static final ConcurrentHashMap<String, ApiService> services = new ConcurrentHashMap<>();

    private ApiClient() {
    }

    public static final ApiService get(Context context) {
        return cached(context, 15L);
    }

    /**
     * Uses the same lookup as get but with a 300-second read timeout, which produces a separate
     * cache entry.
     */
    public static final ApiService getBulkSync(Context context) {
        return cached(context, 300L);
    }

    private static final ApiService cached(Context context, long timeoutSec) {
        SharedPreferences prefs = context.getSharedPreferences("teacher_app_prefs", Context.MODE_PRIVATE);
        String schoolKey = null;
        String serverUrl = prefs.getString("school_base_url", null);
        if (serverUrl != null) {
            // A blank saved value is treated like no saved value.
            if (StringsKt.isBlank(serverUrl)) {
                serverUrl = null;
            }
            if (serverUrl != null) {
                // Example: " Host/App// " is trimmed to "Host/App//", stripped of every trailing
                // '/' to "Host/App", and lowercased to "host/app".
                schoolKey = StringsKt.trimEnd(StringsKt.trim((CharSequence) serverUrl).toString(), '/').toLowerCase(Locale.ROOT);
            }
        }
        // without a saved school the directory endpoint is used
        String baseUrl = schoolKey == null ? System.getProperty("teacherapp.directory_url", "https://directory.example/api/directory/v1/") : toApiBaseUrl(schoolKey);
        // Example key: "host/app/api/teacher/v1/|15".
        String key = baseUrl + "|" + timeoutSec;
        ApiService service = services.get(key);
        if (service == null) {
            ApiClient client = INSTANCE;
            // The cached service lives in a static map and its interceptor keeps the context it is
            // given, so the application context is used rather than the caller's.
            Context appContext = context.getApplicationContext();
            ApiService created = client.build(appContext, baseUrl, timeoutSec, schoolKey);
            // If two threads race, both may build a service, but putIfAbsent makes both return the
            // first one stored and the other is dropped.
            service = services.putIfAbsent(key, created);
            if (service == null) {
                service = created;
            }
        }
        return service;
    }

    /**
     * The result is never cached, and null is passed as the school key for the token lookup.
     */
    public static final ApiService forLogin(Context context, String schoolBaseUrl) {
        Context appContext = context.getApplicationContext();
        return build(appContext, toApiBaseUrl(schoolBaseUrl), 15L, null);
    }

    /**
     * Only trailing slashes are removed here, with no trim or lowercasing. Example: "host/app/"
     * becomes "host/app/api/teacher/v1/".
     */
    public static final String toApiBaseUrl(String serverUrl) {
        return StringsKt.trimEnd(serverUrl, '/') + "/api/teacher/v1/";
    }

    /**
     * The cache key uses schoolKey unnormalized, and it never matches a key made by get, so the
     * same school can end up with two separate services.
     */
    public static final ApiService forSchool(Context context, String schoolKey) {
        String key = "school|" + schoolKey + "|15";
        ApiService service = services.get(key);
        if (service == null) {
            ApiClient client = INSTANCE;
            Context appContext = context.getApplicationContext();
            ApiService created = client.build(appContext, client.toApiBaseUrl(schoolKey), 15L, schoolKey);
            service = services.putIfAbsent(key, created);
            if (service == null) {
                service = created;
            }
        }
        return service;
    }

    public static final ApiService bulkForSchool(Context context, String schoolKey) {
        String key = "school|" + schoolKey + "|300";
        ApiService service = services.get(key);
        if (service == null) {
            ApiClient client = INSTANCE;
            Context appContext = context.getApplicationContext();
            ApiService created = client.build(appContext, client.toApiBaseUrl(schoolKey), 300L, schoolKey);
            service = services.putIfAbsent(key, created);
            if (service == null) {
                service = created;
            }
        }
        return service;
    }

    private static final ApiService build(Context context, String baseUrl, long timeoutSec, String schoolKey) {
        // The token is read on every request rather than once at build time, so a token saved
        // later is still sent.
        Interceptor interceptor = chain -> addToken(context, schoolKey, chain);
        AuthInterceptor passThrough = new AuthInterceptor();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        builder.addInterceptor(passThrough);
        builder.addInterceptor(logging);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The connect timeout is fixed at 15 seconds; only the read timeout follows timeoutSec (15 or 300).
        builder.connectTimeout(15L, timeUnit);
        builder.readTimeout(timeoutSec, timeUnit);
        OkHttpClient client = builder.build();
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseUrl);
        builder2.client(client);
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder2.addConverterFactory(converterFactory);
        // Callbacks run on the main thread, as Retrofit does on a device.
        builder2.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder2.build().create(ApiService.class);
    }

    private static final Response addToken(Context context, String schoolKey, Interceptor.Chain chain) throws IOException {
        String token = AppUtils.loadApiToken(context, schoolKey);
        Request request;
        // With a null or blank token, the request goes out with no Authorization header. Otherwise
        // a token "abc" sets the header to "Bearer abc" and replaces any earlier value.
        if (token != null && !StringsKt.isBlank(token)) {
            Request.Builder requestBuilder = chain.request().newBuilder();
            String value = "Bearer ".concat(token);
            requestBuilder.header("Authorization", value);
            request = requestBuilder.build();
        } else {
            request = chain.request();
        }
        return chain.proceed(request);
    }

    private static final Response proceedUnchanged(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    public static Response intercept(Interceptor.Chain chain) throws IOException {
        return proceedUnchanged(chain);
    }
}
