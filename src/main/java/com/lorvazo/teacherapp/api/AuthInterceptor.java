/*
 * An OkHttp interceptor that passes each request on unchanged through ApiClient.intercept.
 * ApiClient.build adds it after the token interceptor.
 */
package com.lorvazo.teacherapp.api;

import java.io.IOException;
import okhttp3.Interceptor;

import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        return ApiClient.intercept(chain);
    }
}
