package com.lorvazo.teacherapp.api;

import G1.d;
import G1.h;

import H0.f_2;

public final class DirectoryApiClient {
    public static final DirectoryApiClient INSTANCE = new DirectoryApiClient();
    /**
     * get() returns the value held by this delegate, which DirectoryApiClient$service$2 builds.
     */
    private static final d service$delegate = f_2.D(DirectoryApiClient$service$2.INSTANCE);

    private DirectoryApiClient() {
    }

    private final DirectoryApiService getService() {
        Object value = ((h) service$delegate).a();
        return (DirectoryApiService) value;
    }

    public final DirectoryApiService get() {
        return getService();
    }
}
