package com.lorvazo.teacherapp.api;

import H0.i;

import S1.a_2;

import T1.j_2;

import i2.v_2;
import i2.w_2;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import t1.k_2;

final class DirectoryApiClient$service$2 extends j_2 implements a_2 {
    public static final DirectoryApiClient$service$2 INSTANCE = new DirectoryApiClient$service$2();

    @Override
    public final DirectoryApiService invoke() {
        i builder = new i(16);
        builder.e("https://directory.example/api/directory/v1/");
        v_2 clientBuilder = new v_2();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.r = j2.b_2.b(10L, timeUnit);
        clientBuilder.s = j2.b_2.b(10L, timeUnit);
        builder.j = new w_2(clientBuilder);
        k_2 gson = new k_2();
        z2.a_2 converterFactory = new z2.a_2(gson);
        ((ArrayList) builder.l).add(converterFactory);
        return (DirectoryApiService) builder.g().b(DirectoryApiService.class);
    }

    public DirectoryApiClient$service$2() {
        super(0);
    }
}
