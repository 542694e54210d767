package com.lorvazo.teacherapp.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

final class DirectoryServiceFactory extends Lambda<DirectoryApiService> implements Function0<DirectoryApiService> {
    public static final DirectoryServiceFactory INSTANCE = new DirectoryServiceFactory();

    @Override
    public final DirectoryApiService invoke() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("teacherapp.directory_url", "https://directory.example/api/directory/v1/"));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(10L, timeUnit);
        clientBuilder.readTimeout(10L, timeUnit);
        builder.client(clientBuilder.build());
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        builder.addConverterFactory(converterFactory);
        // Callbacks run on the main thread, as Retrofit does on a device.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        return builder.build().create(DirectoryApiService.class);
    }

    public DirectoryServiceFactory() {
        super(0);
    }
}
