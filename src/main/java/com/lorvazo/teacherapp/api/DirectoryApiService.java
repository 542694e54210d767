package com.lorvazo.teacherapp.api;

import A2.f_2;
import A2.t_2;

import y2.d;

public interface DirectoryApiService {
    /**
     * Sends code to resolve.php under the parameter name "code".
     */
    @f_2("resolve.php")
    d<DirectoryResolveResponse> resolve(@t_2("code") String code);
}
