package com.lorvazo.teacherapp.api;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class DirectoryApiClient {
    public static final DirectoryApiClient INSTANCE = new DirectoryApiClient();
    /**
     * get() returns the value held by this delegate, which DirectoryApiClient$service$2 builds.
     */
    private static final Lazy service$delegate = LazyKt.lazy(DirectoryApiClient$service$2.INSTANCE);

    private DirectoryApiClient() {
    }

    private final DirectoryApiService getService() {
        Object value = service$delegate.getValue();
        return (DirectoryApiService) value;
    }

    public final DirectoryApiService get() {
        return getService();
    }
}
