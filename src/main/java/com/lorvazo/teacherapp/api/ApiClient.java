package com.lorvazo.teacherapp.api;

import Z1.e_2;
import Z1.m_2;

import android.content.Context;
import android.content.SharedPreferences;

import i0.x_2;

import i2.C_2;
import i2.q_2;
import i2.r_2;
import i2.v_2;
import i2.w_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import n2.f_2;

import app.teacher.util.d;

import t1.k_2;

import z2.a_2;

public final class ApiClient {
    public static final ApiClient INSTANCE = new ApiClient();
    /**
     * One service per key, shared across threads and built at most once per stored entry.
     */
    private static final ConcurrentHashMap<String, ApiService> services = new ConcurrentHashMap<>();

    private ApiClient() {
    }

    public final ApiService get(Context context) {
        return cached(context, 15L);
    }

    public final ApiService getBulkSync(Context context) {
        return cached(context, 300L);
    }

    private final ApiService cached(Context context, long timeoutSec) {
        SharedPreferences prefs = context.getSharedPreferences("teacher_app_prefs", 0);
        String schoolKey = null;
        String serverUrl = prefs.getString("school_base_url", null);
        if (serverUrl != null) {
            if (m_2.r0(serverUrl)) {
                serverUrl = null;
            }
            if (serverUrl != null) {
                // Locale.ROOT keeps the lowercased key, and so the cache key, the same on every
                // device locale.
                schoolKey = e_2.O0(e_2.N0(serverUrl).toString(), '/').toLowerCase(Locale.ROOT);
            }
        }
        // without a saved school the directory endpoint is used
        String baseUrl = schoolKey == null ? "https://directory.example/api/directory/v1/" : toApiBaseUrl(schoolKey);
        // A base URL B with a 15-second timeout gives the key "B|15".
        String key = baseUrl + "|" + timeoutSec;
        ApiService service = services.get(key);
        if (service == null) {
            ApiClient client = INSTANCE;
            // The application context is kept so a cached service never holds on to an Activity.
            Context appContext = context.getApplicationContext();
            ApiService created = client.build(appContext, baseUrl, timeoutSec, schoolKey);
            // Two racing threads may both build a service, but only the first one stored is
            // returned to either.
            service = services.putIfAbsent(key, created);
            if (service == null) {
                service = created;
            }
        }
        return service;
    }

    /**
     * Not cached: each call builds a new client, and a null schoolKey is passed to the token
     * lookup.
     */
    public final ApiService forLogin(Context context, String schoolBaseUrl) {
        Context appContext = context.getApplicationContext();
        return build(appContext, toApiBaseUrl(schoolBaseUrl), 15L, null);
    }

    public final String toApiBaseUrl(String serverUrl) {
        return C1.a_2.i(e_2.O0(serverUrl, '/'), "/api/teacher/v1/");
    }

    public final ApiService forSchool(Context context, String schoolKey) {
        // Keys start with "school|", so they never collide with the base-URL keys in cached(),
        // even for the same server.
        String key = C1.a_2.j("school|", schoolKey, "|15");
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

    public final ApiService bulkForSchool(Context context, String schoolKey) {
        String key = C1.a_2.j("school|", schoolKey, "|300");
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

    private final ApiService build(Context context, String baseUrl, long timeoutSec, String schoolKey) {
        // Interceptors run in the order added, so the later ones see the request after the
        // Authorization header is set.
        r_2 interceptor = chain -> build$lambda$3(context, schoolKey, chain);
        AuthInterceptor passThrough = new AuthInterceptor();
        v2.b_2 logging = new v2.b_2();
        logging.b = 1;
        v_2 builder = new v_2();
        builder.c.add(interceptor);
        builder.c.add(passThrough);
        builder.c.add(logging);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Field r is fixed at 15 seconds; only s follows timeoutSec (15 or 300).
        builder.r = j2.b_2.b(15L, timeUnit);
        builder.s = j2.b_2.b(timeoutSec, timeUnit);
        w_2 client = new w_2(builder);
        H0.i builder2 = new H0.i(16);
        builder2.e(baseUrl);
        builder2.j = client;
        k_2 gson = new k_2();
        a_2 converterFactory = new a_2(gson);
        ((ArrayList) builder2.l).add(converterFactory);
        Object create = builder2.g().b(ApiService.class);
        return (ApiService) create;
    }

    private static final C_2 build$lambda$3(Context $context, String $schoolKey, q_2 chain) {
        // The token is read on every request, so a changed token applies without rebuilding a
        // cached service.
        String token = d.M($context, $schoolKey);
        A1.i request;
        // With no usable token, the original request goes on unchanged.
        if (token != null && !m_2.r0(token)) {
            A1.a_2 requestBuilder = ((f_2) chain).e.e();
            String value = "Bearer ".concat(token);
            ((x_2) requestBuilder.e).i("Authorization", value);
            request = requestBuilder.a();
        } else {
            request = ((f_2) chain).e;
        }
        return ((f_2) chain).b(request);
    }

    private static final C_2 build$lambda$4(q_2 chain) {
        f_2 realChain = (f_2) chain;
        return realChain.b(realChain.e);
    }

    /**
     * Proceeds with the chain's request unmodified.
     */
    public static C_2 intercept(f_2 chain) {
        return build$lambda$4(chain);
    }
}
