/*
 * A Retrofit interface with one GET call to resolve.php relative to its base URL, sending code as
 * a query parameter.
 */
package com.lorvazo.teacherapp.api;

import retrofit2.http.GET;
import retrofit2.http.Query;

import retrofit2.Call;

public interface DirectoryApiService {
    @GET("resolve.php")
    Call<DirectoryResolveResponse> resolve(@Query("code") String code);
}
