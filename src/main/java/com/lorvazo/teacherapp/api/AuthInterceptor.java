package com.lorvazo.teacherapp.api;

import i2.C_2;
import i2.r_2;

import n2.f_2;

public final class AuthInterceptor implements r_2 {
    @Override
    public final C_2 a(f_2 chain) {
        return ApiClient.intercept(chain);
    }
}
