/*
 * Gives out one DirectoryApiService, created on the first get() by a synchronized Kotlin lazy
 * delegate with DirectoryServiceFactory.INSTANCE as its initializer. Later calls return that same
 * instance.
 */
package com.lorvazo.teacherapp.api;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class DirectoryApiClient {
    public static final DirectoryApiClient INSTANCE = new DirectoryApiClient();
    /**
     * get() returns the value held by this delegate, which DirectoryServiceFactory builds.
     */
    private static final Lazy serviceDelegate = LazyKt.lazy(DirectoryServiceFactory.INSTANCE);

    private DirectoryApiClient() {
    }

    private final DirectoryApiService getService() {
        // The factory runs only on the first getValue.
        Object value = serviceDelegate.getValue();
        return (DirectoryApiService) value;
    }

    public final DirectoryApiService get() {
        return getService();
    }
}
